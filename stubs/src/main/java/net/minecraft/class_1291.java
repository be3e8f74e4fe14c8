// Stand-in for Minecraft's StatusEffect (entity.effect.StatusEffect), not the game's code.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private String translationKey;

    public class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_4081 method_18792() { return category; } // getCategory

    public int method_5556() { return color; } // getColor

    /** Whether applyUpdateEffect runs on this tick of the effect's remaining duration. */
    public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect

    public void method_5572(class_1309 entity, int amplifier) { } // applyUpdateEffect

    /** When the effect starts on an entity. */
    public void method_5555(class_1309 entity, int amplifier) { } // onApplied

    /** When the effect ends or is taken away. */
    public void method_5562(class_1309 entity, int amplifier) { } // onRemoved

    /** "effect.<ns>.<path>" from the registry id. */
    public String method_5567() { // getTranslationKey
        if (translationKey == null) {
            class_2960 id = class_7923.field_41174.method_10221(this);
            translationKey = "effect." + id.method_12836() + "." + id.method_12832();
        }
        return translationKey;
    }

    public class_2561 method_5560() { return class_2561.method_43471(method_5567()); } // getName
}
