// Stand-in for Minecraft's EnchantmentHelper (enchantment.EnchantmentHelper), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1890 {

    /** The stack's enchantments in stored order: "StoredEnchantments" for a book, else "Enchantments". */
    public static Map<class_1887, Integer> method_8222(class_1799 stack) { // get
        class_2499 list = stack.method_7909() instanceof class_1772 ? class_1772.method_7806(stack) : stack.method_7921();
        return method_22445(list);
    }

    /** Reads {id, lvl} entries; unknown ids are skipped. */
    public static Map<class_1887, Integer> method_22445(class_2499 list) { // fromNbt
        Map<class_1887, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_1887 enchantment = byId(entry.method_10558("id"));
            if (enchantment != null) map.put(enchantment, clampLevel(entry.method_10550("lvl")));
        }
        return map;
    }

    /** The level of the enchantment in the stack's "Enchantments" list, 0 when absent. */
    public static int method_8225(class_1887 enchantment, class_1799 stack) { // getLevel
        if (stack.method_7960()) return 0;
        class_2960 id = class_7923.field_41176.method_10221(enchantment);
        class_2499 list = stack.method_7921();
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            if (id != null && id.equals(class_2960.method_12829(entry.method_10558("id")))) {
                return clampLevel(entry.method_10550("lvl"));
            }
        }
        return 0;
    }

    /**
     * Replaces the stack's enchantments with the map (the book's "StoredEnchantments" for an
     * enchanted book); levels of 0 or less are left out.
     */
    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) { // set
        class_2499 list = new class_2499();
        enchantments.forEach((enchantment, level) -> {
            if (enchantment != null && level > 0) list.add(method_37426(class_7923.field_41176.method_10221(enchantment), level));
        });
        String key = stack.method_7909() instanceof class_1772 ? "StoredEnchantments" : "Enchantments";
        if (list.isEmpty()) {
            if (stack.method_7969() != null) stack.method_7969().method_10551(key);
        } else {
            stack.method_7948().method_10566(key, list);
        }
    }

    /** One {id:"ns:path", lvl:short} entry. */
    public static class_2487 method_37426(class_2960 id, int level) { // createNbt
        class_2487 entry = new class_2487();
        entry.method_10582("id", String.valueOf(id));
        entry.method_10575("lvl", (short) level);
        return entry;
    }

    /**
     * The enchanting table's roll: the level is raised by the item's enchantability and a random
     * spread, then one entry is picked by rarity weight among the registered enchantments whose
     * target fits the item and whose power range holds the level; further picks follow while
     * nextInt(50) <= level, dropping entries that clash with the last pick and halving the level
     * each time. Returns a mutable list (TableRestrictionMixin filters it at RETURN).
     */
    public static List<class_1889> method_8230(class_5819 random, class_1799 stack, int level, boolean treasureAllowed) { // generateEnchantments
        List<class_1889> result = new ArrayList<>();
        int enchantability = stack.method_7909().method_7837();
        if (enchantability > 0) {
            level += 1 + random.method_43048(enchantability / 4 + 1) + random.method_43048(enchantability / 4 + 1);
            float spread = (random.method_43057() + random.method_43057() - 1.0F) * 0.15F;
            level = Math.max(1, Math.round(level + level * spread));
            List<class_1889> possible = method_8229(level, stack, treasureAllowed);
            if (!possible.isEmpty()) {
                addPick(random, possible, result);
                while (random.method_43048(50) <= level) {
                    if (!result.isEmpty()) method_8231(possible, result.get(result.size() - 1));
                    if (possible.isEmpty()) break;
                    addPick(random, possible, result);
                    level /= 2;
                }
            }
        }
        return result;
    }

    /** For each fitting enchantment, its highest level whose power range holds the power. */
    public static List<class_1889> method_8229(int power, class_1799 stack, boolean treasureAllowed) { // getPossibleEntries
        List<class_1889> list = new ArrayList<>();
        class_1792 item = stack.method_7909();
        for (Object value : class_7923.field_41176) {
            class_1887 enchantment = (class_1887) value;
            if (enchantment.method_8193() && !treasureAllowed) continue;
            if (!enchantment.method_25950() || !enchantment.field_9083.method_8177(item)) continue;
            for (int level = enchantment.method_8183(); level >= enchantment.method_8187(); level--) {
                if (power >= enchantment.method_8182(level) && power <= enchantment.method_20742(level)) {
                    list.add(new class_1889(enchantment, level));
                    break;
                }
            }
        }
        return list;
    }

    /** Removes the entries that cannot sit beside the picked one (the picked one included). */
    public static void method_8231(List<class_1889> possible, class_1889 picked) { // removeConflicts
        possible.removeIf(entry -> !picked.field_9093.method_8188(entry.field_9093));
    }

    /**
     * The enchanting table: rolls method_8230 at the level and applies the result to the stack.
     * Returns the same stack.
     */
    public static class_1799 method_8233(class_5819 random, class_1799 stack, int level, boolean treasureAllowed) { // enchant
        for (class_1889 entry : method_8230(random, stack, level, treasureAllowed)) {
            if (stack.method_7909() instanceof class_1772) {
                class_1772.method_7807(stack, entry);
            } else {
                stack.method_7978(entry.field_9093, entry.field_9094);
            }
        }
        return stack;
    }

    private static void addPick(class_5819 random, List<class_1889> possible, List<class_1889> result) {
        int total = 0;
        for (class_1889 entry : possible) total += entry.weight();
        if (total <= 0) return;
        int roll = random.method_43048(total);
        for (class_1889 entry : possible) {
            roll -= entry.weight();
            if (roll < 0) {
                result.add(entry);
                return;
            }
        }
    }

    private static class_1887 byId(String id) {
        class_2960 parsed = class_2960.method_12829(id);
        return parsed == null ? null : (class_1887) class_7923.field_41176.method_10223(parsed);
    }

    private static int clampLevel(int level) {
        return Math.max(0, Math.min(255, level));
    }
}
