/*
 * Runs a meditation ritual for each player in the server's player list on every server tick, using
 * per-UUID progress and last-position maps plus one shared completion time. Sneaking at Y 150 or
 * higher with no progress starts it. Each later tick that still meets the criteria advances
 * progress by one toward 2400, redraws the countdown, sounds and helix particles, and resets if
 * the player moves during the first 75%. Reaching 2400 fires the reward burst, gives the Shakujo
 * item and stamps WORLD_COOLDOWN, which blocks every player from starting again for 36000 world
 * ticks.
 */
package net.soltavo.seasweaponry.event;

import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;
import net.soltavo.seasweaponry.item.ModItems;

import org.joml.Vector3f;

public class MonkVowRitualRegistry implements ModInitializer {

    /**
     * Ritual progress in ticks per player UUID; 0 or absent means no ritual is running, 1 is
     * stored on start, and 2400 completes it.
     */
    private static final WeakHashMap<UUID, Integer> PROGRESS_MAP = new WeakHashMap<>();
    /**
     * Player position saved on the previous ritual tick, compared with the current one to detect
     * movement before the levitating stage.
     */
    private static final WeakHashMap<UUID, class_243> POSITION_MAP = new WeakHashMap<>();
    /**
     * World time of the most recent completion by any player, shared by all players; 0 is read as
     * never completed, so the first ritual is not gated.
     */
    private static long WORLD_COOLDOWN = 0;

    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                class_3218 sWorld = player.method_51469();
                UUID uuid = player.method_5667();

                int currentProgress = PROGRESS_MAP.getOrDefault(uuid, 0);
                // Computed from progress before this tick's increment, so isLevitatingStage turns
                // on once stored progress reaches 1800 (1800 / 2400 = 0.75).
                float percentage = currentProgress / 2400.0f; // Normalized phase indicator (0.0 to 1.0)

                long now = sWorld.method_8510();

                // Shift condition: If actively ascending the levitating top phase (>= 75%), ignore sneaking requirement
                boolean isLevitatingStage = percentage >= 0.75f;
                // Continuing needs sneaking (or the levitating stage), Y of at least 145 rather
                // than the 150 needed to start, and field_6235 equal to zero; any miss falls to
                // the else branch, which resets a running ritual.
                boolean meetsCriteria = (player.method_5715() || isLevitatingStage) && player.method_23318() >= 145.0 && player.field_6235 == 0;

                if (meetsCriteria && currentProgress > 0) {
                    class_243 lastPos = POSITION_MAP.get(uuid);
                    double dist = 0;
                    // Movement is measured only when a previous position exists and the player is
                    // below the levitating stage; otherwise dist stays 0 and the check below
                    // passes.
                    if (lastPos != null && !isLevitatingStage) {
                        dist = player.method_19538().method_1025(lastPos);
                    }

                    // Stationary check for the earlier stages
                    if (dist > 0.001 && lastPos != null && !isLevitatingStage) {
                        PROGRESS_MAP.put(uuid, 0);
                        player.method_7353(class_2561.method_43470("❌ MEDITATION SHATTERED: YOU FALTERED! ❌").method_27695(class_124.field_1061, class_124.field_1067), true);
                        sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.5f, 0.5f);
                        continue;
                    }

                    int progressTicks = currentProgress + 1;
                    PROGRESS_MAP.put(uuid, progressTicks);

                    // Integer division truncates: at progressTicks 1 the bar shows (2400 - 1) / 20
                    // = 119s, and from tick 2381 onward it shows 0s.
                    int remainingSeconds = Math.max(0, (2400 - progressTicks) / 20);
                    // Recomputed from the new count so the colours, sounds and visuals below use
                    // this tick's value, while isLevitatingStage keeps the value from before the
                    // increment.
                    percentage = progressTicks / 2400.0f;

                    class_5250 titleStyle = class_2561.method_43470("⚡ RITUAL OF THE VOW: " + remainingSeconds + "s ⚡ ");
                    // Colour tiers: above 0.8 means progress over 1920, above 0.5 means over 1200,
                    // otherwise the base colour; field_1067 is added in every tier.
                    if (percentage > 0.8f) {
                        titleStyle.method_27695(class_124.field_1077, class_124.field_1067);
                    } else if (percentage > 0.5f) {
                        titleStyle.method_27695(class_124.field_1065, class_124.field_1067);
                    } else {
                        titleStyle.method_27695(class_124.field_1068, class_124.field_1067);
                    }
                    player.method_7353(titleStyle, true);

