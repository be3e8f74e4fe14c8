/*
 * Fixes method_8183 at 2. method_8182 gives 15 and 30 for levels 1 and 2, and method_20742 adds 30
 * (45, 60).
 */
package net.soltavo.seasweaponry.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class SunderingEnchantment extends class_1887 {

    public SunderingEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override
    public int method_8183() {
        return 2; // Levels I-II
    }

    @Override
    public int method_8182(int level) {
        return 15 + (level - 1) * 15;
    }

    @Override
    public int method_20742(int level) {
        return method_8182(level) + 30;
    }

    @Override
    public boolean method_8180(class_1887 other) {
        // Keeps the superclass result and also rejects VAMPIRIC by identity. VampiricEnchantment
        // rejects SUNDERING the same way, so the refusal holds from either side.
        return super.method_8180(other) && other != ModEnchantments.VAMPIRIC;
    }
}
