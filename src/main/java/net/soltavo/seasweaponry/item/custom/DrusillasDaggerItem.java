/*
 * A class_1829 subclass that tracks kills of four entity types in the stack's NBT, each counter
 * capped at 10, 20, 30 and 1. Once all four caps are reached, beamUnlocked opens the sneaking use.
 * Both uses pick the nearest living entity within a box grown 16 blocks around the user. The plain
 * use dashes toward that entity at most once per 1200 ticks, timed by LastDashTime. The sneaking
 * use damages it with a beam whose damage grows with the ticks since LastBeamTime. The tooltip
 * reads the same counters to show progress.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

public class DrusillasDaggerItem extends class_1829 {

    public DrusillasDaggerItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Counting happens only on the server and only for player attackers. A counter rises by one
     * per call for a matching target that the hit killed.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // If any of the three conditions fails, the hit goes straight to super and NBT is not
        // touched.
        if (!attacker.method_37908().field_9236 && attacker instanceof class_1657 && target.method_29504()) {
            class_2487 nbt = stack.method_7948();

            // After unlock no counter changes any more.
            if (beamUnlocked(nbt)) {
                return super.method_7873(stack, target, attacker);
            }

            // In this else-if chain each kill takes at most one branch, and a counter at its cap
            // is skipped. Counts written here therefore never pass 10, 20, 30 and 1.
            if (target instanceof class_1472 && nbt.method_10550("SheepKills") < 10) {
                nbt.method_10569("SheepKills", nbt.method_10550("SheepKills") + 1);
            } else if (target instanceof class_1430 && nbt.method_10550("CowKills") < 20) {
                nbt.method_10569("CowKills", nbt.method_10550("CowKills") + 1);
            } else if (target instanceof class_1452 && nbt.method_10550("PigKills") < 30) {
                nbt.method_10569("PigKills", nbt.method_10550("PigKills") + 1);
            } else if (target instanceof class_1428 && nbt.method_10550("ChickenKills") < 1) {
                nbt.method_10569("ChickenKills", nbt.method_10550("ChickenKills") + 1);
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    private boolean beamUnlocked(class_2487 nbt) {
        // All four thresholds must be met. They equal the caps in method_7873, so counting stops
        // exactly at the unlock values.
        return nbt.method_10550("SheepKills") >= 10 &&
                nbt.method_10550("CowKills") >= 20 &&
                nbt.method_10550("PigKills") >= 30 &&
                nbt.method_10550("ChickenKills") >= 1;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_2487 nbt = stack.method_7948();
        long currentTime = world.method_8510();

        if (!world.field_9236) {
            boolean isSneaking = user.method_5715();
            long lastDash = nbt.method_10537("LastDashTime");
            long lastBeam = nbt.method_10537("LastBeamTime");

            if (isSneaking) {
                if (!beamUnlocked(nbt)) {
                    user.method_7353(class_2561.method_30163("The dagger resists you... its hunger is unmet."), true);
                    return class_1271.method_22431(stack);
                }

                // Fewer than 20 ticks since the last beam returns silently.
                if (currentTime - lastBeam < 20) {
                    return class_1271.method_22430(stack);
                }

                // The candidates are alive class_1309 entities, other than the user, inside the
                // user's box grown 16 in every direction. Because it is a box rather than a
                // sphere, corner candidates can be farther than 16 blocks away. The closest is
                // picked by method_5739.
                List<class_1309> targets = world.method_8390(class_1309.class,
                        user.method_5829().method_1014(16),
                        e -> e.method_5805() && e != user);

                if (!targets.isEmpty()) {
                    class_1309 closest = targets.stream().min(Comparator.comparingDouble(user::method_5739)).orElse(null);

                    if (closest != null) {
                        // The trail has 20 points, 0.5 apart, starting 1.5 above the user. It
                        // always spans 9.5 blocks along dir, whatever the real distance to the
                        // target.
                        class_243 from = user.method_19538().method_1031(0, 1.5, 0);
                        class_243 to = closest.method_19538().method_1031(0, 1.0, 0);
                        class_243 dir = to.method_1020(from).method_1029();

                        if (world instanceof class_3218 serverWorld) {
                            for (int i = 0; i < 20; i++) {
                                class_243 point = from.method_1019(dir.method_1021(i * 0.5));

                                serverWorld.method_14199(class_2398.field_22246, point.field_1352, point.field_1351, point.field_1350, 6, 0.1, 0.1, 0.1, 0.02);
                                serverWorld.method_14199(class_2398.field_11216, point.field_1352, point.field_1351, point.field_1350, 4, 0.2, 0.2, 0.2, 0.01);
                                serverWorld.method_14199(class_2398.field_11207, point.field_1352, point.field_1351, point.field_1350, 2, 0.3, 0.3, 0.3, 0.01);
                            }
                        }

                        // Damage is the ticks since the last beam divided by 20, capped at 5. For
                        // example, 40 ticks gives 2.0 and 100 or more ticks gives 5.0. Because of
                        // the 20-tick gate above, the lowest damage reachable is 1.0.
                        float damage = Math.min((currentTime - lastBeam) / 20.0f, 5.0f);
                        closest.method_5643(user.method_48923().method_48831(), damage);

                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                                class_3417.field_14588, class_3419.field_15248, 0.8f, 1.5f);

                        // The timestamp only moves when a beam is fired. With no candidates
                        // nothing is stored, yet the same result is returned.
                        nbt.method_10544("LastBeamTime", currentTime);
                    }
                }
                return class_1271.method_29237(stack, world.method_8608());
            } else {
                // Integer division rounds the remaining time down. For example, 500 ticks after a
                // dash gives (1200-500)/20 = 35 s, and the last 19 ticks show 0 s.
                if (currentTime - lastDash < 1200) {
                    long remaining = (1200 - (currentTime - lastDash)) / 20;
                    user.method_7353(class_2561.method_30163("The dagger is recharging... (" + remaining + "s left)"), true);
                    return class_1271.method_22431(stack);
                }

                List<class_1309> targets = world.method_8390(class_1309.class,
                        user.method_5829().method_1014(16),
                        e -> e.method_5805() && e != user);

                if (!targets.isEmpty()) {
                    class_1309 closest = targets.stream().min(Comparator.comparingDouble(user::method_5739)).orElse(null);

                    if (closest != null) {
                        // Calculate direction toward target and apply velocity
                        class_243 direction = closest.method_19538().method_1020(user.method_19538()).method_1029().method_1021(2.5);
                        user.method_5762(direction.field_1352, 0.3, direction.field_1350);
                        user.field_6037 = true;

                        // Gfx
                        if (world instanceof class_3218 serverWorld) {
                            // Larger burst at starting point
                            serverWorld.method_14199(class_2398.field_11205, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 20, 0.2, 0.2, 0.2, 0.01);

                            // Trail along dash path
                            for (int i = 1; i <= 5; i++) {
                                // Since direction has length 2.5, each step of i*0.5 moves 1.25
                                // blocks, so the trail reaches 6.25 blocks at i=5. Height grows by
                                // direction's y times 0.2 per step.
                                double px = user.method_23317() + direction.field_1352 * (i * 0.5);
                                double py = user.method_23318() + 1.0 + (direction.field_1351 * (i * 0.2));
                                double pz = user.method_23321() + direction.field_1350 * (i * 0.5);
                                serverWorld.method_14199(class_2398.field_11208, px, py, pz, 5, 0.1, 0.1, 0.1, 0.02);
                            }
                        }

                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.2f);

                        user.method_7353(class_2561.method_30163("Drusilla's Dagger lunges!"), true);
                        // The cooldown starts only after a real dash. The no-target branch leaves
                        // LastDashTime unchanged, so the player can retry at once.
                        nbt.method_10544("LastDashTime", currentTime);
                    }
                } else {
                    user.method_7353(class_2561.method_30163("The blade can't dash \u2014 no nearby things to manifest on."), true);
                }
            }
        }

        // Also returned for calls where world.field_9236 is true, after NBT has been fetched.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_5250 name = class_2561.method_43470("\ud83d\udc51 Drusilla's Dagger \ud83d\udc51");
        return class_2561.method_43473()
                .method_10852(name.method_27694(style -> style.method_36139(0xFFD700)))
                .method_10852(class_2561.method_43470(" ").method_27694(style -> style.method_36139(0xFF4500)));
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7948();
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("A cursed blade that lunges toward prey with bloodlust.").method_27692(class_124.field_1079));
        tooltip.add(class_2561.method_43470("Right-click to dash toward the nearest enemy.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Hold shift + right-click to channel a Vampiric Beam.").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43473());

        if (beamUnlocked(nbt)) {
            tooltip.add(class_2561.method_43470("Vampiric Beam unlocked!").method_27695(class_124.field_1064, class_124.field_1067));
        } else {
            tooltip.add(class_2561.method_43470("\u2014 Unlock Requirements \u2014").method_27692(class_124.field_1065));
            // Math.min clamps each display to its threshold, so a stored 12 would show 10 / 10.
            tooltip.add(class_2561.method_43470("Sheep slain: " + Math.min(nbt.method_10550("SheepKills"), 10) + " / 10").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Cows slain: " + Math.min(nbt.method_10550("CowKills"), 20) + " / 20").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Pigs slain: " + Math.min(nbt.method_10550("PigKills"), 30) + " / 30").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Chickens slain: " + Math.min(nbt.method_10550("ChickenKills"), 1) + " / 1").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Vampiric Beam is sealed...").method_27692(class_124.field_1063));
        }
    }
}
