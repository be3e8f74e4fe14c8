/*
 * Fires a single arrow from the player with a layered launch sound, draws a twin-coil particle
 * helix around it on server ticks, and sets off an area blast where it hits. execute builds an
 * anonymous arrow subclass, places it just ahead of the player, launches it along the player's
 * pitch and yaw, and adds it to the world. Each hit override first runs the normal arrow hit
 * handling, then calls triggerImpactEffects with the arrow's current position and owner. That
 * method strikes lightning, plays sounds and particle rings, then damages and pushes living
 * entities nearby before removing the arrow.
 */
package net.soltavo.seasweaponry.skill.impl;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1667;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.soltavo.seasweaponry.skill.Skill;

public class InfernalArrowSkill implements Skill {

    @Override
    public void execute(class_3218 world, class_3222 player) {
        class_243 look = player.method_5828(1.0F);
        // The spawn point sits half a unit along the look vector from the position method_5836
        // returns, so the arrow starts just in front of the player.
        class_243 spawnPos = player.method_5836(1.0F).method_1019(look.method_1021(0.5));

        // Layered launch sound mix
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.8F, 0.4F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15013, class_3419.field_15248, 1.5F, 1.0F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14588, class_3419.field_15248, 1.2F, 1.6F);

        // Anonymous subclass so both hit callbacks and the per-tick trail can call
        // triggerImpactEffects on this skill instance.
        class_1667 arrow = new class_1667(world, player) {
            @Override
            protected void method_7454(class_3966 entityHitResult) {
                super.method_7454(entityHitResult);
                // Runs after super, so the arrow's usual hit handling is done before the blast;
                // the owner cast assumes a player fired it.
                triggerImpactEffects(method_37908(), method_19538(), this, (class_3222) method_24921());
            }

            @Override
            protected void method_24920(class_3965 blockHitResult) {
                super.method_24920(blockHitResult);
                triggerImpactEffects(method_37908(), method_19538(), this, (class_3222) method_24921());
            }

            @Override
            public void method_5773() {
                super.method_5773();
                // The client-side check comes first so the cast to class_3218 below only runs on
                // the server.
                if (!method_37908().method_8608() && !method_24828() && this.field_6012 % 1 == 0) {
                    class_3218 serverWorld = (class_3218) method_37908();
                    class_243 motion = method_18798().method_1029();

                    // Calculate perpendicular basis vectors for the helix center path
                    class_243 right = new class_243(-motion.field_1350, 0, motion.field_1352).method_1029();
                    // right is horizontal and perpendicular to the motion, and up is the cross
                    // product of motion and right. Together they span the plane the helix circles
                    // in.
                    class_243 up = motion.method_1036(right).method_1029();

                    // Spawn two interwoven helix coils rotating around the arrow's path
                    for (int i = 0; i < 2; i++) {
                        // The two coils are half a turn apart: with field_6012 at 10, coil 0 sits
                        // at 9 rad and coil 1 at 9 + π, on the opposite side of the path. Each
                        // unit of field_6012 turns them 0.9 rad.
                        double angle = this.field_6012 * 0.9 + (i * Math.PI);
                        double helixRadius = 0.6;

                        // Offsets the arrow position by 0.6 along a cos/sin mix of right and up,
                        // which gives a circle of radius 0.6 around the flight line.
                        class_243 p = method_19538().method_1019(right.method_1021(Math.cos(angle) * helixRadius))
                                .method_1019(up.method_1021(Math.sin(angle) * helixRadius));

                        // Each coil uses its own particle type
                        if (i == 0) {
                            serverWorld.method_14199(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 3, 0.05, 0.05, 0.05, 0.02);
                        } else {
                            serverWorld.method_14199(class_2398.field_11239, p.field_1352, p.field_1351, p.field_1350, 2, 0.02, 0.02, 0.02, 0.0);
                        }
                    }

                    // Trail particles at the arrow itself
                    serverWorld.method_14199(class_2398.field_11213, method_23317(), method_23318(), method_23321(), 2, 0.1, 0.1, 0.1, 0.0);
                    serverWorld.method_14199(class_2398.field_11237, method_23317(), method_23318(), method_23321(), 1, 0.05, 0.05, 0.05, 0.01);
                }
            }
        };

