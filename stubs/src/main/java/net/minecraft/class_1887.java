// Stand-in for Minecraft's Enchantment (enchantment.Enchantment), not the game's code.
package net.minecraft;

public abstract class class_1887 {
    private final class_1888 rarity;
    public final class_1886 field_9083; // target
    private final class_1304[] slotTypes;
    private String translationKey;

    protected class_1887(class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        this.rarity = rarity;
        this.field_9083 = target;
        this.slotTypes = slotTypes;
    }

    public class_1888 method_8186() { return rarity; } // getRarity

    /** The equipment slots the enchantment works from. */
    public class_1304[] slotTypes() { return slotTypes.clone(); }

    public int method_8187() { return 1; } // getMinLevel

    public int method_8183() { return 1; } // getMaxLevel

    /** The lowest enchanting power that can give this level. */
    public int method_8182(int level) { return 1 + level * 10; } // getMinPower

    /** The highest enchanting power that can give this level. */
    public int method_20742(int level) { return method_8182(level) + 5; } // getMaxPower

    /** Whether this enchantment may sit beside the other one; never beside itself. */
    public boolean method_8180(class_1887 other) { return this != other; } // canAccept

    /** Both sides must accept each other. */
    public final boolean method_8188(class_1887 other) { // canCombine
        return method_8180(other) && other.method_8180(this);
    }

    /** Decided by the target's item kind. EnchantmentFilterMixin injects at HEAD. */
    public boolean method_8192(class_1799 stack) { // isAcceptableItem
        return field_9083.method_8177(stack.method_7909());
    }

    public boolean method_8193() { return false; } // isTreasure

    public boolean method_8195() { return false; } // isCursed

    public boolean method_25950() { return true; } // isAvailableForRandomSelection

    /** "enchantment.<ns>.<path>" from the registry id. */
    public String method_8184() { // getTranslationKey
        if (translationKey == null) {
            class_2960 id = class_7923.field_41176.method_10221(this);
            translationKey = id == null ? "enchantment.unregistered" : "enchantment." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    /**
     * The tooltip line: the translated name, grey (red when cursed), followed by the level in
     * roman numerals unless the enchantment has a single level. Levels past X show the raw
     * "enchantment.level.N" key, as the game's language file only goes to 10.
     */
    public class_2561 method_8179(int level) { // getName
        class_5250 name = class_2561.method_43471(method_8184());
        name.method_27692(method_8195() ? class_124.field_1061 : class_124.field_1080);
        if (level != 1 || method_8183() != 1) {
            name.method_10852(class_2561.method_43470(" "));
            String roman = roman(level);
            name.method_10852(roman != null ? class_2561.method_43470(roman) : class_2561.method_43471("enchantment.level." + level));
        }
        return name;
    }

    private static String roman(int level) {
        String[] numerals = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        return level >= 1 && level <= 10 ? numerals[level - 1] : null;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41176.method_10221(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    /**
     * How often the table offers it (weight) and how much the anvil charges per level
     * (halved for books).
     */
    public static enum class_1888 { // Rarity
        field_9087(10, 1), // COMMON
        field_9090(5, 2), // UNCOMMON
        field_9088(2, 4), // RARE
        field_9091(1, 8); // VERY_RARE

        private final int weight;
        private final int anvilCost;

        class_1888(int weight, int anvilCost) {
            this.weight = weight;
            this.anvilCost = anvilCost;
        }

        public int method_8197() { return weight; } // getWeight

        public int anvilCost() { return anvilCost; }
    }
}
