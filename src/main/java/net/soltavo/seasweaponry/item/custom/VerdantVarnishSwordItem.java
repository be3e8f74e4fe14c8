/*
 * Defines a sword item that marks struck targets with Glowing and has two right-click abilities
 * run on the server. A hit adds 5 seconds of Glowing on the server side, then defers to the parent
 * hit logic. Sneaking use gives Regeneration II and a brief Saturation to every player within 3
 * blocks, the user included, with a 600-tick cooldown. Plain use blinds and slows every other
 * living entity within 4 blocks, with a 160-tick cooldown. Both cooldowns are set on the item
 * itself, so using either ability locks out both until it expires.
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

public class VerdantVarnishSwordItem extends class_1829 {

    public VerdantVarnishSwordItem(class_1832 toolMaterial,
                                   int attackDamage,
                                   float attackSpeed,
                                   class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    // -------------------------------------------------
    // Passive: Apply Glowing to struck enemies
    // -------------------------------------------------
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The effect is added only when the attacker's world is not the client one; the parent
        // call below runs on both sides.
        if (!attacker.method_37908().field_9236) {
            // Glowing for 5s
            target.method_6092(new class_1293(class_1294.field_5912, 100, 0));
        }
        // The parent's result is returned unchanged, so its own hit handling still applies.
        return super.method_7873(stack, target, attacker);
    }

    // -------------------------------------------------
    // Active Abilities
    // -------------------------------------------------
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            // This cast relies on the client check just above; the server world is what spawns
            // particles visible to clients.
            class_3218 serverWorld = (class_3218) world;

            if (user.method_5715()) {
                // SHIFT + RIGHT-CLICK → Rejuvenating Aura (heal self + allies)
                serverWorld.method_14199(
                        class_2398.field_11211,
                        user.method_23317(), user.method_23318(), user.method_23321(),
                        50, 2.0, 0.2, 2.0, 0.05
                );

                // Heal player + nearby allies
                class_238 area = user.method_5829().method_1014(3.0);
                // The predicate accepts every player, and the user's own box lies inside the
                // expanded one, so the user is always healed; only players are queried, so mobs
                // are never included.
                List<class_1657> allies = world.method_8390(class_1657.class, area, p -> true);
                for (class_1657 player : allies) {
                    // Amplifier 1 is Regeneration II for 100 ticks (5 s); Saturation at amplifier
                    // 0 lasts just 10 ticks.
                    player.method_6092(new class_1293(class_1294.field_5924, 100, 1)); // 5s Regen II
                    player.method_6092(new class_1293(class_1294.field_5922, 10, 0));   // brief Saturation
                }

                // Sound
                world.method_8396(null, user.method_24515(), class_3417.field_15029,
                        class_3419.field_15248, 1.0F, 1.2F);

                // Cooldown (30s = 600 ticks)
                user.method_7357().method_7906(this, 600);

            } else {
                // RIGHT-CLICK → Varnish Splatter (blindness + slowness)
                serverWorld.method_14199(
                        class_2398.field_11226,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                        40, 1.0, 1.0, 1.0, 0.0
                );

                class_238 area = user.method_5829().method_1014(4.0);
                // Only the user is excluded, so nearby players and passive mobs are blinded and
                // slowed as well.
                List<class_1309> targets = world.method_8390(class_1309.class, area, entity -> entity != user);

                for (class_1309 entity : targets) {
                    entity.method_6092(new class_1293(class_1294.field_5919, 60, 0));      // 3s Blindness
                    entity.method_6092(new class_1293(class_1294.field_5909, 60, 1));      // 3s Slowness II
                }

                world.method_8396(null, user.method_24515(), class_3417.field_15095,
                        class_3419.field_15248, 1.0F, 1.5F);

                // 160 ticks is 8 seconds, far shorter than the aura's 600-tick (30 s) cooldown.
                user.method_7357().method_7906(this, 160);
            }
        }

        // Success with the unchanged stack on both sides; true on the client lets the hand swing
        // there.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    // -------------------------------------------------
    // Tooltip
    // -------------------------------------------------
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tier + Rarity tag
        tooltip.add(class_2561.method_43470("Tier: COMMON").method_27692(class_124.field_1068));
        // The empty literal is a blank spacer; the tier line uses a single formatting code, unlike
        // the EPIC blades' two.
        tooltip.add(class_2561.method_43470(""));

        // Lore
        tooltip.add(class_2561.method_43470("§7§oA blade coated in living varnish,"));
        tooltip.add(class_2561.method_43470("§7§oits surface pulsing with gentle, natural energy."));
        tooltip.add(class_2561.method_43470("§7§oEach swing leaves a trail of vibrant life."));
        tooltip.add(class_2561.method_43470(""));

        // Passive
        tooltip.add(class_2561.method_43470("§a§lPASSIVE: FRESH COAT"));
        tooltip.add(class_2561.method_43470("§7Striking an enemy marks them with a radiant"));
        tooltip.add(class_2561.method_43470("§7green outline, exposing their movements."));
        tooltip.add(class_2561.method_43470(""));

        // Ability 1: Varnish Splatter
        tooltip.add(class_2561.method_43470("§2§lSPLATTER §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a burst of sticky verdant varnish,"));
        tooltip.add(class_2561.method_43470("§7blinding and slowing nearby foes."));
        tooltip.add(class_2561.method_43470(""));

        // Ability 2: Rejuvenating Aura
        tooltip.add(class_2561.method_43470("§6§lNATURE'S CANVAS §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Release a rejuvenating aura that heals you"));
        tooltip.add(class_2561.method_43470("§7and nearby allies with natural vitality."));
        tooltip.add(class_2561.method_43470(""));

        // Flavor
        tooltip.add(class_2561.method_43470("§8§oA simple coat of paint—"));
        tooltip.add(class_2561.method_43470("§8§onature remembers every stroke."));
    }

}
