// Stand-in for Minecraft's CreeperEntity (entity.mob.CreeperEntity), not the game's code.
package net.minecraft;

public class class_1548 extends class_1588 {
    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
    }
}
