// Stand-in for Minecraft's SwordItem (item.SwordItem), not the game's code.
package net.minecraft;

public class class_1829 extends class_1792 {
    private final class_1832 material;
    private final float attackDamage;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()));
        this.material = material;
        this.attackDamage = attackDamage + material.method_8028();
    }

    public class_1832 method_8022() { return material; } // getMaterial

    public float method_8020() { return attackDamage; } // getAttackDamage

    @Override
    public float attackDamage() { return 1.0F + attackDamage; }

    @Override
    public int method_7837() { return material.method_8026(); }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { // canRepair
        return material.method_8023().test(ingredient) || super.method_7878(stack, ingredient);
    }

    /** A sword wears by one on each hit. */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
        return true;
    }
}
