/*
 * Fixes method_8183 at 2. method_8182 is 22 plus 10 for each level above one (22, 32), and
 * method_20742 adds 25 to it (47, 57).
 */
package net.soltavo.seasweaponry.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class HuntersEyeEnchantment extends class_1887 {

    public HuntersEyeEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override public int method_8183() { return 2; }

    @Override
    public int method_8182(int level) { return 22 + (level - 1) * 10; }

    @Override
    public int method_20742(int level) { return this.method_8182(level) + 25; }
}
