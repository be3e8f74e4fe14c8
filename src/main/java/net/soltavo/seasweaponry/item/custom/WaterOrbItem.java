/*
 * Held item that, on use, adds velocity along the user's look direction and plays a sound on both
 * client and server. It spawns a cloud of particles on the client only and sets a 60-tick cooldown
 * on the server only.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class WaterOrbItem extends class_1792 {
    public WaterOrbItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The look vector is scaled by 1.5 on its horizontal parts and 0.8 on its vertical part.
        // Looking level along x adds (1.5, 0, 0), and looking straight up adds only 0.8 upward.
        // The boost is added to the current velocity rather than replacing it.
        class_243 look = user.method_5828(1.0F);
        user.method_5762(look.field_1352 * 1.5, look.field_1351 * 0.8, look.field_1350 * 1.5);
        // Flags the velocity as changed so the server sends the boost on to clients.
        user.field_6037 = true;

        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14876, class_3419.field_15248, 1.0F, 1.0F);

        if (world.field_9236) {
            // Forty iterations each place particles at a random point, with x and z offsets from
            // -0.75 to under 0.75 and y from 0 to under 2 above the feet. The third kind is added
            // only when i is even, so it appears 20 times against 40 of each other kind.
            for (int i = 0; i < 40; i++) {
                double offsetX = (world.field_9229.method_43058() - 0.5) * 1.5;
                double offsetY = world.field_9229.method_43058() * 2.0;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * 1.5;

                world.method_8406(class_2398.field_11202, user.method_23317() + offsetX,
                        user.method_23318() + offsetY, user.method_23321() + offsetZ,
                        0.0, 0.2, 0.0);

                world.method_8406(class_2398.field_11247, user.method_23317() +
                                offsetX, user.method_23318() + offsetY,
                        user.method_23321() + offsetZ, 0.0, 0.1, 0.0);

                if (i % 2 == 0) {
                    world.method_8406(class_2398.field_11204, user.method_23317() + offsetX,
                            user.method_23318() + offsetY, user.method_23321() + offsetZ,
                            0.0, 0.05, 0.0);
                }
            }
        }

        if (!world.field_9236) {
            // Sets 60 ticks, three seconds, only on the server.
            user.method_7357().method_7906(this, 60);
        }

        // The client flag makes the hand swing only on the client.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY")
                .method_27695(class_124.field_1075, class_124.field_1067));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA swirling core of living water,"));
        tooltip.add(class_2561.method_43470("§7§odrawn from the depths of forgotten tides."));
        tooltip.add(class_2561.method_43470("§7§oIts surface ripples with boundless motion."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§3§lPASSIVE: FLUID GRACE"));
        tooltip.add(class_2561.method_43470("§7The orb lightens your form, allowing you"));
        tooltip.add(class_2561.method_43470("§7to move with the flow of the currents."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§b§lTIDAL LEAP §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Surge forward on a cresting wave, propelled"));
        tooltip.add(class_2561.method_43470("§7by the momentum of rushing water."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§9Unbreakable"));
    }
}
