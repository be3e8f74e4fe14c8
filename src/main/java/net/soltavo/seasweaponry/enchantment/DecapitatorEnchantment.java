/*
 * Fixes method_8183 at 3. method_8182 is 12 plus 10 for each level above one (12, 22, 32 for
 * levels 1 to 3), and method_20742 adds 25 (37, 47, 57).
 */
package net.soltavo.seasweaponry.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class DecapitatorEnchantment extends class_1887 {

    public DecapitatorEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override
    public int method_8183() {
        return 3;
    }

    @Override
    public int method_8182(int level) {
        return 12 + (level - 1) * 10;
    }

    @Override
    public int method_20742(int level) {
        return this.method_8182(level) + 25;
    }
}
