/*
 * Defines a plain item that always glints and has a per-letter gradient name and a styled tooltip.
 * While it sits in the selected slot, it draws one coloured dust particle per client tick,
 * circling the player. Both the particle's colour and its angle come from the world time, so
 * nothing is stored between ticks.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.joml.Vector3f;

public class PrismaticDawnItem extends class_1792 {
    public PrismaticDawnItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Ignores the stack, so no item data can turn the glint off.
     */
    public boolean method_7886(class_1799 stack) {
        return true; // Guaranteed glint
    }

    public class_2561 method_7864(class_1799 stack) {
        // Create a gradient effect for the name - warm red through yellow to cyan
        String nameText = "Prismatic Dawn";
        class_5250 gradientName = class_2561.method_43473();
        
        // Colors for gradient: red -> orange -> yellow -> green -> cyan
        int[] gradientColors = {16735870, 16740212, 16744810, 16749664, 16754773, 16759883, 16765248, 15195209, 13362012, 11463284, 9367951, 7075756, 4324811, 65535};
        
        for (int i = 0; i < nameText.length(); i++) {
            char c = nameText.charAt(i);
            // The clamp only matters if the name grows past 14 characters, since the extra letters
            // would then reuse the last colour; the value sits in a per-pass local because the
            // lambda below cannot capture i.
            int colorIndex = Math.min(i, gradientColors.length - 1);
            gradientName.method_10852(class_2561.method_43470(String.valueOf(c))
                .method_27694(style -> style.method_27703(class_5251.method_27717(gradientColors[colorIndex])).method_10982(true)));
        }
        
        return gradientName;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("⚡ LEGENDARY ARTIFACT ⚡")
            .method_27694(style -> style.method_27703(class_5251.method_27717(0xFFAA00)).method_10982(true)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("✧ ")
            .method_27694(style -> style.method_27703(class_5251.method_27717(0xFF55FF)))
            .method_10852(class_2561.method_43470("A radiant crystal permanently bound to the")
                .method_27694(style -> style.method_27703(class_5251.method_27717(0xD0D0D0)).method_10978(true))));
        tooltip.add(class_2561.method_43470("  shifting, vibrant spectrum of the morning sky.")
            .method_27694(style -> style.method_27703(class_5251.method_27717(0xD0D0D0)).method_10978(true)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Passive: Dawn Aura")
            .method_27694(style -> style.method_27703(class_5251.method_27717(0x55FF55)).method_10982(true)));
        tooltip.add(class_2561.method_43470("▪ Emit a swirling ring of color-changing particles")
            .method_27694(style -> style.method_27703(class_5251.method_27717(0x55FFFF))));
        tooltip.add(class_2561.method_43470("  while held active in your hand.")
            .method_27694(style -> style.method_27703(class_5251.method_27717(0x55FFFF))));
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Acts only for the selected slot, only on the client world and only when the holder is a
        // player; in every other case the tick does nothing.
        if (selected && world.field_9236 && entity instanceof class_1657 player) {
            // Color-changing particle effect around player
            float time = (world.method_8510() % 360) / 360f;
            // Three sines a third of a cycle apart, mapped from -1..1 to 0..1; at phase 0 they
            // give about r 0.50, g 0.94 and b 0.08.
            float r = (float) Math.sin(time * Math.PI * 2) * 0.5f + 0.5f;
            float g = (float) Math.sin((time + 0.33f) * Math.PI * 2) * 0.5f + 0.5f;
            float b = (float) Math.sin((time + 0.66f) * Math.PI * 2) * 0.5f + 0.5f;
            
            // Dust in that colour at scale 1.2.
            class_2390 dust = new class_2390(new Vector3f(r, g, b), 1.2f);
            
            // Spawn particles in a circular pattern around the player
            double x = player.method_23317();
            double y = player.method_23318() + 1.0;
            double z = player.method_23321();
            
            // Create swirling effect
            double angle = (world.method_8510() % 360) / 10.0;
            double radius = 0.4;
            
            double px = x + Math.cos(angle) * radius;
            double pz = z + Math.sin(angle) * radius;
            
            // One particle per call, 0.4 from the player's centre at a height of 1 above the feet,
            // drifting up at 0.02.
            world.method_8406(dust, px, y, pz, 0, 0.02, 0);
        }
    }
}
