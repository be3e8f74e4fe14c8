// Stand-in for Minecraft's ActionResult (util.ActionResult), not the game's code.
package net.minecraft;

public enum class_1269 {
    field_5812, // SUCCESS
    field_21466, // CONSUME
    field_25795, // CONSUME_PARTIAL
    field_5811, // PASS
    field_5814; // FAIL

    /** SUCCESS, CONSUME and CONSUME_PARTIAL: the action happened. */
    public boolean method_23665() { return this == field_5812 || this == field_21466 || this == field_25795; } // isAccepted

    public boolean method_23666() { return this == field_5812; } // shouldSwingHand

    public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; } // success
}
