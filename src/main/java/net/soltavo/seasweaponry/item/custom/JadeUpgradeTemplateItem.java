/*
 * Gives the Jade upgrade template an animated name and a fixed tooltip. The name is built again on
 * every request from the system clock. Each character is coloured by blending two neighbouring
 * entries of a green palette, so the colours seem to flow along the text between requests.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.jetbrains.annotations.Nullable;

public class JadeUpgradeTemplateItem extends class_1792 {


    public JadeUpgradeTemplateItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Dividing by 400 moves each character one palette entry every 400 ms. The animation only
        // advances when the name is requested again.
        double time = System.currentTimeMillis() / 400.0; // Smooth flow

        String text = "Jade Upgrade Template";

        class_5250 result = class_2561.method_43473();
        // The eight entries rise from dark to light and back down, so wrapping from the last entry
        // to the first stays smooth.
        int[] colors = {
                0x0B3F23, 0x116936, 0x1B9E55, 0x2ECC71, 0x58D68D, 0x2ECC71, 0x1B9E55, 0x116936
        };


        // Each character gets a color blended between two neighbouring palette entries, shifting over time
        for (int i = 0; i < text.length(); i++) {
            // Characters sit 0.4 apart on the palette, so one full cycle covers 20 characters. As
            // time grows, the pattern moves toward later characters.
            double rawIndex = i * 0.4 - time;
            int colorIndex = (int) (Math.floor(rawIndex) % colors.length);
            // Java's % keeps the sign, so negative indexes are wrapped. For example, i=3 with time
            // 10.2 gives rawIndex -9.0; -9 % 8 is -1, plus 8 gives 7.
            if (colorIndex < 0) colorIndex += colors.length;

            int nextColorIndex = (colorIndex + 1) % colors.length;
            double fraction = rawIndex - Math.floor(rawIndex);

            int c1 = colors[colorIndex];
            int c2 = colors[nextColorIndex];

            // For example, i=1 with time 0.1 gives index 0, next 1 and fraction 0.3. Red is then
            // 11*0.7 + 17*0.3 = 12.8, which truncates to 12.
            int r = (int) (((c1 >> 16) & 0xFF) * (1 - fraction) + ((c2 >> 16) & 0xFF) * fraction);
            int g = (int) (((c1 >> 8) & 0xFF) * (1 - fraction) + ((c2 >> 8) & 0xFF) * fraction);
            int b = (int) ((c1 & 0xFF) * (1 - fraction) + (c2 & 0xFF) * fraction);

            int interpolatedColor = (r << 16) | (g << 8) | b;

            // Each character becomes its own bold text part with its blended colour, appended to
            // the empty root.
            result.method_10852(class_2561.method_43470(String.valueOf(text.charAt(i)))
                    .method_10862(class_2583.field_24360
                            .method_27703(class_5251.method_27717(interpolatedColor))
                            .method_10982(true)));
        }

        return result;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {

        tooltip.add(class_2561.method_43470("Smithing Template").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Jade Upgrade").method_27692(class_124.field_1077));
        tooltip.add(class_2561.method_43470("Applies to:").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470(" ").method_10852(class_2561.method_43470("Diamond Equipment").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470("Ingredients:").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470(" ").method_10852(class_2561.method_43470("Jade Ingot").method_27692(class_124.field_1064)));

        // The superclass lines are appended after the template's own lines.
        super.method_7851(stack, world, tooltip, context);
    }

}
