package net.soltavo.seasweaponry.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.soltavo.seasweaponry.block.ModBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blocks every click on a slot holding CORRUPTED_HORNS, in any screen handler, unless the player
 * is in creative mode.
 */
@Mixin(class_1703.class)
public class ScreenHandlerMixin {

    @Inject(method = "method_7593", at = @At("HEAD"), cancellable = true)
    private void lockCorruptedHornsGlobally(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        if (player.method_7337()) {
            return;
        }

        class_1703 handler = (class_1703) (Object) this;

        // Negative indices, used for clicks outside any slot, and out-of-range indices fall
        // through to the normal click handling.
        if (slotIndex < 0 || slotIndex >= handler.field_7761.size()) {
            return;
        }

        class_1735 slot = handler.method_7611(slotIndex);

        // Safely check if the player actually has an item in the clicked slot
        if (slot != null && slot.method_7681()) {

            class_1799 stack = slot.method_7677();

            // If the stack is our cursed item
            if (stack.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {

                // Resync the open screen and block the click
                player.field_7512.method_34252();

                // Cancelling at HEAD skips the whole vanilla click; the resync above restores the
                // client's view of the slot.
                ci.cancel();
            }
        }
    }
}
