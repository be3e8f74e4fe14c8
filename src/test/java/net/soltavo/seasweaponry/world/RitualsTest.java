/*
 * Builds altar, beacon and cauldron setups directly in the world and drives them with Play's
 * helpers. It checks chat messages, bar text from bars, the altar's public fields and the items
 * the player ends with. beacon builds the structure at BEACON by filling the 3x3 layer below it,
 * then the block right under it. Time is set with method_29199 before uses, and tick counts are
 * chosen to land just before or just after a step.
 */
package net.soltavo.seasweaponry.world;

import static net.soltavo.seasweaponry.world.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5556;
import net.minecraft.class_5616;
import net.minecraft.class_918;
import net.soltavo.seasweaponry.TestGame;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.block.entity.PrismaticAltarBlockEntity;
import net.soltavo.seasweaponry.item.ModItems;

import org.junit.jupiter.api.Test;

/** D1-D4: the prismatic altar, the Dawn Core ritual, beacon overcharge and dragon scales. */
class RitualsTest {
    /**
     * ALTAR also serves as the cauldron position in the dragon-head test.
     */
    private static final class_2338 ALTAR = new class_2338(2, 64, 0);
    private static final class_2338 BEACON = new class_2338(4, 64, 0);

    @Test
    void altarTurnsNineRelicsIntoPrismaticDawn() {
        GameSession game = TestGame.start();
        class_3218 world = world(game);
        world.method_8501(ALTAR, ModBlocks.PRISMATIC_ALTAR.method_9564());
        // 5 * 24000 = 120000 starts the world at day 5, so the later checks can show the day count
        // is kept.
        world.method_29199(5 * 24000L);
        PrismaticAltarBlockEntity altar = (PrismaticAltarBlockEntity) world.method_8321(ALTAR);
        // REQUIRED_ITEMS holds the nine relics; index 0 is used twice to show a repeat is refused.
        List<class_1792> relics = PrismaticAltarBlockEntity.REQUIRED_ITEMS;
        useOn(game, relics.get(0), ALTAR);
        // replaceAll("§.", "") strips each colour code before comparing.
        assertEquals("[Altar] Placed Echo Shard into orbit (1/9)", lastMessage(game).replaceAll("§.", ""));
        useOn(game, relics.get(0), ALTAR);
        assertEquals("§cThis item has already been embedded in the ritual pattern.", lastMessage(game));
        useOn(game, class_1802.field_8634, ALTAR);
        assertEquals("§cThe altar rejects this material. It holds no prismatic value.", lastMessage(game));
        assertEquals(1, count(game, class_1802.field_8634), "a refused item stays in the hand");
        for (class_1792 relic : relics.subList(1, 9)) useOn(game, relic, ALTAR);
        // After all nine relics, craftProgress is 2400, which is 120 s at 20 ticks a second and
        // matches the 2-minute message.
        assertEquals(2400, altar.craftProgress);
        assertTrue(lastMessage(game).contains("The 2-minute conversion ritual has begun!"));

        // 2205 of the 2400 ticks falls inside the last 200, which run from 2200 to 2400.
        game.tick(2205);
        assertTrue(world.method_8419(), "the last 200 ticks change the weather");
        // The expected time is the day-5 base plus floorMod of (6000 + sin(2205 * 0.25) * 12000)
        // cast to long; floorMod keeps a negative sum within 0 to 23999.
        assertEquals(5 * 24000L + Math.floorMod((long) (6000 + Math.sin(2205 * 0.25) * 12000), 24000L), world.method_8532(), "the time within day 5");
        // 195 more ticks make 2400 exactly: craftProgress returns to -1, the mask to 0, and one
        // PRISMATIC_DAWN is in the inventory.
        game.tick(195);
        assertEquals(5, world.method_8532() / 24000, "the craft keeps the day count");
        assertEquals(-1, altar.craftProgress);
        assertEquals(0, altar.placedIngredientsMask);
        assertEquals(1, count(game, ModItems.PRISMATIC_DAWN));
    }