        // The position must be set before launch so the arrow starts from spawnPos rather than the
        // spot the constructor chose.
        arrow.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);

        // Aims with the player's pitch and yaw at speed 4.6, with the roll offset and divergence
        // both 0, so there is no random spread.
        arrow.method_24919(
                player,
                player.method_36455(),
                player.method_36454(),
                0.0F,
                4.6F,
                0.0F
        );
        arrow.method_5639(300);
        arrow.method_7438(18.0);

        world.method_8649(arrow);
    }

    /**
     * Runs only on the server, and every effect is centred on pos, the arrow's position when the
     * hit callback fires.
     */
    private void triggerImpactEffects(class_1937 world, class_243 pos, class_1667 arrow, class_3222 player) {
        if (!world.method_8608()) {
            class_3218 serverWorld = (class_3218) world;

            // Lightning strike at the impact point
            class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
            // The entity factory can return null, so lightning is spawned only when one was
            // created.
            if (lightning != null) {
                lightning.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
                serverWorld.method_8649(lightning);
            }

            // Impact sounds
            serverWorld.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152, class_3419.field_15248, 2.0F, 0.6F);
            serverWorld.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14803, class_3419.field_15248, 1.5F, 1.2F);

            // Impact burst particles
            serverWorld.method_14199(class_2398.field_17909, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 5, 0, 0, 0, 0);
            serverWorld.method_14199(class_2398.field_11221, pos.field_1352, pos.field_1351, pos.field_1350, 4, 0, 0, 0, 0);

            // Three expanding circular particle rings
            for (int r = 1; r <= 3; r++) {
                double currentRadius = r * 1.5;
                int count = r * 16;
                for (int j = 0; j < count; j++) {
                    double theta = (double) j / count * 2.0 * Math.PI;
                    double offsetX = Math.cos(theta) * currentRadius;
                    double offsetZ = Math.sin(theta) * currentRadius;
                    serverWorld.method_14199(class_2398.field_11240, pos.field_1352 + offsetX, pos.field_1351 + 0.2, pos.field_1350 + offsetZ, 1, 0, 0.1, 0, 0.05);
                    if (r == 2) {
                        serverWorld.method_14199(class_2398.field_11227, pos.field_1352 + offsetX, pos.field_1351 + 0.5, pos.field_1350 + offsetZ, 1, 0, 0, 0, 0);
                    }
                }
            }

            // Random particle cloud around the impact point
            for (int i = 0; i < 60; i++) {
                // dx and dz fall in [-1.75, 1.75) and dy in [0, 1.5). The paired particle reuses
                // dx and dz but stays at a fixed 0.1 height.
                double dx = (serverWorld.field_9229.method_43058() - 0.5) * 3.5;
                double dy = serverWorld.field_9229.method_43058() * 1.5;
                double dz = (serverWorld.field_9229.method_43058() - 0.5) * 3.5;

                serverWorld.method_14199(class_2398.field_11240, pos.field_1352 + dx, pos.field_1351 + dy, pos.field_1350 + dz, 1, 0.05, 0.05, 0.05, 0.08);
                serverWorld.method_14199(class_2398.field_11239, pos.field_1352 + dx, pos.field_1351 + 0.1, pos.field_1350 + dz, 1, 0, 0, 0, 0);
            }

            // Scan and damage surrounding area entities
            class_238 hitArea = new class_238(pos.field_1352 - 5, pos.field_1351 - 2, pos.field_1350 - 5, pos.field_1352 + 5, pos.field_1351 + 4, pos.field_1350 + 5);
            for (class_1297 entity : serverWorld.method_8335(player, hitArea)) {
                // Only living entities are hit, and the firing player is already excluded by the
                // query.
                if (entity instanceof class_1309 target && entity != arrow) {
                    target.method_5643(serverWorld.method_48963().method_48819(player, player), 14.0F);
                    target.method_5639(8);

                    // Push outward from explosion origin
                    class_243 push = target.method_19538().method_1020(pos).method_1029();
                    target.method_18800(push.field_1352 * 1.8, 0.5, push.field_1350 * 1.8);
                    target.field_6037 = true;
                }
            }

            // The arrow is removed once the blast resolves, so it can trigger only once.
            arrow.method_31472();
        }
    }
}
