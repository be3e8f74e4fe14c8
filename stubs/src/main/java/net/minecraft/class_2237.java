// Stand-in for Minecraft's BlockWithEntity (block.BlockWithEntity), not the game's code; it also
// carries BlockEntityProvider's members.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2237 extends class_2248 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    public abstract class_2586 method_10123(class_2338 pos, class_2680 state); // createBlockEntity

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) { // getTicker
        return null;
    }

    /** A block with an entity is drawn by its block entity renderer, not as a model. */
    @Override
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }
}
