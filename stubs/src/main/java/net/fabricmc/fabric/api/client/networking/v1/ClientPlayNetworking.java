// Stand-in for Fabric API's ClientPlayNetworking (client.networking.v1), not Fabric's code. The
// client's packets reach the integrated server's receivers for the client's own player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client.serverPlayer() == null) throw new IllegalStateException("Cannot send packets when not in game!");
        // Hands a copy straight to the server receivers within this call; Fabric instead sends a
        // packet that the server handles later.
        ServerPlayNetworking.receive(client.serverPlayer(), channel, buf.copyForDelivery());
    }

    /** Called for a packet the server sent to this client. */
    public static void receive(class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler == null) return;
        class_310 client = class_310.method_1551();
        handler.receive(client, client.networkHandler(), buf, ClientPlayNetworking::send);
    }

    public static boolean hasReceiver(class_2960 channel) {
        return RECEIVERS.containsKey(channel);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
