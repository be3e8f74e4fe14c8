package net.soltavo.seasweaponry.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

/**
 * Harmful effect that keeps three shorter effects topped up and stops sprinting while it lasts.
 */
public class ChainedEffect extends class_1291 {
    public ChainedEffect() {
        super(
                class_4081.field_18272, // It's always bad!
                0xC8A200 // An amber color
        );
    }

    // This effect applies every tick, but we only need to do our checks
    // every fifth tick.
    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Runs when the remaining duration is divisible by five. Each pass reapplies 40-tick
        // effects, so they never lapse and fade about two seconds after this one ends.
        return duration % 5 == 0;
    }

    // This is the core logic of the effect.
    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // Only the server side applies the effects.
        if (!entity.method_37908().method_8608()) {

            entity.method_6092(new class_1293(
                    class_1294.field_5919, // The effect to apply
                    40,                     // 2 seconds
                    0, false, false, false                    // amplifier
            ));

            entity.method_6092(new class_1293(
                    class_1294.field_38092, // The effect to apply
                    40,                     // 2 seconds
                    0, false, false, false                    // amplifier
            ));

            // At amplifier 0 this applies level 2.
            entity.method_6092(new class_1293(
                    class_1294.field_5901, // The effect to apply
                    40,                     // 2 seconds
                    amplifier + 2,                        // two levels above the amplifier
                    false, false, false                    // ambient, show particles, show icon
            ));

            // The sprint flag is reset only on these fifth-tick passes.
            if (entity instanceof class_1657 playerEntity) {
                // Stops the player from sprinting.
                playerEntity.method_5728(false);
            }
        }
    }
}
