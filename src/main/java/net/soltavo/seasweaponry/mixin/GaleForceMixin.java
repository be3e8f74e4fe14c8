/*
 * Adds an area knockback when a class_1665 projectile hits an entity and its shooter carries Gale
 * Force. After the hit is processed, it reads the level from the shooter's main-hand stack and
 * collects living entities in a cube around the hit entity. It plays particles and sound on the
 * server, then pushes each collected entity outward and upward, scaled by level.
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
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.soltavo.seasweaponry.enchantment.ModEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public class GaleForceMixin {

    @Inject(method = "method_7454", at = @At("TAIL"))
    private void triggerGaleForceShockwave(class_3966 entityHitResult, CallbackInfo ci) {
        class_1665 projectile = (class_1665)(Object)this;
        class_1297 shooter = projectile.method_24921();
        class_1937 world = projectile.method_37908();

        if (shooter instanceof class_1309 livingShooter) {
            // The level comes from whatever the shooter holds in the main hand when the projectile
            // lands, not necessarily the weapon that fired it.
            class_1799 bowItem = livingShooter.method_6047();
            int level = class_1890.method_8225(ModEnchantments.GALE_FORCE, bowItem);

            if (level > 0) {
                class_1297 target = entityHitResult.method_17782();
                // 5 blocks per level: level 2 gives a radius of 10, a cube 20 blocks wide centred
                // on the hit entity.
                double radius = 5.0 * level;

                class_238 box = new class_238(
                        target.method_23317() - radius, target.method_23318() - radius, target.method_23321() - radius,
                        target.method_23317() + radius, target.method_23318() + radius, target.method_23321() + radius
                );

                // Only the shooter is left out. The hit entity itself is included and is skipped
                // later by the distance guard.
                List<class_1309> nearbyMobs = world.method_8390(class_1309.class, box, entity -> entity != shooter);

                // Effects play only on the server; the velocity changes below run on whichever
                // side runs this hook.
                if (!world.method_8608() && world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11204,
                            target.method_23317(), target.method_23318(), target.method_23321(),
                            80, 1.0, 0.2, 1.0, 0.5);

                    world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                            class_3417.field_15152,
                            class_3419.field_15248, 1.5f, 1.5f);
                }

                // Push surrounding mobs horizontally away from the hit target and lift them
                for (class_1309 mob : nearbyMobs) {
                    double dx = mob.method_23317() - target.method_23317();
                    double dz = mob.method_23321() - target.method_23321();
                    double distance = Math.sqrt(dx * dx + dz * dz);

                    // Skips entities within 0.1 blocks horizontally. This avoids dividing by a
                    // near-zero distance and leaves the hit entity unpushed.
                    if (distance > 0.1) {
                        // The push weakens with distance. At level 1, 2 blocks away adds 1.8 / 2 =
                        // 0.9 horizontal speed, while 0.5 blocks away adds 3.6. Vertical speed is
                        // replaced with 0.65 per level rather than added.
                        double power = level * 1.8 / distance;
                        mob.method_18800(mob.method_18798().field_1352 + (dx / distance) * power, 0.65 * level, mob.method_18798().field_1350 + (dz / distance) * power);
                        mob.field_6037 = true;
                    }
                }
            }
        }
    }
}
