/*
 * Drives each item from the fire orb through the jadebound saber inside a game session inherited
 * from ItemTest. The shared helpers place mobs with zombie, act as the shared player through hold,
 * hit, use and sneakUse, and advance server and client together with game.tick. Assertions then
 * read back effects, cooldowns, sounds, particles and item NBT. Many tests tick for a long stretch
 * between two abilities so that the cooldown from the first use has passed before the second one
 * is checked.
 */
package net.soltavo.seasweaponry.items.fr;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.*;
import net.soltavo.seasweaponry.item.ModItems;
import net.soltavo.seasweaponry.item.custom.JadeboundSaberSwordItem.DaggerProjectile;
import net.soltavo.seasweaponry.items.ItemTest;

/** Job F3, fire_orb to jadebound_saber: each item's abilities as a player uses them. */
class ItemsFToJTest extends ItemTest {
    /**
     * Takes the first sibling of the name and shifts its style colour right by 16, so it keeps
     * only the top colour byte; a result of 0 means that byte is empty.
     */
    static int red(class_2561 name) {
        return name.method_10855().get(0).method_10866().method_10973().method_27716() >> 16;
    }

    @Test
    void fireOrbShieldsItsHolderAndIgnitesTheRing() {
        // The two close mobs must both read exactly 100, while the one 9 away must not report
        // method_5809, which bounds the ring's reach between those distances.
        class_1642 near = zombie(2, 0), side = zombie(0, 3), far = zombie(9, 0);
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.FIRE_ORB));
        // One tick with the orb in field_5810 must already grant the amplifier-0 effect before the
        // orb is ever used.
        game.tick();
        assertEquals(0, amplifier(player, class_1294.field_5918));
        assertEquals(class_1269.field_21466, game.useItem(player, class_1268.field_5810));
        assertEquals(100, near.method_20802());
        assertEquals(100, side.method_20802());
        assertFalse(far.method_5809());
        assertTrue(coolingDown(ModItems.FIRE_ORB));
        // Using the orb again at once returns field_5811 instead of field_21466, because the item
        // is now cooling down.
        assertEquals(class_1269.field_5811, game.useItem(player, class_1268.field_5810));
    }

    @Test
    void fracturedCoreNamesItselfOnTheClientInTheWorldsPalette() {
        hold(ModItems.FRACTURED_CORE);
        game.tick();
        // In the starting world, the client's copy of the name carries no top colour byte, and
        // exactly four particles are counted in total.
        assertEquals(0, red(game.client.field_1724.method_6047().method_7964()));
        assertEquals(4, game.client.field_1687.particles().values().stream().mapToInt(Integer::intValue).sum());
        // After the teleport to field_25181, the next tick must sync the client's world key and
        // bring that colour byte into the name.
        player.method_48105(game.server.method_3847(class_1937.field_25181), 0.5, 64, 0.5, Set.of(), 0, 0);
        game.tick();
        assertEquals(class_1937.field_25181, game.client.field_1687.method_27983());
        assertTrue(red(game.client.field_1724.method_6047().method_7964()) > 0);
        // Index 1 of the tooltip is the flavour line, and its colour stays fixed at field_1076
        // even in the new world.
        class_2561 flavour = player.method_6047().method_7950(game.client.field_1724, class_1836.field_41070).get(1);
        assertEquals(class_5251.method_27718(class_124.field_1076), flavour.method_10866().method_10973());
        // Moving the core into field_5810 and emptying the main hand checks that the client's copy
        // in that hand does not report method_7938.
        player.method_6122(class_1268.field_5810, player.method_6047());
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.tick();
        assertFalse(game.client.field_1724.method_6079().method_7938());
    }

    @Test
    void gildedGavelSmitesUndeadSlamsOnLandingAndShields() {
        class_1642 near = zombie(2, 0), other = zombie(0, 3), far = zombie(12, 0);
        class_1430 cow = class_1299.COW.method_47821(world, new class_2338(-3, 64, 0), class_3730.field_16462);
        class_1799 gavel = hold(ModItems.GILDED_GAVEL);
        hit(cow);
        String holy = class_3417.field_26980.method_14833().toString();
        // Hitting the cow must not play the holy sound; only the hit on the zombie that follows
        // plays it.
        assertFalse(world.sounds().contains(holy));
        hit(near);
        assertTrue(world.sounds().contains(holy));
        // Zombies in these tests read 20 when untouched, so this value of 9 means the smiting hit
        // took 11.
        assertEquals(9, near.method_6032(), 0.01);
        use();
        // use launches the player with a vertical velocity of exactly 1.4.
        assertEquals(1.4, player.method_18798().field_1351, 1e-6);
        // The game's server still reports the launched player on the ground until the client's move comes in.
        gavel.method_7917(world, player, 0, true);
        // Calling the inventory tick by hand, as the comment above explains, is what sets the slam
        // flag.
        assertTrue(gavel.method_7969().method_10577("GavelSlamReady"));
        // Ticks until the slam clears the flag; the cap of 60 stops a slam that never lands from
        // looping forever.
        for (int i = 0; i < 60 && gavel.method_7969().method_10577("GavelSlamReady"); i++) game.tick();
        assertTrue(player.method_24828());
        // Landing numbers: near drops from 9 to 0, other at distance 3 drops to 10, far at 12
        // stays untouched, and the cow ends at 3.
        assertEquals(0, near.method_6032(), 0.01);
        assertEquals(10, other.method_6032(), 0.01);
        assertEquals(20, far.method_6032(), 0.01);
        assertEquals(3, cow.method_6032(), 0.01);
        // A sneak use right after the slam returns field_5811; only after 200 more ticks does it
        // give amplifier 2 and start the cooldown.
        assertEquals(class_1269.field_5811, sneakUse());
        game.tick(200);
        sneakUse();
        assertEquals(2, amplifier(player, class_1294.field_5907));
        assertTrue(coolingDown(ModItems.GILDED_GAVEL));
    }

    @Test
    void heavensVerdictCraftsWithHarmlessLightningThenSlowsAndStrikesTheJudged() {
        game.craft(player, new class_1799(ModItems.HEAVENS_VERDICT));
        class_1538 bolt = (class_1538) game.entities().stream().filter(e -> e instanceof class_1538).findFirst().orElseThrow();
        // Crafting must spawn a class_1538 entity that reports isCosmetic.
        assertTrue(bolt.isCosmetic());
        class_1642 a = zombie(2, 0), b = zombie(0, 4), far = zombie(0, 12);
        hold(ModItems.HEAVENS_VERDICT);
        game.tick();
        // Simply holding the item for one tick leaves the player at 20 and grants two effects at
        // amplifier 0.
        assertEquals(20, player.method_6032(), 0.01);
        assertEquals(0, amplifier(player, class_1294.field_5910));
        assertEquals(0, amplifier(player, class_1294.field_5904));
        use();
        // use marks targets by distance: a at 2 gets amplifier 2, b at 4 gets the judged tag, and
        // far at 12 reads -1.
        assertEquals(2, amplifier(a, class_1294.field_5909));
        assertTrue(b.method_5752().contains("heavens_verdict_judged"));
        assertEquals(-1, amplifier(far, class_1294.field_5909));
        game.tick(120);
        sneakUse();
        // Exactly two class_1538 entities exist after the sneak use, and a gets amplifier 0; one
        // tick later a has taken 5, from 20 to 15.
        assertEquals(2, game.entities().stream().filter(e -> e instanceof class_1538).count());
        assertEquals(0, amplifier(a, class_1294.field_5912));
        game.tick();
        assertEquals(15, a.method_6032(), 0.01);
        // Killing a with 100 damage must remove its tag by the next tick, while b keeps its own
        // tag.
        a.method_5643(world.method_48963().method_48831(), 100);
        game.tick();
        assertFalse(a.method_5752().contains("heavens_verdict_judged"));
        assertTrue(b.method_5752().contains("heavens_verdict_judged"));
    }

    @Test
    void inkScytheBlindsAroundItCloaksItsUserAndWeighsFoesDown() {
        class_1642 near = zombie(2, 0), mid = zombie(0, 4), far = zombie(0, 9);
        hold(ModItems.INK_SCYTHE);
        hit(far);
        // A hit on far, 9 away, applies two effects at amplifier 2 each.
        assertEquals(2, amplifier(far, class_1294.field_5920));
        assertEquals(2, amplifier(far, class_1294.field_5902));
        use();
        // The blinding radius falls between 2 and 4: near gets the effect and mid does not, while
        // the user gets amplifier 0 of field_5905.
        assertEquals(0, amplifier(near, class_1294.field_5919));
        assertEquals(-1, amplifier(mid, class_1294.field_5919));
        assertEquals(0, amplifier(player, class_1294.field_5905));
        game.tick(200);
        sneakUse();
        // The sneak use reaches mid at 4, giving it amplifier 4 and a vertical velocity of exactly
        // -1.0, but it does not reach far at 9.
        assertEquals(4, amplifier(mid, class_1294.field_5909));
        assertEquals(-1.0, mid.method_18798().field_1351, 1e-6);
        assertEquals(-1, amplifier(far, class_1294.field_5909));
        assertTrue(coolingDown(ModItems.INK_SCYTHE));
    }

    @Test
    void jadeUpgradeTemplateHasABoldGreenName() {
        class_2561 name = new class_1799(ModItems.JADE_UPGRADE_TEMPLATE).method_7964();
        assertEquals("Jade Upgrade Template", name.getString());
        for (class_2561 letter : name.method_10855()) {
            int rgb = letter.method_10866().method_10973().method_27716();
            // Each sibling must be bold, and its middle colour byte must be larger than both the
            // top and the bottom byte.
            assertTrue(letter.method_10866().method_10984() && (rgb >> 8 & 255) > (rgb >> 16) && (rgb >> 8 & 255) > (rgb & 255));
        }
    }

    @Test
    void jadeboundSaberFansDaggersThatBurstOnWhatTheyHitAndShattersTheGround() {
        class_1642 ahead = zombie(6, 0);
        hold(ModItems.JADEBOUND_SABER);
        game.tick();
        // Yaw -90 aims the fan at ahead; 3 ticks later ahead has gone from 20 to 13, and exactly
        // one dagger has been removed.
        player.method_36456(-90);
        use();
        int fan = (int) game.entities().stream().filter(e -> e instanceof DaggerProjectile).count();
        game.tick(3);
        assertEquals(13, ahead.method_6032(), 0.01);
        assertEquals(fan - 1, game.entities().stream().filter(e -> e instanceof DaggerProjectile).count());
        // A line of blocks at x 3, from z -6 to 6, now stands in front of every later fan.
        for (int z = -6; z <= 6; z++) world.method_8501(new class_2338(3, 65, z), class_2246.field_10340.method_9564());
        // The loop repeats until both a five-dagger fan and the rain message have been seen, for
        // at most 40 rounds; superFan starts true if the first fan already had five daggers.
        boolean superFan = fan == 5, rain = false;
        for (int i = 0; i < 40 && !(superFan && rain); i++) {
            game.tick(30);
            long before = game.entities().stream().filter(e -> e instanceof DaggerProjectile).count();
            use();
            long fired = game.entities().stream().filter(e -> e instanceof DaggerProjectile).count() - before;
            superFan |= fired == 5;
            rain |= shown().contains("§e§lJADE RAIN DESCENDS!");
            game.tick(2);
            // Within 2 ticks every new dagger must be gone from the world, since the wall is in
            // its path.
            assertEquals(before, game.entities().stream().filter(e -> e instanceof DaggerProjectile).count());
        }
        assertTrue(superFan && rain);
        game.tick(30);
        class_1642 behind = zombie(-2, 0);
        sneakUse();
        // The sneak use still reaches a mob behind the player, taking it from 20 to 8 and adding
        // amplifier 1.
        assertEquals(8, behind.method_6032(), 0.01);
        assertEquals(1, amplifier(behind, class_1294.field_5911));
        assertTrue(lastMessage().contains("JADE CATACLYSM"));
        assertTrue(coolingDown(ModItems.JADEBOUND_SABER));
    }
}
