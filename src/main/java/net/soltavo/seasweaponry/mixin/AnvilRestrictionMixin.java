/*
 * Adds a pass to the anvil's output calculation that empties the output slot when the result holds
 * a mod enchantment that the first input's item type may not carry. The hook runs after vanilla
 * has filled the output. It reads every enchantment on the result and checks each one against a
 * fixed instanceof table, using the item in slot 0.
 */
package net.soltavo.seasweaponry.mixin;

import java.util.Map;

import net.minecraft.class_1706;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_4861;
import net.soltavo.seasweaponry.enchantment.BulwarkEnchantment;
import net.soltavo.seasweaponry.enchantment.DecapitatorEnchantment;
import net.soltavo.seasweaponry.enchantment.FrostbiteEnchantment;
import net.soltavo.seasweaponry.enchantment.GaleForceEnchantment;
import net.soltavo.seasweaponry.enchantment.HuntersEyeEnchantment;
import net.soltavo.seasweaponry.enchantment.RiftStepEnchantment;
import net.soltavo.seasweaponry.enchantment.StormCallerEnchantment;
import net.soltavo.seasweaponry.enchantment.SunderingEnchantment;
import net.soltavo.seasweaponry.enchantment.VampiricEnchantment;
import net.soltavo.seasweaponry.enchantment.VoidPullEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public class AnvilRestrictionMixin {

    /**
     * Maps each listed enchantment type to the item types it may sit on. Any enchantment not
     * listed, vanilla ones included, is always accepted, and an enchanted book accepts every one,
     * as the anvil lets it. This table also covers RiftStep, HuntersEye and Bulwark, which
     * EnchantmentFilterMixin does not.
     */
    private static boolean isValidItemForEnchantment(class_1887 enchantment, class_1799 stack) {
        // Example: a Vampiric book on an axe yields an axe with Vampiric. The axe is not a
        // class_1829, so this returns false and the output is cleared. Subclasses match too, so
        // any item extending class_1829 passes the sword rules.
        class_1792 item = stack.method_7909();
        if (item instanceof class_1772) return true;
        if (enchantment instanceof VampiricEnchantment || enchantment instanceof FrostbiteEnchantment || enchantment instanceof RiftStepEnchantment) return item instanceof class_1829;
        if (enchantment instanceof SunderingEnchantment || enchantment instanceof DecapitatorEnchantment) return item instanceof class_1743;
        if (enchantment instanceof StormCallerEnchantment) return item instanceof class_1829 || item instanceof class_1835;
        if (enchantment instanceof VoidPullEnchantment) return item instanceof class_1835;
        if (enchantment instanceof GaleForceEnchantment || enchantment instanceof HuntersEyeEnchantment) return item instanceof class_1753 || item instanceof class_1764;
        if (enchantment instanceof BulwarkEnchantment) return item instanceof class_1819;

        return true;
    }

    /**
     * Runs at TAIL, after the output slot has been computed, so clearing it here overrides the
     * vanilla result.
     */
    @Inject(method = "method_24928", at = @At("TAIL"))
    private void enforceAnvilBorders(CallbackInfo ci) {
        // The double cast through Object lets the mixin reach the slots of the class_4861 instance
        // it is merged into.
        class_4861 handler = (class_4861) (Object) this;

        // The item type comes from slot 0 and the enchantments come from slot 2, the output.
        class_1799 targetItem = handler.method_7611(0).method_7677();
        class_1799 result = handler.method_7611(2).method_7677();

        if (result.method_7960()) return;

        // This includes enchantments slot 0 already had. Unlisted ones always pass, so only table
        // entries can clear the output.
        Map<class_1887, Integer> enchants = class_1890.method_8222(result);

        // Clear the result if any of its enchantments doesn't fit the item in the first slot
        for (class_1887 enchant : enchants.keySet()) {
            // Stops at the first misfit, since the output is already empty by then.
            if (!isValidItemForEnchantment(enchant, targetItem)) {
                handler.method_7611(2).method_53512(class_1799.field_8037);
                break;
            }
        }
    }
}
