/*
 * A helmet that, on the side where method_8608 is false, gives an effect to every living entity
 * near the wearer, but not to the wearer. This happens only while this exact stack is in the slot
 * from field_41934.method_48399(). The parent's method_7888 then runs in every case. The name is
 * animated through AnimatedText.wave.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.soltavo.seasweaponry.util.AnimatedText;

import org.jetbrains.annotations.Nullable;

public class CopperHelmetItem extends class_1738 {
    public CopperHelmetItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        int tick = (int) (System.currentTimeMillis() / 50);
        return AnimatedText.wave("Copper Helmet", tick);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608() && entity instanceof class_1657 player) {
            if (player.method_6118(class_1738.class_8051.field_41934.method_48399()) == stack) {
                // The search area is the wearer's own box grown through method_1009 by 18, 8 and
                // 18, matching the 18 blocks given in the tooltip.
                class_238 area = player.method_5829().method_1009(18.0, 8.0, 18.0);
                // There is no cap on how many entities are found, and the query repeats on every
                // passing call, so the cost grows with the number of nearby entities.
                List<class_1309> nearby = world.method_8390(class_1309.class, area, e -> e != player);

                for (class_1309 target : nearby) {
                    // A duration of 40 is renewed on each call, so the effect holds on targets
                    // while they stay in range.
                    target.method_6092(new class_1293(class_1294.field_5912, 40, 0, false, false, false));
                }
            }
        }
        // This runs whether or not the branch above applied any effect.
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("◆ Unique Ability ◆").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470("  » Glow Aura").method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43470("    Permanently outlines all nearby entities").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("    and players within an 18-block zone.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(""));

        super.method_7851(stack, world, tooltip, context);
    }
}
