// Stand-in for Minecraft's ServerPlayNetworkHandler (server.network.ServerPlayNetworkHandler), not
// the game's code: the packets sent to the player are kept in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public final class_3222 field_14140; // player
    private final MinecraftServer server;
    private final List<class_2596<?>> sent = new ArrayList<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    public void method_14364(class_2596<?> packet) { // sendPacket
        sent.add(packet);
    }

    public List<class_2596<?>> sentPackets() { return sent; }
}
