/*
 * Gives a player two short status effects while the orb is held and, on use, pushes nearby living
 * entities away. The passive part runs on the server from the inventory-tick hook, and only while
 * this exact stack is in the main hand or the off hand. The use hook splits by side: the client
 * scatters particles, and the server finds targets, pushes them and starts a cooldown. The sound
 * call runs on both sides. The tooltip is fixed text that does not read the stack.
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

public class AirOrbItem extends class_1792 {
    public AirOrbItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Each effect lasts 20 ticks at amplifier 1 and is reapplied on every inventory tick while
        // held, so it never lapses in hand and runs out within 20 ticks of leaving it. The flags
        // hide the effect particles but keep the icon.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // Check if item is in either hand
            if (player.method_6047() == stack || player.method_6079() == stack) {
                // Passive effects
                player.method_6092(new class_1293(class_1294.field_5904, 20, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, 20, 1, false, false, true));
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // This is the half-width of a square box, not a sphere radius. The particle offsets use
        // (random - 0.5) * radius, so they span only ±2.5 blocks, while targets are found out to
        // ±5.
        double radius = 5.0;

        // Play burst sound
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14869, class_3419.field_15248, 1.5f, 2.0f);

        // Particle effect
        if (world.field_9236) {
            for (int i = 0; i < 40; i++) {
                double offsetX = (world.field_9229.method_43058() - 0.5) * radius;
                double offsetY = world.field_9229.method_43058() * 2.0;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * radius;
                world.method_8406(class_2398.field_11204,
                        user.method_23317() + offsetX, user.method_23318() + offsetY, user.method_23321() + offsetZ,
                        0.0, 0.1, 0.0);
            }
        }

        // The search box runs 5 blocks each way in x and z, and from 2 below to 4 above the user's
        // feet. A target near a corner such as (5, 5) is still pushed, even though it is about
        // 7.07 blocks away horizontally.
        if (!world.field_9236) {
            // Find nearby entities
            class_238 area = new class_238(user.method_23317() - radius, user.method_23318() - 2.0, user.method_23321() - radius,
                    user.method_23317() + radius, user.method_23318() + 4.0, user.method_23321() + radius);
            List<class_1309> targets = world.method_18467(class_1309.class, area);

            for (class_1309 target : targets) {
                if (target != user) {
                    // Example: dx = 3 and dz = 4 give a distance of 5, so (1.2, 0.5, 1.6) is added
                    // to the target's current velocity.
                    double dx = target.method_23317() - user.method_23317();
                    double dz = target.method_23321() - user.method_23321();
                    // Only horizontal distance is used. Every target gets the same outward speed
                    // of 2.0 plus 0.5 upward, however close it stands; one at the user's very spot
                    // is only lifted.
                    double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);

                    // Push target outward
                    target.method_5762(dx / distance * 2.0, 0.5, dz / distance * 2.0);
                    // Flags the velocity as changed so the server sends the new motion to clients.
                    target.field_6037 = true;
                }
            }

            // The cooldown is set per item on the server, so all of the player's Air Orb stacks
            // wait 40 ticks.
            user.method_7357().method_7906(this, 40); // 2 seconds cooldown
        }

        // The flag passed here is true only on the client side.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 context, List<class_2561> tooltip, class_1836 options) {
        // Only the header is styled through formatting constants. The later lines carry
        // section-sign codes inside their text, and the empty literals act as blank spacer lines.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY")
                .method_27695(class_124.field_1075, class_124.field_1067));
        tooltip.add(class_2561.method_43470("")); // Spacer

        tooltip.add(class_2561.method_43470("§7§oA sphere of bound air, once part of a forgotten sky temple."));
        tooltip.add(class_2561.method_43470("§7§oIts surface hums with pressure, eager to be released."));
        tooltip.add(class_2561.method_43470(""));

        // Passive Effects
        tooltip.add(class_2561.method_43470("§b§lPASSIVE: LIGHTWEIGHT"));
        tooltip.add(class_2561.method_43470("§7The orb infuses your body with wind,"));
        tooltip.add(class_2561.method_43470("§7granting increased speed and higher jumps."));
        tooltip.add(class_2561.method_43470(""));

        // Active Effect
        tooltip.add(class_2561.method_43470("§f§lCYCLONE BURST §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a sudden shockwave of compressed air,"));
        tooltip.add(class_2561.method_43470("§7sending nearby enemies flying away from you."));
        tooltip.add(class_2561.method_43470(""));

        // Durability
        tooltip.add(class_2561.method_43470("§9Unbreakable"));
    }
}
