// Stand-in for Minecraft's ToolMaterials (item.ToolMaterials), not the game's code.
package net.minecraft;

import java.util.function.Supplier;

public enum class_1834 implements class_1832 {
    // Wood and stone are repaired in the game by the planks and stone tool materials tags; the
    // stand-in has no tags and none of their items.
    field_8922(0, 59, 2.0F, 0.0F, 15, () -> class_1856.method_8091()),   // WOOD
    field_8927(1, 131, 4.0F, 1.0F, 5, () -> class_1856.method_8091()),   // STONE
    field_8923(2, 250, 6.0F, 2.0F, 14, () -> class_1856.method_8091(class_1802.field_8620)),  // IRON
    field_8930(3, 1561, 8.0F, 3.0F, 10, () -> class_1856.method_8091(class_1802.field_8477)), // DIAMOND
    field_22033(4, 2031, 9.0F, 4.0F, 15, () -> class_1856.method_8091(class_1802.field_22020)); // NETHERITE

    private final int miningLevel;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;
    private final Supplier<class_1856> repairIngredient;

    class_1834(int miningLevel, int durability, float miningSpeed, float attackDamage, int enchantability, Supplier<class_1856> repairIngredient) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_8025() { return durability; }

    @Override
    public float method_8027() { return miningSpeed; }

    @Override
    public float method_8028() { return attackDamage; }

    @Override
    public int method_8024() { return miningLevel; }

    @Override
    public int method_8026() { return enchantability; }

    @Override
    public class_1856 method_8023() { return repairIngredient.get(); }
}
