/*
 * Boots that, on the server side, give the wearer a renewing effect whose amplifier rises from 2
 * to 4 when sprint checks pass on certain blocks. The effect applies only while this exact stack
 * sits in the slot from field_41937.method_48399(). The raised amplifier needs method_5624 to be
 * true and the block below to be one of five listed constants; in that case there is also a 40%
 * chance per call of spawning particles. The name is built by AnimatedText.wave from a wall-clock
 * counter.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.soltavo.seasweaponry.util.AnimatedText;

import org.jetbrains.annotations.Nullable;

public class CopperBootsItem extends class_1738 {
    public CopperBootsItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Milliseconds divided by 50 give a counter that steps 20 times a second.
        // AnimatedText.wave turns it into the name's text.
        int tick = (int) (System.currentTimeMillis() / 50);
        return AnimatedText.wave("Copper Boots", tick);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.method_8608()) return;

        if (!(entity instanceof class_1657 player)) return;

        // The comparison is by reference, so only the stack actually in that slot passes. A
        // matching stack anywhere else in the inventory does nothing.
        if (player.method_6118(class_1738.class_8051.field_41937.method_48399()) != stack) return;

        // The amplifier counts from zero, so 2 is the tier the tooltip calls III, just as 4 below
        // is V.
        int amplifier = 2;

        // The block checked is the one directly under the player's block position.
        class_2338 below = player.method_24515().method_10074();
        class_2680 blockBelow = world.method_8320(below);
        class_2248 block = blockBelow.method_26204();

        // Only these five block constants count as copper. Any other block keeps the amplifier at
        // 2.
        boolean onCopper = block == class_2246.field_27119
                || block == class_2246.field_27118
                || block == class_2246.field_27117
                || block == class_2246.field_27116
                || block == class_2246.field_27133;

        if (onCopper && player.method_5624()) {
            amplifier = 4; // Speed V (index 4)

            if (world instanceof class_3218 sw) {
                // There is a 40% chance per call of spawning 4 particles at the player's feet,
                // spread 0.2, 0.1 and 0.2 with speed 0.01.
                if (sw.method_8409().method_43057() < 0.4f) {
                    sw.method_14199(
                            class_2398.field_11240,
                            player.method_23317(), player.method_23318(), player.method_23321(),
                            4, 0.2, 0.1, 0.2, 0.01
                    );
                }
            }
        }
        // The duration of 40 is renewed on every call that passes the slot check, so the effect
        // does not lapse while the boots stay in their slot.
        player.method_6092(new class_1293(
                class_1294.field_5904,
                40,
                amplifier,
                false,
                false,
                true
        ));
    }




    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("◆ Unique Abilities ◆").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470("  » Volt Runner").method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43470("    Permanent Speed III.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("  » Ground Conduction").method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43470("    Sprinting on copper increases speed to Tier V").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("    and leaves a flame trail.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(""));

        // The custom lines come first, followed by whatever the parent's method_7851 adds.
        super.method_7851(stack, world, tooltip, context);
    }

}
