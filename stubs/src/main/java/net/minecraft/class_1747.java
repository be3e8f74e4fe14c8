// Stand-in for Minecraft's BlockItem (item.BlockItem), not the game's code.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() { return block; } // getBlock

    /** A block item is named after its block. */
    @Override
    public String method_7876() { return block.method_9539(); }

    /** Places the block against the clicked face, in the state the block chooses for the placement. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        class_1937 world = context.method_8045();
        class_2338 pos = placement.method_8037();
        if (!world.method_8320(pos).method_26215()) return class_1269.field_5814;
        class_2680 state = block.method_9605(placement);
        if (state == null) return class_1269.field_5814;
        world.method_8501(pos, state);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_7337()) context.method_8041().method_7934(1);
        return class_1269.method_29236(world.method_8608());
    }
}
