// Stand-in for Minecraft's Block (block.Block), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647; // stateManager
    private class_2680 defaultState;
    private String translationKey;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.method_11668(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { } // appendProperties

    public final class_2680 method_9564() { return defaultState; } // getDefaultState

    protected final void method_9590(class_2680 state) { this.defaultState = state; } // setDefaultState

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; } // getStateManager

    @Nullable
    public class_2680 method_9605(class_1750 ctx) { return method_9564(); } // getPlacementState

    /** "block.<ns>.<path>" from the registry id. */
    public String method_9539() { // getTranslationKey
        if (translationKey == null) {
            class_2960 id = class_7923.field_41175.method_10221(this);
            translationKey = "block." + id.method_12836() + "." + id.method_12832();
        }
        return translationKey;
    }

    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); } // getName

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
