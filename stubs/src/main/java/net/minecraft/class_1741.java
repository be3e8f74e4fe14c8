// Stand-in for Minecraft's ArmorMaterial (item.ArmorMaterial), not the game's code.
package net.minecraft;

public interface class_1741 {
    int method_48402(class_1738.class_8051 type); // getDurability

    int method_48403(class_1738.class_8051 type); // getProtection

    int method_7699(); // getEnchantability

    String method_7694(); // getName
}
