/*
 * Fixes method_8183 at 3. method_8182 is 10 plus 12 for each level above one (10, 22, 34), and
 * method_20742 adds 20 (30, 42, 54).
 */
package net.soltavo.seasweaponry.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class VampiricEnchantment extends class_1887 {

    public VampiricEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override public int method_8183() { return 3; }

    @Override
    public int method_8182(int level) { return 10 + (level - 1) * 12; }

    @Override
    public int method_20742(int level) { return this.method_8182(level) + 20; }

    @Override
    public boolean method_8180(class_1887 other) {
        // Returns false for SUNDERING even when the superclass would allow it, mirroring
        // SunderingEnchantment's identity check against VAMPIRIC.
        return super.method_8180(other) && other != ModEnchantments.SUNDERING;
    }
}