    @Test
    void altarKeepsRelicsOverReloadShowsThemOrbitingAndDropsThemWhenBroken() {
        GameSession game = TestGame.start();
        world(game).method_8501(ALTAR, ModBlocks.PRISMATIC_ALTAR.method_9564());
        useOn(game, class_1802.field_38746, ALTAR);
        useOn(game, class_1802.field_8725, ALTAR);
        // The altar is fetched again from the reloaded game's world; 0b11 shows two set bits kept
        // across game.reload.
        game = game.reload();
        PrismaticAltarBlockEntity altar = (PrismaticAltarBlockEntity) world(game).method_8321(ALTAR);
        assertEquals(0b11, altar.placedIngredientsMask);

        class_918 items = game.client.method_1480();
        // clearDrawn runs before render, so drawn() holds only this frame's two relic draws.
        items.clearDrawn();
        assertTrue(class_5616.render(game.client.field_1687.method_8321(ALTAR), 0));
        assertEquals(2, items.drawn().size());
        assertSame(class_1802.field_38746, items.drawn().get(0).stack().method_7909());
        // Positions are relative to the block: 0.5 centre plus the 1.2 radius gives 1.7, and
        // 0.6981317 is one ninth of a turn, so nine relics spread evenly.
        assertEquals(1.7f, items.drawn().get(0).at().x, 1e-4, "the first relic sits 1.2 out on the ring");
        assertEquals(0.5 + Math.sin(0.6981317) * 1.2, items.drawn().get(1).at().z, 1e-4, "the next one 40 degrees on");

        // method_22352(ALTAR, true) breaks the block, and the stream collects the item of every
        // class_1542 left in the world.
        world(game).method_22352(ALTAR, true);
        List<class_1792> dropped = world(game).entities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
        assertTrue(dropped.containsAll(List.of(class_1802.field_38746, class_1802.field_8725)), dropped.toString());
        assertEquals(2, dropped.size(), "its two relics: the mod ships no block loot tables");
    }

    /** A beacon on a 3x3 base of the given block, with the given block right under it. */
    private static void beacon(class_3218 world, class_2248 base, class_2248 center) {
        // Fills the 3x3 layer one below BEACON, then overwrites its centre with center. That order
        // matters, because the loop would overwrite a centre placed earlier.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) world.method_8501(BEACON.method_10069(dx, -1, dz), base.method_9564());
        world.method_8501(BEACON.method_10074(), center.method_9564());
        world.method_8501(BEACON, class_2246.field_10327.method_9564());
    }

    @Test
    void dawnCoreRitualDefendedToTheEndGivesTheDawnCore() {
        GameSession game = TestGame.start();
        class_3218 world = world(game);
        beacon(world, class_2246.IRON_BLOCK, class_2246.IRON_BLOCK);
        // At time 6000 the use returns field_5811 and the beacon stays. At 18000 the same use
        // removes it and leaves a class_1531 anchor.
        world.method_29199(6000);
        assertSame(class_1269.field_5811, useOn(game, ModItems.PRISMATIC_DAWN, BEACON), "by day the beacon ignores it");
        assertTrue(world.method_8320(BEACON).method_27852(class_2246.field_10327));

        world.method_29199(18000);
        useOn(game, ModItems.PRISMATIC_DAWN, BEACON);
        assertTrue(world.method_8320(BEACON).method_26215());
        class_1531 anchor = (class_1531) world.entities().stream().filter(e -> e instanceof class_1531).findFirst().orElseThrow();
        // The anchor's name ends in "_0_0_1200_200_64" at this point, and useEntity with
        // field_5808 returns field_5812.
        assertTrue(anchor.method_5797().getString().endsWith("_0_0_1200_200_64"));
        assertSame(class_1269.field_5812, game.useEntity(game.player, net.minecraft.class_1268.field_5808, anchor));
        assertSame(ModItems.DAWN_CORE, anchor.method_6118(class_1304.field_6173).method_7909(), "the anchor keeps its core");

        game.tick(1);
        assertEquals(List.of("Defend the Ritual Matrix (60s) 100%", "Matrix Integrity: 200 / 200 100%"), bars(game));
        // Four field_10540 pillars stand around BEACON at (12, 64, 0), (4, 64, 8), (-3, 64, 0) and
        // (4, 64, -7). Each is broken without drops; the failing test leaves them standing.
        for (class_2338 pillar : List.of(new class_2338(12, 64, 0), new class_2338(4, 64, 8), new class_2338(-3, 64, 0), new class_2338(4, 64, -7))) {
            assertTrue(world.method_8320(pillar).method_27852(class_2246.field_10540));
            world.method_22352(pillar, false);
        }
        // 1200 ticks later the first bar reads "Ritual Ascending...". 400 more remove the anchor,
        // clear every bar and leave one DAWN_CORE.
        game.tick(1200);
        assertEquals("Ritual Ascending...", bars(game).get(0).replaceAll(" \\d+%", ""));
        game.tick(400);
        assertTrue(anchor.method_31481());
        assertEquals(List.of(), bars(game));
        assertEquals(1, count(game, ModItems.DAWN_CORE));
    }

