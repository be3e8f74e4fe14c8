// Stand-in for Minecraft's ItemPlacementContext (item.ItemPlacementContext), not the game's code.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context);
    }

    /** The position the block goes to: next to the clicked block, on the clicked side. */
    @Override
    public class_2338 method_8037() {
        return super.method_8037().method_10093(method_8038());
    }
}
