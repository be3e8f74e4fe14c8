// Stand-in for Minecraft's ScreenHandler (screen.ScreenHandler), not the game's code.
// Keeps the slots, the stack on the cursor and a count of full resyncs sent to the client.
package net.minecraft;

import java.util.Objects;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211(); // slots
    public final int field_7763; // syncId
    private class_1799 cursorStack = class_1799.field_8037;
    private int syncCount;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) { // addSlot
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); } // getSlot

    public class_1799 method_34255() { return cursorStack; } // getCursorStack

    public void method_34254(class_1799 stack) { cursorStack = stack == null ? class_1799.field_8037 : stack; } // setCursorStack

    /** Sends the whole state to the client again; here it is counted. */
    public void method_34252() { syncCount++; } // syncState

    /** How many times syncState ran. */
    public int syncCount() { return syncCount; }

    public boolean method_7597(class_1657 player) { return true; } // canUse

    /**
     * A click on a slot. PICKUP (button 0 all, 1 half) takes into an empty cursor, or puts the
     * cursor down (button 0 all, 1 one), merging equal stacks or swapping different ones;
     * QUICK_MOVE runs quickMove; THROW drops one (button 0) or all (1) from the slot. Other
     * actions and indices outside the slots do nothing. ScreenHandlerMixin injects at HEAD.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) { // onSlotClick
        if (slotIndex >= 0 && slotIndex < field_7761.size()) {
            class_1735 slot = method_7611(slotIndex);
            if (actionType == class_1713.field_7790) {
                pickup(slot, button, player);
            } else if (actionType == class_1713.field_7794) {
                method_7601(player, slotIndex);
            } else if (actionType == class_1713.field_7795 && cursorStack.method_7960() && slot.method_7681() && slot.method_7674(player)) {
                class_1799 thrown = slot.method_7671(button == 0 ? 1 : slot.method_7677().method_7947());
                slot.method_7667(player, thrown);
                player.method_7328(thrown, true);
            }
        }
    }

    private void pickup(class_1735 slot, int button, class_1657 player) {
        class_1799 inSlot = slot.method_7677();
        if (cursorStack.method_7960()) {
            if (!inSlot.method_7960() && slot.method_7674(player)) {
                int count = inSlot.method_7947();
                class_1799 taken = slot.method_7671(button == 0 ? count : (count + 1) / 2);
                cursorStack = taken;
                slot.method_7667(player, taken);
            }
        } else if (slot.method_7680(cursorStack)) {
            int limit = Math.min(slot.method_7675(), cursorStack.method_7914());
            if (inSlot.method_7960()) {
                int count = Math.min(button == 0 ? cursorStack.method_7947() : 1, limit);
                class_1799 placed = cursorStack.method_7972();
                placed.method_7939(count);
                cursorStack.method_7934(count);
                if (cursorStack.method_7947() <= 0) cursorStack = class_1799.field_8037;
                slot.method_53512(placed);
            } else if (sameKind(inSlot, cursorStack)) {
                int count = Math.min(button == 0 ? cursorStack.method_7947() : 1, limit - inSlot.method_7947());
                if (count > 0) {
                    class_1799 merged = inSlot.method_7972();
                    merged.method_7939(inSlot.method_7947() + count);
                    cursorStack.method_7934(count);
                    if (cursorStack.method_7947() <= 0) cursorStack = class_1799.field_8037;
                    slot.method_53512(merged);
                }
            } else if (cursorStack.method_7947() <= limit && slot.method_7674(player)) {
                class_1799 held = cursorStack;
                cursorStack = inSlot;
                slot.method_53512(held);
            }
        }
    }

    private static boolean sameKind(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && Objects.equals(a.method_7969(), b.method_7969());
    }

    /** Shift-click; moves nothing unless a screen says where to. */
    public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; } // quickMove

    /** Closing the screen gives the cursor stack back to the player. */
    public void method_7595(class_1657 player) { // onClosed
        if (!cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }
}
