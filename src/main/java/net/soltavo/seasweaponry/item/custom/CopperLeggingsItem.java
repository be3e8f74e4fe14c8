/*
 * Describes an armor piece whose display name is rebuilt from the wall clock through
 * AnimatedText.wave. Server-side, it refreshes two status effects on a player who has this exact
 * stack in the field_41936 slot. Its tooltip puts a framed ability block ahead of the inherited
 * lines.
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
import net.minecraft.class_2561;
import net.soltavo.seasweaponry.util.AnimatedText;

import org.jetbrains.annotations.Nullable;

public class CopperLeggingsItem extends class_1738 {
    public CopperLeggingsItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Wall-clock milliseconds divided by 50 advance 20 per second whatever the game is doing,
        // so names built at 1000 ms and 2000 ms receive ticks 20 apart.
        int tick = (int)(System.currentTimeMillis() / 50);
        return AnimatedText.wave("Copper Leggings", tick);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The == check compares object identity, so only the stack the player has in that slot
        // counts, not an equal copy elsewhere in the inventory.
        if (!world.method_8608() && entity instanceof class_1657 player && player.method_6118(class_1738.class_8051.field_41936.method_48399()) == stack) {
            // Give Kinetic Overload buff
            player.method_6092(new class_1293(class_1294.field_5913, 40, 1, false, false, true));
            // Both effects get a duration of 40 and are re-applied on every call, so they persist
            // while the condition holds and lapse shortly after it stops.
            player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false, true));
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("◆ Unique Ability ◆").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470("  » Kinetic Overload").method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43470("    Passive Jump Boost II and Resistance I").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("    enhance your mobility and defense.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(""));
        // Calling super last places the inherited lines below the ability block.
        super.method_7851(stack, world, tooltip, context);
    }
}
