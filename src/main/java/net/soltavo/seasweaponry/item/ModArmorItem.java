/*
 * Armor that gives status effects for Dragon Netherite pieces on each server tick while one of its
 * stacks is in a player's armor slot, and adds a tooltip line for each such piece. When the tick
 * check passes, all four armor slots are read and each Dragon Netherite piece found adds its
 * effects for 400 ticks. Because the effects are re-applied every tick, they stay only while the
 * piece is worn. They are added without particles but with their icon shown.
 */
package net.soltavo.seasweaponry.item;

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

import org.jetbrains.annotations.Nullable;

/**
 * Mod Armor
 *
 * Grants status effects while Dragon Netherite armor pieces are worn,
 * and adds tooltips describing them.
 */

public class ModArmorItem extends class_1738 {

    /**
     * Passes material, armor type and settings unchanged to the armor base class.
     */
    public ModArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Effects are applied only on the server and only to players, so other entities holding
        // the item get nothing.
        if (!world.method_8608() && entity instanceof class_1657 player) {
            if (hasArmorPieceEquipped(player, stack)) {
                evaluateArmorEffects(player);
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    private boolean hasArmorPieceEquipped(class_1657 player, class_1799 stack) {
        // Compares by reference because inventoryTick also runs for stacks in the main inventory,
        // so a matching copy there does not count and only the stack actually in an armor slot
        // triggers effects.
        for (class_1799 armorStack : player.method_5661()) {
            if (armorStack == stack) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the slots by index whichever piece called it, so a worn ModArmorItem of another
     * material still grants effects for any Dragon Netherite pieces worn alongside it. With
     * several ModArmorItem pieces worn, this runs once per piece each tick.
     */
    private void evaluateArmorEffects(class_1657 player) {
        // Armor index 3 is the head slot, and the indices 2, 1 and 0 below are chest, legs and
        // feet.
        class_1799 helmet = player.method_31548().method_7372(3);
        if (!helmet.method_7960() && helmet.method_7909() == ModItems.DRAGON_NETHERITE_HELMET) {
            // 400 ticks is 20 seconds at 20 ticks per second, and amplifier 0 is level I. The
            // flags mean not ambient, no particles, icon shown.
            player.method_6092(new class_1293(class_1294.field_5925, 400, 0, false, false, true));
        }
        class_1799 chestplate = player.method_31548().method_7372(2);
        if (!chestplate.method_7960() && chestplate.method_7909() == ModItems.DRAGON_NETHERITE_CHESTPLATE) {
            player.method_6092(new class_1293(class_1294.field_5918, 400, 0, false, false, true));
        }
        class_1799 leggings = player.method_31548().method_7372(1);
        if (!leggings.method_7960() && leggings.method_7909() == ModItems.DRAGON_NETHERITE_LEGGINGS) {
            player.method_6092(new class_1293(class_1294.field_5910, 400, 0, false, false, true));
        }
        class_1799 boots = player.method_31548().method_7372(0);
        if (!boots.method_7960() && boots.method_7909() == ModItems.DRAGON_NETHERITE_BOOTS) {
            player.method_6092(new class_1293(class_1294.field_5904, 400, 0, false, false, true));
            // Amplifier 1 makes this second boots effect level II, one level above every other
            // effect here.
            player.method_6092(new class_1293(class_1294.field_5913, 400, 1, false, false, true));
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Each check matches one piece, so a Dragon Netherite stack gets exactly one line and
        // pieces of other materials get none.
        if (stack.method_31574(ModItems.DRAGON_NETHERITE_HELMET)) {
            tooltip.add(class_2561.method_43470("Grants Dragon Eyes: Permanent Night Vision.")
                    .method_27695(class_124.field_1065, class_124.field_1056));
        }
        if (stack.method_31574(ModItems.DRAGON_NETHERITE_CHESTPLATE)) {
            tooltip.add(class_2561.method_43470("Infused with Dragon Blood: Complete Fire Immunity.")
                    .method_27695(class_124.field_1065, class_124.field_1056));
        }
        if (stack.method_31574(ModItems.DRAGON_NETHERITE_LEGGINGS)) {
            tooltip.add(class_2561.method_43470("Channel Dragon Might: Grants increased strength.")
                    .method_27695(class_124.field_1065, class_124.field_1056));
        }
        if (stack.method_31574(ModItems.DRAGON_NETHERITE_BOOTS)) {
            tooltip.add(class_2561.method_43470("Imbued with Dragon Agility: Boosts speed and jump height.")
                    .method_27695(class_124.field_1065, class_124.field_1056));
        }
        // Super is called after the lines are added, so these lines come before anything the base
        // class appends.
        super.method_7851(stack, world, tooltip, context);
    }
}
