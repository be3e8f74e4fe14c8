package net.soltavo.seasweaponry.mixin;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.soltavo.seasweaponry.effect.ModEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hides three vanilla effects from the returned effect collection while the Chained effect is
 * active.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * Filters the returned status effect collection.
     * If the entity has the Chained effect, strip away the visual sub-effects.
     */
    @Inject(method = "method_6026", at = @At("RETURN"), cancellable = true)
    private void seasweaponry$hideSubEffectsFromList(CallbackInfoReturnable<Collection<class_1293>> cir) {
        Collection<class_1293> originalEffects = cir.getReturnValue();

        // Nothing to filter
        if (originalEffects == null || originalEffects.isEmpty()) {
            return;
        }

        // Without Chained, the original collection is returned unchanged.
        boolean hasChained = originalEffects.stream()
                .anyMatch(effect -> effect.method_5579() == ModEffects.CHAINED);

        if (hasChained) {
            // Only the returned collection is filtered; the effects stay on the entity. Every
            // caller of this method stops seeing them while Chained lasts.
            List<class_1293> visibleEffects = Lists.newArrayList();

            for (class_1293 instance : originalEffects) {
                // Keep everything except the three hidden sub-effects
                if (instance.method_5579() != class_1294.field_5919 &&
                        instance.method_5579() != class_1294.field_38092 &&
                        instance.method_5579() != class_1294.field_5901) {
                    visibleEffects.add(instance);
                }
            }

            // Replace the returned collection with our filtered list
            cir.setReturnValue(visibleEffects);
        }
    }
}
