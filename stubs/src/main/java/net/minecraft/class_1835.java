// Stand-in for Minecraft's TridentItem (item.TridentItem), not the game's code.
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7837() { return 1; } // getEnchantability (host hook)
}