    @Test
    void dawnCoreRitualFailsWhenIntegrityRunsOut() {
        GameSession game = TestGame.start();
        class_3218 world = world(game);
        beacon(world, class_2246.IRON_BLOCK, class_2246.IRON_BLOCK);
        world.method_29199(18000);
        useOn(game, ModItems.PRISMATIC_DAWN, BEACON);
        class_1531 anchor = (class_1531) world.entities().stream().filter(e -> e instanceof class_1531).findFirst().orElseThrow();
        // The window from 199 to 201 ticks brackets the 200th tick, where the anchor goes while
        // every pillar still stands.
        game.tick(199);
        assertFalse(anchor.method_31481());
        game.tick(2);
        assertTrue(anchor.method_31481(), "pillars left standing drain the 200 integrity in 200 ticks");
        assertEquals(List.of(), bars(game));
        assertEquals(0, count(game, ModItems.DAWN_CORE));
    }

    @Test
    void amethystOverchargesABeaconOnResonatingAmethyst() {
        GameSession game = TestGame.start();
        class_3218 world = world(game);
        beacon(world, class_2246.IRON_BLOCK, class_2246.IRON_BLOCK);
        // While iron sits under the beacon, the amethyst use returns field_5811.
        assertSame(class_1269.field_5811, useOn(game, class_1802.field_27063, BEACON), "not on Resonating Amethyst");
        world.method_8501(BEACON.method_10074(), ModBlocks.RESONATING_AMETHYST.method_9564());
        hold(game, class_1802.field_27063, 8);
        // Six clicks with 8 shards leave 6 NEBULA_PRISM, 2 shards and the bar at 90%, which is 15
        // a click.
        for (int i = 0; i < 6; i++) click(game, BEACON);
        assertEquals(6, count(game, ModItems.NEBULA_PRISM));
        assertEquals(2, count(game, class_1802.field_27063));
        assertEquals(List.of("◆Bᴇᴀᴄᴏɴ Iɴsᴛᴀʙɪʟɪᴛʏ◆ 90%"), bars(game));
        // The seventh click would pass 100 (90 + 15). Instead the bar reads 0%, the player gets
        // field_5916 and field_5904, and no shard is used.
        click(game, BEACON);
        assertEquals(List.of("◆Bᴇᴀᴄᴏɴ Iɴsᴛᴀʙɪʟɪᴛʏ◆ 0%"), bars(game), "at 100 it resets");
        assertTrue(game.player.method_6059(class_1294.field_5916) && game.player.method_6059(class_1294.field_5904));
        assertEquals(2, count(game, class_1802.field_27063), "the overload takes no shard");
        click(game, BEACON);
        // 12 * 15 + 12 = 192 ticks covers 15 levels drained at 12 ticks each, plus one more
        // 12-tick step, after which no bar is shown.
        game.tick(12 * 15 + 12);
        assertEquals(List.of(), bars(game), "drained one level each 12 ticks, the bar goes at 0");
    }

    @Test
    void dragonHeadInAWaterCauldronGivesScalesAndUsesOneLevel() {
        GameSession game = TestGame.start();
        class_3218 world = world(game);
        // The class_2246.field_27097 cauldron starts at level 2 on class_5556.field_27206, and
        // three field_8712 heads are held.
        world.method_8501(ALTAR, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 2));
        hold(game, class_1802.field_8712, 3);
        click(game, ALTAR);
        assertEquals(1, world.method_8320(ALTAR).method_11654(class_5556.field_27206));
        // The second click takes level 1 to an empty field_10593 cauldron, and the two clicks give
        // 8 DRAGON_SCALES in all.
        click(game, ALTAR);
        assertTrue(world.method_8320(ALTAR).method_27852(class_2246.field_10593), "the last level leaves an empty cauldron");
        assertEquals(8, count(game, ModItems.DRAGON_SCALES));
        // The third click on the empty cauldron returns field_5811, and one head is left, so only
        // two were used.
        assertSame(class_1269.field_5811, click(game, ALTAR), "an empty cauldron gives nothing");
        assertEquals(8, count(game, ModItems.DRAGON_SCALES));
        assertEquals(1, count(game, class_1802.field_8712));
    }
}
