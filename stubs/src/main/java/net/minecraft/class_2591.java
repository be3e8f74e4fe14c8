// Stand-in for Minecraft's BlockEntityType (block.entity.BlockEntityType), not the game's code.
package net.minecraft;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2580> field_11906 = class_2378.method_10230(class_7923.field_41181, // BEACON
            new class_2960("minecraft", "beacon"), class_2592.method_20528(class_2580::new, class_2246.field_10327).method_11034(null));

    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    @Nullable
    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); } // instantiate

    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); } // supports

    @FunctionalInterface
    public interface class_5559<T extends class_2586> { // BlockEntityFactory
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> { // Builder
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) { // create
            return new class_2592<>(factory, Set.of(blocks));
        }

        /**
         * The argument is ignored here, whereas the game's build stores it in the type it returns.
         */
        public class_2591<T> method_11034(@Nullable Object dataFixerType) { // build
            return new class_2591<>(factory, blocks);
        }
    }
}
