// Stand-in for Minecraft's ForgingScreenHandler (screen.ForgingScreenHandler), not the game's code.
// Slots 0 and 1 are the inputs, 2 the output, then the player's main inventory (3-29) and
// hotbar (30-38). Changing an input recomputes the output through updateResult.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1657 field_22482; // player

    protected class_4861(int syncId, class_1657 player) {
        super(syncId);
        this.field_22482 = player;
        for (int i = 0; i < 2; i++) {
            class_1735 input = method_7621(new class_1735());
            input.onChange = this::method_24928;
        }
        method_7621(new class_1735() {
            @Override
            public boolean method_7680(class_1799 stack) { return false; }

            @Override
            public boolean method_7674(class_1657 taker) { return method_24927(taker, method_7681()); }

            @Override
            public void method_7667(class_1657 taker, class_1799 stack) { method_24923(taker, stack); }
        });
        class_1661 inventory = player == null ? null : player.method_31548();
        if (inventory != null) {
            for (int i = 9; i < 36; i++) method_7621(new class_1735(inventory, i));
            for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i));
        }
    }

    /** Puts the result of the inputs into slot 2. */
    public abstract void method_24928(); // updateResult

    protected abstract boolean method_24927(class_1657 player, boolean present); // canTakeOutput

    protected abstract void method_24923(class_1657 player, class_1799 stack); // onTakeOutput

    /** Shift-click: the output or an input goes into the player's inventory. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) { // quickMove
        if (index > 2) return class_1799.field_8037;
        class_1735 slot = method_7611(index);
        if (!slot.method_7681() || !slot.method_7674(player)) return class_1799.field_8037;
        class_1799 moved = slot.method_7677().method_7972();
        slot.method_53512(class_1799.field_8037);
        if (index == 2) slot.method_7667(player, moved);
        player.method_31548().method_7398(moved);
        return moved;
    }

    /** Closing gives the inputs back to the player. */
    @Override
    public void method_7595(class_1657 player) { // onClosed
        super.method_7595(player);
        for (int i = 0; i < 2; i++) {
            class_1799 stack = method_7611(i).method_7677();
            if (!stack.method_7960()) {
                method_7611(i).method_53512(class_1799.field_8037);
                player.method_31548().method_7398(stack);
            }
        }
    }
}
