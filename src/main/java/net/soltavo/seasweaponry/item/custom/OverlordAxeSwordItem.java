/*
 * Defines a sword item that puts two short effects on each target it hits and has two right-click
 * abilities split on method_5715, run only when world.field_9236 is false. The shift branch
 * launches the user upward with a 40-tick effect. The other branch puts a strong slow and a second
 * effect on every other class_1309 within 5 blocks. Each branch sets a cooldown on the item, which
 * locks both. The tooltip is fixed text, styled mostly with § formatting codes.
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

public class OverlordAxeSwordItem extends class_1829 {
    public OverlordAxeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        target.method_37222(new class_1293(class_1294.field_5909, 20, 2), attacker); // 1 second slowness 3
        target.method_37222(new class_1293(class_1294.field_5911, 20, 2), attacker); // 1 second, level 3
        // The effects are added before the parent's hit handling runs, and its return value is
        // passed on unchanged.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            if (user.method_5715()) { // shift right-click
                // Leap ability
                user.method_5762(0, 0.8, 0);
                // Flags the velocity change so the launch is synced.
                user.field_6037 = true;
                // Amplifier 4 is level 5.
                user.method_6092(new class_1293(class_1294.field_5907, 40, 4)); // 2 seconds
                
                // Launch particles
                serverWorld.method_14199(class_2398.field_11236,
                        user.method_23317(), user.method_23318(), user.method_23321(),
                        5, 0.5, 0.5, 0.5, 0.1);
                
                // The sound plays at the user's block position rather than at exact coordinates.
                world.method_8396(null, user.method_24515(),
                        class_3417.field_14649,
                        class_3419.field_15248, 1.0f, 0.5f);
                
                // Longer than the aura's 200 ticks, and it blocks the aura too because both set
                // the cooldown on this item.
                user.method_7357().method_7906(this, 300); // 15 seconds
            } else {
                // Aura ability
                class_238 area = user.method_5829().method_1014(5.0);
                List<class_1309> targets = world.method_8390(class_1309.class, area, 
                        entity -> entity != user);
                
                for (class_1309 entity : targets) {
                    // Amplifier 10 is level 11; the second effect below is at level 1, both for 60
                    // ticks.
                    entity.method_6092(new class_1293(
                            class_1294.field_5909, 60, 10)); // 3 seconds, very slow
                    entity.method_6092(new class_1293(
                            class_1294.field_38092, 60, 0)); // 3 seconds
                }
                
                // Aura particle
                serverWorld.method_14199(class_2398.field_38908,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                        1, 0, 0, 0, 0);
                
                world.method_8396(null, user.method_24515(),
                        class_3417.field_38075,
                        class_3419.field_15248, 1.0f, 0.8f);
                
                user.method_7357().method_7906(this, 200); // 10 seconds
            }
        }

        // Every path, client included, returns method_29237 with world.method_8608() as its flag,
        // so both sides return the same stack with different flags.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Only this line uses formatting constants; the rest embed § codes in the strings, such as
        // §7§o for grey italic lore and §6§l for a gold bold heading.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY")
                .method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA war‑axe wielded by tyrants of old,"));
        tooltip.add(class_2561.method_43470("§7§oits weight carrying the authority of conquest."));
        tooltip.add(class_2561.method_43470("§7§oEach swing crushes will as much as bone."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§4§lPASSIVE: OPPRESSIVE STRIKE"));
        tooltip.add(class_2561.method_43470("§7Your blows sap the strength and mobility of foes,"));
        tooltip.add(class_2561.method_43470("§7forcing them to buckle under your dominance."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lCONQUEROR'S ROAR §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a shockwave of authority that slows and"));
        tooltip.add(class_2561.method_43470("§7disorients all enemies within your presence."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§lEXECUTIONER'S LEAP §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Launch yourself skyward with overwhelming force,"));
        tooltip.add(class_2561.method_43470("§7gaining brief invulnerability as you ascend."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oThe Overlord does not negotiate—"));
        tooltip.add(class_2561.method_43470("§8§oit commands."));
    }

    /**
     * Ignores the stack and returns the same class_1814 constant as ObsidianDreadbladeSwordItem.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904; // Legendary tier
    }
}
