/*
 * Defines a sword that slows the holder's falls while it is selected and has two server-side
 * right-click abilities: a forward dash when sneaking, and otherwise a blinding burst around the
 * user. Both abilities set an item cooldown, and the tooltip only describes them.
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

public class RavensFallingSwordItem extends class_1829 {
    public RavensFallingSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs on the server only, and only while this stack is the selected one and its holder is
        // a living entity.
        if (!world.field_9236 && selected && entity instanceof class_1309 living) {
            // Passive: grants a short slow falling once the fall exceeds 2 blocks
            if (living.field_6017 > 2.0f) {
                // Slow Falling for 10 ticks without ambient flag or particles; because this is
                // reapplied every tick while the fall distance stays above 2, it lasts for the
                // rest of the descent.
                living.method_6092(new class_1293(class_1294.field_5906, 10, 0, false, false));
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            // The cast holds because this branch only runs on the server.
            class_3218 serverWorld = (class_3218) world;

            if (user.method_5715()) {
                // Crouched: Dash launch forward
                class_243 look = user.method_5828(1.0F);
                // Adds twice the look vector's horizontal parts plus 0.2 upward; for a player
                // looking straight along +z, that adds (0, 0.2, 2.0).
                user.method_5762(look.field_1352 * 2.0, 0.2, look.field_1350 * 2.0);
                // Marks the velocity as changed so the new motion is sent to the client.
                user.field_6037 = true;
                serverWorld.method_14199(class_2398.field_11233, user.method_23317(), user.method_23318() + 1, user.method_23321(), 20, 0.2, 0.2, 0.2, 0.05);
                world.method_8396(null, user.method_24515(), class_3417.field_14550, class_3419.field_15248, 1.0f, 1.5f);
                // 140 ticks equals a 7 s cooldown.
                user.method_7357().method_7906(this, 140);
            } else {
                // Default: AoE blinding burst with minor damage
                class_238 area = user.method_5829().method_1014(6.0);
                List<class_1309> targets = world.method_8390(class_1309.class, area, entity -> entity != user);
                for (class_1309 entity : targets) {
                    // Blindness for 100 ticks (5 s), then 2 magic damage.
                    entity.method_6092(new class_1293(class_1294.field_5919, 100, 0));
                    entity.method_5643(world.method_48963().method_48831(), 2.0f);
                }
                serverWorld.method_14199(class_2398.field_11237, user.method_23317(), user.method_23318() + 1, user.method_23321(), 40, 1.5, 1.0, 1.5, 0.02);
                world.method_8396(null, user.method_24515(), class_3417.field_14729, class_3419.field_15248, 1.0f, 0.5f);
                // 300 ticks equals a 15 s cooldown.
                user.method_7357().method_7906(this, 300);
            }
        }

        // Success carries the swing flag from isClient, so the client swings the hand and the
        // server does not.
        return class_1271.method_29237(itemStack, world.method_8608());
    }



    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tooltip text only; the abilities it names are implemented in method_7836 and
        // method_7888.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(class_124.field_1064, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA blade carried on midnight winds,"));
        tooltip.add(class_2561.method_43470("§7§oits edge whispering like wings in the dark."));
        tooltip.add(class_2561.method_43470("§7§oThose who wield it fall softly—and strike swiftly."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§5§lPASSIVE: RAVEN'S GRACE"));
        tooltip.add(class_2561.method_43470("§7The blade cushions your descent, slowing your fall"));
        tooltip.add(class_2561.method_43470("§7as shadowed feathers drift around you."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§lMURDER OF CROWS §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a burst of spectral ravens that blind"));
        tooltip.add(class_2561.method_43470("§7and harry nearby enemies with dark energy."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§0§lTALON DASH §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Lunge forward in a swift predatory strike,"));
        tooltip.add(class_2561.method_43470("§7propelled by the momentum of shadowed wings."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oWhere ravens gather, silence follows."));
    }


    /**
     * Returns a fixed rarity for every stack.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
