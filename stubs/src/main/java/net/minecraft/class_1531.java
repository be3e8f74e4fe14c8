// Stand-in for Minecraft's ArmorStandEntity (entity.decoration.ArmorStandEntity), not the game's code.
package net.minecraft;

public class class_1531 extends class_1309 {
    public static final class_2940<Byte> field_7107 = new class_2940<>(15, (byte) 0); // ARMOR_STAND_FLAGS
    private class_2379 rightArmRotation = new class_2379(-15.0F, 0.0F, 10.0F);

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    public class_1531(class_1937 world, double x, double y, double z) {
        this(class_1299.ARMOR_STAND, world);
        method_5814(x, y, z);
    }

    public void method_6925(class_2379 angle) { this.rightArmRotation = angle; } // setRightArmRotation

    public class_2379 method_6930() { return rightArmRotation; } // getRightArmRotation

    /** A player's click on the stand swaps the held item with the stand's item in that slot. */
    @Override
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        if (method_37908().method_8608()) return class_1269.field_5812;
        class_1799 held = player.method_5998(hand);
        class_1304 slot = held.method_7960() ? class_1304.field_6173 : slotFor(held);
        class_1799 onStand = method_6118(slot);
        method_5673(slot, held.method_7972());
        player.method_6122(hand, onStand);
        return class_1269.field_5812;
    }

    /** An invisible stand takes no damage. */
    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        return !method_5767() && super.method_5643(source, amount);
    }

    private static class_1304 slotFor(class_1799 stack) {
        class_5151 equipment = class_5151.method_7986(stack);
        return equipment != null ? equipment.method_7685() : class_1304.field_6173;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
