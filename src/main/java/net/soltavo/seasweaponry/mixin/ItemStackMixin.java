/*
 * Appends one extra tooltip line for each mod enchantment on an item stack. It hooks the return of
 * class_1799's method_7950, so the new lines come after everything that method already built. The
 * ten checks are independent and run in a fixed order, so a stack with several of these
 * enchantments shows several lines in that order. Each line is a translatable text keyed under
 * tooltip.seas-weaponry.
 */
package net.soltavo.seasweaponry.mixin;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.soltavo.seasweaponry.enchantment.ModEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {
    /**
     * Runs once the list in info is complete and adds to that same list object, so no new return
     * value has to be set.
     */
    @Inject(method = "method_7950", at = @At("RETURN"))
    private void addCustomEnchantmentTooltips(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> info) {
        // The double cast is needed because the mixin class is not a class_1799 at compile time;
        // at run time this is the stack being described.
        class_1799 stack = (class_1799) (Object) this;
        List<class_2561> tooltip = info.getReturnValue();

        // Only presence matters: any level above zero adds the same line, so level 1 and level 5
        // show identical text.
        if (class_1890.method_8225(ModEnchantments.VAMPIRIC, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.vampiric").method_27695(class_124.field_1079, class_124.field_1056));
        }

        if (class_1890.method_8225(ModEnchantments.SUNDERING, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.sundering").method_27695(class_124.field_1077, class_124.field_1056));
        }

        if (class_1890.method_8225(ModEnchantments.STORM_CALLER, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.storm_caller").method_27695(class_124.field_1075, class_124.field_1056));
        }

        if (class_1890.method_8225(ModEnchantments.FROSTBITE, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.frostbite").method_27695(class_124.field_1078, class_124.field_1056));
        }

        if (class_1890.method_8225(ModEnchantments.DECAPITATOR, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.decapitator").method_27695(class_124.field_1076, class_124.field_1056));
        }

        if (class_1890.method_8225(ModEnchantments.VOID_PULL, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.void_pull").method_27695(class_124.field_1064, class_124.field_1056));
        }

        if (class_1890.method_8225(ModEnchantments.GALE_FORCE, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.gale_force").method_27695(class_124.field_1080, class_124.field_1056));
        }

        // The last three lines use method_27692 with one formatting constant, while the seven
        // above use method_27695 with two, the second always field_1056.
        if (class_1890.method_8225(ModEnchantments.BULWARK, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.bulwark").method_27692(class_124.field_1065));
        }

        if (class_1890.method_8225(ModEnchantments.RIFT_STEP, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.rift_step").method_27692(class_124.field_1076));
        }

        if (class_1890.method_8225(ModEnchantments.HUNTERS_EYE, stack) > 0) {
            tooltip.add(class_2561.method_43471("tooltip.seas-weaponry.hunters_eye").method_27692(class_124.field_1060));
        }

    }
}
