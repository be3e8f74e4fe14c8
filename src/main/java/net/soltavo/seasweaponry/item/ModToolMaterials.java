package net.soltavo.seasweaponry.item;

import net.minecraft.class_1832;

public enum ModToolMaterials implements class_1832 {
    INK(2031, 4.0F, 15);

    private final int durability;
    private final float attackDamage;
    private final int enchantability;

    ModToolMaterials(int durability, float attackDamage, int enchantability) {
        this.durability = durability;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override
    public int method_8025() {
        return durability;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public int method_8026() {
        return enchantability;
    }
}
