/*
 * Stops the head-slot feature from drawing for a player whose head slot holds the item of the
 * CORRUPTED_HORNS block, but only while two player state checks both pass. Other entities and
 * other head items render as usual.
 */
package net.soltavo.seasweaponry.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_976;
import net.soltavo.seasweaponry.block.ModBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_976.class)
public class HeadFeatureRendererMixin {

    @Inject(at = @At("HEAD"), method = "method_17159", cancellable = true)
    private void hideHornsInShadowMode(class_4587 matrices, class_4597 vertexConsumers, int light, class_1309 entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        if (entity instanceof class_1657 player) {
            class_1799 headStack = player.method_6118(class_1304.field_6169);
            if (headStack.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {
                // Both method_5715 and method_5767 must return true. If either one alone is true,
                // the horns are still drawn.
                if (player.method_5715() && player.method_5767()) {
                    // Cancelling at HEAD skips the whole head-slot render for this call, so
                    // nothing from the head slot is drawn in this state.
                    ci.cancel();
                }
            }
        }
    }
}
