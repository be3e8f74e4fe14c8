/*
 * Static helpers that the world tests import, each reading or changing game.player and the world
 * from method_51469. hold replaces the stack in class_1268.field_5808, so click and useOn act on
 * whatever hold last put there. spawn, count, lastMessage and bars return readings for the
 * asserts.
 */
package net.soltavo.seasweaponry.world;

import java.util.List;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/** The player's inputs the world tests share: holding, right-clicking a block, spawning, reading. */
final class Play {
    /**
     * The private constructor keeps the class static-only.
     */
    private Play() {
    }

    static class_3218 world(GameSession game) {
        return game.player.method_51469();
    }

    static void hold(GameSession game, class_1792 item, int count) {
        game.player.method_6122(class_1268.field_5808, new class_1799(item, count));
    }

    /** Right-clicks the top of the block with what the main hand holds. */
    static class_1269 click(GameSession game, class_2338 pos) {
        return game.useBlock(game.player, class_1268.field_5808, pos, class_2350.field_11036);
    }

    /** Holds one of the item in the main hand and right-clicks the top of the block. */
    static class_1269 useOn(GameSession game, class_1792 item, class_2338 pos) {
        hold(game, item, 1);
        return click(game, pos);
    }

    static <T extends class_1297> T spawn(GameSession game, class_1299<T> type, double x, double y, double z) {
        // method_47821 gets a block position from class_2338.method_49637, and method_5814 then
        // sets the exact doubles given, such as (1.5, 64, 1.5).
        T mob = type.method_47821(world(game), class_2338.method_49637(x, y, z), class_3730.field_16462);
        mob.method_5814(x, y, z);
        return mob;
    }

    static String lastMessage(GameSession game) {
        List<class_1657.Message> messages = game.player.messages();
        // Returns "" when there are no messages, so callers can compare without a guard.
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).text().getString();
    }

    static int count(GameSession game, class_1792 item) {
        int n = 0;
        // Adds method_7947 of every slot below method_5439 that matches, so stacks split over
        // slots sum, e.g. 6 and 2 give 8.
        for (int i = 0; i < game.player.method_31548().method_5439(); i++) {
            class_1799 s = game.player.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    static List<String> bars(GameSession game) {
        // Each bar becomes its name, a space and method_5412 times 100 rounded, so 0.9 reads
        // "90%".
        return class_3213.shownTo(game.player).stream().map(b -> b.method_5414().getString() + " " + Math.round(b.method_5412() * 100) + "%").toList();
    }
}
