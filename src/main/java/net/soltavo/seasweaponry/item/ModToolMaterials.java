/*
 * Supplies the figures of a single tool material, INK, through the getters the game's tool
 * material type asks for; each getter returns a value fixed by the constant.
 */
package net.soltavo.seasweaponry.item;

import java.util.function.Supplier;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

public enum ModToolMaterials implements class_1832 {
    // Netherite's figures, repaired with ink sacs.
    INK(4, 2031, 9.0F, 4.0F, 15, () -> class_1856.method_8091(class_1802.field_8794));

    private final int miningLevel;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;
    /**
     * Kept as a supplier so the ingredient is created on each call to method_8023 rather than when
     * the enum loads.
     */
    private final Supplier<class_1856> repairIngredient;

    ModToolMaterials(int miningLevel, int durability, float miningSpeed, float attackDamage, int enchantability,
                     Supplier<class_1856> repairIngredient) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_8025() {
        return durability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public int method_8024() {
        return miningLevel;
    }

    @Override
    public int method_8026() {
        return enchantability;
    }

    @Override
    public class_1856 method_8023() {
        return repairIngredient.get();
    }
}
