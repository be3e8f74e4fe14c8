// Stand-in for Minecraft's BlockEntity (block.entity.BlockEntity), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    @Nullable
    protected class_1937 field_11863; // world
    protected final class_2338 field_11867; // pos
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; } // getType

    @Nullable
    public class_1937 method_10997() { return field_11863; } // getWorld

    public void method_31662(class_1937 world) { this.field_11863 = world; } // setWorld

    public class_2338 method_11016() { return field_11867; } // getPos

    public class_2680 method_11010() { return cachedState; } // getCachedState

    public void method_31664(class_2680 state) { this.cachedState = state; } // setCachedState

    public void method_11014(class_2487 nbt) { } // readNbt

    protected void method_11007(class_2487 nbt) { } // writeNbt

    /** The entity's data as saved: what writeNbt puts. */
    public final class_2487 method_38244() { // createNbt
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    public class_2487 method_16887() { return new class_2487(); } // toInitialChunkDataNbt

    @Nullable
    public class_2596<class_2602> method_38235() { return null; } // toUpdatePacket

    /** Marks the chunk as changed so it is saved. */
    public void method_5431() { // markDirty
        if (field_11863 != null) field_11863.markChunkDirty(field_11867);
    }

    public boolean method_11015() { return removed; } // isRemoved

    public void method_11012() { removed = true; } // markRemoved
}
