/*
 * Registers one ChainedEffect in class_7923.field_41174 under seas-weaponry:chained and stores the
 * returned value in CHAINED, which is null until registerEffects() runs.
 */
package net.soltavo.seasweaponry.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEffects {
    public static class_1291 CHAINED;

    public static void registerEffects() {
        CHAINED = class_2378.method_10230(
                class_7923.field_41174,

                new class_2960("seas-weaponry", "chained"),
                new ChainedEffect()
        );
    }
}
