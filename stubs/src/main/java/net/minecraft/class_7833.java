// Stand-in for Minecraft's RotationAxis (util.math.RotationAxis), not the game's code.
package net.minecraft;

import org.joml.Quaternionf;

/** A rotation axis: gives the quaternion for an angle about it. */
@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = rad -> new Quaternionf().rotationX(rad); // POSITIVE_X
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad); // POSITIVE_Y

    Quaternionf rotation(float rad);

    default Quaternionf rotationDegrees(float deg) { return rotation((float) Math.toRadians(deg)); }
}
