/*
 * Dash skill that launches the player along the look direction, plays sounds and grants two status
 * effects. It then draws a ring and a helical trail of particles and damages and knocks back
 * living entities near the player. Positions are read after setVelocity but before that velocity
 * has moved the player, so the ring, trail and hit box are centered on the launch point.
 */
package net.soltavo.seasweaponry.skill.impl;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.soltavo.seasweaponry.skill.Skill;

public class CrimsonGlideSkill implements Skill {
    @Override
    public void execute(class_3218 world, class_3222 player) {
        class_243 look = player.method_5828(1.0F);
        // High-velocity gliding boost vector
        player.method_18800(look.field_1352 * 3.6, look.field_1351 * 0.6 + 0.4, look.field_1350 * 3.6);
        player.field_6037 = true;

        // 1. Combined player sounds
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14588, class_3419.field_15248, 1.8F, 1.0F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38830, class_3419.field_15248, 1.5F, 0.5F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14572, class_3419.field_15248, 1.8F, 0.4F);

        // 2. Beneficial effects for 8s and 3s
        player.method_6092(new class_1293(class_1294.field_5906, 160, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5907, 60, 3, false, false));

        // 3. Particle ring at launch location
        class_2388 netherWartParticle = new class_2388(class_2398.field_11217, class_2246.field_10541.method_9564());
        for (int r = 0; r < 24; r++) {
            double theta = r / 24.0 * 2.0 * Math.PI;
            double ringX = Math.cos(theta) * 2.0;
            double ringZ = Math.sin(theta) * 2.0;
            world.method_14199(class_2398.field_11227, player.method_23317() + ringX, player.method_23318() + 1.0, player.method_23321() + ringZ, 1, 0.0, 0.0, 0.0, 0.0);
            // The second particle sits at half the ring radius, 1 block out.
            world.method_14199(class_2398.field_38908, player.method_23317() + (ringX * 0.5), player.method_23318() + 1.0, player.method_23321() + (ringZ * 0.5), 1, 0.0, 0.0, 0.0, 0.0);
        }

        // 4. Trail of particles behind the player
        for (int i = 0; i < 40; i++) {
            double distance = (i / 40.0) * 6.0;
            // Steps run backwards from the launch point, 0.15 blocks apart, with the last one 5.85
            // blocks behind.
            class_243 trailPos = player.method_19538().method_1020(look.method_1021(distance));
            
            // Helical path generation
            double helixAngle = i * 0.5;
            double radius = 0.8;
            double offsetX = Math.cos(helixAngle) * radius;
            double offsetY = Math.sin(helixAngle) * radius + 1.0;
            
            world.method_14199(class_2398.field_22248, trailPos.field_1352 + offsetX, player.method_23318() + offsetY, trailPos.field_1350, 5, 0.1, 0.1, 0.1, 0.05);
            // Secondary spirals
            world.method_14199(netherWartParticle, trailPos.field_1352 - offsetX, player.method_23318() + offsetY, trailPos.field_1350, 4, 0.1, 0.1, 0.1, 0.02);
            world.method_14199(class_2398.field_11216, trailPos.field_1352, player.method_23318() + 1.0, trailPos.field_1350, 2, 0.2, 0.2, 0.2, 0.01);
            // Count 0 makes the offsets act as a velocity
            for (int k = 0; k < 6; k++) {
                // The ±0.5 random jitter only moves the spawn point; each particle still travels
                // along +X at speed 1.0, whatever the look direction.
                world.method_14199(class_2398.field_11226, trailPos.field_1352 + (world.field_9229.method_43058() - 0.5), player.method_23318() + offsetY, trailPos.field_1350 + (world.field_9229.method_43058() - 0.5), 0, 1.0, 0.0, 0.0, 1.0);
            }
        }

        // 5. Damage and knock back entities around the player at launch
        class_238 dashHitbox = player.method_5829().method_1009(3.5, 2.0, 3.5);
        for (class_1297 entity : world.method_8335(player, dashHitbox)) {
            if (entity instanceof class_1309 target) {
                target.method_5643(world.method_48963().method_48831(), 20.0F);
                // Knockback pushes away from the given x and z, so passing the negated look sends
                // targets along the look direction.
                target.method_6005(2.2, -look.field_1352, -look.field_1350);
                
                // Impact effects
                world.method_14199(class_2398.field_11209, target.method_23317(), target.method_23320(), target.method_23321(), 12, 0.2, 0.2, 0.2, 0.1);
                world.method_14199(netherWartParticle, target.method_23317(), target.method_23320(), target.method_23321(), 20, 0.4, 0.4, 0.4, 0.15);
                world.method_14199(class_2398.field_11236, target.method_23317(), target.method_23323(0.5), target.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14562, class_3419.field_15248, 1.2F, 0.4F);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15152, class_3419.field_15248, 0.8F, 1.4F);
            }
        }
    }
}
