/*
 * Scythe item with a use action that runs only on the server and is refused while the item is
 * cooling down. Sneaking gives every living entity in a 30-block box a 100-tick status effect. A
 * plain use pulls each living entity in a 10-block box onto the user, then flings it outward. Both
 * modes play the same sound, spawn 100 particles at the user and then set an 800-tick cooldown. On
 * the client the call goes to the base item's use, and the tooltip lines and fixed rarity are
 * descriptive only.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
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
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class WardenPhantasmScytheItem extends class_1829 {
    public WardenPhantasmScytheItem(class_1832 toolMaterial, int attackDamage, float attackSpeed,
            class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // While a cooldown is running this returns a failed result with the stack, so no
            // effect fires and no new cooldown is set.
            if (user.method_7357().method_7904(this)) {
                return new class_1271<>(class_1269.field_5814, stack);
            }

            if (user.method_5715()) {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_38830, class_3419.field_15248, 1.0F, 1.0F);

                serverWorld.method_14199(class_2398.field_23114,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(),
                        100, 1.0, 1.0, 1.0, 0.1);

                // The search takes every entity, not only living ones, in the user's box grown 30
                // blocks. The instanceof check then limits the effect to living entities, so items
                // or projectiles in range are skipped.
                List<class_1297> nearbyEntities = world.method_8390(
                        class_1297.class, user.method_5829().method_1014(30.0),
                        e -> e != user);

                for (class_1297 entity : nearbyEntities) {
                    if (entity instanceof class_1309 livingEntity) {
                        // Amplifier 0 for 100 ticks, which is five seconds.
                        livingEntity.method_6092(new class_1293(
                                class_1294.field_5912, 100, 0));
                    }
                }
            }

            else {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_38830, class_3419.field_15248, 1.0F, 1.0F);

                serverWorld.method_14199(class_2398.field_22246,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(),
                        100, 0.5, 0.5, 0.5, 0.2);

                // Same search for the pull, with the box grown only 10 blocks.
                List<class_1297> nearbyEntities = world.method_8390(
                        class_1297.class, user.method_5829().method_1014(10.0),
                        e -> e != user);

                for (class_1297 entity : nearbyEntities) {
                    if (entity instanceof class_1309) {
                        // Launch direction is taken from where the entity stood before being pulled in
                        double dx = entity.method_23317() - user.method_23317();
                        double dz = entity.method_23321() - user.method_23321();

                        // Places the entity on the user's exact position before the launch.
                        entity.method_20620(user.method_23317(), user.method_23318(), user.method_23321());

                        // Scales the horizontal direction to length 1. An entity 3 blocks east and
                        // 4 south gives a magnitude of 5 and a direction of (0.6, 0.8), so it is
                        // launched at (2.7, 1.5, 3.6). An entity straight above or below the user
                        // keeps dx = dz = 0 and is thrown straight up.
                        double magnitude = Math.sqrt(dx * dx + dz * dz);
                        if (magnitude != 0) {
                            dx /= magnitude;
                            dz /= magnitude;
                        }

                        double launchStrength = 4.5;
                        // The velocity is replaced, not added to, so earlier motion is dropped,
                        // and the upward part is always 1.5.
                        entity.method_18800(dx * launchStrength, 1.5, dz * launchStrength);

                        // Marks the velocity as changed so the new motion is sent out to clients.
                        entity.field_6037 = true;
                    }
                }
            }

            // Both modes share this cooldown, which is set after the effects.
            user.method_7357().method_7906(this, 800);
            return new class_1271<>(class_1269.field_5812, stack);
        }

        // On the client the call goes to the base item's use.
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC")
                .method_27695(class_124.field_1076, class_124.field_1067));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA spectral scythe carved from the echoes of the"));
        tooltip.add(class_2561.method_43470("§7§oDeep Dark, its edge humming with trapped wails."));
        tooltip.add(class_2561.method_43470("§7§oIt bends sound, shadow, and soul alike."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§3§lPASSIVE: PHANTASMAL PRESENCE"));
        tooltip.add(class_2561.method_43470("§7Your strikes resonate with warden‑born echoes,"));
        tooltip.add(class_2561.method_43470("§7instilling dread in all who draw near."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§9§lPHANTASMAL PULL §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Drags nearby enemies toward you with crushing force,"));
        tooltip.add(class_2561.method_43470("§7then launches them away in a violent sonic burst."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§4§lECHOING REACH §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a sweeping wave of warden resonance,"));
        tooltip.add(class_2561.method_43470("§7marking all entities within range with glowing echoes."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oThe scythe sings for those who cannot scream."));
    }

    /**
     * Returns the same rarity for every stack, whatever its contents.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
