/*
 * Filters the enchantments rolled by class_1890's method_8230 so that each mod enchantment stays
 * on its own item types. After the roll returns, each entry is checked by
 * isValidItemForEnchantment against the stack being enchanted, and failing entries are removed
 * from the returned list in place. Enchantments matched by no rule pass unchanged.
 */
package net.soltavo.seasweaponry.mixin;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_5819;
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public class TableRestrictionMixin {

    /**
     * Matches the enchantment's class against fixed groups, where the first match wins, then tests
     * whether the stack's item is an allowed instance. For example, Storm Caller on a class_1743
     * item returns false, while Sundering on that item returns true.
     */
    private static boolean isValidItemForEnchantment(class_1887 enchantment, class_1799 stack) {
        class_1792 item = stack.method_7909();

        // --- SWORD ENCHANTS (Only swords, sorry pickaxes) ---
        if (enchantment instanceof VampiricEnchantment ||
                enchantment instanceof FrostbiteEnchantment ||
                enchantment instanceof RiftStepEnchantment) {
            return item instanceof class_1829;
        }

        // --- AXE ENCHANTS (Only axes) ---
        if (enchantment instanceof SunderingEnchantment ||
                enchantment instanceof DecapitatorEnchantment) {
            return item instanceof class_1743;
        }

        // --- TRIDENT ENCHANTS (Storm Caller also allows swords) ---
        if (enchantment instanceof StormCallerEnchantment) {
            // Storm Caller accepts the class_1829 items of the first group plus the class_1835
            // items that Void Pull is limited to.
            return item instanceof class_1829 || item instanceof class_1835;
        }
        if (enchantment instanceof VoidPullEnchantment) {
            return item instanceof class_1835;
        }

        // --- RANGED ENCHANTS (Only bows and crossbows) ---
        if (enchantment instanceof GaleForceEnchantment ||
                enchantment instanceof HuntersEyeEnchantment) {
            return item instanceof class_1753 || item instanceof class_1764;
        }

        // --- SHIELD ENCHANTS (Only shields) ---
        if (enchantment instanceof BulwarkEnchantment) {
            return item instanceof class_1819;
        }

        // Any other enchantment is left to the game's normal roll
        return true;
    }

    /**
     * The random, level and treasure arguments are not used. Only the stack's item decides what is
     * kept, so fewer entries than were rolled can survive, even none.
     */
    @Inject(method = "method_8230", at = @At("RETURN"))
    private static void enforceTableBorders(class_5819 random, class_1799 stack, int level, boolean treasureAllowed, CallbackInfoReturnable<List<class_1889>> info) {
        List<class_1889> list = info.getReturnValue();

        // A null or empty result is returned untouched.
        if (list == null || list.isEmpty()) {
            return;
        }

        // If there are entries, clean them up against our rules
        Iterator<class_1889> iterator = list.iterator();
        // Removing through the iterator lets the list shrink during the walk without a
        // ConcurrentModificationException. Because the same list object is edited, no new return
        // value is set.
        while (iterator.hasNext()) {
            class_1889 entry = iterator.next();
            if (!isValidItemForEnchantment(entry.field_9093, stack)) {
                iterator.remove();
            }
        }
    }
}
