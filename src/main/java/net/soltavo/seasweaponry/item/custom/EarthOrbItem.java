/*
 * Defines an orb item with one passive and one active ability. On each server inventory tick, the
 * holding player gets a one-second status effect, renewed for as long as this exact stack is in
 * either hand. Right-clicking plays a sound and scatters block-dust particles around the user on
 * the client. On the server it shoves every nearby living entity outward and upward, puts a debuff
 * on each, and starts a cooldown. The tooltip is a fixed list of lines.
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
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class EarthOrbItem extends class_1792 {
    public EarthOrbItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs only on the server and only when a player carries the stack; other entities get
        // nothing.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // Passive Resistance when held
            if (player.method_6047() == stack || player.method_6079() == stack) {
                // Lasts 20 ticks (1 s) at amplifier 0 and is renewed every tick while held, so it
                // runs out about a second after the orb leaves the hands. The flags turn off
                // ambient and particles but keep the icon.
                player.method_6092(new class_1293(class_1294.field_5907, 20, 0, false, false, true));
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Half-width of the square area that is hit. It also sets the particle spread.
        double radius = 4.0;

        // Launch Effect
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14742, class_3419.field_15248, 1.0F, 0.5F);

        // The sound above plays on both sides. Particles are spawned only in this client branch,
        // and gameplay effects only in the server branch below.
        if (world.field_9236) {
            for (int i = 0; i < 50; i++) {
                // Each offset is uniform in [-radius, radius): a value in [0,1) minus 0.5 gives
                // [-0.5, 0.5), and multiplying by 8 gives [-4, 4). Fifty particles start at the
                // user's foot height and rise at 0.2.
                double offsetX = (world.field_9229.method_43058() - 0.5) * radius * 2.0;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * radius * 2.0;
                world.method_8406(new class_2388(class_2398.field_11217, class_2246.field_10566.method_9564()),
                        user.method_23317() + offsetX, user.method_23318(), user.method_23321() + offsetZ,
                        0, 0.2, 0);
            }
        }

        if (!world.field_9236) {
            // The box is 8 by 8 blocks horizontally around the user and runs from one block below
            // the feet to two above, so targets outside that vertical band are untouched.
            class_238 area = new class_238(user.method_23317() - radius, user.method_23318() - 1, user.method_23321() - radius,
                    user.method_23317() + radius, user.method_23318() + 2, user.method_23321() + radius);

            List<class_1309> targets = world.method_18467(class_1309.class, area);

            for (class_1309 entity : targets) {
                // The user lies inside its own box and must be skipped, or it would launch itself.
                if (entity != user) {
                    // Launch the entity into the air using velocity
                    double dx = entity.method_23317() - user.method_23317();
                    double dz = entity.method_23321() - user.method_23321();
                    // Builds the horizontal unit vector from user to target. Example: a target 3
                    // blocks east and 4 south gives (3,0,4), which normalizes to (0.6,0,0.8), so
                    // the added velocity is (0.9, 1.2, 1.2). A target straight above or below the
                    // user has a zero-length vector, which normalizes to zero, so it gets only the
                    // upward 1.2.
                    class_243 pushDir = new class_243(dx, 0, dz).method_1029();
                    // Velocity is added to the target's current motion rather than replacing it.
                    entity.method_5762(pushDir.field_1352 * 1.5, 1.2, pushDir.field_1350 * 1.5);

                    // Apply Slowness Debuff
                    entity.method_6092(new class_1293(class_1294.field_5909, 60, 2)); // 3 sec, Level 3
                    // Marks the velocity as changed so the new motion is sent to clients.
                    entity.field_6037 = true;
                }
            }

            // The cooldown is set only on the server, and it starts even when no target was found.
            user.method_7357().method_7906(this, 120); // 6 second cooldown
        }

        // Returns a success with the same stack on both sides. The flag is true only on the
        // client.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Fixed text. Blank literals separate the sections, and § prefixes are legacy formatting
        // codes applied when the text renders.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(new class_124[]{class_124.field_1077, class_124.field_1067}));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA dense core of ancient stone,"));
        tooltip.add(class_2561.method_43470("§7§oforged in the pressure of the deep earth."));
        tooltip.add(class_2561.method_43470("§7§oIt trembles with restrained power."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§2§lPASSIVE: MOUNTAIN'S RESOLVE"));
        tooltip.add(class_2561.method_43470("§7The orb hardens your body with earthen strength,"));
        tooltip.add(class_2561.method_43470("§7granting increased resistance to incoming blows."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§a§lEARTHEN RUPTURE §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Shatter the ground beneath you, launching enemies"));
        tooltip.add(class_2561.method_43470("§7upward in a burst of stone and soil."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§9Unbreakable"));
    }
}
