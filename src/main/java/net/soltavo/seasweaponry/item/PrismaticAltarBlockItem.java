/*
 * Block item whose display name is rebuilt as bold text, with a clock-driven color for each
 * character, every time it is requested. Both name overrides call the same generator, so the stack
 * never affects the name. The tooltip adds a fixed block of formatted lines before the inherited
 * ones.
 */
package net.soltavo.seasweaponry.item;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.jetbrains.annotations.Nullable;

public class PrismaticAltarBlockItem extends class_1747 {

    /**
     * The characters are colored one by one in index order. Indices 0-8 are "Prismatic", 9 is the
     * space and 10-14 are "Altar", which is what the split at 9 in getAnimatedName relies on.
     */
    private static final String BLOCK_NAME = "Prismatic Altar";

    public PrismaticAltarBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_2561 method_7848() {
        return getAnimatedName();
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return getAnimatedName();
    }

    private class_2561 getAnimatedName() {
        long time = System.currentTimeMillis();
        // At 0.003 radians per millisecond, the colors complete one full cycle about every 2094 ms
        // (2π / 0.003).
        double phase = time * 0.003;

        class_5250 fullText = class_2561.method_43473();

        for (int i = 0; i < BLOCK_NAME.length(); i++) {
            char c = BLOCK_NAME.charAt(i);

            // Each character lags its left neighbor by 0.25 radians, so the colors ripple across
            // the word instead of changing all at once.
            double offset = i * 0.25;
            double wave = Math.sin(phase + offset);

            int r, g, b;

            // First palette: at wave = 1, r = 255 and b = 255; at wave = -1, r = 45 and b = 145.
            // Meanwhile g swings between 0 and 100 with the cosine.
            if (i < 9) {
                r = (int) (150 + 105 * wave);
                g = (int) (50 + 50 * Math.cos(phase + offset));
                b = (int) (200 + 55 * wave);
            } else {
                r = (int) (230 + 25 * wave);
                g = (int) (180 + 40 * Math.cos(phase + offset));
                b = (int) (50 + 50 * wave);
            }

            // Clamping keeps each channel in 0-255, so the shifts below cannot spill into a
            // neighboring channel if the coefficients change.
            r = Math.max(0, Math.min(255, r));
            g = Math.max(0, Math.min(255, g));
            b = Math.max(0, Math.min(255, b));

            // For r = 255, g = 50, b = 200 this packs to 0xFF32C8.
            int rgb = (r << 16) | (g << 8) | b;

            fullText.method_10852(class_2561.method_43470(String.valueOf(c))
                    .method_10862(class_2583.field_24360
                            .method_27703(class_5251.method_27717(rgb))
                            .method_10982(true)));
        }
        return fullText;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {

        // Header Section
        tooltip.add(class_2561.method_43470("     §8§m-------------------------§r"));
        tooltip.add(class_2561.method_43470("  §b✦ §d§lRITUAL WORKBENCH §b✦"));
        tooltip.add(class_2561.method_43470(""));

        // Description
        tooltip.add(class_2561.method_43470("  §7Forge legendary armaments by feeding"));
        tooltip.add(class_2561.method_43470("  §7the altar core its required cosmic components."));
        tooltip.add(class_2561.method_43470(""));

        // Requirements
        tooltip.add(class_2561.method_43470("  §b❖ §3Required Offerings:"));
        tooltip.add(class_2561.method_43470("  §d▫ §7Nether Star         §d▫ §7Redstone Dust"));
        tooltip.add(class_2561.method_43470("  §d▫ §7Copper Ingot        §d▫ §7Gold Ingot"));
        tooltip.add(class_2561.method_43470("  §d▫ §7Emerald             §d▫ §7Diamond"));
        tooltip.add(class_2561.method_43470("  §d▫ §7Lapis Lazuli        §d▫ §7Amethyst Shard"));
        tooltip.add(class_2561.method_43470("  §d▫ §7Echo Shard"));
        tooltip.add(class_2561.method_43470(""));

        // Mechanics
        tooltip.add(class_2561.method_43470("  §e⚡ §6How to Use:"));
        tooltip.add(class_2561.method_43470("  §e▪ §7Right-click block with elements to align orbit."));
        // The count 9 matches the nine offerings listed above. Both are plain text, so keep them
        // in step when either changes.
        tooltip.add(class_2561.method_43470("  §e▪ §7Insert all §d9 §7relics to trigger conversion."));

        tooltip.add(class_2561.method_43470("     §8§m-------------------------§r"));

        // Called last, so any lines the parent adds appear below the custom block.
        super.method_7851(stack, world, tooltip, context);
    }
}
