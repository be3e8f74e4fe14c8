/*
 * Defines a sword item that poisons on hit and has two right-click abilities run on the server.
 * Every melee hit adds 3 seconds of Poison III and Mining Fatigue III, credited to the attacker,
 * before the parent hit logic runs. Sneaking use looks for living entities in a box swept 5 blocks
 * along the user's look direction and cripples the first one found. Plain use poisons and starves
 * every other living entity within 4 blocks. Each ability spawns particles and sets a cooldown on
 * the item (300 or 200 ticks), so either ability locks out both.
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ToxicantSpearSwordItem extends class_1829 {

    public ToxicantSpearSwordItem(class_1832 toolMaterial,
                                  int attackDamage,
                                  float attackSpeed,
                                  class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    // -------------------------------------------------
    // Passive: Applies Poison + Mining Fatigue on hit
    // -------------------------------------------------
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Amplifier 2 is the third level, and 60 ticks is 3 seconds at 20 ticks per second;
        // passing the attacker records who applied the effect.
        target.method_37222(new class_1293(class_1294.field_5899, 60, 2), attacker); // 3s Poison III
        target.method_37222(new class_1293(class_1294.field_5901, 60, 2), attacker); // 3s Mining Fatigue III
        // Returning the parent's result keeps its own hit handling in effect after the effects are
        // added.
        return super.method_7873(stack, target, attacker);
    }

    // -------------------------------------------------
    // Active Abilities
    // -------------------------------------------------
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            // The cast holds only because the client case is excluded above; the server world is
            // needed to spawn particles that are sent to clients.
            class_3218 serverWorld = (class_3218) world;

            if (user.method_5715()) {
                // --- Ability 2: Toxic Pierce (Targeted Numbness) ---
                class_1309 target = null;

                // The user's bounding box is stretched by the look vector times 5, so it reaches
                // up to 5 blocks in the facing direction only; facing straight along x, a 0.6-wide
                // player box becomes 5.6 long.
                class_238 area = user.method_5829().method_18804(user.method_5828(1.0F).method_1021(5.0));
                List<class_1309> targets = world.method_8390(class_1309.class, area, entity -> entity != user);

                if (!targets.isEmpty()) {
                    // The first entity in the query result is chosen, not the nearest or the one
                    // under the crosshair, so with several in the box the pick follows list order.
                    target = targets.get(0);
                    // Amplifier 9 is level 10 and amplifier 2 is level 3; both last 100 ticks,
                    // which is 5 seconds.
                    target.method_6092(new class_1293(class_1294.field_5909, 100, 9)); // Slowness 10 (Paralysis effect)
                    target.method_6092(new class_1293(class_1294.field_5911, 100, 2)); // Weakness 3

                    // After the position come the count (20), the x/y/z spreads (0.2, 0.5, 0.2)
                    // and the speed (0); the +1.0 lifts the burst above the target's feet.
                    serverWorld.method_14199(
                            class_2398.field_11226,
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                            20, 0.2, 0.5, 0.2, 0.0
                    );

                    world.method_8396(null, user.method_24515(), class_3417.field_14905,
                            class_3419.field_15248, 1.0F, 2.0F);
                }

                // The 300-tick (15 s) cooldown is set even when no target was found, so a missed
                // pierce still costs the full wait.
                user.method_7357().method_7906(this, 300);

            } else {
                // --- Ability 1: Venomous Cloud (AOE) ---
                class_238 area = user.method_5829().method_1014(4.0);
                // The filter excludes only the user, so other players and passive animals inside
                // the 4-block expansion are poisoned too.
                List<class_1309> targets = world.method_8390(class_1309.class, area, entity -> entity != user);

                for (class_1309 entity : targets) {
                    // Amplifier 1 is level II for both effects, each lasting 100 ticks (5 s).
                    entity.method_6092(new class_1293(class_1294.field_5899, 100, 1)); // Poison II
                    entity.method_6092(new class_1293(class_1294.field_5903, 100, 1)); // Hunger II
                }

                serverWorld.method_14199(
                        class_2398.field_11211,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                        50, 1.5, 0.5, 1.5, 0.1
                );

                world.method_8396(null, user.method_24515(), class_3417.field_14978,
                        class_3419.field_15248, 1.0F, 0.5F);

                // 200 ticks is 10 seconds, shorter than the pierce's 300.
                user.method_7357().method_7906(this, 200);
            }
        }

        // The stack is returned unchanged as a success on both sides; the second argument is true
        // only on the client, where it lets the hand swing.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    // -------------------------------------------------
    // Tooltip
    // -------------------------------------------------
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tooltip is static text and does not read the stack, world or context.
        tooltip.add(class_2561.method_43470("Tier: EPIC").method_27695(class_124.field_1064, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));

        // Lore
        tooltip.add(class_2561.method_43470("§7§oA spear lacquered in corrosive toxins,"));
        tooltip.add(class_2561.method_43470("§7§oits edge dripping with alchemical venom."));
        tooltip.add(class_2561.method_43470("§7§oEach strike spreads decay through flesh and spirit."));
        tooltip.add(class_2561.method_43470(""));

        // Passive
        tooltip.add(class_2561.method_43470("§2§lPASSIVE: SEPTIC TIP"));
        tooltip.add(class_2561.method_43470("§7Your blows infect enemies with potent poison,"));
        tooltip.add(class_2561.method_43470("§7weakening their strength and slowing their movements."));
        tooltip.add(class_2561.method_43470(""));

        // Ability 1
        tooltip.add(class_2561.method_43470("§a§lVENOMOUS CLOUD §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Release a toxic burst that poisons all foes nearby,"));
        tooltip.add(class_2561.method_43470("§7sapping their vitality and hunger."));
        tooltip.add(class_2561.method_43470(""));

        // Ability 2
        tooltip.add(class_2561.method_43470("§e§lNUMBING PIERCE §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Drive the spear forward with precision, crippling"));
        tooltip.add(class_2561.method_43470("§7the target with extreme slowness and weakness."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oA single cut is enough—"));
        tooltip.add(class_2561.method_43470("§8§othe venom finishes the rest."));
    }

    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
