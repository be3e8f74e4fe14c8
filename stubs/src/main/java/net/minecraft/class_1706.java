// Stand-in for Minecraft's AnvilScreenHandler (screen.AnvilScreenHandler), not the game's code.
// Slot 0 is the item worked on, slot 1 the book or second item, slot 2 the result.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1706 extends class_4861 {
    private int levelCost;
    private int repairItemUsage;

    public class_1706(int syncId, class_1657 player) {
        super(syncId, player);
    }

    /** The experience levels the current result costs. */
    public int method_17369() { return levelCost; } // getLevelCost

    /**
     * Combines the inputs into slot 2 (EMPTY when they do not combine). It has a single return
     * at its end, where AnvilRestrictionMixin and EnchantedBookMixin inject (TAIL).
     */
    @Override
    public void method_24928() { // updateResult
        class_1799 result = combine();
        method_7611(2).method_53512(result);
    }

    /**
     * The anvil's rules: when the left item can be repaired with the right stack (its material's
     * repair ingredient), each of those items mends a quarter of its durability and costs 1, as
     * many as are needed. Otherwise the right stack must be an enchanted book or the same item (then
     * both must wear out, and their durability is pooled with a 12% bonus). Each incoming enchantment
     * goes up one level when both sides have the same level, else takes the higher one, capped
     * at its maximum; it is dropped when it does not fit the left item (isAcceptableItem, books
     * accept all) or cannot combine with one already there, and the result is EMPTY when every
     * incoming one is dropped. Cost: rarity cost x level for each kept enchantment (halved for
     * books), 1 per clash, 2 for a repair, plus both inputs' prior work; nothing to do or a cost
     * of 40 or more (outside creative) gives EMPTY.
     */
    private class_1799 combine() {
        levelCost = 0;
        class_1799 left = method_7611(0).method_7677();
        class_1799 right = method_7611(1).method_7677();
        if (left.method_7960()) return class_1799.field_8037;
        class_1799 result = left.method_7972();
        Map<class_1887, Integer> enchantments = new LinkedHashMap<>(class_1890.method_8222(result));
        boolean creative = field_22482 != null && field_22482.method_31549() != null && field_22482.method_31549().field_7477;
        int cost = 0;
        int priorWork = repairCost(left) + repairCost(right);
        repairItemUsage = 0;
        if (!right.method_7960() && result.method_7963() && result.method_7909().method_7878(left, right)) {
            int mend = Math.min(result.method_7919(), result.method_7936() / 4);
            if (mend <= 0) return class_1799.field_8037;
            for (; mend > 0 && repairItemUsage < right.method_7947(); repairItemUsage++, cost++) {
                result.method_7974(result.method_7919() - mend);
                mend = Math.min(result.method_7919(), result.method_7936() / 4);
            }
        } else if (!right.method_7960()) {
            boolean book = right.method_7909() instanceof class_1772 && !class_1772.method_7806(right).isEmpty();
            if (!book && (right.method_7909() != result.method_7909() || !result.method_7963())) return class_1799.field_8037;
            if (!book && result.method_7963()) {
                int max = result.method_7936();
                int pooled = (max - left.method_7919()) + (right.method_7936() - right.method_7919()) + max * 12 / 100;
                int damage = Math.max(0, max - pooled);
                if (damage < result.method_7919()) {
                    result.method_7974(damage);
                    cost += 2;
                }
            }
            boolean anyKept = false;
            boolean anyDropped = false;
            for (Map.Entry<class_1887, Integer> incoming : class_1890.method_8222(right).entrySet()) {
                class_1887 enchantment = incoming.getKey();
                int current = enchantments.getOrDefault(enchantment, 0);
                int level = incoming.getValue();
                level = current == level ? level + 1 : Math.max(level, current);
                boolean fits = enchantment.method_8192(left) || creative || left.method_7909() instanceof class_1772;
                for (class_1887 other : enchantments.keySet()) {
                    if (other != enchantment && !enchantment.method_8188(other)) {
                        fits = false;
                        cost++;
                    }
                }
                if (!fits) {
                    anyDropped = true;
                    continue;
                }
                anyKept = true;
                level = Math.min(level, enchantment.method_8183());
                enchantments.put(enchantment, level);
                int perLevel = enchantment.method_8186().anvilCost();
                if (book) perLevel = Math.max(1, perLevel / 2);
                cost += perLevel * level;
                if (left.method_7947() > 1) cost = 40;
            }
            if (anyDropped && !anyKept) return class_1799.field_8037;
        }
        if (cost <= 0) return class_1799.field_8037;
        levelCost = cost + priorWork;
        if (levelCost >= 40 && !creative) return class_1799.field_8037;
        int work = Math.max(repairCost(result), repairCost(right));
        result.method_7948().method_10569("RepairCost", work * 2 + 1);
        class_1890.method_8214(enchantments, result);
        return result;
    }

    private static int repairCost(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null ? nbt.method_10550("RepairCost") : 0;
    }

    @Override
    protected boolean method_24927(class_1657 player, boolean present) { // canTakeOutput
        return present && levelCost > 0 && (player.method_31549().field_7477 || player.field_7520 >= levelCost);
    }

    /** Taking the result costs the levels (not in creative) and uses up both inputs (of a repair, the items used). */
    @Override
    protected void method_24923(class_1657 player, class_1799 stack) { // onTakeOutput
        if (!player.method_31549().field_7477) player.method_7316(-levelCost);
        levelCost = 0;
        class_1799 right = method_7611(1).method_7677();
        if (repairItemUsage > 0 && right.method_7947() > repairItemUsage) right.method_7934(repairItemUsage);
        else method_7611(1).method_53512(class_1799.field_8037);
        method_7611(0).method_53512(class_1799.field_8037);
    }
}
