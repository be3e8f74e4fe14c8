// Stand-in for Minecraft's ItemUsageContext (item.ItemUsageContext), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1838 {
    private final class_1937 world;
    @Nullable
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1937 world, @Nullable class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    protected class_1838(class_1838 other) {
        this(other.world, other.player, other.hand, other.stack, other.hit);
    }

    public class_1799 method_8041() { return stack; } // getStack

    public class_1937 method_8045() { return world; } // getWorld

    @Nullable
    public class_1657 method_8036() { return player; } // getPlayer

    public class_1268 method_20287() { return hand; } // getHand

    public class_2338 method_8037() { return hit.method_17777(); } // getBlockPos

    public class_2350 method_8038() { return hit.method_17780(); } // getSide

    /** The horizontal direction the player faces; north without a player. */
    public class_2350 method_8042() { // getHorizontalPlayerFacing
        return player == null ? class_2350.field_11043 : class_2350.method_10150(player.method_36454());
    }
}
