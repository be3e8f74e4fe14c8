package net.soltavo.seasweaponry.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;

public enum ModArmorMaterials implements class_1741 {
    JADE("jade", 33, new int[]{3, 8, 6, 3}, 12),
    DRAGON_NETHERITE("dragon_netherite", 40, new int[]{4, 9, 7, 4}, 18),
    COPPER("copper", 12, new int[]{2, 5, 4, 1}, 10);

    /**
     * Base durability of each piece, in the order of class_1738.class_8051: helmet, chestplate,
     * leggings, boots.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protection, int enchantability) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return protection[type.ordinal()];
    }

    @Override
    public int method_7699() {
        return enchantability;
    }

    @Override
    public String method_7694() {
        return name;
    }
}
