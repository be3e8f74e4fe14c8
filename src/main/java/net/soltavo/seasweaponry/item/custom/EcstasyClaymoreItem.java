/*
 * Adds a right-click area attack to a sword item and gives it a fixed tooltip and rarity. On use,
 * the server-side branch finds living entities within a cube around the user and keeps the ten
 * nearest. Each one takes damage, gets a particle line traced from the user, and hears a sound.
 * The item then plays a burst effect and a cooldown. spawnArcParticles is the helper that draws
 * each line.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class EcstasyClaymoreItem extends class_1829 {

    public EcstasyClaymoreItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            class_243 origin = user.method_19538();
            double radius = 10;
            // The box is a 20-block cube, not a sphere, so a corner target can be about 17.3
            // blocks away and still be included. The filter drops the user and any entity failing
            // method_5805.
            List<class_1309> targets = world.method_8390(class_1309.class,
                    new class_238(origin.field_1352 - radius, origin.field_1351 - radius, origin.field_1350 - radius,
                            origin.field_1352 + radius, origin.field_1351 + radius, origin.field_1350 + radius),
                    entity -> entity != user && entity.method_5805());
            // The list is sorted by straight-line distance from the user before it is cut down.
            // This way the limit keeps the nearest entities rather than whichever ones the query
            // returned first. With fewer than ten matches, all of them are kept.
            targets.sort(Comparator.comparingDouble(e -> e.method_19538().method_1022(origin)));
            targets = targets.stream().limit(10).toList();

            // Electric chain-lightning arcs to up to 10 targets
            for (class_1309 target : targets) {
                // Each target takes a flat 6 damage. The damage does not fall off with distance or
                // with its place in the list.
                target.method_5643(world.method_48963().method_48831(), 6f);
                spawnArcParticles(serverWorld, origin, target.method_19538());
                world.method_8396(null, target.method_24515(),
                        class_3417.field_14956, class_3419.field_15248, 0.8f, 1.2f);
            }

            // Soul-fire surge
            serverWorld.method_14199(class_2398.field_22246,
                    origin.field_1352, origin.field_1351 + 1, origin.field_1350, 40, 0.5, 0.5, 0.5, 0.2);
            world.method_8396(null, user.method_24515(), class_3417.field_14865,
                    class_3419.field_15248, 1.0f, 1.0f);

            // A 40-tick cooldown is applied only on the server branch. At the 20 ticks per second
            // implied by the sibling item's "120 // 6 second" comment, that is 2 seconds.
            user.method_7357().method_7906(this, 40);
        }
        // The result's boolean comes from the same client check used elsewhere, so the client and
        // server calls differ only in that flag.
        return class_1271.method_29237(stack, world.method_8608());
    }

    /**
     * The line is split into 20 equal steps and drawn at 21 points, so both ends are included. For
     * a target 10 blocks away, a puff appears every 0.5 blocks, each raised 1 block above the
     * path.
     */
    private void spawnArcParticles(class_3218 world, class_243 from, class_243 to) {
        int steps = 20;
        class_243 delta = to.method_1020(from).method_1021(1.0 / steps);
        for (int i = 0; i <= steps; i++) {
            class_243 point = from.method_1019(delta.method_1021(i));
            world.method_14199(class_2398.field_29644, point.field_1352, point.field_1351 + 1, point.field_1350, 6, 0.2, 0.2, 0.2, 0.05);
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tooltip is fixed text and ignores the stack and world. Formatting is applied with
        // section-sign codes inline, except on the first line.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(class_124.field_1076, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA colossal blade humming with ecstatic charge,"));
        tooltip.add(class_2561.method_43470("§7§oits edge seeking the nearest hearts to overload."));
        tooltip.add(class_2561.method_43470("§7§oLightning dances eagerly along its surface."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d§lECSTATIC ARC §8[Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash chained arcs of volatile energy that strike"));
        tooltip.add(class_2561.method_43470("§7up to ten nearby foes, prioritizing the closest."));
        tooltip.add(class_2561.method_43470("§7Each arc leaves a trail of crackling sparks."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5§lSOUL\u2011FIRE SURGE"));
        tooltip.add(class_2561.method_43470("§7A burst of soul\u2011flame erupts at your feet after the"));
        tooltip.add(class_2561.method_43470("§7arcs resolve, echoing with thunderous force."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oThe blade does not cut\u2014"));
        tooltip.add(class_2561.method_43470("§8§oit overwhelms."));
    }

    /**
     * Every stack reports the same rarity constant, whatever its contents.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
