/*
 * Fire nova around the player's position at cast time. It plays sounds and bursts particles at
 * once, then hands five delayed waves to TickScheduler. If the player is still alive, each wave
 * draws a ring of growing radius and hits living entities whose horizontal distance from the
 * origin lies in a 1.5-block shell just inside that radius. The origin is copied into locals
 * first, so every wave stays centered on the cast point even if the player moves.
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
import net.soltavo.seasweaponry.util.TickScheduler;

public class IgniteBurstSkill implements Skill {
    @Override
    public void execute(class_3218 world, class_3222 player) {
        double startX = player.method_23317();
        double startY = player.method_23318();
        double startZ = player.method_23321();

        // 1. Layered sounds at the origin
        world.method_43128(null, startX, startY, startZ, class_3417.field_15152, class_3419.field_15248, 2.0F, 0.8F);
        world.method_43128(null, startX, startY, startZ, class_3417.field_14803, class_3419.field_15248, 1.5F, 0.5F);
        world.method_43128(null, startX, startY, startZ, class_3417.field_38830, class_3419.field_15248, 1.2F, 0.4F);

        // 2. Initial burst particles
        world.method_14199(class_2398.field_11221, startX, startY + 1.0, startZ, 5, 0.0, 0.0, 0.0, 0.0);

        // 3. Particles flung in random directions over a sphere
        for (int i = 0; i < 45; i++) {
            double theta = world.field_9229.method_43058() * 2.0 * Math.PI;
            // Taking acos of a uniform value in [-1, 1] spreads directions evenly over the sphere
            // instead of bunching them at the poles.
            double phi = Math.acos(2.0 * world.field_9229.method_43058() - 1.0);
            double speed = 0.5 + world.field_9229.method_43058() * 0.8;
            double dx = Math.sin(phi) * Math.cos(theta) * speed;
            double dy = Math.sin(phi) * Math.sin(theta) * speed;
            double dz = Math.cos(phi) * speed;
            // With count 0 the three offsets act as a velocity, so each particle flies outward at
            // the random speed of 0.5 to 1.3.
            world.method_14199(class_2398.field_11239, startX, startY + 1.0, startZ, 0, dx, dy, dz, 1.0);
        }

        // 4. Schedule expanding rings over time (like a pulse wave emitter)
        int delayMs = 0;
        for (int step = 1; step <= 5; step++) {
            // Keeps a final copy of step for the lambda to capture.
            final int waveIndex = step;
            // Each wave comes waveIndex * 120 ms after the one before, the last 1.8 s after the
            // first sounds, counted in server ticks of 50 ms.
            delayMs += waveIndex * 120;
            TickScheduler.schedule(() -> {
                if (player.method_5805()) {
                    // The world is read from the player when the wave runs, not taken from the
                    // execute argument.
                    class_3218 serverWorld = (class_3218) player.method_37908();
                    // Radii 1.6, 3.2, 4.8, 6.4 and 8.0 with 16 to 80 particles keep ring spacing
                    // near 0.63 blocks.
                    double radius = waveIndex * 1.6;
                    int particleCount = waveIndex * 16;

                    // Pitch falls from 0.45 on wave 1 to 0.25 on wave 5.
                    serverWorld.method_43128(null, startX, startY, startZ, class_3417.field_14970, class_3419.field_15248, 0.8F, 0.5F - (waveIndex * 0.05F));

                    for (int j = 0; j < particleCount; j++) {
                        double waveTheta = (j / (double) particleCount) * 2.0 * Math.PI;
                        double offsetX = Math.cos(waveTheta) * radius;
                        double offsetZ = Math.sin(waveTheta) * radius;

                        double pX = startX + offsetX;
                        double pZ = startZ + offsetZ;

                        // Layered particles for the ring shockwave
                        serverWorld.method_14199(class_2398.field_11240, pX, startY + 0.2, pZ, 2, offsetX * 0.15, 0.3, offsetZ * 0.15, 0.15);
                        serverWorld.method_14199(class_2398.field_11237, pX, startY + 0.5, pZ, 1, offsetX * 0.05, 0.5, offsetZ * 0.05, 0.02);
                        
                        // Extra ring particles from the third wave on
                        if (waveIndex >= 3) {
                            serverWorld.method_14199(class_2398.field_11227, pX, startY + 0.5, pZ, 1, 0.0, 0.0, 0.0, 0.0);
                        }
                    }

                    // Apply damage and fire for this wave's intersecting targets
                    class_238 blastArea = new class_238(startX - radius, startY - 1.0, startZ - radius, startX + radius, startY + 3.0, startZ + radius);
                    for (class_1297 entity : serverWorld.method_8335(player, blastArea)) {
                        if (entity instanceof class_1309 target) {
                            // Distance matches the expanding shell wave
                            double currentDist = target.method_19538().method_1022(new class_243(startX, target.method_23318(), startZ));
                            // Example: a target 4.0 blocks out is hit only by wave 3, whose shell
                            // runs from 3.3 to 4.8. Shells are 1.5 deep but 1.6 apart, so a
                            // stationary target under 0.1 from the origin, or between 1.6 and 1.7
                            // out, matches no wave.
                            if (currentDist >= radius - 1.5 && currentDist <= radius) {
                                target.method_5643(serverWorld.method_48963().method_48819(player, player), 20.0F);
                                target.method_5639(10);

                                // Push outward from epicenter
                                class_243 pushDir = target.method_19538().method_1020(new class_243(startX, startY, startZ)).method_1029();
                                target.method_18800(pushDir.field_1352 * 2.0, 0.8, pushDir.field_1350 * 2.0);
                                target.field_6037 = true;

                                serverWorld.method_14199(class_2398.field_17909, target.method_23317(), target.method_23323(0.5), target.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                            }
                        }
                    }
                }
            }, delayMs / 50);
        }
    }
}
