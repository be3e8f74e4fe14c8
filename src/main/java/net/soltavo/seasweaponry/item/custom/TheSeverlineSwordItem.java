/*
 * Defines a sword item with two right-click abilities, both run only on the server. Using it while
 * sneaking removes one of the player's active status effects and starts a 100-tick cooldown. Plain
 * use clears the target of every hostile mob within 16 blocks that is aimed at the user, grants 10
 * seconds of invisibility and starts a 200-tick cooldown. Each ability plays a sound and reports
 * its outcome as an action-bar message. The tooltip lines and the rarity are fixed and never
 * depend on the stack.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class TheSeverlineSwordItem extends class_1829 {

    public TheSeverlineSwordItem(class_1832 toolMaterial,
                                 int attackDamage,
                                 float attackSpeed,
                                 class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // Abilities run only when the world is not the client one, so effects, cooldowns and
        // messages are applied once, by the server; the client returns a pass result.
        if (!world.field_9236) {
            if (user.method_5715()) {
                // SHIFT + RIGHT-CLICK → Cancel one active effect
                cancelOneEffect(user);

                // Cooldown (half of Ability 1 = 5 sec = 100 ticks)
                user.method_7357().method_7906(this, 100);
            } else {
                // RIGHT-CLICK → Break aggro + brief invisibility
                severConnections(world, user);

                // Cooldown (10 sec = 200 ticks)
                user.method_7357().method_7906(this, 200);
            }



            // The server returns success with the same stack, so using the sword never consumes or
            // replaces it.
            return class_1271.method_22427(itemStack);
        }
        return class_1271.method_22430(itemStack);
    }

    // -------------------------------------------------
    // Ability 2: Cancel one effect
    // -------------------------------------------------

    private void cancelOneEffect(class_1657 player) {
        // Get all active effects
        Collection<class_1293> activeEffects = player.method_6026();

        // When the player has no effects, nothing is removed and only a message is sent, but the
        // caller still sets the 100-tick cooldown either way.
        if (!activeEffects.isEmpty()) {
            // Pick one to remove (doesn’t care if buff or debuff)
            class_1293 effectToRemove = activeEffects.iterator().next();
            // Removal is by effect type, so the whole effect of that type goes, whatever its level
            // or remaining time.
            player.method_6016(effectToRemove.method_5579());

            // A null player argument excludes no one, so the sound reaches the user and everyone
            // nearby.
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
            // Passing true shows the text in the action bar above the hotbar instead of chat.
            player.method_7353(class_2561.method_43470("✦ Fate severed: Your state has been reset."), true);
        } else {
            player.method_7353(class_2561.method_43470("✦ No fate to sever."), true);
        }
    }

    // -------------------------------------------------
    // Tooltip
    // -------------------------------------------------

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tier + Rarity tag
        tooltip.add(class_2561.method_43470("Tier: EPIC").method_27695(class_124.field_1064, class_124.field_1067));
        // An empty literal adds a blank spacer line between tooltip sections.
        tooltip.add(class_2561.method_43470(""));

        // Lore
        tooltip.add(class_2561.method_43470("§7§oA blade woven from threads of severed destinies,"));
        tooltip.add(class_2561.method_43470("§7§oits edge humming with quiet inevitability."));
        tooltip.add(class_2561.method_43470("§7§oIt cuts not flesh—but the ties that bind."));
        tooltip.add(class_2561.method_43470(""));

        // Ability 1: Sever Connections
        tooltip.add(class_2561.method_43470("§b§lSEVER CONNECTIONS §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Break the awareness of nearby foes, forcing them"));
        tooltip.add(class_2561.method_43470("§7to lose sight of you while granting brief invisibility."));
        tooltip.add(class_2561.method_43470(""));

        // Ability 2: Sever Fate
        tooltip.add(class_2561.method_43470("§f§lSEVER FATE §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Cleanse a single status effect from yourself,"));
        tooltip.add(class_2561.method_43470("§7unraveling one thread of your altered destiny."));
        tooltip.add(class_2561.method_43470(""));

        // Flavor text
        tooltip.add(class_2561.method_43470("§8§oThe blade does not choose what to cut—"));
        tooltip.add(class_2561.method_43470("§8§oit simply obeys the weave."));
    }

    /**
     * The rarity ignores the stack, so every copy of this sword shows the same name colour.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

    // -------------------------------------------------
    // Ability 1: Sever Connections
    // -------------------------------------------------

    private void severConnections(class_1937 world, class_1657 player) {
        // The radius grows the player's bounding box by 16 in every direction, so the search area
        // is a box, not a sphere, and mobs near its corners count too.
        int radius = 16;

        List<class_1588> nearbyMobs = world.method_8390(
                class_1588.class,
                player.method_5829().method_1014(radius),
                mob -> mob.method_5968() == player
        );

        for (class_1588 mob : nearbyMobs) {
            mob.method_5980(null);
        }

        // 200 ticks is 10 seconds at amplifier 0; the three false flags make it non-ambient, with
        // no particles and no HUD icon.
        player.method_6092(new class_1293(
                class_1294.field_5905, 200, 0, false, false, false
        ));

        // The 0.5 pitch plays the sound an octave lower than normal.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14967, class_3419.field_15248, 1.0F, 0.5F);
        player.method_7353(class_2561.method_43470("✦ Severed connections: Enemies lose sight of you."), true);
    }
}
