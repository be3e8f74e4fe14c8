/*
 * Builds a text of one coloured piece per character, with colours cycling as tick grows and each
 * character two ticks further along the wave than the one before.
 */
package net.soltavo.seasweaponry.util;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class AnimatedText {
    // Colours each character separately, shifted along a sine wave over time
    public static class_2561 wave(String input, int tick) {
        class_5250 out = class_2561.method_43473();

        for (int i = 0; i < input.length(); i++) {
            // Neighbouring characters sit 2.7 radians apart, and each tick adds 1.35.
            float sine = (float)Math.sin((tick + i * 2) * 1.35);

            // Base colour = (150,80,20)
            int red   = (int)(150 + sine * 105);
            int green = (int)(80  + sine * 60);
            // Only blue can dip below zero (20 - 40), so only it is clamped; all channels stay
            // within 0–255, so the packed bits never spill.
            int blue  = Math.max(0, (int)(20  + sine * 40));

            int color = (red << 16) | (green << 8) | blue;

            out.method_10852(class_2561.method_43470(String.valueOf(input.charAt(i)))
                    .method_27694(style -> style.method_36139(color)));
        }

        return out;
    }
}
