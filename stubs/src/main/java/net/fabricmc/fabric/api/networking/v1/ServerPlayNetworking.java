// Stand-in for Fabric API's ServerPlayNetworking (networking.v1), not Fabric's code. Client and
// integrated server share one process, so a packet sent here reaches the client's receiver
// directly, through its own copy of the bytes.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Sends to the client playing as this player; a player no client plays as receives nothing here. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        if (class_310.method_1551().serverPlayer() != player) return;
        ClientPlayNetworking.receive(channel, buf.copyForDelivery());
    }

    /** Called for a packet the client sent: runs the server's receiver, as the network thread would. */
    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler == null) return; // the game drops packets on channels nobody listens to
        MinecraftServer server = player.method_5682();
        handler.receive(server, player, player.field_13987, buf, (id, reply) -> send(player, id, reply));
    }

    public static boolean hasReceiver(class_2960 channel) {
        return RECEIVERS.containsKey(channel);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
