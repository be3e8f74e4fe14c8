/*
 * Fixes method_8183 at 3. method_8182 starts at 15 and adds 10 per level (15, 25, 35), and
 * method_20742 sits 20 above it (35, 45, 55).
 */
package net.soltavo.seasweaponry.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class BulwarkEnchantment extends class_1887 {

    public BulwarkEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override public int method_8183() { return 3; }

    @Override
    public int method_8182(int level) {
        return 15 + (level - 1) * 10;
    }

    @Override
    public int method_20742(int level) {
        return this.method_8182(level) + 20;
    }
}