                    // Keep the player hovering in place while inside the top stage
                    if (isLevitatingStage) {
                        // The 5-tick effect is reapplied on every tick of the stage, and the
                        // motion is overwritten with a purely vertical value swinging between
                        // -0.06 and 0.06 with world time, which cancels horizontal drift;
                        // field_6037 is set alongside it.
                        player.method_6092(new class_1293(class_1294.field_5902, 5, 0, false, false, false));
                        double hoverMotion = Math.sin(sWorld.method_8510() * 0.15) * 0.06;
                        player.method_18800(0, hoverMotion, 0);
                        player.field_6037 = true;
                    }

                    // Synchronized rising pitch sound engine
                    if (progressTicks % 20 == 0) {
                        sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_17265, class_3419.field_15248, 0.5f + (percentage * 1.5f), 0.4f + (percentage * 1.2f));
                        sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14785, class_3419.field_15248, 0.3f + (percentage * 0.7f), 1.8f - (percentage * 0.8f));

                        if (percentage > 0.5f) {
                            sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38068, class_3419.field_15248, 1.5f, 0.5f + (percentage * 0.5f));
                        }
                        if (percentage > 0.8f) {
                            sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15024, class_3419.field_15248, 1.0f, 0.6f);
                        }
                    }

                    // ── Visuals (Helix Column & Particles) ──
                    int helixCount = (int) (12 + (percentage * 68)); // Grows dynamically up to 80 points
                    double maxRadius = 5.0 * (1.0f - (percentage * 0.6f)); // Squeezed tightly toward center when high
                    double rotationFactor = 0.08 + (percentage * 0.25); // Faster rotation as they ascend

                    class_2390 jadeDust = new class_2390(new Vector3f(0.0f, 0.75f, 0.45f), 1.2f);

                    for (int i = 0; i < helixCount; i++) {
                        // Points are spaced evenly by 2π / helixCount and shifted by world time,
                        // so the whole ring turns from tick to tick.
                        double angle = (sWorld.method_8510() * rotationFactor) + (i * (Math.PI * 2 / helixCount));
                        double px = player.method_23317() + Math.cos(angle) * maxRadius;
                        double pz = player.method_23321() + Math.sin(angle) * maxRadius;
                        // Height rises with the index from 0.5 below the player to just under 3.5
                        // above, so the one lap of points forms a single spiral turn.
                        double py = player.method_23318() + (i / (double) helixCount * 4.0) - 0.5;

                        sWorld.method_14199(class_2398.field_11211, px, py, pz, 1, 0, 0.02, 0, 0.01);
                        sWorld.method_14199(jadeDust, px, py, pz, 1, 0.05, 0.05, 0.05, 0);

                        // Upper tier aesthetics: extra particles mixed into the spiral
                        if (percentage > 0.5f) {
                            sWorld.method_14199(class_2398.field_28479, px, py, pz, 1, 0, 0, 0, 0);
                        }
                    }

                    // Scatter ambient particles around the player near the end
                    if (percentage > 0.8f) {
                        // When method_43048(3) returns 0, roughly one tick in three, a burst
                        // appears in an 8 by 4 by 8 box centred horizontally on the player and
                        // rising from their feet.
                        if (sWorld.field_9229.method_43048(3) == 0) {
                            double rx = player.method_23317() + (sWorld.field_9229.method_43058() - 0.5) * 8.0;
                            double ry = player.method_23318() + (sWorld.field_9229.method_43058() * 4.0);
                            double rz = player.method_23321() + (sWorld.field_9229.method_43058() - 0.5) * 8.0;
                            sWorld.method_14199(class_2398.field_17430, rx, ry, rz, 2, 0.1, 0.2, 0.1, 0.01);
                        }
                    }

                    // 2 minute mark completion reward payload
                    if (progressTicks >= 2400) {
                        PROGRESS_MAP.put(uuid, 0);

                        // The loop visits -2, 0 and 2 and skips 0, so the two side entities land
                        // diagonally at (-2, -2) and (+2, +2) from the player, with a third at the
                        // centre below; a null from method_5883 just skips that spawn.
                        for (int offset = -2; offset <= 2; offset += 2) {
                            if (offset == 0) continue;
                            class_1538 sideBolt = class_1299.field_6112.method_5883(sWorld);
                            if (sideBolt != null) {
                                sideBolt.method_24203(player.method_23317() + offset, player.method_23318(), player.method_23321() + offset);
                                sWorld.method_8649(sideBolt);
                            }
                        }

                        class_1538 centerBolt = class_1299.field_6112.method_5883(sWorld);
                        if (centerBolt != null) {
                            centerBolt.method_24203(player.method_23317(), player.method_23318(), player.method_23321());
                            sWorld.method_8649(centerBolt);
                        }

                        sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14865, class_3419.field_15252, 3.0f, 0.8f);
                        sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_19167, class_3419.field_15248, 4.0f, 0.5f);
                        sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38064, class_3419.field_15248, 3.0f, 0.4f);
                        sWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15195, class_3419.field_15248, 2.0f, 1.0f);

                        for (int k = 0; k < 450; k++) {
                            // k * 0.8 degrees covers 0 to 359.2 over the 450 steps, a full ring;
                            // each particle's cos/sin direction is scaled by a random speed from
                            // 0.6 to 1.8, and every fourth step adds scattered extra particles.
                            double waveAngle = k * 0.8 * Math.PI / 180.0;
                            double speed = 0.6 + (sWorld.field_9229.method_43058() * 1.2);
                            sWorld.method_14199(class_2398.field_11211, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 0, Math.cos(waveAngle) * speed, 0.15, Math.sin(waveAngle) * speed, 1.0);
                            sWorld.method_14199(jadeDust, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 0, Math.cos(waveAngle) * speed, 0.05, Math.sin(waveAngle) * speed, 0.0);

                            if (k % 4 == 0) {
                                sWorld.method_14199(class_2398.field_11204, player.method_23317() + (sWorld.field_9229.method_43058() - 0.5) * 10.0, player.method_23318() + 1.0, player.method_23321() + (sWorld.field_9229.method_43058() - 0.5) * 10.0, 3, 0.3, 0.3, 0.3, 0.02);
                                sWorld.method_14199(class_2398.field_38908, player.method_23317() + (sWorld.field_9229.method_43058() - 0.5) * 4.0, player.method_23318() + 0.5, player.method_23321() + (sWorld.field_9229.method_43058() - 0.5) * 4.0, 1, 0, 0, 0, 0);
                            }
                        }

                        // The player's bounds grown by 18 horizontally and 8 vertically; every
                        // living entity inside except the player is knocked back with strength 4.0
                        // using its horizontal offset from the player, and class_1588 instances
                        // also get a 240-tick effect at amplifier 1.
                        class_238 kineticWave = player.method_5829().method_1009(18.0, 8.0, 18.0);
                        List<class_1309> nearbyMobs = sWorld.method_8390(class_1309.class, kineticWave, e -> e != player);
                        for (class_1309 mob : nearbyMobs) {
                            double dx = mob.method_23317() - player.method_23317();
                            double dz = mob.method_23321() - player.method_23321();
                            mob.method_6005(4.0, -dx, -dz);
                            if (mob instanceof class_1588) {
                                mob.method_6092(new class_1293(class_1294.field_5920, 240, 1));
                            }
                        }

                        class_1799 itemReward = new class_1799(ModItems.SHAKUJO);
                        // If the inventory insert returns false, the stack goes through
                        // method_7328 instead, so a full inventory still yields the reward.
                        if (!player.method_31548().method_7394(itemReward)) {
                            player.method_7328(itemReward, false);
                        }

                        class_5250 completedAlert = class_2561.method_43470("◆ THE ASCETIC VOW IS FULFILLED! THE SACRED SHAKUJŌ AWAKENS ◆")
                                .method_10862(class_2583.field_24360.method_36139(0x43CD80).method_10982(true).method_30938(true));
                        player.method_7353(completedAlert, false);

                        // Stamps the shared cooldown with this world's time; from then on, every
                        // player is held off for 36000 ticks by the checks below.
                        WORLD_COOLDOWN = now;
                    }
                    // Saved after every advancing tick, including the completion tick, so the next
                    // movement check compares against this tick's position.
                    POSITION_MAP.put(uuid, player.method_19538());
                } else {
                    // A start needs progress 0 and either no completion yet or 36000 ticks since
                    // the last one; progress 1 makes the next tick enter the running branch with a
                    // saved position.
                    if (player.method_5715() && player.method_23318() >= 150.0 && currentProgress == 0
                            && (WORLD_COOLDOWN == 0 || (now - WORLD_COOLDOWN) >= 36000L)) {
                        PROGRESS_MAP.put(uuid, 1);
                        POSITION_MAP.put(uuid, player.method_19538());
                    } else if (player.method_5715() && player.method_23318() >= 150.0
                            && WORLD_COOLDOWN != 0 && (now - WORLD_COOLDOWN) < 36000L) {
                        // Minutes are truncated: 1000 ticks after a completion this shows (36000 -
                        // 1000) / 1200 = 29, and the last 1199 ticks show 0.
                        long remaining = (36000L - (now - WORLD_COOLDOWN)) / 1200L;
                        player.method_7353(class_2561.method_43470("⏳ You must wait " + remaining + " more minutes before performing the vow again.").method_27692(class_124.field_1061), true);
                    } else if (currentProgress > 0) {
                        PROGRESS_MAP.put(uuid, 0);
                        POSITION_MAP.remove(uuid);
                        player.method_7353(class_2561.method_43470("❌ MEDITATION BROKEN! Stay completely still and crouch above Y:150. ❌").method_27692(class_124.field_1061), true);
                    }
                }
            }
        });
    }
}
