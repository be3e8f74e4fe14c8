/*
 * Defines a halberd item with three behaviour hooks. Each hit adds a 40-duration effect to the
 * target and then defers to the superclass. The use hook either damages every living entity around
 * the player or teleports the player along the look direction, each with its own cooldown. The
 * tooltip is fixed text, and method_7862 returns one constant for every stack. No fields are kept,
 * so no call order matters.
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
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ShadowrendHalberdAxeItem extends class_1829 {

    public ShadowrendHalberdAxeItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * The effect is applied on every call, with no client check, and the superclass result is
     * returned unchanged.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        target.method_6092(new class_1293(class_1294.field_5919, 40, 0));
        return super.method_7873(stack, target, attacker);
    }

    /**
     * Everything here runs only when world.field_9236 is false. That branch casts world straight
     * to class_3218, so it relies on every non-client world being that type.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            if (user.method_5715()) {
                // The box is the player's bounding box grown by 6 on each side. The filter drops
                // the user, so every other living entity inside takes 6 damage and an effect of
                // duration 100.
                class_238 area = user.method_5829().method_1014(6.0);
                List<class_1309> targets = world.method_8390(class_1309.class, area, e -> e != user);
                for (class_1309 e : targets) {
                    e.method_5643(world.method_48963().method_48831(), 6.0f);
                    e.method_6092(new class_1293(class_1294.field_38092, 100, 0));
                }
                serverWorld.method_14199(class_2398.field_11249, user.method_23317(), user.method_23318() + 1, user.method_23321(), 100, 2.0, 1.0, 2.0, 0.1);
                world.method_8396(null, user.method_24515(), class_3417.field_14908, class_3419.field_15248, 1.5F, 0.5F);

                // 20 * 20 gives a cooldown of 400, against 120 for the step.
                user.method_7357().method_7906(this, 20 * 20);
            } else {
                class_243 lookVec = user.method_5828(1.0F);
                // The destination is the feet position plus the look vector scaled by 5, so
                // looking straight down aims below the player.
                class_243 dest = user.method_19538().method_1019(lookVec.method_1021(5.0));

                // Particles appear at the starting point because they come before the teleport.
                // The sound's position is read after it, so the sound plays at the arrival point.
                serverWorld.method_14199(class_2398.field_23190, user.method_23317(), user.method_23318() + 1, user.method_23321(), 40, 0.2, 0.5, 0.2, 0.1);
                user.method_6082(dest.field_1352, dest.field_1351, dest.field_1350, true);
                world.method_8396(null, user.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);

                // An effect of duration 40 and level value 1 goes to the user after arrival.
                user.method_6092(new class_1293(class_1294.field_5910, 40, 1));

                user.method_7357().method_7906(this, 120);
            }
        }

        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * Adds only fixed lines, using § color codes inline and empty strings as spacers. super is not
     * called, so nothing else is appended here.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(class_124.field_1064, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA halberd carved from condensed shadow,"));
        tooltip.add(class_2561.method_43470("§7§oits edge drinking in the light around it."));
        tooltip.add(class_2561.method_43470("§7§oEach strike tears a seam in the veil."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§lPASSIVE: VEILED STRIKE"));
        tooltip.add(class_2561.method_43470("§7Your blows shroud enemies in darkness,"));
        tooltip.add(class_2561.method_43470("§7blinding them as the shadows cling to their eyes."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§5§lSHADOW STEP §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Slip through the void and blink forward,"));
        tooltip.add(class_2561.method_43470("§7emerging with a surge of empowered strength."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§0§lUMBRAL CLEAVE §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a sweeping wave of condensed darkness,"));
        tooltip.add(class_2561.method_43470("§7damaging and disorienting all caught within it."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oWhere light fails, the halberd thrives."));
    }

    /**
     * Returns the same constant for every stack.
     */
    @Override
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
