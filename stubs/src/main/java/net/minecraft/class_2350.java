// Stand-in for Minecraft's Direction (util.math.Direction), not the game's code.
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0), // DOWN
    field_11036("up", 0, 1, 0), // UP
    field_11043("north", 0, 0, -1), // NORTH
    field_11035("south", 0, 0, 1), // SOUTH
    field_11039("west", -1, 0, 0), // WEST
    field_11034("east", 1, 0, 0); // EAST

    private final String name;
    private final int dx, dy, dz;

    class_2350(String name, int dx, int dy, int dz) {
        this.name = name;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int method_10148() { return dx; } // getOffsetX
    public int method_10164() { return dy; } // getOffsetY
    public int method_10165() { return dz; } // getOffsetZ
    public String method_10151() { return name; } // getName
    public String method_15434() { return name; } // asString

    public class_2350 method_10153() { // getOpposite
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public class_2350 method_10170() { // rotateYClockwise
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /**
     * For up and down this throws from method_10170, so the message speaks of the Y-rotated facing
     * instead of the game's counterclockwise wording.
     */
    public class_2350 method_10160() { // rotateYCounterclockwise
        return method_10170().method_10153();
    }

    /** Horizontal index as the game numbers it: south 0, west 1, north 2, east 3. */
    public int method_10161() { // getHorizontal
        return switch (this) {
            case field_11035 -> 0;
            case field_11039 -> 1;
            case field_11043 -> 2;
            case field_11034 -> 3;
            default -> -1;
        };
    }

    public static class_2350 method_10139(int horizontal) { // fromHorizontal
        return switch (Math.abs(horizontal % 4)) {
            case 0 -> field_11035;
            case 1 -> field_11039;
            case 2 -> field_11043;
            default -> field_11034;
        };
    }

    /** The horizontal direction a yaw (degrees) faces. */
    public static class_2350 method_10150(double yaw) { // fromRotation
        return method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3);
    }

    /** The direction with exactly these offsets, or null. */
    public static class_2350 method_10142(int x, int y, int z) { // fromVector
        for (class_2350 d : values()) if (d.dx == x && d.dy == y && d.dz == z) return d;
        return null;
    }

    public static class_2350 method_10168(String name) { // byName
        for (class_2350 d : values()) if (d.name.equals(name)) return d;
        return null;
    }

    @Override
    public String toString() { return name; }
}
