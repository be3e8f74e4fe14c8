// Stand-in for Minecraft's EnchantmentLevelEntry (enchantment.EnchantmentLevelEntry), not the game's code.
package net.minecraft;

public class class_1889 {
    public final class_1887 field_9093; // enchantment
    public final int field_9094; // level

    public class_1889(class_1887 enchantment, int level) {
        this.field_9093 = enchantment;
        this.field_9094 = level;
    }

    /** Its chance of being picked, from the enchantment's rarity. */
    public int weight() { return field_9093.method_8186().method_8197(); }

    @Override
    public String toString() { return field_9093 + " " + field_9094; }
}
