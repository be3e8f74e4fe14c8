package net.soltavo.seasweaponry.mixin;

import java.util.Map;

import net.minecraft.class_1706;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Second anvil check, for books only. When slot 1 holds an enchanted book and slot 0 does not, the
 * output is emptied if any of the book's enchantments fails method_8192 for the item in slot 0.
 * A book in slot 0 takes every enchantment, as the anvil lets it.
 */
@Mixin(class_1706.class)
public class EnchantedBookMixin {

    @Inject(method = "method_24928", at = @At("TAIL"))
    private void enforceBookRestrictionsOnAnvil(CallbackInfo ci) {
        class_4861 handler = (class_4861) (Object) this;

        class_1799 targetItem = handler.method_7611(0).method_7677();
        class_1799 bookItem = handler.method_7611(1).method_7677();

        if (bookItem.method_7909() instanceof class_1772 && !(targetItem.method_7909() instanceof class_1772)) {
            Map<class_1887, Integer> bookEnchants = class_1890.method_8222(bookItem);

            for (class_1887 enchant : bookEnchants.keySet()) {
                // method_8192 is overridden by EnchantmentFilterMixin, so its type rules apply
                // here too.
                if (!enchant.method_8192(targetItem)) {
                    handler.method_7611(2).method_53512(class_1799.field_8037);
                    break;
                }
            }
        }
    }
}
