// Stand-in for Minecraft's BlockStateParticleEffect (particle.BlockStateParticleEffect), not the game's code.
package net.minecraft;

public class class_2388 implements class_2394 {
    private final class_2396<class_2388> type;
    private final class_2680 blockState;

    public class_2388(class_2396<class_2388> type, class_2680 blockState) {
        this.type = type;
        this.blockState = blockState;
    }

    public class_2680 method_10278() { return blockState; } // getBlockState

    @Override public class_2396<class_2388> method_10295() { return type; }

    @Override
    public String method_10293() {
        // Prints only the block id; the game also lists the state's properties.
        return type.id() + " " + class_7923.field_41175.method_10221(blockState.method_26204());
    }

    @Override public String toString() { return method_10293(); }
}
