/*
 * Defines the two crate channels and the code on each side of them. The open packet goes from
 * server to client and carries the winning stack, an int count and then that many stacks. The
 * client receiver reads these back in the same order and opens CrateOpeningScreen on the client
 * thread. The claim packet goes from client to server with an empty body, and the server receiver,
 * on the server thread, gives the stored pending reward and clears it.
 */
package net.soltavo.seasweaponry;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class ModPackets {
    public static final class_2960 CRATE_OPEN_PACKET = new class_2960("seas-weaponry", "open_crate");
    public static final class_2960 CRATE_CLAIM_PACKET = new class_2960("seas-weaponry", "claim_crate_item");
    public static void sendCrateOpenPacket(class_3222 player, class_1799 winner, List<class_1799> pool) {
        class_2540 buf = PacketByteBufs.create();
        // The write order here must match the read order in registerClientPackets: winner, count,
        // then each stack.
        buf.method_10793(winner);
        buf.method_53002(pool.size());
        for (class_1799 stack : pool) {
            buf.method_10793(stack);
        }
        ServerPlayNetworking.send(player, CRATE_OPEN_PACKET, buf);
    }
    public static void sendClaimPacket() {
        // Empty body: the server picks the item from its own pendingRewards, so the client names
        // nothing.
        ClientPlayNetworking.send(CRATE_CLAIM_PACKET, PacketByteBufs.create());
    }
    public static void registerServerPackets() {
        // The server hands out the pending reward when the client screen sends the claim
        ServerPlayNetworking.registerGlobalReceiver(CRATE_CLAIM_PACKET, (server, player, handler, buf, responseSender) -> {
            // Moves onto the server thread before touching the inventory and the shared
            // pendingRewards map.
            server.execute(() -> {
                class_1799 pendingReward = DailyCommand.getPendingReward(player.method_5667());
                // With nothing pending, or an empty stack, the claim does nothing and the entry is
                // left as it is.
                if (pendingReward != null && !pendingReward.method_7960()) {
                    // Give the item to the player's inventory, or drop it if full
                    if (!player.method_31548().method_7394(pendingReward)) {
                        class_1542 itemEntity = player.method_7328(pendingReward, false);
                        if (itemEntity != null) {
                            itemEntity.method_6975();
                        }
                    }
                    // Clear it so it can never be double-claimed
                    DailyCommand.clearPendingReward(player.method_5667());
                }
            });
        });
    }
    public static void registerClientPackets() {
        ClientPlayNetworking.registerGlobalReceiver(CRATE_OPEN_PACKET, (client, handler, buf, responseSender) -> {
            // Decoded inside the callback; only the resulting stacks are captured by the lambda
            // below.
            class_1799 winner = buf.method_10819();
            int poolSize = buf.readInt();
            List<class_1799> pool = new ArrayList<>();
            for (int i = 0; i < poolSize; i++) {
                pool.add(buf.method_10819());
            }

            // The screen is opened through client.execute rather than directly on the thread that
            // received the packet.
            client.execute(() -> {
                class_310.method_1551().method_1507(new CrateOpeningScreen(winner, pool));
            });
        });
    }
}
