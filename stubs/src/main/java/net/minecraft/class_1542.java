// Stand-in for Minecraft's ItemEntity (entity.ItemEntity), not the game's code. It falls, and a
// player within reach picks it up once its pickup delay has run out.
package net.minecraft;

import java.util.List;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; } // getStack

    public void method_6979(class_1799 stack) { this.stack = stack; } // setStack

    public void method_6975() { pickupDelay = 0; } // resetPickupDelay

    public void method_6982(int delay) { pickupDelay = delay; } // setPickupDelay

    public void method_6988() { pickupDelay = 10; } // setToDefaultPickupDelay

    public boolean method_6977() { return pickupDelay > 0; } // cannotPickup

    /**
     * Unlike Minecraft, items here never despawn with age and never merge with nearby stacks.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        if (pickupDelay == 0 && !method_37908().method_8608()) {
            List<class_1657> players = method_37908().method_8390(class_1657.class, method_5829().method_1009(1.0, 0.5, 1.0), class_1657::method_5805);
            for (class_1657 player : players) {
                if (player.method_31548().method_7394(stack) && stack.method_7960()) {
                    method_31472();
                    return;
                }
            }
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Saves only the stack and the delay; Minecraft also stores age, health and owner.
        nbt.method_10566("Item", stack.method_7953(new class_2487()));
        nbt.method_10569("PickupDelay", pickupDelay);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        stack = class_1799.method_7915(nbt.method_10562("Item"));
        pickupDelay = nbt.method_10550("PickupDelay");
    }
}
