/*
 * Mixin on class_638 that runs at the head of method_23777. When the world's key path is
 * "rift_pocket", it replaces that method's class_243 result with a color that loops through four
 * fixed colors every 240 world ticks, blending linearly between each neighbouring pair. In any
 * other world the method runs unchanged.
 */
package net.soltavo.seasweaponry.mixin.client;

import net.minecraft.class_243;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public class ClientWorldMixin {
    
    @Inject(method = "method_23777", at = @At("HEAD"), cancellable = true)
    private void injectRiftSkyGradient(class_243 cameraPos, float tickDelta, CallbackInfoReturnable<class_243> info) {
        // The double cast lets the mixin class reach the target instance it is merged into.
        class_638 world = (class_638)(Object)this;
        
        if (world.method_27983().method_29177().method_12832().equals("rift_pocket")) {
            class_243 purple = new class_243(0.55, 0.12, 0.78);
            class_243 blue = new class_243(0.08, 0.22, 0.85);
            class_243 white = new class_243(0.95, 0.95, 1.0);
            class_243 black = new class_243(0.02, 0.02, 0.05);
            
            long time = world.method_8510();
            // Sky color cycles through four colors every 240 ticks
            double cycle = (time % 240L + tickDelta) / 240.0;
            
            class_243 blendedColor;
            if (cycle < 0.25) {
                double pct = cycle / 0.25;
                blendedColor = purple.method_35590(blue, pct);
            } else if (cycle < 0.5) {
                double pct = (cycle - 0.25) / 0.25;
                blendedColor = blue.method_35590(white, pct);
            } else if (cycle < 0.75) {
                double pct = (cycle - 0.5) / 0.25;
                blendedColor = white.method_35590(black, pct);
            } else {
                double pct = (cycle - 0.75) / 0.25;
                blendedColor = black.method_35590(purple, pct);
            }
            
            // Setting a return value in this cancellable HEAD injection skips the original method
            // body.
            info.setReturnValue(blendedColor);
        }
    }
}
