/*
 * Area attack centered four blocks along the player's look direction. It plays sounds and sets a
 * pull velocity on nearby living entities. It then spawns three rings of fang entities with
 * particles and draws a particle circle. Finally it deals 24 damage to living entities in a
 * slightly smaller box, all within one call.
 */
package net.soltavo.seasweaponry.skill.impl;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1669;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.soltavo.seasweaponry.skill.Skill;

public class AbyssalBiteSkill implements Skill {
    @Override
    public void execute(class_3218 world, class_3222 player) {
        class_243 look = player.method_5828(1.0F);
        // The center is offset from the feet position by the full look vector, so looking up or
        // down shifts it vertically, but every later height uses floorY, the player's own Y.
        class_243 centerArea = player.method_19538().method_1019(look.method_1021(4.0));
        double floorY = player.method_23318();

        // 1. Play two sounds, at the player and at the center
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15240, class_3419.field_15248, 2.0F, 0.5F);
        world.method_43128(null, centerArea.field_1352, floorY, centerArea.field_1350, class_3417.field_14671, class_3419.field_15248, 1.5F, 0.4F);

        // 2. Pull targets toward centerArea
        class_238 pullBox = new class_238(centerArea.field_1352 - 5.0, floorY - 2.0, centerArea.field_1350 - 5.0, centerArea.field_1352 + 5.0, floorY + 4.0, centerArea.field_1350 + 5.0);
        // The player is passed as the excluded entity, so the caster is never pulled.
        for (class_1297 entity : world.method_8335(player, pullBox)) {
            if (entity instanceof class_1309 target) {
                // Only the horizontal part of this unit vector times 1.2 is used; the vertical
                // velocity is fixed at 0.2 whatever the height difference.
                class_243 pullVector = centerArea.method_1020(target.method_19538()).method_1029().method_1021(1.2);
                target.method_18800(pullVector.field_1352, 0.2, pullVector.field_1350);
                // Flags the velocity as changed so the new motion is sent to clients.
                target.field_6037 = true;
            }
        }

        // 3. Three rings of fangs
        for (int ring = 1; ring <= 3; ring++) {
            // Ring k has radius 1.4k and 6k fangs: radii 1.4, 2.8 and 4.2 with 6, 12 and 18 fangs,
            // 36 in all, so spacing along each ring stays near 1.47 blocks.
            double radius = ring * 1.4;
            int fangCount = ring * 6;
            for (int i = 0; i < fangCount; i++) {
                // Example: ring 2 with i = 3 gives theta = 3/12 · 2π = π/2, placing the fang 2.8
                // blocks along +Z from the center.
                double theta = i / (double) fangCount * 2.0 * Math.PI;
                double offsetX = Math.cos(theta) * radius;
                double offsetZ = Math.sin(theta) * radius;

                double targetX = centerArea.field_1352 + offsetX;
                double targetZ = centerArea.field_1350 + offsetZ;

                // Fangs face along the ring angle (in radians; the fangs convert it to degrees)
                class_1669 fangs = new class_1669(world, targetX, floorY, targetZ, (float) theta, 0, player);
                
                world.method_8649(fangs);

                // Crunching sound on every third fang
                if (i % 3 == 0) {
                    world.method_43128(null, targetX, floorY, targetZ, class_3417.field_38830, class_3419.field_15248, 0.6F, 0.3F + ring * 0.1F);
                }

                // Accompanying particles
                world.method_14199(class_2398.field_11209, targetX, floorY + 0.5, targetZ, 4, 0.2, 0.2, 0.2, 0.1);
                world.method_14199(class_2398.field_11202, targetX, floorY + 0.2, targetZ, 8, 0.3, 0.1, 0.3, 0.1);
                world.method_14199(class_2398.field_11216, targetX, floorY + 0.5, targetZ, 3, 0.1, 0.1, 0.1, 0.02);
            }
        }

        // 4. Particle ring surrounding the epicenter
        for (int i = 0; i < 36; i++) {
            double theta = i / 36.0 * 2.0 * Math.PI;
            double offsetX = Math.cos(theta) * 4.5;
            double offsetZ = Math.sin(theta) * 4.5;
            world.method_14199(class_2398.field_11202, centerArea.field_1352 + offsetX, floorY + 0.5, centerArea.field_1350 + offsetZ, 5, 0.1, 0.5, 0.1, 0.2);
        }

        // 5. Apply damage AoE to pulled entities up closer to center
        class_238 attackBox = new class_238(centerArea.field_1352 - 4.5, floorY - 2.0, centerArea.field_1350 - 4.5, centerArea.field_1352 + 4.5, floorY + 4.0, centerArea.field_1350 + 4.5);
        for (class_1297 entity : world.method_8335(player, attackBox)) {
            if (entity instanceof class_1309 target) {
                target.method_5643(world.method_48963().method_48831(), 24.0F);
                world.method_14199(class_2398.field_11231, target.method_23317(), target.method_23320(), target.method_23321(), 8, 0.3, 0.3, 0.3, 0.0);
            }
        }
    }
}
