// Stand-in for Minecraft's GameOptions (client.option.GameOptions), not the game's code.
package net.minecraft;

public class class_315 {
    private class_5498 perspective = class_5498.field_26664;

    public void method_31043(class_5498 perspective) { this.perspective = perspective; } // setPerspective

    public class_5498 getPerspective() { return perspective; }
}
