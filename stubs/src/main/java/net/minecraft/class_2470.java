// Stand-in for Minecraft's BlockRotation (util.BlockRotation), not the game's code.
package net.minecraft;

public enum class_2470 {
    field_11467(0), // NONE
    field_11463(1), // CLOCKWISE_90
    field_11464(2), // CLOCKWISE_180
    field_11465(3); // COUNTERCLOCKWISE_90

    private final int quarterTurns;

    class_2470(int quarterTurns) { this.quarterTurns = quarterTurns; }

    public class_2350 method_10503(class_2350 direction) { // rotate
        if (direction.method_10164() != 0) return direction;
        class_2350 d = direction;
        for (int i = 0; i < quarterTurns; i++) d = d.method_10170();
        return d;
    }

    public class_2470 method_10501(class_2470 other) { return values()[(quarterTurns + other.quarterTurns) % 4]; } // rotate
}
