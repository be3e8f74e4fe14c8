/*
 * Gives a class_1792 subclass a gradient name built by createAnimatedGradientText from the wall
 * clock. The result includes random crack bars and per-letter method_36141 flags drawn from one
 * shared Random. When the world is in field_25181, the gradient, tooltip formats and particle
 * colours switch to a second palette. On the method_8608 side, while this exact stack is in the
 * main hand, method_7888 rewrites the stack's name with method_7977 and emits two opposite
 * orbiting particle shards each call. method_7864 passes a null world, so it always uses the
 * default palette.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_5743;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class FracturedCoreItem extends class_1792 {
    /**
     * This one Random is shared by every name build on this instance. Because
     * createAnimatedGradientText reseeds it before drawing, its output depends only on the time
     * window and not on earlier calls.
     */
    private final Random random = new Random();

    public FracturedCoreItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // === ✨ Gradient Shimmer Name ===
    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Passing null as the world means the name from method_7864 never uses the field_25181
        // colours.
        return createAnimatedGradientText("Fractured Core", null)
                .method_27661()
                .method_27692(class_124.field_1067);
    }

    // === Tooltip ===
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The world can be null here, and a null world falls back to the default formats.
        boolean isInEnd = world != null && world.method_27983() == class_1937.field_25181;

        class_124 flavorForm = isInEnd ? class_124.field_1076 : class_124.field_1075;
        class_124 hintForm = isInEnd ? class_124.field_1064 : class_124.field_1062;

        // Each line is a single literal. Only the first and last get formats, chosen from isInEnd.
        tooltip.add(class_2561.method_43470("A \u1d20\u1d0f\u029f\u1d00\u1d1b\u026a\u029f\u1d07 \u0262\u1d07\u1d0f\u1d05\u1d07 \u029c\u1d1c\u1d0d\u1d0d\u026a\u0274\u1d07 \u1d21\u026a\u1d1b\u029c \u1d1c\u0274s\u1d1b\u1d00\u0299\u029f\u1d07 \u1d00\u0299\u028fss\u1d00\u029f \u1d07\u0274\u1d07\u0280\u0262\u028f.")
                .method_27695(flavorForm, class_124.field_1056));
        tooltip.add(class_2561.method_43470("G\u0280\u026a\u1d18\u1d18\u026a\u0274\u0262 \u026a\u1d1b \u1d1b\u026a\u0262\u029c\u1d1b \u1d00s \u028f\u1d0f\u1d1c s\u029f\u026a\u1d18 \u026a\u0274\u1d1b\u1d0f \u1d1b\u029c\u1d07 \u1d07\u0274\u1d05\u029f\u1d07ss \u1d05\u1d00\u0280\u1d0b"));
        tooltip.add(class_2561.method_43470("\u1d0d\u026a\u0262\u029c\u1d1b \u1d0a\u1d1cs\u1d1b \u0493\u0280\u1d07\u1d07\u1d22\u1d07 \u028f\u1d0f\u1d1c\u0280 s\u1d0f\u1d1c\u029f... \u1d00\u1d1b \u1d00 \u1d1b\u1d07\u0280\u0280\u026a\u0299\u029f\u1d07 \u1d04\u1d0fs\u1d1b."));
        // method_43473 adds an empty line as a spacer between the flavour text and the hint.
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("H\u1d0f\u029f\u1d05 \u026a\u0274 M\u1d00\u026a\u0274 H\u1d00\u0274\u1d05 \u1d21\u029c\u026a\u029f\u1d07 \u0493\u1d00\u029f\u029f\u026a\u0274\u1d0f \u026a\u1d0f\u0274\u1d1b\u1d0f \u1d1b\u029c\u1d07 V\u1d0f\u026a\u1d05")
                .method_27692(hintForm));
        // The superclass tooltip lines go after all of this item's own lines.
        super.method_7851(stack, world, tooltip, context);
    }

    // === ✨ Animated Held Name + Twin Rotating Shards with Dark Fade ===
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only the method_8608 side acts, and only when this exact stack object is the
        // class_1657's method_6047 stack. The off hand and the selected flag do not count.
        if (world.method_8608() && entity instanceof class_1657 player) {
            if (player.method_6047() == stack) {
                // The name is written to the stack on every qualifying call, and world is passed
                // in, so this name can use the field_25181 colours that method_7864 never uses.
                stack.method_7977(createAnimatedGradientText("Fractured Core", world)
                        .method_27661()
                        .method_27692(class_124.field_1067));

                boolean isInEnd = world.method_27983() == class_1937.field_25181;

                Vector3f baseColor = isInEnd
                        ? new Vector3f(0.7f, 0, 0.9f)
                        : new Vector3f(0, 0.5f, 1.0f);

                Vector3f darkFadeColor = isInEnd
                        ? new Vector3f(0.15f, 0, 0.2f)
                        : new Vector3f(0, 0.05f, 0.15f);

                long systemTime = System.currentTimeMillis();
                // The angle advances 1/300 radian per millisecond, so a full turn takes 2π × 300,
                // about 1885 ms, whatever the tick rate.
                double angle = (systemTime / 300.0) % (Math.PI * 2);
                double baseRadius = 0.75;

                class_5743 headParticle = new class_5743(baseColor, darkFadeColor, 0.75f);
                class_5743 tailParticle = new class_5743(darkFadeColor, new Vector3f(0, 0, 0), 0.35f);

                // Shard 1
                double radius1 = baseRadius + (world.field_9229.method_43058() - 0.5) * 0.15;
                // Each call jitters the orbit radius by up to ±0.075 around 0.75, and the height
                // by a random 0.4 to 1.6 above the feet.
                double x1 = entity.method_23317() + Math.cos(angle) * radius1;
                double y1 = entity.method_23318() + 0.4 + world.field_9229.method_43058() * 1.2;
                double z1 = entity.method_23321() + Math.sin(angle) * radius1;
                world.method_8406(headParticle, x1, y1, z1, 0, 0.02, 0);

                // The tail particle sits 0.2 radians behind the head on the same radius and 0.03
                // lower, using the darker colour pair.
                double trailAngle1 = angle - 0.2;
                double x1Tail = entity.method_23317() + Math.cos(trailAngle1) * radius1;
                double z1Tail = entity.method_23321() + Math.sin(trailAngle1) * radius1;
                world.method_8406(tailParticle, x1Tail, y1 - 0.03, z1Tail, 0, 0.01, 0);

                // Shard 2 (opposite)
                double secondAngle = angle + Math.PI;
                // The second shard is offset by π, so the two shards always sit on opposite sides,
                // each with its own radius and height jitter.
                double radius2 = baseRadius + (world.field_9229.method_43058() - 0.5) * 0.15;
                double x2 = entity.method_23317() + Math.cos(secondAngle) * radius2;
                double y2 = entity.method_23318() + 0.4 + world.field_9229.method_43058() * 1.2;
                double z2 = entity.method_23321() + Math.sin(secondAngle) * radius2;
                world.method_8406(headParticle, x2, y2, z2, 0, 0.02, 0);

                double trailAngle2 = secondAngle - 0.2;
                double x2Tail = entity.method_23317() + Math.cos(trailAngle2) * radius2;
                double z2Tail = entity.method_23321() + Math.sin(trailAngle2) * radius2;
                world.method_8406(tailParticle, x2Tail, y2 - 0.03, z2Tail, 0, 0.01, 0);
            }
        }
        // The superclass hook runs on every call, whether or not the effects above ran.
        super.method_7888(stack, world, entity, slot, selected);
    }

    // === ✨ Gradient Shader Method (Used for the Item Name) ===
    private class_2561 createAnimatedGradientText(String text, @Nullable class_1937 world) {
        class_5250 mutableText = class_2561.method_43473();
        int length = text.length();

        int r1, g1, b1, r2, g2, b2, crackColor;
        // A null world counts as outside field_25181, which is why callers passing null always get
        // the default palette.
        boolean isInEnd = world != null && world.method_27983() == class_1937.field_25181;

        if (isInEnd) {
            r1 = 255; g1 = 85; b1 = 255; // Magenta Flux
            r2 = 74; g2 = 0; b2 = 102;
            crackColor = 0x8800AA;
        } else {
            r1 = 0; g1 = 240; b1 = 255; // Cyan Flux
            r2 = 0; g2 = 34; b2 = 170;
            crackColor = 0x005577;
        }

        long systemTime = System.currentTimeMillis();
        // The sine in the loop has a period of 2π × 400, about 2513 ms, which is separate from the
        // 150 ms reseed window.
        double time = systemTime / 400.0;
        // Reseeding keeps the glitch pattern stable for ~150 ms at a time
        random.setSeed(systemTime / 150);

        for (int i = 0; i < length; i++) {
            // The ratio stays within [0, 1], and each letter is offset 0.4 radians from the one
            // before. For example, when the sine is 0 the ratio is 0.5, and the default palette
            // gives g = (int)(240 − 103) = 137 and b = (int)212.5 = 212, which is 0x0089D4.
            float ratio = (float) (Math.sin(time + i * 0.4) * 0.5 + 0.5);

            int r = (int) (r1 + ratio * (r2 - r1));
            int g = (int) (g1 + ratio * (g2 - g1));
            int b = (int) (b1 + ratio * (b2 - b1));

            int hexColor = (r << 16) | (g << 8) | b;
            class_2583 baseStyle = class_2583.field_24360.method_27703(class_5251.method_27717(hexColor));

            // Randomly draw cracks between letters
            if (i > 0 && random.nextFloat() < 0.15f && text.charAt(i) != ' ') {
                // The bar is inserted before the current letter in the crack colour. The extra
                // nextBoolean is drawn only when a bar is added.
                mutableText.method_10852(class_2561.method_43470("|").method_10862(
                        class_2583.field_24360.method_27703(class_5251.method_27717(crackColor)).method_36141(random.nextBoolean())
                ));
            }

            class_5250 charText = class_2561.method_43470(String.valueOf(text.charAt(i)));

            // Occasional glitch on a single letter
            if (random.nextFloat() < 0.05f && text.charAt(i) != ' ') {
                charText.method_10862(baseStyle.method_36141(true));
            } else {
                charText.method_10862(baseStyle);
            }

            // Letters and any crack bars are appended in order to one root, so the returned text
            // can be longer than the input string.
            mutableText.method_10852(charText);
        }

        return mutableText;
    }
}
