/*
 * Gives a sword two right-click abilities that share one cooldown. A plain use marks the nearest
 * living entity in range, and a sneaking use strikes the marked entity with a particle beam and
 * heavy damage. Marking writes the target's UUID under "BeamTarget" in the held stack's NBT;
 * firing reads that UUID, resolves it and removes it, so a beam needs an earlier mark on the same
 * stack. All effects, NBT changes and messages happen on the server, while the tooltip, name and
 * rarity overrides are fixed display data.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class WraithSpireSwordItem extends class_1829 {
    /**
     * Cooldown in ticks, shared by both abilities; the tooltip divides it by 20 and shows 17.0
     * seconds.
     */
    private static final int COOLDOWN_TICKS = 340;

    /**
     * Half-width of a cube grown around the user's bounding box, not a spherical reach.
     */
    private static final double TARGET_RADIUS = 12.0;

    public WraithSpireSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * The cooldown check and set come before the side check, so client and server each record it.
     * A use that finds no target or no mark still spends the full 340 ticks.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // While cooling down, it returns early with the method_22431 result and leaves the stack's
        // NBT and the cooldown unchanged.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        user.method_7357().method_7906(this, COOLDOWN_TICKS);

        // The entity and NBT work runs only on the server; the client falls through to the success
        // result at the end.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();

            // Sneaking fires the beam at the marked target, otherwise the nearest target gets marked
            if (user.method_5715()) {
                if (nbt.method_25928("BeamTarget")) {
                    UUID targetUuid = nbt.method_25926("BeamTarget");
                    // The cast holds because this branch runs only on the server side. If the UUID
                    // resolves to nothing or to a non-living entity, the target becomes null and
                    // the same path is taken.
                    class_1297 entity = ((class_3218) world).method_14190(targetUuid);
                    class_1309 target = (entity instanceof class_1309) ? (class_1309) entity : null;

                    if (target != null && target.method_5805()) {
                        class_2338 pos = target.method_24515();

                        // The beam is drawn before the damage, so it shows even when the hit
                        // kills.
                        spawnVerticalBeam((class_3218) world, pos, 10);

                        world.method_8396(null, pos, class_3417.field_38830, target.method_5634(), 1f, 0.7f);

                        target.method_5643(world.method_48963().method_48831(), 24f);

                        // Liveness is checked again after the hit, so the message is sent only
                        // when this blow killed the target.
                        if (!target.method_5805()) {
                            user.method_7353(
                                    class_2561.method_43470(target.method_5477().getString() + " was judged by the Wraith Spire's gaze."),
                                    true
                            );
                        }
                    }

                    // The mark is used up whether the target was missing, survived or died, so
                    // each mark allows one beam attempt.
                    nbt.method_10551("BeamTarget");
                } else {
                    user.method_7353(
                            class_2561.method_43470("No target has been marked by the Wraith Spire."),
                            true
                    );
                }
            }
            else {
                // Marking again replaces any earlier mark, because the same NBT key is overwritten
                // below.
                class_1309 target = findNearestLivingEntity(world, user, TARGET_RADIUS);
                if (target != null) {
                    class_2338 targetPos = target.method_24515();

                    // Two 40-tick effects, with amplifiers 6 and 3, are applied to the newly
                    // marked target.
                    target.method_6092(
                            new class_1293(class_1294.field_5909, 40, 6)
                    );

                    target.method_6092(
                            new class_1293(class_1294.field_5901, 40, 3)
                    );

                    if (world instanceof class_3218 serverWorld) {
                        spawnSoulRing(serverWorld, targetPos, 1.8, 40, 1.0);
                    }

                    world.method_8396(null, targetPos, class_3417.field_14792, target.method_5634(), 1f, 0.6f);

                    // Only the UUID is kept, so the mark follows the entity wherever it moves but
                    // belongs to this one stack.
                    nbt.method_25927("BeamTarget", target.method_5667());

                    user.method_7353(
                            class_2561.method_43470("The Wraith Spire marks " + target.method_5477().getString() + "..."),
                            true
                    );
                } else {
                    user.method_7353(
                            class_2561.method_43470("No valid target found to mark."),
                            true
                    );
                }
            }
        }

        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: EPIC")
                .method_27695(class_124.field_1064, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA blade forged in the silence between worlds,"));
        tooltip.add(class_2561.method_43470("§7§oits edge whispering the names of the condemned."));
        tooltip.add(class_2561.method_43470("§7§oThe Spire judges swiftly—and without mercy."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§5§lPASSIVE: WRAITH'S GAZE"));
        tooltip.add(class_2561.method_43470("§7Your strikes weaken the spirit of your foes,"));
        tooltip.add(class_2561.method_43470("§7leaving them vulnerable to the Spire's judgment."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§d§lMARK OF DOOM §8[Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Marks the nearest living target within range,"));
        tooltip.add(class_2561.method_43470("§7binding their soul to the Spire’s focus."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§4§lWRAITH BEAM §8[Shift + Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7If a target is marked, unleash a vertical beam"));
        tooltip.add(class_2561.method_43470("§7of spectral force that smites them instantly."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oUse with caution—the Spire does not miss."));
        tooltip.add(class_2561.method_43470(""));

        // 340 / 20.0 gives 17.0, so the line reads "Cooldown: 17.0s". Dividing by a double keeps
        // the fraction for tick counts that 20 does not divide evenly.
        double cooldownSeconds = COOLDOWN_TICKS / 20.0;
        tooltip.add(class_2561.method_43470("Cooldown: " + cooldownSeconds + "s")
                .method_27692(class_124.field_1080));
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43470("Wraith Spire").method_27692(class_124.field_1065);
    }

    /**
     * Searches the user's bounding box grown by the radius on every side. It keeps entities that
     * are alive, are not the user and fail method_7325, then returns the one with the smallest
     * squared distance to the user, or null if none qualify. Because the region is a box, an
     * entity near a corner can be picked while well over 12 blocks away.
     */
    private class_1309 findNearestLivingEntity(class_1937 world, class_1657 user, double radius) {
        class_238 box = user.method_5829().method_1014(radius);
        List<class_1309> entities = world.method_8390(
                class_1309.class,
                box,
                e -> e.method_5805() && e != user && !e.method_7325()
        );
        return entities.stream()
                .min(Comparator.comparingDouble(e -> e.method_5858(user)))
                .orElse(null);
    }

    /**
     * Spaces the points evenly around a horizontal circle centred on the middle of the block; with
     * 40 points each step is 360 / 40 = 9 degrees. Each point emits one particle of each of two
     * types, with zero speed.
     */
    private void spawnSoulRing(class_3218 world, class_2338 center, double radius, int points, double height) {
        for (int i = 0; i < points; i++) {
            double angle = Math.toRadians(360.0 / points * i);
            double x = center.method_10263() + 0.5 + radius * Math.cos(angle);
            double z = center.method_10260() + 0.5 + radius * Math.sin(angle);
            double y = center.method_10264() + height;

            world.method_14199(
                    class_2398.field_22246,
                    x, y, z,
                    1,
                    0, 0.01, 0,
                    0.0
            );
            world.method_14199(
                    class_2398.field_11251,
                    x, y, z,
                    1,
                    0, 0.01, 0,
                    0.0
            );
        }
    }

    /**
     * Draws one layer per block upward from the base. A height of 10 covers offsets 0 to 9 and
     * sends 8 + 2 particles per layer, 100 in all.
     */
    private void spawnVerticalBeam(class_3218 world, class_2338 base, int height) {
        double x = base.method_10263() + 0.5;
        double z = base.method_10260() + 0.5;
        for (int i = 0; i < height; i++) {
            double y = base.method_10264() + i;
            world.method_14199(
                    class_2398.field_11207,
                    x, y, z,
                    8,
                    0, 0.1, 0,
                    0.0
            );
            world.method_14199(
                    class_2398.field_11249,
                    x, y, z,
                    2,
                    0, 0, 0,
                    0.0
            );
        }
    }

    @Override
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

}
