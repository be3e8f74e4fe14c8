// Stand-in for Minecraft's PlayerInventory (entity.player.PlayerInventory), not the game's code.
// Slots 0-35 are the main inventory (0-8 the hotbar), 36-39 the armor (feet to head), 40 the offhand.
package net.minecraft;

import java.util.List;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037); // armor
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037); // offHand
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545; // selectedSlot
    public final class_1657 field_7546; // player

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public int method_5439() { return 41; } // size

    public class_1799 method_5438(int slot) { // getStack
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) { // setStack
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    public class_1799 method_7391() { return field_7547.get(field_7545); } // getMainHandStack

    public class_1799 method_7372(int slot) { return field_7548.get(slot); } // getArmorStack

    public void method_5431() { } // markDirty

    public boolean method_7379(class_1799 stack) { // contains
        for (class_2371<class_1799> list : combined) {
            for (class_1799 s : list) if (!s.method_7960() && s.method_7909() == stack.method_7909()) return true;
        }
        return false;
    }

    /**
     * Puts the stack into the main inventory: onto matching stacks first, then into empty slots
     * (no slot holding more than the item's max count).
     * What goes in leaves the given stack; true when all of it went in.
     */
    public boolean method_7394(class_1799 stack) { // insertStack
        if (stack.method_7960()) return false;
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 there = field_7547.get(i);
            if (!there.method_7960() && canStack(there, stack)) {
                int moved = Math.min(stack.method_7947(), there.method_7914() - there.method_7947());
                if (moved > 0) {
                    there.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                class_1799 part = stack.method_7972();
                part.method_7939(Math.min(stack.method_7947(), stack.method_7914()));
                field_7547.set(i, part);
                stack.method_7934(part.method_7947());
            }
        }
        return stack.method_7960();
    }

    private static boolean canStack(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.method_7914() > 1 && java.util.Objects.equals(a.method_7969(), b.method_7969());
    }

    /** Inserts the stack; what does not fit is dropped at the player's feet. */
    public void method_7398(class_1799 stack) { // offerOrDrop
        method_7394(stack);
        if (!stack.method_7960()) field_7546.method_7328(stack.method_7972(), false);
        stack.method_7939(0);
    }

    /** Ticks every non-empty stack of main, armor and offhand; selected when its index in its list is the selected slot. */
    public void method_7381() { // updateItems
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) if (!list.get(i).method_7960()) list.get(i).method_7917(field_7546.method_37908(), field_7546, i, i == field_7545);
        }
    }

    public class_2499 method_7384(class_2499 out) { // writeNbt
        for (int slot = 0; slot < method_5439(); slot++) {
            class_1799 stack = method_5438(slot);
            if (stack.method_7960()) continue;
            class_2487 entry = stack.method_7953(new class_2487());
            entry.method_10569("Slot", slot);
            out.add(entry);
        }
        return out;
    }

    public void method_7397(class_2499 in) { // readNbt
        for (int slot = 0; slot < method_5439(); slot++) method_5447(slot, class_1799.field_8037);
        for (int i = 0; i < in.size(); i++) {
            class_2487 entry = in.method_10602(i);
            method_5447(entry.method_10550("Slot"), class_1799.method_7915(entry));
        }
    }
}
