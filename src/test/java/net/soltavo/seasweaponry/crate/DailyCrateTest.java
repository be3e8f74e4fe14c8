/*
 * Drives the /claimdaily command and the crate that follows through a game: a successful claim,
 * the crate screen on the client, a reward that falls to the ground, and the refused cases. Claims
 * and their stored times are checked through DailyCommand's pending rewards and PlayerDailyData,
 * and sounds, screens and drawn text through the game's client.
 */
package net.soltavo.seasweaponry.crate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1144;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_8779;
import net.soltavo.seasweaponry.CrateOpeningScreen;
import net.soltavo.seasweaponry.DailyCommand;
import net.soltavo.seasweaponry.ModPackets;
import net.soltavo.seasweaponry.PlayerDailyData;
import net.soltavo.seasweaponry.TestGame;
import net.soltavo.seasweaponry.item.ModItems;

import org.junit.jupiter.api.Test;

/** B1-B4. Each test plays as its own players: the mod keeps pending rewards per player for the whole run. */
class DailyCrateTest {
    /**
     * Text of the newest chat message; with no messages the index is -1 and get throws.
     */
    static String lastChat(class_3222 p) {
        return p.messages().get(p.messages().size() - 1).text().getString();
    }

    @Test
    void claimRollsSendsStoresGrantsPerPlayerAndSurvivesReload() {
        GameSession g = TestGame.start();
        class_3222 bob = g.addPlayer("CrateBob");
        // Bob is only added while Ann, through playAs, takes the client, so the crate screen seen
        // after the tick is Ann's.
        class_3222 ann = TestGame.playAs(g, "CrateAnn");
        // The command returns 1 on success and 0 when refused, as the later tests show.
        assertEquals(1, g.command(ann, "/claimdaily"));
        assertEquals("Opening your Daily Crate! Watch your screen...", lastChat(ann));
        assertNotNull(DailyCommand.getPendingReward(ann.method_5667()));
        class_8779 adv = g.server.method_3851().method_12896(new class_2960("seas-weaponry", "first_crate"));
        assertTrue(ann.method_14236().method_12882(adv).method_740());
        assertEquals(1, g.command(bob, "/claimdaily"));
        g.tick();
        assertInstanceOf(CrateOpeningScreen.class, g.client.field_1755);
        long annTime = PlayerDailyData.getServerState(g.server).getLastClaim(ann.method_5667());
        long bobTime = PlayerDailyData.getServerState(g.server).getLastClaim(bob.method_5667());
        // Bob claims after Ann, so his stored time may not be earlier than hers.
        assertTrue(annTime > 0 && bobTime >= annTime);
        // reload gives a new session, and the claim times must match exactly across it.
        GameSession again = g.reload();
        assertEquals(annTime, PlayerDailyData.getServerState(again.server).getLastClaim(ann.method_5667()));
        assertEquals(bobTime, PlayerDailyData.getServerState(again.server).getLastClaim(bob.method_5667()));
    }

    @Test
    void crateScreenScrollsClicksRefusesEscThenClaimsAndCelebrates() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "CrateCid");
        g.command(p, "/claimdaily");
        // Sounds are cleared after the command so the count below holds only what the crate plays.
        g.client.method_1483().clear();
        g.tick();
        // Pressed while the crate runs, this key leaves the screen open.
        g.client.pressKey(256);
        assertInstanceOf(CrateOpeningScreen.class, g.client.field_1755);
        // After 760 ticks the crate has finished: exactly 40 click sounds, the reward in slot 0
        // and its name among the drawn texts.
        g.tick(760);
        assertEquals(40, g.client.method_1483().played().stream().filter(s -> class_1144.describe(s).startsWith("minecraft:ui.button.click")).count());
        class_1799 won = p.method_31548().method_5438(0);
        List<String> texts = g.client.lastFrame().texts();
        assertTrue(texts.contains("\u2605 EXOTIC ITEM ACQUIRED \u2605"));
        assertTrue(texts.contains(won.method_7964().getString()), texts.toString());
        assertTrue(g.client.lastFrame().missingTextures().isEmpty());
        assertNull(DailyCommand.getPendingReward(p.method_5667()));
        // Once the crate has finished, the same key closes the screen.
        g.client.pressKey(256);
        assertNull(g.client.field_1755);
    }

    @Test
    void claimWithAFullInventoryDropsTheRewardAndARepeatGivesNothing() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "CrateDee");
        // All 36 slots hold full stacks, so the reward has nowhere to go but the ground.
        for (int i = 0; i < 36; i++) p.method_31548().method_5447(i, new class_1799(ModItems.SOUL, 64));
        g.command(p, "/claimdaily");
        class_1799 reward = DailyCommand.getPendingReward(p.method_5667());
        // Sent twice on purpose; only one item entity appears, so the second claim yields nothing.
        ModPackets.sendClaimPacket();
        ModPackets.sendClaimPacket();
        g.tick(2);
        List<class_1542> drops = g.entities().stream().filter(e -> e instanceof class_1542).map(e -> (class_1542) e).toList();
        assertEquals(1, drops.size());
        assertEquals(reward.method_7909(), drops.get(0).method_6983().method_7909());
    }

    @Test
    void repeatClaimNonPlayerSourceAndEmptyTableAreRefused() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "CrateEve");
        g.command(p, "/claimdaily");
        assertEquals(0, g.command(p, "/claimdaily"));
        assertEquals("You must wait 23h 59m before claiming again!", lastChat(p));
        assertEquals("Only players can use this command.", g.consoleCommand("/claimdaily").errors().get(0).getString());
        // From here on the crate table is replaced by class_52.field_948, and the next player's
        // claim is refused without storing a claim time, which stays 0.
        g.server.method_3857().override(new class_2960("seas-weaponry", "gameplay/daily_crate"), class_52.field_948);
        class_3222 q = TestGame.playAs(g, "CrateFay");
        assertEquals(0, g.command(q, "/claimdaily"));
        assertEquals("Error: Daily Crate configuration is empty! Please notify an admin.", lastChat(q));
        assertEquals(0L, PlayerDailyData.getServerState(g.server).getLastClaim(q.method_5667()));
    }
}
