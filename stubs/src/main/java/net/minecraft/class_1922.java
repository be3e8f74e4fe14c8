// Stand-in for Minecraft's BlockView (world.BlockView), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos); // getBlockState

    @Nullable
    class_2586 method_8321(class_2338 pos); // getBlockEntity
}
