/*
 * A sword item that sets each hit target on fire and has two server-only right-click abilities
 * selected by user.method_5715(). One branch gives the user two effects for 200 each and sets a
 * 400 cooldown. The other spawns particles, burns and pushes every class_1309 near the user except
 * the user, and sets a 100 cooldown. Both branches set the cooldown tracker keyed by this item;
 * the tooltip and method_7862 return fixed values.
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

public class MoltenForgeSwordItem extends class_1829 {

    public MoltenForgeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Fire is set before the superclass call, whose result is returned unchanged.
        target.method_5639(5); // 5 seconds of fire damage
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // The client does nothing here, yet it still returns method_29237 with method_8608().
        if (!world.field_9236) {
            // The cast relies on the field_9236 check above.
            class_3218 serverWorld = (class_3218) world;

            if (user.method_5715()) {
                // Forgemaster's Shield (Shift + Right-Click) - Long Cooldown
                user.method_6092(new class_1293(class_1294.field_5918, 200, 0)); // 10 sec
                // Both effects last 200 against a 400 cooldown, so they run out halfway through
                // it.
                user.method_6092(new class_1293(class_1294.field_5907, 200, 0)); // 10 sec
                // One call with count 30 and spread 0.3, 1.0, 0.3 scatters all the particles,
                // instead of a loop of single particles.
                serverWorld.method_14199(class_2398.field_11240, user.method_23317(), user.method_23318(), user.method_23321(), 30, 0.3, 1.0, 0.3, 0.05);
                user.method_7357().method_7906(this, 400); // 20 sec cooldown
            } else {
                // Lava Burst (Right-Click) - Short Cooldown
                serverWorld.method_14199(class_2398.field_11239, user.method_23317(), user.method_23318() + 1, user.method_23321(), 20, 1, 0.5, 1, 0.2);
                // Reach comes from method_1014(4) on the user's own box; the filter below drops
                // only the user, so other players are caught too.
                class_238 area = user.method_5829().method_1014(4);
                List<class_1309> targets = world.method_8390(class_1309.class, area, entity -> entity != user);

                for (class_1309 entity : targets) {
                    entity.method_5639(3); // 3 sec burn
                    // Strength 0.5 with the horizontal offset from the target to the user: a user
                    // at x 10 and a target at x 13 gives -3 on x, and no y is passed.
                    entity.method_6005(0.5, user.method_23317() - entity.method_23317(), user.method_23321() - entity.method_23321());
                }
                // 100 is a quarter of the other branch's 400.
                user.method_7357().method_7906(this, 100); // 5 sec cooldown
            }
        }

        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * Fixed text; world may be null and is not read.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: RARE").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA blade tempered in the heart of a living volcano,"));
        tooltip.add(class_2561.method_43470("§7§oits edge glowing with molten fury."));
        tooltip.add(class_2561.method_43470("§7§oEach strike carries the wrath of the forge."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§c§lPASSIVE: SEARING BLADE"));
        tooltip.add(class_2561.method_43470("§7Your attacks ignite foes with lingering flame,"));
        tooltip.add(class_2561.method_43470("§7scorching them with volcanic heat."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lLAVA BURST §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Erupt in a burst of molten stone, igniting and"));
        tooltip.add(class_2561.method_43470("§7knocking back all enemies caught in the blast."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§4§lFORGEMASTER'S SHIELD §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Channel the forge’s blessing to gain powerful"));
        tooltip.add(class_2561.method_43470("§7resistance to flame and physical harm."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oBorn of fire—"));
        tooltip.add(class_2561.method_43470("§8§oit burns a path through all who oppose it."));
    }


    /**
     * Returns field_8903 here, where the other two items return field_8904.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8903;
    }
}
