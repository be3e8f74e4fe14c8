/*
 * Plays the Corrupted Horns, the Fractured Core rescue and the Warden drop through a TestGame
 * session, using Play's helpers for setup and readings. wearsHorns is the shared check and
 * compares the stack in the class_1304.field_6169 slot with the horns' item. Each test starts its
 * own session and sets equipment, inventory, method_5660 or effects directly before ticking. The
 * order of setup and ticks is part of what each test checks.
 */
package net.soltavo.seasweaponry.world;

import static net.soltavo.seasweaponry.world.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7260;
import net.soltavo.seasweaponry.TestGame;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.item.ModItems;

import org.junit.jupiter.api.Test;

/** D5-D7: the Corrupted Horns, the void rescue with a Fractured Core, and the Warden's drop. */
class CorruptedHornsTest {
    private static boolean wearsHorns(class_3222 player) {
        // True only when the stack in slot class_1304.field_6169 matches the horns' item by
        // method_31574.
        return player.method_6118(class_1304.field_6169).method_31574(ModBlocks.CORRUPTED_HORNS.method_8389());
    }

    @Test
    void hornsAreForcedOnTheHeadGiveShadowFormAndBurnInTheSun() {
        GameSession game = TestGame.start();
        class_3222 player = game.player;
        // A JADE_HELMET is put in the slot first, so the first tick must both move the horns there
        // from the inventory and leave the helmet as a class_1542 item in the world.
        player.method_5673(class_1304.field_6169, new class_1799(ModItems.JADE_HELMET));
        player.method_31548().method_7398(new class_1799(ModBlocks.CORRUPTED_HORNS));
        player.method_5660(true);
        game.tick(1);
        assertTrue(wearsHorns(player), "horns carried anywhere go on the head");
        assertTrue(world(game).entities().stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(ModItems.JADE_HELMET)));
        // The effects are checked one tick after the horns are moved, with amplifiers 1 and 0.
        game.tick(1);
        assertEquals(1, player.method_6112(class_1294.field_5910).method_5578(), "Strength II");
        assertEquals(0, player.method_6112(class_1294.field_5904).method_5578(), "Speed I");
        assertTrue(player.method_5767() && player.method_6059(class_1294.field_5925), "shadow form: invisible, night vision");
        // With method_5660(true), the modifier found by this fixed UUID carries 0.08. After
        // method_5660(false) and one tick, no modifier of 0.08 remains.
        assertEquals(0.08, player.method_5996(class_5134.field_23719).method_6199(java.util.UUID.fromString("e5f46211-1234-4a6c-b3a1-9988776655aa")).method_6186());
        assertNull(game.client.renderHeadLayer(game.client.field_1724), "the head layer is hidden in shadow form");
        assertFalse(player.method_5809(), "no burning while sneaking");

