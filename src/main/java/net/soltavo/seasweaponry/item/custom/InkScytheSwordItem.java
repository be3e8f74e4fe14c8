/*
 * Gives a sword two effects: each melee hit puts two timed status effects on the target, and
 * right-clicking uses one of two area abilities, picked by whether the user is sneaking. Both
 * abilities run only on the server. Each gathers the living entities near the user, except the
 * user, applies effects to them and then puts this item on cooldown for the user. The tooltip text
 * describes these effects, and the rarity override sets how the item is ranked.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class InkScytheSwordItem extends class_1829 {



    public InkScytheSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed,
                              class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Both effects last 20 ticks at amplifier 2 and name the attacker as their source. The tooltip
     * calls them withering and lifting. The superclass result is passed back unchanged, so the
     * normal sword behaviour after a hit still runs.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        target.method_37222(new class_1293(class_1294.field_5920, 20, 2), attacker); // 1 second
        target.method_37222(new class_1293(class_1294.field_5902, 20, 2), attacker); // 1 second
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The stack in the hand that was used is the value returned on both sides. The abilities
        // never change it.
        class_1799 itemStack = user.method_5998(hand);



        // Server-side logic only:
        if (!world.field_9236) {
            // The cast is reached only when the world is not on the client side, and only the
            // server-typed world offers the particle spawn used below.
            class_3218 serverWorld = (class_3218) world;


            // Sneaking picks the heavy branch, with a wider area and a 300-tick cooldown.
            // Otherwise the smoke branch runs, with a 3-block area and a 200-tick cooldown.
            if (user.method_5715()) {
                // -------- Sneak version: Heavy Ink --------
                class_238 area = user.method_5829().method_1014(5.0);
                // The filter leaves out only the user, so other players and any non-hostile living
                // entity in the expanded box are hit as well.
                List<class_1309> targets = world.method_8390(
                        class_1309.class, area,
                        (class_1309 le) -> le != user
                );
                for (class_1309 entity : targets) {
                    // Gravity-like slam
                    entity.method_6092(new class_1293(class_1294.field_5909, 100, 4)); // 5 seconds (100 ticks), amplifier 4
                    // The downward push is applied to each entity separately after its slowing
                    // effect, so the whole crowd is thrown down together.
                    entity.method_18800(0.0, -1.0, 0.0); // throw down
                }
                // Cooldown: 15 seconds (300 ticks)
                user.method_7357().method_7906(this, 300);
            } else {

                // The burst is centred one block above the user's position and spread 0.5 on each
                // axis. Because it goes through the server world, nearby clients see it.
                serverWorld.method_14199(
                        class_2398.field_11233,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                        50,    // count of particles
                        0.5, 0.5, 0.5,
                        0.15 // speed multiplier
                );

                // Smoke expansion: find all entities within 3-block radius
                class_238 area = user.method_5829().method_1014(3.0);
                // The area is the user's bounding box grown by 3 rather than 5. The same filter
                // keeps the user out, so the user is never blinded here.
                List<class_1309> targets = world.method_8390(
                        class_1309.class, area,
                        (class_1309 le) -> le != user
                );
                for (class_1309 entity : targets) {
                    // Apply Blindness for 3 seconds (60 ticks)
                    entity.method_6092(new class_1293(
                            class_1294.field_5919,
                            60,   // duration in ticks
                            0     // amplifier I
                    ));
                }

                // Apply Invisibility to the user for 3 seconds
                user.method_6092(new class_1293(
                        class_1294.field_5905,
                        60,  // duration in ticks
                        0  // amplifier I
                ));

                // Cooldown: 10 seconds (200 ticks)
                user.method_7357().method_7906(this, 200);
            }

        }
        // On client, return success but no logic
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Lines are added in display order. Colour and style come either from formatting enums or
        // from inline § codes in the strings. The strings are fixed text and do not read the real
        // durations or cooldowns used above.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY")
                .method_27695(class_124.field_1064, class_124.field_1067));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA scythe steeped in abyssal ink,"));
        tooltip.add(class_2561.method_43470("§7§oits edge trailing tendrils of shifting darkness."));
        tooltip.add(class_2561.method_43470("§7§oEach cut stains the air with void‑born poison."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§lPASSIVE: INK TOXIN"));
        tooltip.add(class_2561.method_43470("§7Your strikes inflict withering corruption and"));
        tooltip.add(class_2561.method_43470("§7lift foes helplessly into the air."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§6§lSMOKE SCREEN §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Release a burst of shadow‑ink that blinds nearby"));
        tooltip.add(class_2561.method_43470("§7enemies while cloaking yourself in invisibility."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§3§lABYSSAL WEIGHT §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Drown foes in crushing ink, slowing them heavily"));
        tooltip.add(class_2561.method_43470("§7and dragging them toward the ground."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oInk remembers every cut—"));
        tooltip.add(class_2561.method_43470("§8§oand every soul it stains."));
    }








    @Override
    public class_1814 method_7862(class_1799 stack) {
        // The rarity is the same for every stack, whatever its state.
        return class_1814.field_8904;
    }

}
