// Stand-in for Minecraft's EulerAngle (util.math.EulerAngle), not the game's code.
package net.minecraft;

public class class_2379 {
    private final float pitch;
    private final float yaw;
    private final float roll;

    public class_2379(float pitch, float yaw, float roll) {
        this.pitch = Float.isFinite(pitch) ? pitch % 360.0F : 0.0F;
        this.yaw = Float.isFinite(yaw) ? yaw % 360.0F : 0.0F;
        this.roll = Float.isFinite(roll) ? roll % 360.0F : 0.0F;
    }

    public float method_10256() { return pitch; } // getPitch
    public float method_10257() { return yaw; } // getYaw
    public float method_10258() { return roll; } // getRoll

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2379 e && e.pitch == pitch && e.yaw == yaw && e.roll == roll;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(pitch, yaw, roll); }

    @Override
    public String toString() { return "[" + pitch + ", " + yaw + ", " + roll + "]"; }
}
