/*
 * Overrides the enchantment acceptance check method_8192 for five groups of mod enchantments,
 * limiting each to fixed item classes. Other enchantments get no return value and fall through to
 * their usual check. EnchantedBookMixin's anvil check calls method_8192, so these rules also
 * decide which book merges succeed there.
 */
package net.soltavo.seasweaponry.mixin;

import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_1887;
import net.soltavo.seasweaponry.enchantment.DecapitatorEnchantment;
import net.soltavo.seasweaponry.enchantment.FrostbiteEnchantment;
import net.soltavo.seasweaponry.enchantment.GaleForceEnchantment;
import net.soltavo.seasweaponry.enchantment.StormCallerEnchantment;
import net.soltavo.seasweaponry.enchantment.SunderingEnchantment;
import net.soltavo.seasweaponry.enchantment.VampiricEnchantment;
import net.soltavo.seasweaponry.enchantment.VoidPullEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public class EnchantmentFilterMixin {

    /**
     * instanceof matches subclasses, so WraithSpireSwordItem, which extends class_1829, accepts
     * Vampiric, Frostbite and StormCaller. For the matched groups, setting the return value at
     * HEAD cancels the original body.
     */
    @Inject(method = "method_8192", at = @At("HEAD"), cancellable = true)
    private void enforceStrictWeaponBorders(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        class_1887 self = (class_1887) (Object) this;

        if (self instanceof VampiricEnchantment || self instanceof FrostbiteEnchantment) {
            cir.setReturnValue(stack.method_7909() instanceof class_1829);
        }
        else if (self instanceof SunderingEnchantment || self instanceof DecapitatorEnchantment) {
            cir.setReturnValue(stack.method_7909() instanceof class_1743);
        }
        else if (self instanceof StormCallerEnchantment) {
            cir.setReturnValue(stack.method_7909() instanceof class_1829 || stack.method_7909() instanceof class_1835);
        }
        else if (self instanceof VoidPullEnchantment) {
            cir.setReturnValue(stack.method_7909() instanceof class_1835);
        }
        else if (self instanceof GaleForceEnchantment) {
            cir.setReturnValue(stack.method_7909() instanceof class_1753 || stack.method_7909() instanceof class_1764);
        }
    }
}
