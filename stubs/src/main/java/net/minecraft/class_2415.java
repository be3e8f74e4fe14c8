// Stand-in for Minecraft's BlockMirror (util.BlockMirror), not the game's code.
package net.minecraft;

public enum class_2415 {
    field_11302, // NONE
    field_11300, // LEFT_RIGHT: swaps north and south
    field_11301; // FRONT_BACK: swaps west and east

    /** The rotation that turns a facing into its mirror image. */
    public class_2470 method_10345(class_2350 direction) { // getRotation
        boolean flips = switch (this) {
            case field_11300 -> direction == class_2350.field_11043 || direction == class_2350.field_11035;
            case field_11301 -> direction == class_2350.field_11039 || direction == class_2350.field_11034;
            default -> false;
        };
        return flips ? class_2470.field_11464 : class_2470.field_11467;
    }

    public class_2350 method_10343(class_2350 direction) { return method_10345(direction).method_10503(direction); } // apply
}
