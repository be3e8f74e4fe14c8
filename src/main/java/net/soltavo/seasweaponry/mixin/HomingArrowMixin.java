/*
 * Steers an arrow each tick toward the nearest living entity when its shooter holds an item with
 * the HUNTERS_EYE enchantment. The code runs at the start of the arrow's per-tick method_5773. It
 * reads the enchantment level, searches a box around the arrow that grows with that level, and
 * picks the closest candidate. It then bends the velocity partway toward the candidate's
 * mid-height and spawns one particle on each tick that it steers.
 */
package net.soltavo.seasweaponry.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.soltavo.seasweaponry.enchantment.ModEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public class HomingArrowMixin {

    @Shadow protected boolean field_7588;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void executeHomingMechanic(CallbackInfo ci) {
        class_1665 arrow = (class_1665) (Object) this;
        class_1297 owner = arrow.method_24921();
        class_1937 world = arrow.method_37908();

        // An arrow with no owner, or with an owner that is not a class_1309, never homes.
        if (owner instanceof class_1309 shooter) {
            // The level is read from whatever the shooter holds on this tick, not from the item
            // that fired the arrow. Switching held items therefore changes homing mid-flight.
            class_1799 bow = shooter.method_6047();
            int hunterEyeLevel = class_1890.method_8225(ModEnchantments.HUNTERS_EYE, bow);

            // Steering runs only on the server and stops once the arrow is stuck in a block.
            if (hunterEyeLevel > 0 && !world.method_8608() && !this.field_7588) {
                // Example: level 2 gives a range of 16.0, so the arrow's box grows by 16 blocks on
                // each side.
                double range = 8.0 * hunterEyeLevel;
                class_238 searchBox = arrow.method_5829().method_1014(range);

                // The filter drops the shooter, entities that fail method_5805, and those for
                // which method_7325 is true.
                List<class_1309> targets = world.method_8390(
                        class_1309.class, searchBox,
                        entity -> entity != shooter && entity.method_5805() && !entity.method_7325());

                class_1309 closest = null;
                double closestDist = Double.MAX_VALUE;

                for (class_1309 potentialTarget : targets) {
                    double d = arrow.method_5858(potentialTarget);
                    if (d < closestDist) {
                        closestDist = d;
                        closest = potentialTarget;
                    }
                }

                if (closest != null) {
                    class_243 targetPos = closest.method_19538().method_1031(0, closest.method_17682() * 0.5, 0);
                    class_243 arrowPos = arrow.method_19538();
                    // Points from the arrow to the target's mid-height, scaled to the arrow's
                    // current speed, so the steering does not speed the arrow up.
                    class_243 desiredVelocity = targetPos.method_1020(arrowPos).method_1029().method_1021(arrow.method_18798().method_1033());
                    // Blends 0.15 of the way toward the desired velocity on each tick, so the
                    // arrow turns gradually over several ticks instead of snapping onto the
                    // target.
                    class_243 finalVelocity = arrow.method_18798().method_35590(desiredVelocity, 0.15);

                    arrow.method_18799(finalVelocity);

                    if (world instanceof class_3218 serverWorld) {
                        // One particle at the arrow's position, with zero spread and zero speed.
                        serverWorld.method_14199(
                                class_2398.field_11213,
                                arrow.method_23317(), arrow.method_23318(), arrow.method_23321(),
                                1,
                                0, 0, 0, 0);
                    }
                }
            }
        }
    }
}
