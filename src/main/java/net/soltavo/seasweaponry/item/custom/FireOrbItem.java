/*
 * Gives a class_1792 subclass a hold effect and a ring ability. While this exact stack is in
 * either hand, method_7888 renews an effect every call on the non-field_9236 side. method_7836
 * plays a sound on both sides and draws a particle ring only where field_9236 is true. It applies
 * method_5639(5) to nearby class_1309 entities and starts a 100-tick cooldown only on the other
 * side. The tooltip is fixed text.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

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
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class FireOrbItem extends class_1792 {
    public FireOrbItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The effect is applied only when field_9236 is false, only for a class_1657 holder, and
        // without using the selected flag.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // This is an identity comparison, so the effect holds only when this exact stack
            // object sits in the main hand (method_6047) or the off hand (method_6079). An equal
            // copy elsewhere does not count.
            if (player.method_6047() == stack || player.method_6079() == stack) {
                // The duration is only 20, and it is renewed on each call, so it runs out shortly
                // after the stack leaves both hands.
                player.method_6092(new class_1293(
                        class_1294.field_5918,
                        20, 0, false, false, true
                ));
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The radius sets both the drawn ring and the half-width of the hit box, but the box is
        // square. Its corners reach about 4.24 horizontally, past the 3.0 ring.
        double radius = 3.0;

        // Play fire sound
        world.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15013,
                class_3419.field_15248,
                1.5F, 1.0F
        );

        // Fire ring particles
        if (world.field_9236) {
            // Steps of 10 degrees give 36 points on the ring, each getting one rising field_11240
            // particle at +0.5 and one still field_11237 particle at +0.1.
            for (int i = 0; i < 360; i += 10) {
                double radians = Math.toRadians(i);
                double x = user.method_23317() + radius * Math.cos(radians);
                double z = user.method_23321() + radius * Math.sin(radians);

                world.method_8406(class_2398.field_11240, x, user.method_23318() + 0.5, z, 0, 0.1, 0);
                world.method_8406(class_2398.field_11237, x, user.method_23318() + 0.1, z, 0, 0, 0);
            }
        }

        // Ignite entities
        if (!world.field_9236) {
            // The box spans 6 by 3 by 6, from one below the user's feet to two above them.
            class_238 area = new class_238(
                    user.method_23317() - radius, user.method_23318() - 1, user.method_23321() - radius,
                    user.method_23317() + radius, user.method_23318() + 2, user.method_23321() + radius
            );

            // This query has no predicate, so the user is part of the list and is skipped in the
            // loop.
            List<class_1309> targets = world.method_18467(class_1309.class, area);

            for (class_1309 entity : targets) {
                if (entity != user) {
                    // Every class_1309 in the box other than the user gets method_5639(5), with no
                    // check on what kind of entity it is.
                    entity.method_5639(5);
                }
            }

            // Cooldown (5 seconds = 100 ticks)
            user.method_7357().method_7906(this, 100);
        }

        // method_8608 is passed as the flag to method_29237, so the value differs between client
        // and server, while the same stack comes back on both.
        return class_1271.method_29237(stack, world.method_8608());
    }

    // --- ⚙️ Unbreakable Tooltip ---
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Unlike the other lines, which carry § codes inside the string, the Tier line is styled
        // with method_27695 using two class_124 values.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY")
                .method_27695(class_124.field_1061, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA molten core of eternal flame,"));
        tooltip.add(class_2561.method_43470("§7§oforged in the heart of a dying volcano."));
        tooltip.add(class_2561.method_43470("§7§oIts heat pulses like a living ember."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§c§lPASSIVE: FIRE IMMUNITY"));
        tooltip.add(class_2561.method_43470("§7The orb shields your body with blazing energy,"));
        tooltip.add(class_2561.method_43470("§7granting complete resistance to fire and lava."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lRING OF FIRE §8[Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Ignite a blazing circle around you, scorching"));
        tooltip.add(class_2561.method_43470("§7all nearby enemies in a burst of flame."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§9Unbreakable"));
    }
}
