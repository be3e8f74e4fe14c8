// Stand-in for Minecraft's RaycastContext (world.RaycastContext), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    @Nullable
    private final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, @Nullable class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    public class_243 method_17750() { return start; } // getStart

    public class_243 method_17747() { return end; } // getEnd

    /** Whether the ray stops at this block: solid blocks for COLLIDER, any non-air block for OUTLINE. */
    public boolean stopsAt(class_2680 state, class_1922 world, class_2338 pos) {
        if (state.method_26215()) return false;
        return shapeType == class_3960.field_17559 || !state.method_26220(world, pos).method_1110();
    }

    public static enum class_242 {
        field_1348, // NONE
        field_1345, // SOURCE_ONLY
        field_1347  // ANY
    }

    public static enum class_3960 {
        field_17558, // COLLIDER
        field_17559  // OUTLINE
    }
}
