/*
 * Defines a sword with a chance to heal its wielder on each hit and two server-side right-click
 * abilities chosen by sneaking. A sacrifice costs the user health in exchange for two status
 * effects, and otherwise an area lash damages and debuffs nearby entities. Each ability sets its
 * own cooldown.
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

public class ScarletCoilSwordItem extends class_1829 {
    public ScarletCoilSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The roll and the heal happen only on the server.
        if (!attacker.method_37908().field_9236) {
            float chance = 0.15f; // 15%
            // nextFloat returns a value in [0, 1), so values up to 0.15 heal; that is about a 15%
            // chance per hit.
            if (attacker.method_6051().method_43057() <= chance) {
                attacker.method_6025(1.0f); // Heal 0.5 hearts
            }
        }
        // Delegates to the base hit handling so its normal behaviour and return value still apply.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            // The cast holds because this branch only runs on the server.
            class_3218 serverWorld = (class_3218) world;

            if (user.method_5715()) {
                // Blood Sacrifice: costs 1 heart, grants buffs
                if (user.method_6032() > 4.0f) {
                    user.method_5643(world.method_48963().method_48831(), 2.0f);
                    // The first effect lasts 300 ticks (15 s) at amplifier 2, and the second lasts
                    // 100 ticks (5 s) at amplifier 1.
                    user.method_6092(new class_1293(class_1294.field_5898, 300, 2));
                    user.method_6092(new class_1293(class_1294.field_5924, 100, 1));
                    serverWorld.method_14199(class_2398.field_11231,
                            user.method_23317(), user.method_23318() + 1, user.method_23321(), 10, 0.5, 0.5, 0.5, 0.0);
                    world.method_8396(null, user.method_24515(), class_3417.field_15115, class_3419.field_15248, 1.0f, 0.8f);
                    // The cooldown is set only when the sacrifice went through; 500 ticks equals
                    // 25 s.
                    user.method_7357().method_7906(this, 500);
                }
            } else {
                // Crimson Lash: short burst AoE, minor damage + debuff
                class_238 box = user.method_5829().method_1014(5.0);
                List<class_1309> entities = world.method_8390(class_1309.class, box, e -> e != user);
                for (class_1309 e : entities) {
                    // Deals 3 points of damage credited to the user as a player attack, then
                    // applies an effect for 60 ticks (3 s) at amplifier 1.
                    e.method_5643(world.method_48963().method_48802(user), 3.0f);
                    e.method_6092(new class_1293(class_1294.field_5920, 60, 1));
                }
                serverWorld.method_14199(class_2398.field_11209,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(), 30, 2.0, 0.5, 2.0, 0.1);
                world.method_8396(null, user.method_24515(), class_3417.field_14706, class_3419.field_15248, 1.0f, 0.5f);
                // 160 ticks equals an 8 s cooldown.
                user.method_7357().method_7906(this, 160);
            }
        }

        // Success carries the swing flag from isClient, so only the client swings the hand.
        return class_1271.method_29237(itemStack, world.method_8608());
    }


    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tooltip text only; the passive and the abilities it names are implemented in method_7873
        // and method_7836.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(class_124.field_1079, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA blade forged in ritual bloodbinding,"));
        tooltip.add(class_2561.method_43470("§7§oits edge pulsing with a heartbeat not your own."));
        tooltip.add(class_2561.method_43470("§7§oIt feeds, and in return, it sustains."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§c§lPASSIVE: HEMORRHAGE"));
        tooltip.add(class_2561.method_43470("§7Your strikes carry a chance to siphon life,"));
        tooltip.add(class_2561.method_43470("§7restoring a fragment of vitality with each cut."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§4§lCRIMSON LASH §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a sweeping burst of corrupted blood,"));
        tooltip.add(class_2561.method_43470("§7damaging and withering all nearby foes."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§5§lBLOOD SACRIFICE §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Offer a portion of your own life to invoke"));
        tooltip.add(class_2561.method_43470("§7a surge of regeneration and hardened vitality."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oPower demands a price—"));
        tooltip.add(class_2561.method_43470("§8§oand the Coil always collects."));
    }

    /**
     * Returns a fixed rarity for every stack.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
