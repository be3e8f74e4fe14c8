/*
 * Gives an extra reward when a Warden dies on the server after a player kills it while holding an
 * Ender Pearl in the main hand and under Darkness. One pearl is taken from the held stack and a
 * Fractured Core drops at the body. The kill also shows three particle bursts, plays two sounds at
 * the player's position and sends the player a chat line. It is a
 * ServerLivingEntityEvents.AfterDeath callback, so it acts only once it is registered with that
 * event.
 */
package net.soltavo.seasweaponry.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7260;
import net.soltavo.seasweaponry.item.ModItems;

/**
 * Warden Drop Handler
 *
 * This class listens for when a Warden dies.
 * If the killer is a player holding an Ender Pearl in the main hand while affected by Darkness,
 * one pearl is consumed and the Warden also drops a Fractured Core.
 **/

public class WardenDropHandler implements ServerLivingEntityEvents.AfterDeath {
    @Override
    public void afterDeath(class_1309 entity, class_1282 damageSource) {
        // Leaves at once for any entity that is not a Warden and for a client-side world, which
        // also makes the cast to the server world below valid.
        if (!(entity instanceof class_7260) || entity.method_37908().field_9236) {
            return;
        }

        class_3218 world = (class_3218) entity.method_37908();

        // Only a player attacker counts: for an environmental or mob kill the attacker is null or
        // another entity, and the pattern match fails.
        if (damageSource.method_5529() instanceof class_1657 player) {
            class_1799 pearl = player.method_6047();

            // Both checks must hold, so a pearl in the off hand, or a kill without Darkness
            // active, gives nothing extra.
            if (pearl.method_31574(class_1802.field_8634) && player.method_6059(class_1294.field_38092)) {

                // Decrements the held stack in place, so a stack of one pearl becomes empty.
                pearl.method_7934(1);

                class_1799 core = new class_1799(ModItems.FRACTURED_CORE);
                // Drops the core as an item entity at the Warden's position, in addition to its
                // normal loot.
                entity.method_5775(core);

                double x = entity.method_23317();
                // All effects are centered one block above the Warden's feet.
                double y = entity.method_23318() + 1;
                double z = entity.method_23321();

                // The spawnParticles arguments after the position are count, x/y/z spread and
                // speed: 50 particles within half a block, then 30 within 0.4, then a single
                // particle with no spread.
                world.method_14199(class_2398.field_38002, x, y, z,
                        50, 0.5, 0.5, 0.5, 0.1);
                world.method_14199(class_2398.field_11216, x, y, z,
                        30, 0.4, 0.4, 0.4, 0.05);
                world.method_14199(class_2398.field_11236, x, y, z,
                        1, 0.0, 0.0, 0.0, 0.0);

                // A null player lets everyone nearby hear the sound, the killer included, and
                // pitches of 0.5 and 0.8 play both sounds lower than normal.
                world.method_8396(null, player.method_24515(), class_3417.field_23116,
                        class_3419.field_15248, 1.5F, 0.5F);
                world.method_8396(null, player.method_24515(), class_3417.field_15136,
                        class_3419.field_15248, 1.0F, 0.8F);

                // The section-sign codes color the message and then reset formatting, and false
                // sends it to chat rather than the action bar.
                player.method_7353(class_2561.method_43470("§5The Warden's compressed soul collapses into your pearl... forming the Fractured Core.§r"), false);
            }
        }
    }
}
