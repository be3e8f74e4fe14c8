// Stand-in for Minecraft's ItemScatterer (util.ItemScatterer), not the game's code.
package net.minecraft;

public class class_1264 {
    /** Drops each stack as an item entity at the block's centre. */
    public static void method_17349(class_1937 world, class_2338 pos, class_2371<class_1799> stacks) { // spawn
        for (class_1799 stack : stacks) {
            if (stack.method_7960()) continue;
            class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack.method_7972());
            world.method_8649(item);
        }
    }
}
