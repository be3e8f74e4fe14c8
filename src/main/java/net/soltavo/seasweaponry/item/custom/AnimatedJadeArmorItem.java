/*
 * Armor piece whose displayed name shimmers through green-to-teal colours driven by a time value.
 * On the server, each inventory tick writes the world time into the stack's NBT. The name builder
 * reads it back, falling back to wall-clock time when the key is absent. The tooltip adds fixed
 * lore lines before the base tooltip.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class AnimatedJadeArmorItem extends class_1738 {
    public AnimatedJadeArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608()) {
            class_2487 nbt = stack.method_7948();
            // Overwrites the stored time every server tick while the stack sits in an inventory,
            // so the name animation follows world time rather than the viewer's clock.
            nbt.method_10544("RenderTickTime", world.method_8510());
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Uses the translated base name, so each character of the localised string gets its own
        // colour.
        String baseName = class_2561.method_43471(this.method_7876()).getString();
        class_5250 animatedName = class_2561.method_43473();

        class_2487 nbt = stack.method_7969();
        // Without the stored key, milliseconds divided by 50 stand in for ticks at 20 per second.
        long ticks = (nbt != null && nbt.method_10545("RenderTickTime"))
                ? nbt.method_10537("RenderTickTime")
                : (System.currentTimeMillis() / 50L);

        for (int i = 0; i < baseName.length(); i++) {
            float basePhase = (float) Math.sin(ticks * 0.15 + i * 0.30f) * 0.5f + 0.5f;
            float glitterPhase = (float) Math.sin(ticks * -0.40 + i * 0.90f) * 0.5f + 0.5f;
            // A slow 70% wave is combined with a faster, reverse-moving 30% glitter wave. Because
            // both waves lie in [0,1], the mix does too.
            float combinedPhase = (basePhase * 0.70f) + (glitterPhase * 0.30f);

            // At combined 0.5: r = 81, g = 0xA8 + 30 = 198 and b = 0x6B + 60 = 167. At 0 the
            // colour is (0, 168, 107), and at 1 it is (163, 228, 227).
            int r = (int) (0x00 + (0xA3 * combinedPhase));
            int g = (int) (0xA8 + (0x3C * combinedPhase));
            int b = (int) (0x6B + (0x78 * combinedPhase));

            int rgb = (r << 16) | (g << 8) | b;

            animatedName.method_10852(class_2561.method_43470(String.valueOf(baseName.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb)));
        }

        return animatedName;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27695(new class_124[]{class_124.field_1065, class_124.field_1067}));
        tooltip.add(class_2561.method_43473());
        // The § codes set gray colour inline in the literal text.
        tooltip.add(class_2561.method_43470("§7Carved from sacred mountain stone,"));
        tooltip.add(class_2561.method_43470("§7this vestment resonates with spiritual energy."));
        tooltip.add(class_2561.method_43470("§7Worn by ascetics who have braved the high peaks,"));
        tooltip.add(class_2561.method_43470("§7it isolates the wearer from the physical world's hazards."));
        tooltip.add(class_2561.method_43473());
        // The base tooltip is appended after the lore lines, so its entries appear below them.
        super.method_7851(stack, world, tooltip, context);
    }
}