        player.method_5660(false);
        game.tick(1);
        assertTrue(player.method_5996(class_5134.field_23719).method_6195().stream().noneMatch(m -> m.method_6186() == 0.08));
        assertTrue(player.method_5809(), "daylight on the open sky burns the wearer");
        player.method_5660(true);
        // After 20 ticks with method_5660(true) again, method_5767 is false, the reply names a 10
        // s wait and renderHeadLayer is non-null again.
        game.tick(20);
        assertFalse(player.method_5767());
        assertEquals("§cShadow Form on cooldown! (10s)§r", lastMessage(game));
        assertNotNull(game.client.renderHeadLayer(game.client.field_1724));
    }

    @Test
    void hornsLockTheHeadCannotBePlacedAndDashWithACooldown() {
        GameSession game = TestGame.start();
        class_3222 player = game.player;
        player.method_31548().method_7398(new class_1799(ModBlocks.CORRUPTED_HORNS));
        game.tick(1);
        hold(game, ModItems.JADE_HELMET, 1);
        // hold puts one helmet in field_5808. useItem returns class_1269.field_5814 and the horns
        // stay on.
        assertSame(class_1269.field_5814, game.useItem(player, class_1268.field_5808), "no other helmet while the horns are worn");
        assertTrue(wearsHorns(player));

        class_1703 screen = player.field_7512;
        // syncs records the screen's count first, so the refused click on slot 5 shows as exactly
        // one extra sync with an empty cursor.
        int syncs = screen.syncCount();
        screen.method_7593(5, 0, class_1713.field_7790, player);
        assertTrue(wearsHorns(player) && screen.method_34255().method_7960() && screen.syncCount() == syncs + 1, "the head slot cannot be clicked");
        // The first click on slot 36 picks up the helmet and the second puts it back, so the
        // cursor is empty before the creative check.
        screen.method_7593(36, 0, class_1713.field_7790, player);
        assertSame(ModItems.JADE_HELMET, screen.method_34255().method_7909(), "other slots can");
        screen.method_7593(36, 0, class_1713.field_7790, player);
        // field_7477 is true only for the two clicks on slot 5, which take the horns and put them
        // back, and is false again afterwards.
        player.method_31549().field_7477 = true;
        screen.method_7593(5, 0, class_1713.field_7790, player);
        assertTrue(screen.method_34255().method_31574(ModBlocks.CORRUPTED_HORNS.method_8389()), "in creative the horns can be taken");
        screen.method_7593(5, 0, class_1713.field_7790, player);
        player.method_31549().field_7477 = false;

        hold(game, ModBlocks.CORRUPTED_HORNS.method_8389(), 1);
        // A click on top of (2, 63, 0) returns field_5811, and (2, 64, 0) above it stays
        // method_26215.
        assertSame(class_1269.field_5811, click(game, new class_2338(2, 63, 0)));
        assertTrue(world(game).method_8320(new class_2338(2, 64, 0)).method_26215(), "the horns are not placed");
        List<class_2561> tooltip = player.method_6047().method_7950(game.client.field_1724, class_1836.field_41070);
        assertEquals("Cᴏʀʀᴜᴘᴛᴇᴅ Hᴏʀɴs", tooltip.get(0).getString());
        assertEquals(15, player.method_6047().method_7964().method_10855().size(), "one coloured part per letter");
        assertTrue(tooltip.get(tooltip.size() - 1).getString().startsWith("Press [X] while equipped"));

        // near at (1.5, 1.5) and behind at (-1.5, 0.5) each fall from 20 to 13 after the dash key,
        // while far at x = 10.5 keeps 20.
        class_1642 near = spawn(game, class_1299.ZOMBIE, 1.5, 64, 1.5);
        class_1642 behind = spawn(game, class_1299.ZOMBIE, -1.5, 64, 0.5);
        class_1642 far = spawn(game, class_1299.ZOMBIE, 10.5, 64, 0.5);
        game.client.pressKeyBinding("key.seasweaponry.dash");
        game.tick(2);
        assertEquals(List.of(13.0f, 13.0f, 20.0f), List.of(near.method_6032(), behind.method_6032(), far.method_6032()));
        // 1.5 * 0.91 = 1.365, read two ticks after the press.
        assertEquals(1.5 * 0.91, player.method_18798().field_1350, 1e-6, "launched 1.5 along the look, less a tick of air drag");
        // A second press within two ticks gets the 5 s wait message, and near stays at 13.
        game.client.pressKeyBinding("key.seasweaponry.dash");
        game.tick(2);
        assertEquals("§cDash is on cooldown! (5s)§r", lastMessage(game));
        assertEquals(13.0f, near.method_6032());
    }

    @Test
    void fracturedCoreInTheVoidRescuesToSpawnCorrupted() {
        GameSession game = TestGame.start();
        class_3222 player = game.player;
        player.method_5673(class_1304.field_6169, new class_1799(ModItems.JADE_HELMET));
        // One core goes in the hand through hold and a second is added with method_7398, so the
        // final count of 0 shows every core is taken, not just the held one.
        hold(game, ModItems.FRACTURED_CORE, 1);
        player.method_31548().method_7398(new class_1799(ModItems.FRACTURED_CORE));
        // The player is moved into field_25181 at y = -70 and is still in that world after one
        // tick.
        player.method_48105(game.server.method_3847(class_1937.field_25181), 0, -70, 0, java.util.Set.of(), 0, 0);
        game.tick(1);
        assertSame(game.server.method_3847(class_1937.field_25181), player.method_37908(), "not yet deep enough");
        // At y = -85 one tick sends the player to method_30002 at about y = 65, with the horns
        // replacing the jade helmet.
        player.method_20620(0, -85, 0);
        game.tick(1);
        assertSame(game.server.method_30002(), player.method_37908());
        assertEquals(65.0, player.method_23318(), 0.1);
        assertTrue(wearsHorns(player));
        assertEquals(0, count(game, ModItems.FRACTURED_CORE), "every core is used up");
        assertTrue(lastMessage(game).contains("Player has made the advancement [Corrupted Transformation]"));
        // The advancement is looked up by the id seas-weaponry:corrupted_transformation, and the
        // player's progress for it reports method_740.
        var advancement = game.server.method_3851().method_12896(new class_2960("seas-weaponry", "corrupted_transformation"));
        assertTrue(player.method_14236().method_12882(advancement).method_740());
    }

    @Test
    void wardenKilledUnderDarknessWithAPearlDropsAFracturedCore() {
        GameSession game = TestGame.start();
        class_3222 player = game.player;
        // Three field_8634 items go in the main hand; count reads them back from every slot.
        hold(game, class_1802.field_8634, 3);
        class_7260 first = spawn(game, class_1299.WARDEN, 2.5, 64, 0.5);
        class_7260 second = spawn(game, class_1299.WARDEN, 4.5, 64, 0.5);
        // 500 from a method_48802 source tied to player reaches the first warden while the player
        // lacks field_38092, and the stack stays at 3.
        first.method_5643(first.method_48923().method_48802(player), 500);
        assertEquals(3, count(game, class_1802.field_8634), "no Darkness, no core");
        player.method_6092(new net.minecraft.class_1293(class_1294.field_38092, 200));
        // After a 200-tick field_38092 effect is added, the same 500 to the second warden takes
        // one item, leaving 2. Exactly one FRACTURED_CORE class_1542 appears.
        second.method_5643(second.method_48923().method_48802(player), 500);
        assertEquals(2, count(game, class_1802.field_8634));
        assertEquals(1, world(game).entities().stream().filter(e -> e instanceof class_1542 item && item.method_6983().method_31574(ModItems.FRACTURED_CORE)).count());
        assertTrue(lastMessage(game).contains("forming the Fractured Core"));
    }
}
