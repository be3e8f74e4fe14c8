// Stand-in for the game's part of enchanting (Fabric Loader's launcher), not Fabric's code:
// session actions for /enchant, the enchanting table, enchanted books, the anvil, and the items
// lying in the world.
package net.fabricmc.loader.launch;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

final class EnchantActions {
    private EnchantActions() {
    }

    static void register(Launcher l) {
        l.register("enchant", "enchant <enchantment> [level]: /enchant on the held item", (c, a) -> {
            class_1657 player = c.session().player;
            class_1887 enchantment = enchantment(a[0]);
            int level = a.length > 1 ? Integer.parseInt(a[1]) : 1;
            class_1799 stack = player.method_6047();
            if (level > enchantment.method_8183()) {
                c.out().println("  " + level + " is higher than the maximum level of " + enchantment.method_8183() + " supported by that enchantment");
            } else if (stack.method_7960()) {
                c.out().println("  " + player.method_5477().getString() + " is not holding any item");
            } else if (!enchantment.method_8192(stack) || !class_1890.method_8222(stack).keySet().stream().allMatch(enchantment::method_8188)) {
                c.out().println("  " + stack.method_7964().getString() + " cannot support that enchantment");
            } else {
                stack.method_7978(enchantment, level);
                c.out().println("  Applied enchantment " + enchantment.method_8179(level).getString() + " to " + player.method_5477().getString() + "'s item");
            }
        });
        l.register("table", "table <level>: the enchanting table enchants the held item at that level", (c, a) -> {
            class_1799 stack = c.session().player.method_6047();
            if (!stack.method_7909().method_7870(stack) || stack.method_7942()) {
                c.out().println("  the table takes no " + stack);
                return;
            }
            // The game's table draws its offers from the player's enchantment seed and charges
            // levels and lapis. Here the world's random picks them at no cost, so the same level
            // can give different enchantments on each call.
            class_1890.method_8233(c.session().player.method_37908().method_8409(), stack, Integer.parseInt(a[0]), false);
            c.out().println("  " + stack + " " + (stack.method_7942() ? enchantments(stack) : "(the table offers nothing)"));
        });
        l.register("book", "book <enchantment> <level> [...]: gives an enchanted book storing them (as /give with NBT)", (c, a) -> {
            class_1799 book = new class_1799(class_1802.field_8598);
            for (int i = 0; i + 1 < a.length; i += 2) class_1772.method_7807(book, new class_1889(enchantment(a[i]), Integer.parseInt(a[i + 1])));
            c.out().println("  " + book + " " + enchantments(book));
            c.session().player.method_31548().method_7398(book);
        });
        l.register("anvil", "anvil <slot> <slot> [take]: puts two inventory stacks in an anvil and shows (and takes) its output", (c, a) -> {
            class_1657 player = c.session().player;
            class_1706 anvil = new class_1706(0, player);
            for (int i = 0; i < 2; i++) {
                int from = Integer.parseInt(a[i]);
                class_1799 stack = player.method_31548().method_5438(from);
                player.method_31548().method_5447(from, class_1799.field_8037);
                anvil.method_7611(i).method_53512(stack);
            }
            class_1799 out = anvil.method_7611(2).method_7677();
            c.out().println("  output " + (out.method_7960() ? "empty" : out + " " + enchantments(out) + " cost " + anvil.method_17369()));
            if (a.length > 2 && a[2].equals("take") && anvil.method_7611(2).method_7674(player)) {
                anvil.method_7601(player, 2);
                c.out().println("  taken, " + player.field_7520 + " levels left");
            }
            anvil.method_7595(player);
        });
        l.register("health", "health <#id> <hp>: sets a mob's health (as /data merge entity ... {Health:<hp>f})", (c, a) -> {
            ((class_1309) c.entity(a[0])).method_6033(Float.parseFloat(a[1]));
            c.out().println("  " + Launcher.status(c.entity(a[0])));
        });
        l.register("drops", "drops: the items lying in the player's world, with their NBT", (c, a) -> {
            for (class_1297 e : c.session().entities()) {
                if (e instanceof class_1542 item) c.out().println("  #" + e.method_5628() + " " + item.method_6983() + (item.method_6983().method_7985() ? " " + item.method_6983().method_7969() : ""));
            }
        });
    }

    static class_1887 enchantment(String name) {
        // A name without a namespace gets the namespace written here, where the game's /enchant
        // would read it as minecraft:.
        class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960(name.contains(":") ? name : "seas-weaponry:" + name));
        if (enchantment == null) throw new IllegalArgumentException("Unknown enchantment " + name);
        return enchantment;
    }

    static String enchantments(class_1799 stack) {
        StringBuilder sb = new StringBuilder("[");
        for (Map.Entry<class_1887, Integer> e : class_1890.method_8222(stack).entrySet()) {
            sb.append(sb.length() > 1 ? ", " : "").append(e.getKey().method_8179(e.getValue()).getString());
        }
        return sb.append(']').toString();
    }
}
