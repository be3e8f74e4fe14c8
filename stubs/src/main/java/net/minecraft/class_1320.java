// Stand-in for Minecraft's EntityAttribute (entity.attribute.EntityAttribute), not the game's code.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private final double min;
    private final double max;

    public class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public double method_6169() { return fallback; } // getDefaultValue

    /**
     * Always bounds the value here, while Minecraft's base attribute clamps only in its clamped
     * subclass.
     */
    public double method_6165(double value) { return Math.max(min, Math.min(max, value)); } // clamp

    public String method_26830() { return translationKey; } // getTranslationKey
}
