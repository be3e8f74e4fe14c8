// Stand-in for Minecraft's Slot (screen.slot.Slot), not the game's code.
// A slot shows either one index of a player's inventory or a stack of its own (the game backs
// the latter with a small inventory of the screen).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1735 {
    @Nullable
    private final class_1661 inventory;
    private final int index;
    private class_1799 stack = class_1799.field_8037;
    /** Position of the slot in its screen handler's slot list. */
    public int field_7874; // id
    /** Run when the slot's stack changes (a forging screen recomputes its result). */
    @Nullable
    Runnable onChange;

    /** A slot holding its own stack. */
    public class_1735() {
        this(null, 0);
    }

    /** A slot showing index {@code index} of the player's inventory. */
    public class_1735(@Nullable class_1661 inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public class_1799 method_7677() { // getStack
        class_1799 current = inventory != null ? inventory.method_5438(index) : stack;
        return current == null ? class_1799.field_8037 : current;
    }

    public boolean method_7681() { return !method_7677().method_7960(); } // hasStack

    public void method_53512(class_1799 stack) { // setStack
        if (inventory != null) {
            inventory.method_5447(index, stack);
        } else {
            this.stack = stack;
        }
        method_7668();
    }

    public void method_7668() { // markDirty
        if (inventory != null) inventory.method_5431();
        if (onChange != null) onChange.run();
    }

    public boolean method_7680(class_1799 stack) { return true; } // canInsert

    public boolean method_7674(class_1657 player) { return true; } // canTakeItems

    public int method_7675() { return 64; } // getMaxItemCount

    /** Takes up to {@code amount} items out of the slot. */
    public class_1799 method_7671(int amount) { // takeStack
        class_1799 current = method_7677();
        if (current.method_7960()) return class_1799.field_8037;
        int taken = Math.min(amount, current.method_7947());
        class_1799 out = current.method_7972();
        out.method_7939(taken);
        class_1799 rest = current.method_7972();
        rest.method_7939(current.method_7947() - taken);
        method_53512(rest.method_7947() > 0 ? rest : class_1799.field_8037);
        return out;
    }

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); } // onTakeItem
}
