// Stand-in for the game's part of item handling (Fabric Loader's launcher), not Fabric's code:
// session actions for wearing armor, crafting, spawning mobs, holding use and looking at stacks and creative tabs.
package net.fabricmc.loader.launch;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_7923;

final class ItemActions {
    private ItemActions() {
    }

    static void register(Launcher l) {
        l.register("wear", "wear <item> [head|chest|legs|feet]: puts armor on (in its own slot when none is named)", (c, a) -> {
            class_1799 stack = a[0].equals("nothing") ? class_1799.field_8037 : Launcher.stack(a[0], 1);
            c.session().player.method_5673(a.length > 1 ? armorSlot(a[1]) : ((class_1738) stack.method_7909()).method_7685(), stack);
        });
        l.register("craft", "craft <item> [count]: takes the item out of a crafting result slot", (c, a) -> {
            class_1799 made = c.session().craft(c.session().player, Launcher.stack(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 1));
            c.out().println("  crafted " + made + (made.method_7985() ? " " + made.method_7969() : ""));
        });
        l.register("spawn", "spawn <type> <x> <y> <z> [<x> <y> <z> ...]: one mob at each position", (c, a) -> {
            class_1299<?> type = class_1299.byId(a[0]);
            if (type == null) throw new IllegalArgumentException("Unknown entity type " + a[0]);
            for (int i = 1; i + 2 < a.length; i += 3) {
                class_2338 pos = Launcher.pos(a, i);
                class_1297 mob = type.method_47821((class_3218) c.session().player.method_37908(), pos, class_3730.field_16462);
                c.out().println("  " + Launcher.status(mob));
            }
        });
        l.register("usefor", "usefor <ticks> [off]: holds right-click for that many ticks, then lets go", (c, a) -> {
            // Holding the key in the game uses the item again every four ticks while no use is in
            // progress. Here the item is used once, and then only ticks pass.
            c.out().println("(" + c.session().useItem(c.session().player, Launcher.hand(a, 1)) + ")");
            c.session().tick(Integer.parseInt(a[0]));
            c.session().releaseUse(c.session().player);
        });
        l.register("sprint", "sprint on|off", (c, a) -> c.session().player.method_5728(!a[0].equals("off")));
        l.register("time", "time <ticks>: sets the time of day in every world (as /time set does)", (c, a) -> {
            for (class_3218 w : c.session().server.method_3738()) w.method_29199(Long.parseLong(a[0]));
        });
        l.register("clock", "clock: the time and time of day of every world", (c, a) -> {
            for (class_3218 w : c.session().server.method_3738()) c.out().println("  " + w.method_27983().method_29177() + " time " + w.method_8510() + " day time " + w.method_8532());
        });
        l.register("place", "place <block> <x> <y> <z> [property=value ...]: sets the block there", (c, a) -> {
            class_2960 id = new class_2960(a[0].contains(":") ? a[0] : "minecraft:" + a[0]);
            if (!class_7923.field_41175.method_10250(id)) throw new IllegalArgumentException("Unknown block " + a[0]);
            c.session().player.method_37908().method_8501(Launcher.pos(a, 1), WorldActions.withProperties(class_7923.field_41175.method_10223(id).method_9564(), a, 4));
        });
        l.register("swap", "swap: swaps the stacks of the main and off hand (the F key)", (c, a) -> {
            // The game's F key does nothing for a spectator and also stops any item being used.
            // This swap does neither.
            class_1799 main = c.session().player.method_6047();
            c.session().player.method_6122(class_1268.field_5808, c.session().player.method_6079());
            c.session().player.method_6122(class_1268.field_5810, main);
        });
        l.register("held", "held [off]: the held stack, its NBT and its cooldown", (c, a) -> {
            class_1799 s = c.session().player.method_5998(Launcher.hand(a, 0));
            float cd = c.session().player.method_7357().method_7905(s.method_7909(), 0);
            c.out().println("  " + s + (s.method_7985() ? " " + s.method_7969() : "") + (cd > 0 ? String.format(" cooldown %.0f%%", cd * 100) : ""));
        });
        l.register("creative", "creative <tab id>: the stacks of a creative tab in order, as the creative inventory builds them", (c, a) -> {
            class_1761 tab = class_7923.field_44687.method_10223(new class_2960(a[0]));
            if (tab == null) {
                c.out().println("  Unknown tab " + a[0]);
                return;
            }
            tab.method_47306(new class_1761.class_8128(false));
            for (class_1799 s : tab.method_47313()) c.out().println("  " + s);
        });
    }

    static class_1304 armorSlot(String name) {
        return switch (name) {
            case "head" -> class_1304.field_6169;
            case "chest" -> class_1304.field_6174;
            case "legs" -> class_1304.field_6172;
            case "feet" -> class_1304.field_6166;
            default -> throw new IllegalArgumentException("Slot is head, chest, legs or feet: " + name);
        };
    }
}
