// Stand-in for Minecraft's DustColorTransitionParticleEffect (particle.DustColorTransitionParticleEffect), not the game's code.
package net.minecraft;

import org.joml.Vector3f;

public class class_5743 implements class_2394 {
    private final Vector3f fromColor;
    private final Vector3f toColor;
    private final float scale;

    public class_5743(Vector3f fromColor, Vector3f toColor, float scale) {
        this.fromColor = new Vector3f(fromColor);
        this.toColor = new Vector3f(toColor);
        this.scale = Math.max(0.01F, Math.min(4.0F, scale));
    }

    public Vector3f method_33283() { return new Vector3f(fromColor); } // getFromColor
    public Vector3f method_33282() { return new Vector3f(toColor); } // getToColor
    public float method_33284() { return scale; } // getScale

    @Override public class_2396<class_5743> method_10295() { return class_2398.field_28079; }

    @Override
    public String method_10293() {
        return String.format(java.util.Locale.ROOT, "%s %.2f %.2f %.2f %.2f %.2f %.2f %.2f", method_10295().id(),
                fromColor.x(), fromColor.y(), fromColor.z(), scale, toColor.x(), toColor.y(), toColor.z());
    }

    @Override public String toString() { return method_10293(); }
}
