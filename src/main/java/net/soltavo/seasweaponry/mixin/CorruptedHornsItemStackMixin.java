/*
 * Gives special handling, inside ItemStack methods, to the item whose registry id is
 * "seas-weaponry:corrupted_horns". Its display name comes from
 * CorruptedHornsBlock.getAnimatedName, CorruptedHornsBlock.addLore adds to its tooltip, and its
 * use on a block is cut off. Each hook looks up the item's id in the registry and compares it as a
 * string, so every other item passes through unchanged.
 */
package net.soltavo.seasweaponry.mixin;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2561;
import net.minecraft.class_7923;
import net.soltavo.seasweaponry.block.custom.CorruptedHornsBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class CorruptedHornsItemStackMixin {
    @Inject(method = "method_7964", at = @At("HEAD"), cancellable = true)
    private void injectCorruptedHornsName(CallbackInfoReturnable<class_2561> cir) {
        class_1799 self = (class_1799)(Object)this;
        String itemId = class_7923.field_41178.method_10221(self.method_7909()).toString();

        if ("seas-weaponry:corrupted_horns".equals(itemId)) {
            cir.setReturnValue(CorruptedHornsBlock.getAnimatedName());
        }
    }

    /**
     * At RETURN, it extends in place the tooltip list that vanilla built. The lore therefore
     * follows the vanilla lines, and that list must be mutable.
     */
    @Inject(method = "method_7950", at = @At("RETURN"))
    private void injectCorruptedHornsLore(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 self = (class_1799)(Object)this;
        String itemId = class_7923.field_41178.method_10221(self.method_7909()).toString();

        if ("seas-weaponry:corrupted_horns".equals(itemId)) {
            List<class_2561> tooltip = cir.getReturnValue();
            CorruptedHornsBlock.addLore(tooltip);
        }
    }

    /**
     * Returns field_5811 before the stack's own block-use logic runs, so this item never acts on a
     * clicked block. The stack is read from the context.
     */
    @Inject(method = "method_7981", at = @At("HEAD"), cancellable = true)
    private void preventPlacement(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        class_1799 self = context.method_8041();
        String itemId = class_7923.field_41178.method_10221(self.method_7909()).toString();

        if ("seas-weaponry:corrupted_horns".equals(itemId)) {
            cir.setReturnValue(class_1269.field_5811);
        }
    }
}
