// Stand-in for Minecraft's ToolMaterials (item.ToolMaterials), not the game's code.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8922(59, 0.0F, 15),   // WOOD
    field_8927(131, 1.0F, 5),   // STONE
    field_8923(250, 2.0F, 14),  // IRON
    field_8930(1561, 3.0F, 10), // DIAMOND
    field_22033(2031, 4.0F, 15); // NETHERITE

    private final int durability;
    private final float attackDamage;
    private final int enchantability;

    class_1834(int durability, float attackDamage, int enchantability) {
        this.durability = durability;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override
    public int method_8025() { return durability; }

    @Override
    public float method_8028() { return attackDamage; }

    @Override
    public int method_8026() { return enchantability; }
}
