/*
 * Fixes method_8183 at 1. method_8182 and method_20742 return 18 and 45 whatever level is passed.
 */
package net.soltavo.seasweaponry.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class VoidPullEnchantment extends class_1887 {

    public VoidPullEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override public int method_8183() { return 1; }
    @Override public int method_8182(int level) { return 18; }
    @Override public int method_20742(int level) { return 45; }
}
