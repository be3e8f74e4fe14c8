// Stand-in for Minecraft's EnchantmentTarget (enchantment.EnchantmentTarget), not the game's code.
// Only the three targets the mod names; which is which follows ModEnchantments (bow enchantments
// use field_9070, most melee ones field_9074, the shield's Bulwark field_9082).
package net.minecraft;

public enum class_1886 {
    /** BOW: bows. */
    field_9070 {
        @Override
        public boolean method_8177(class_1792 item) { return item instanceof class_1753; }
    },
    /** WEAPON: swords. */
    field_9074 {
        @Override
        public boolean method_8177(class_1792 item) { return item instanceof class_1829; }
    },
    /** BREAKABLE: anything that wears out. */
    field_9082 {
        @Override
        public boolean method_8177(class_1792 item) { return item.method_7846(); }
    };

    public abstract boolean method_8177(class_1792 item); // isAcceptableItem
}
