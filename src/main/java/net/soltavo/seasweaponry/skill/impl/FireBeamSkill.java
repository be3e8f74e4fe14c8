/*
 * Straight beam from the player that plays three sounds, then walks 50 half-block steps along the
 * look direction. At each step it draws particles and damages, ignites and knocks back living
 * entities in a box around that step. The loop always runs all 50 steps; nothing in it ends the
 * beam early.
 */
package net.soltavo.seasweaponry.skill.impl;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.soltavo.seasweaponry.skill.Skill;

public class FireBeamSkill implements Skill {
    @Override
    public void execute(class_3218 world, class_3222 player) {
        class_243 look = player.method_5828(1.0F);
        // Starting half a block ahead of the point from method_5836, step 49 lands 25 blocks from
        // it.
        class_243 spawnPos = player.method_5836(1.0F).method_1019(look.method_1021(0.5));
        
        // 1. Blend of three sounds at the player
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14671, class_3419.field_15248, 1.2F, 1.6F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15013, class_3419.field_15248, 1.5F, 0.4F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14588, class_3419.field_15248, 1.0F, 0.5F);

        // 2. Step along the beam path in half-block increments
        for (int i = 0; i < 50; i++) {
            double dist = i * 0.5;
            class_243 beamStepPos = spawnPos.method_1019(look.method_1021(dist));

            // 3. Multi-particle beam core
            world.method_14199(class_2398.field_11240, beamStepPos.field_1352, beamStepPos.field_1351, beamStepPos.field_1350, 6, 0.1, 0.1, 0.1, 0.05);
            world.method_14199(class_2398.field_11239, beamStepPos.field_1352, beamStepPos.field_1351, beamStepPos.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
            // True on every second step, 25 of the 50.
            if (i % 2 == 0) {
                world.method_14199(class_2398.field_11237, beamStepPos.field_1352, beamStepPos.field_1351, beamStepPos.field_1350, 2, 0.1, 0.1, 0.1, 0.01);
            }

            // Sound every fifth step, rising in pitch
            if (i % 5 == 0) {
                // Runs on steps 0, 5 and so on up to 45: ten sounds with pitch rising from 0.5 to
                // 1.4.
                world.method_43128(null, beamStepPos.field_1352, beamStepPos.field_1351, beamStepPos.field_1350, class_3417.field_14993, class_3419.field_15248, 0.8F, 0.5F + (i * 0.02F));
            }

            // Hit box around each beam step
            class_238 beamSegmentBox = new class_238(beamStepPos.field_1352 - 0.8, beamStepPos.field_1351 - 0.8, beamStepPos.field_1350 - 0.8, beamStepPos.field_1352 + 0.8, beamStepPos.field_1351 + 0.8, beamStepPos.field_1350 + 0.8);
            for (class_1297 entity : world.method_8335(player, beamSegmentBox)) {
                if (entity instanceof class_1309 target) {
                    // Beam deals heavy damage
                    target.method_5643(world.method_48963().method_48813(), 14.0F);
                    // Sets the target burning for six seconds.
                    target.method_5639(6);
                    // Knockback pushes away from the given x and z, so the negated look sends the
                    // target along the beam.
                    target.method_6005(0.5, -look.field_1352, -look.field_1350);
                    
                    // Impact effects
                    world.method_14199(class_2398.field_11236, target.method_23317(), target.method_23323(0.5), target.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                    world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15152, class_3419.field_15248, 0.5F, 1.5F);
                }
            }
        }
    }
}
