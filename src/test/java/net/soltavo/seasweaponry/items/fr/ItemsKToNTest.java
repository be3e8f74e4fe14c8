/*
 * Drives the items from the karmic khakkhara through Neptune's aegis, asserting the numbers each
 * ability leaves after hit, use, sneakUse or plain ticking. The katana and scythe tests check
 * effects that show up only after later ticks, so they sleep 50 ms before each tick, through
 * waitTicks or a server-only loop. The khakkhara test also reloads the session and goes on through
 * the new session's player, checking the portal state kept in item NBT.
 */
package net.soltavo.seasweaponry.items.fr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.*;
import net.soltavo.seasweaponry.item.ModItems;
import net.soltavo.seasweaponry.items.ItemTest;

/** Job F3, karmic_khakkhara to neptunes_aegis: each item's abilities as a player uses them. */
class ItemsKToNTest extends ItemTest {
    /** Real time passes while the game ticks 20 times a second (for work handed back by threads). */
    void waitTicks(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            // Sleeping before each tick means every pause is followed by a tick that can handle
            // whatever arrived during it.
            Thread.sleep(50);
            game.tick();
        }
    }

    @Test
    void karmicKhakkharaCursesOnHitGracesItsUserAndOpensASoulPortal() {
        game.craft(player, new class_1799(ModItems.KARMIC_KHAKKHARA));
        // Crafting plays exactly three sounds and sends 270 particles with that exact dust key to
        // the client world.
        assertEquals(3, world.sounds().size());
        assertEquals(270, game.client.field_1687.particles().get("minecraft:dust 0.00 0.95 0.40 2.50"));
        class_1642 cursed = zombie(2, 0), pulled = zombie(-20, 5);
        class_3222 other = game.addPlayer("Other");
        // A second player stands near pulled so the test can show the portal lifts mobs but leaves
        // the player at y 64.
        other.method_20620(-15, 64, 5);
        class_1799 staff = hold(ModItems.KARMIC_KHAKKHARA);
        hit(cursed);
        // One hit takes cursed from 20 to 6 and applies amplifier 255.
        assertEquals(6, cursed.method_6032(), 0.01);
        assertEquals(255, amplifier(cursed, class_1294.field_5909));
        sneakUse();
        assertEquals(4, amplifier(player, class_1294.field_5924));
        // After 600 ticks, use returns field_5812 and sets PortalActive on the stack.
        game.tick(600);
        assertEquals(class_1269.field_5812, use());
        assertTrue(staff.method_7969().method_10577("PortalActive"));
        game.tick(100);
        // After 100 ticks, pulled must have moved past x -19 and risen above y 66.
        assertTrue(pulled.method_23317() > -19 && pulled.method_23318() > 66);
        assertEquals(64, other.method_23318(), 1e-6);
        GameSession again = game.reload();
        class_3222 q = again.player;
        // In the reloaded session, using the staff returns field_5811, and PortalTicks reads 100.
        assertEquals(class_1269.field_5811, again.useItem(q, class_1268.field_5808));
        assertEquals(100, q.method_6047().method_7969().method_10550("PortalTicks"));
        // After 400 more ticks no class_1642 is left; 702 ticks after that, PortalActive is false
        // and the staff is still in the main hand.
        again.tick(400);
        assertFalse(again.entities().stream().anyMatch(e -> e instanceof class_1642));
        again.tick(702);
        assertFalse(q.method_6047().method_7969().method_10577("PortalActive"));
        assertTrue(q.method_6047().method_31574(ModItems.KARMIC_KHAKKHARA));
    }

    @Test
    void katanaBuildsHeatOnHitsAndSpendsItOnSlashAndNova() throws InterruptedException {
        class_1642 target = zombie(-3, 0);
        class_1799 katana = hold(ModItems.KATANA);
        game.tick();
        // With no heat, use returns field_5814 and shows that message first.
        assertEquals(class_1269.field_5814, use());
        assertEquals("Not enough Heat!", shown().get(0));
        // Seven hits on a mob at -3; once its value is 8 or lower, a fresh mob takes its place so
        // every hit lands on a living target. Together the hits bring KatanaHeat to 100.
        for (int i = 0; i < 7; i++) hit(target.method_6032() > 8 ? target : (target = zombie(-3, 0)));
        game.tick(10);
        assertEquals(100, katana.method_7969().method_10550("KatanaHeat"));
        assertEquals(0, amplifier(player, class_1294.field_5918));
        hit(target = zombie(-3, 0));
        // At 100 heat, the hit sets the new target alight.
        assertTrue(target.method_5809());
        class_1642 behind = zombie(-2, 2);
        class_3222 other = game.addPlayer("Other");
        other.method_20620(20.5, 64, 20.5);
        other.method_36456(-90);
        other.method_6122(class_1268.field_5808, new class_1799(ModItems.KATANA));
        // The second player's katana holds its own heat of 25 and is used far away at x 20.5.
        other.method_6047().method_7948().method_10569("KatanaHeat", 25);
        game.useItem(other, class_1268.field_5808);
        player.method_36456(-90);
        // Four slashes facing yaw -90 at a fresh mob 3 ahead deal 10, 12, 14 and then 8, each
        // leaving the mob burning, with 80 ticks between them.
        for (int dealt : new int[]{10, 12, 14, 8}) {
            player.method_20620(0.5, 64, 0.5);
            class_1642 ahead = zombie(3, 0);
            use();
            assertEquals(20 - dealt, ahead.method_6032(), 0.01);
            assertTrue(ahead.method_5809());
            game.tick(80);
        }
        // After the four slashes the heat reads 0, and behind, at -2, 2, is still untouched.
        assertEquals(0, katana.method_7969().method_10550("KatanaHeat"));
        assertEquals(20, behind.method_6032(), 0.01);
        for (int i = 0; i < 3; i++) hit(zombie(-3, 0));
        player.method_20620(0.5, 64, 0.5);
        int worn = katana.method_7919();
        sneakUse();
        // Three more hits and a sneak use leave 5 heat and add 2 to the katana's method_7919
        // reading.
        assertEquals(5, katana.method_7969().method_10550("KatanaHeat"));
        assertEquals(worn + 2, katana.method_7919());
        // The nova's effect on behind is delayed: it still reads 20 right after the sneak use, and
        // only after 20 paced ticks is it at 15 or less with over 80 fire ticks.
        assertEquals(20, behind.method_6032(), 0.01);
        waitTicks(20);
        assertTrue(behind.method_6032() <= 15 && behind.method_20802() > 80);
        game.tick(120);
        // With heat this low, the sneak use returns field_5814 and shows the same message.
        assertEquals(class_1269.field_5814, sneakUse());
        assertEquals("Not enough Heat!", lastMessage());
    }

    @Test
    void lyriaBloomScepterDashesUpToWallsVeilsAndHealsNearFlowers() {
        class_1642 first = zombie(3, 0), second = zombie(5, 1), aside = zombie(0, 6);
        hold(ModItems.LYRIA_BLOOM_SCEPTER);
        game.tick();
        player.method_36456(-90);
        use();
        // The dash from x 0.5 facing yaw -90 ends at x 6.8 on the same level and takes 4 from each
        // mob in its path, but not from aside.
        assertEquals(6.8, player.method_23317(), 1e-6);
        assertEquals(64, player.method_23318(), 1e-6);
        assertEquals(16, first.method_6032(), 0.01);
        assertEquals(16, second.method_6032(), 0.01);
        assertEquals(20, aside.method_6032(), 0.01);
        game.tick(160);
        player.method_20620(0.5, 64, 0.5);
        world.method_8501(new class_2338(4, 65, 0), class_2246.field_10340.method_9564());
        use();
        // The block at x 4, y 65 stops the second dash at x 3.7.
        assertEquals(3.7, player.method_23317(), 1e-6);
        player.method_20620(0.5, 74, 0.5);
        game.tick(40);
        float hurt = player.method_6032();
        // The fall from y 74 hurts the player, and 40 more ticks without a flower bring no
        // healing.
        assertTrue(hurt < 20);
        game.tick(40);
        assertEquals(hurt, player.method_6032(), 0.01);
        world.method_8501(new class_2338(2, 64, 0), class_2246.field_10449.method_9564());
        game.tick(40);
        // With a field_10449 block at x 2, the player heals exactly 1 over the next 40 ticks.
        assertEquals(hurt + 1, player.method_6032(), 0.01);
        game.tick(80);
        sneakUse();
        // The sneak use grants effects at amplifiers 1 and 0 and leaves the player reporting
        // method_5767.
        assertEquals(1, amplifier(player, class_1294.field_5904));
        assertEquals(0, amplifier(player, class_1294.field_5906));
        assertTrue(player.method_5767());
    }

    @Test
    void moltenForgeBurnsWhatItHitsAndBlastsOrShields() {
        class_1642 near = zombie(2, 0), far = zombie(8, 0);
        hold(ModItems.MOLTEN_FORGE);
        hit(far);
        // A hit on far, 8 away, gives it more than 80 fire ticks.
        assertTrue(far.method_20802() > 80);
        use();
        // use gives near exactly 60 and a positive x velocity.
        assertEquals(60, near.method_20802());
        assertTrue(near.method_18798().field_1352 > 0);
        game.tick(100);
        sneakUse();
        assertEquals(0, amplifier(player, class_1294.field_5918));
        assertEquals(0, amplifier(player, class_1294.field_5907));
        assertTrue(coolingDown(ModItems.MOLTEN_FORGE));
    }

    @Test
    void necromancersScytheSendsThreeSoulRingsThroughEachSidesTaskQueue() throws InterruptedException {
        class_1642 inner = zombie(2, 0), outer = zombie(4, 0);
        class_1430 cow = class_1299.COW.method_47821(world, new class_2338(0, 64, -5), class_3730.field_16462);
        class_1531 stand = class_1299.ARMOR_STAND.method_47821(world, new class_2338(1, 64, 1), class_3730.field_16462);
        hold(ModItems.NECROMANCERS_SCYTHE);
        game.tick();
        use();
        // The first ring takes 0.6 from inner at once; outer, 4 away, is not reached yet.
        assertEquals(19.4, inner.method_6032(), 0.01);
        assertEquals(20, outer.method_6032(), 0.01);
        // Twenty server ticks at real pace give the later rings time to arrive.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            game.server.tick(); // the server's delayed rings need no client
        }
        assertEquals(19.4, outer.method_6032(), 0.01);
        // The cow reads 9.4 after the rings, while the armour stand stays at 20.
        assertEquals(9.4, cow.method_6032(), 0.01);
        assertEquals(20, stand.method_6032(), 0.01);
        game.tick();
        // One client tick must bring the soul_fire_flame count to exactly 380, written as 200
        // after subtracting 180.
        assertEquals(200, game.client.field_1687.particles().get("minecraft:soul_fire_flame") - 180);
        assertEquals(class_1269.field_5811, use());
    }

    @Test
    void neptunesAegisGuardsInWaterPullsInAWhirlpoolAndPushesAway() {
        class_1642 near = zombie(3, 0), far = zombie(9, 0);
        hold(ModItems.NEPTUNES_AEGIS);
        game.tick();
        // Holding the aegis out of water grants nothing; with a water block at the player's feet,
        // one tick grants two effects at amplifier 0.
        assertEquals(-1, amplifier(player, class_1294.field_5907));
        world.method_8501(new class_2338(0, 64, 0), class_2246.WATER.method_9564());
        game.tick();
        assertEquals(0, amplifier(player, class_1294.field_5907));
        assertEquals(0, amplifier(player, class_1294.field_5900));
        sneakUse();
        // The whirlpool gives near, at 3, amplifier 3 and an x velocity of exactly -0.5, toward
        // the player; far at 9 is not reached.
        assertEquals(3, amplifier(near, class_1294.field_5909));
        assertEquals(-0.5, near.method_18798().field_1352, 1e-6);
        assertEquals(-1, amplifier(far, class_1294.field_5909));
        game.tick(300);
        use();
        // After 300 ticks, use pushes near outward faster than 1, while far keeps an x velocity of
        // 0.
        assertTrue(near.method_18798().field_1352 > 1);
        assertEquals(0, far.method_18798().field_1352, 1e-6);
    }
}
