// Stand-in for Minecraft's DustParticleEffect (particle.DustParticleEffect), not the game's code.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    /** color: red, green, blue in 0..1; scale is clamped to 0.01..4 as the game does. */
    public class_2390(Vector3f color, float scale) {
        this.color = new Vector3f(color);
        this.scale = Math.max(0.01F, Math.min(4.0F, scale));
    }

    public Vector3f method_33283() { return new Vector3f(color); } // getColor
    public float method_33284() { return scale; } // getScale

    @Override public class_2396<class_2390> method_10295() { return class_2398.field_11212; }

    /** Names already written, so that thousands of dust particles a tick are not each formatted anew. */
    private static final java.util.Map<java.util.List<Float>, String> NAMES = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public String method_10293() {
        return NAMES.computeIfAbsent(java.util.List.of(color.x(), color.y(), color.z(), scale), k -> String.format(java.util.Locale.ROOT,
                "%s %.2f %.2f %.2f %.2f", method_10295().id(), color.x(), color.y(), color.z(), scale));
    }

    @Override public String toString() { return method_10293(); }
}
