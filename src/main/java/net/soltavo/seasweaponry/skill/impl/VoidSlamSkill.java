package net.soltavo.seasweaponry.skill.impl;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;
import net.soltavo.seasweaponry.skill.Skill;

/**
 * Launches the player and schedules four delayed ring waves that damage targets in widening bands.
 */
public class VoidSlamSkill implements Skill {
    // Waves still to fire; one listener ticks them all, and each wave leaves the list once it fires
    private static final List<ServerTickEvents.EndTick> WAVES = new ArrayList<>();

    static {
        ServerTickEvents.END_SERVER_TICK.register(server -> new ArrayList<>(WAVES).forEach(wave -> wave.onEndTick(server)));
    }

    @Override
    public void execute(class_3218 world, class_3222 player) {
        // Look direction for the forward part of the launch
        class_243 look = player.method_5828(1.0F);
        double startX = player.method_23317();
        double startY = player.method_23318();
        double startZ = player.method_23321();

        // Launch sounds at the player's starting location
        world.method_43128(null, startX, startY, startZ, class_3417.field_14671, class_3419.field_15248, 1.5F, 0.5F);
        world.method_43128(null, startX, startY, startZ, class_3417.field_15236, class_3419.field_15248, 1.2F, 0.4F);

        // Compute upward launch and slight forward momentum vector
        player.method_18800(look.field_1352 * 0.3, 1.5, look.field_1350 * 0.3);
        player.field_6037 = true;

        // Schedule multiple staggered shockwaves over ticks (expanding ring slams)
        int totalWaves = 4;
        // Each wave is its own listener in WAVES, and all of them count ticks from this same call.
        for (int ws = 0; ws < totalWaves; ws++) {
            final int waveStep = ws;
            final int delayTicks = 12 + (waveStep * 8); // Wave 0 hits at tick 12, Wave 1 at 20, Wave 2 at 28, Wave 3 at 36

            WAVES.add(new ServerTickEvents.EndTick() {
                private int currentTick = 0;
                private boolean executed = false;

                @Override
                public void onEndTick(MinecraftServer server) {
                    if (executed) return;
                    // The counter is incremented before the comparison, so wave 0 fires on the
                    // 12th end tick after registration.
                    currentTick++;

                    if (currentTick >= delayTicks) {
                        // Set before the alive check, so a dead player ends the wave for good
                        // rather than retrying it.
                        executed = true;
                        WAVES.remove(this);
                        if (!player.method_5805()) return;
                        // The world and position are read when the wave fires, not at launch time.
                        class_3218 serverWorld = (class_3218) player.method_37908();

                        double radius = 1.5 + (waveStep * 1.5); // Expanding radius of strike waves (1.5 -> 3.0 -> 4.5 -> 6.0)
                        int particleCount = 16 + (waveStep * 8); // more particles spread over wider range

                        // Quick downward slam motion for first impact
                        if (waveStep == 0) {
                            // Only the first wave drives the player downward.
                            player.method_18800(0, -2.5, 0);
                            player.field_6037 = true;
                        }

                        // Play a sound for each wave, lower-pitched as the waves grow
                        double currentY = player.method_23318();
                        // Pitch drops by 0.05 per wave: 0.6, 0.55, 0.5, 0.45.
                        serverWorld.method_43128(null, player.method_23317(), currentY, player.method_23321(), class_3417.field_14879, class_3419.field_15248, 1.0F, 0.6F - (waveStep * 0.05F));
                        if (waveStep >= 2) {
                            serverWorld.method_43128(null, player.method_23317(), currentY, player.method_23321(), class_3417.field_38830, class_3419.field_15248, 0.8F, 0.4F);
                        }

                        // Ring of particles around the player at the wave radius
                        for (int r = 0; r < particleCount; r++) {
                            double theta = ((double) r / particleCount) * 2.0 * Math.PI;
                            double offsetX = Math.cos(theta) * radius;
                            double offsetZ = Math.sin(theta) * radius;

                            double pX = player.method_23317() + offsetX;
                            double pZ = player.method_23321() + offsetZ;

                            serverWorld.method_14199(class_2398.field_11214, pX, currentY + 0.2, pZ, 2, 0, 0.2, 0, 0.1);
                            serverWorld.method_14199(class_2398.field_11216, pX, currentY + 0.2, pZ, 1, 0, 0, 0, 0.02);

                            // Extra particles on the outermost wave
                            if (waveStep >= 3) {
                                serverWorld.method_14199(class_2398.field_38908, pX, currentY + 0.5, pZ, 1, 0, 0, 0, 0);
                                serverWorld.method_14199(class_2398.field_11227, pX, currentY + 0.5, pZ, 1, 0, 0, 0, 0);
                            }
                        }

                        // Calculate damage bounding box for living target entities
                        class_238 attackArea = player.method_5829().method_1009(radius, 2.0, radius);
                        for (class_1297 entity : serverWorld.method_8335(player, attackArea)) {
                            if (entity instanceof class_1309 target) {
                                // Check if entity falls within the expanding ring boundary width
                                double distance = target.method_19538().method_1022(new class_243(player.method_23317(), target.method_23318(), player.method_23321()));
                                // Bands are 1.5 wide with inclusive ends; a target at exactly 1.5
                                // is hit by both wave 0 and wave 1.
                                if (distance >= (radius - 1.5) && distance <= radius) {
                                    // Damage plus two status effects
                                    target.method_5643(serverWorld.method_48963().method_48831(), 22.0F);
                                    target.method_6092(new class_1293(class_1294.field_5919, 80, 0, false, false));
                                    target.method_6092(new class_1293(class_1294.field_5909, 100, 3, false, false));

                                    // Push target away from the player
                                    class_243 push = target.method_19538().method_1020(player.method_19538()).method_1029();
                                    // The vertical push is a fixed 0.4; the horizontal push is
                                    // scaled by 2.2.
                                    target.method_18800(push.field_1352 * 2.2, 0.4, push.field_1350 * 2.2);
                                    target.field_6037 = true;
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
