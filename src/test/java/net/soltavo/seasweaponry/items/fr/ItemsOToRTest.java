/*
 * Exercises items from ModItems, one test each, through the game, world and player that ItemTest
 * provides. A test spawns zombies at set x/z offsets, puts the item in hand with hold and moves
 * time with game.tick. It acts through attack, hit, use and sneakUse, then checks readings such as
 * method_6032 and amplifier of a class_1294 effect. Steps run in a fixed order because each check
 * reads what the earlier ticks and uses left behind. Waits of hundreds of ticks sit between one
 * use of an item and its next.
 */
package net.soltavo.seasweaponry.items.fr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.*;
import net.soltavo.seasweaponry.item.ModItems;
import net.soltavo.seasweaponry.items.ItemTest;

/** Job F3, oblivions_edge to ravens_falling: each item's abilities as a player uses them. */
class ItemsOToRTest extends ItemTest {
    @Test
    void oblivionsEdgeEchoesItsMarksGraspsAndStealsLifeOrVanishes() {
        // a at (3, 0) and b at (0, 5) are both attacked; far at x = 15 is never attacked and must
        // still read 20 after the sneak use.
        class_1642 a = zombie(3, 0), b = zombie(0, 5), far = zombie(15, 0);
        hold(ModItems.OBLIVIONS_EDGE);
        game.tick();
        game.attack(player, a);
        game.tick(10);
        game.attack(player, b);
        game.tick(10);
        // a was attacked first and carries the "oblivious_edge_echo" tag in method_5752, while b,
        // attacked second, is later shown not to carry it.
        assertTrue(a.method_5752().contains("oblivious_edge_echo"));
        while (world.method_8510() % 30 != 1) game.tick();
        assertEquals(6, a.method_6032(), 0.01);
        assertEquals(6, b.method_6032(), 0.01);
        assertFalse(b.method_5752().contains("oblivious_edge_echo"));
        // method_6033(10) comes right before the sneak use, so the 16 the player reads afterwards
        // is measured from that starting point.
        player.method_6033(10);
        game.tick(10);
        sneakUse();
        assertEquals(9, amplifier(a, class_1294.field_5909));
        // After the sneak use both attacked zombies meet method_29504, while far at x = 15 keeps
        // its 20.
        assertTrue(a.method_29504() && b.method_29504());
        assertEquals(20, far.method_6032(), 0.01);
        assertEquals(16, player.method_6032(), 0.01);
        // 200 ticks pass before the plain use, which is then checked only on the player: amplifier
        // 4 of field_5904 and method_5767.
        game.tick(200);
        use();
        assertEquals(4, amplifier(player, class_1294.field_5904));
        assertTrue(player.method_5767());
    }

    @Test
    void obsidianDreadbladeRaisesSpikesTickByTickAndPullsFoesIn() {
        // near and far lie along x at 5 and 8; beside sits at z = -6 and stays at 20 through the
        // plain use.
        class_1642 near = zombie(5, 0), far = zombie(8, 0), beside = zombie(0, -6);
        hold(ModItems.OBSIDIAN_DREADBLADE);
        game.tick();
        player.method_36456(-90);
        use();
        // After 11 ticks near still reads 20, and the twelfth tick takes it to 12. far at x = 8
        // only drops to 12 after 12 more ticks, 24 in all, so the further target is reached later.
        game.tick(11);
        assertEquals(20, near.method_6032(), 0.01);
        game.tick();
        assertEquals(12, near.method_6032(), 0.01);
        assertEquals(20, far.method_6032(), 0.01);
        game.tick(12);
        assertEquals(12, far.method_6032(), 0.01);
        assertEquals(2, amplifier(far, class_1294.field_5909));
        assertEquals(20, beside.method_6032(), 0.01);
        // After 60 ticks the sneak use gives beside a method_18798().field_1350 of exactly 1.4. It
        // also takes beside from 20 to 16 and leaves amplifier 4 of field_5909.
        game.tick(60);
        sneakUse();
        assertEquals(1.4, beside.method_18798().field_1350, 1e-6);
        assertEquals(16, beside.method_6032(), 0.01);
        assertEquals(4, amplifier(beside, class_1294.field_5909));
    }

    @Test
    void overlordAxeCripplesOnHitAurasAndLeaps() {
        // hitOne at (2, 0) is struck directly. near at (0, 3) and far at (20, 0) are only there
        // for the use: near gets amplifier 10 of field_5909, while far gets -1, which bounds the
        // reach.
        class_1642 hitOne = zombie(2, 0), near = zombie(0, 3), far = zombie(20, 0);
        hold(ModItems.OVERLORD_AXE);
        hit(hitOne);
        assertEquals(2, amplifier(hitOne, class_1294.field_5911));
        use();
        assertEquals(10, amplifier(near, class_1294.field_5909));
        assertEquals(0, amplifier(near, class_1294.field_38092));
        assertEquals(-1, amplifier(far, class_1294.field_5909));
        // After 200 ticks the sneak use gives the player a method_18798().field_1351 of exactly
        // 0.8 and amplifier 4 of field_5907.
        game.tick(200);
        sneakUse();
        assertEquals(0.8, player.method_18798().field_1351, 1e-6);
        assertEquals(4, amplifier(player, class_1294.field_5907));
    }

    @Test
    void prismaticDawnGlintsAndSwirlsOnTheClientOnlyWhenSelected() {
        // The stack that hold returns is kept as dawn, so the very same stack can be moved to the
        // other hand later in the test.
        class_1799 dawn = hold(ModItems.PRISMATIC_DAWN);
        game.tick();
        assertTrue(dawn.method_7909().method_7886(dawn));
        // The first entry of the display name's method_10855 carries the colour 0xFF5E7E.
        assertEquals(0xFF5E7E, dawn.method_7964().method_10855().get(0).method_10866().method_10973().method_27716());
        // clearEffects resets the client world's counts, so each three-tick window is counted on
        // its own; the counts must sum to 3 over those 3 ticks.
        game.client.field_1687.clearEffects();
        game.tick(3);
        assertEquals(3, game.client.field_1687.particles().values().stream().mapToInt(Integer::intValue).sum());
        // The server world's particle map stays empty, so the effects counted above exist on the
        // client side only.
        assertTrue(world.particles().isEmpty());
        player.method_6122(class_1268.field_5810, dawn);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.client.field_1687.clearEffects();
        game.tick(3);
        // The off hand is index 0 of its list: selected while hotbar slot 0 is.
        assertEquals(3, game.client.field_1687.particles().values().stream().mapToInt(Integer::intValue).sum());
        // With method_31548().field_7545 set to 1, the client count drops to zero, even though
        // dawn is still in class_1268.field_5810.
        player.method_31548().field_7545 = 1;
        game.client.field_1687.clearEffects();
        game.tick(3);
        assertTrue(game.client.field_1687.particles().isEmpty());
    }

    @Test
    void pureBladeWorksFromTheOffHandWithABeamAndACycloneThatCutsWebs() {
        class_1642 ahead = zombie(5, 0), beside = zombie(2, 2);
        hold(ModItems.PURE_BLADE);
        game.tick();
        // While the blade is in field_5808, use returns class_1269.field_5811. Once it is moved to
        // field_5810, the same kind of use returns field_5812.
        assertEquals(class_1269.field_5811, use());
        hit(beside);
        // One hit on beside adds 32 "minecraft:electric_spark" entries to the world's particle
        // counts.
        assertEquals(32, world.particles().get("minecraft:electric_spark"));
        // The held stack from method_6047 moves to field_5810 and field_5808 is emptied, so every
        // later use goes through game.useItem with field_5810.
        player.method_6122(class_1268.field_5810, player.method_6047());
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_36456(-90);
        assertEquals(class_1269.field_5812, game.useItem(player, class_1268.field_5810));
        // ahead at (5, 0) falls from 20 to 10 with amplifiers 1 and 0, while beside at (2, 2) gets
        // -1 of field_5909, so the use after method_36456(-90) misses it.
        assertEquals(10, ahead.method_6032(), 0.01);
        assertEquals(1, amplifier(ahead, class_1294.field_5909));
        assertEquals(0, amplifier(ahead, class_1294.field_5912));
        assertEquals(-1, amplifier(beside, class_1294.field_5909));
        game.tick(900);
        class_1642 close = zombie(1, -2);
        // A class_2246.field_10449 block placed at (0, 64, 0) is still there after the sneak use.
        // The field_10343 block placed at the same spot after 600 more ticks is gone
        // (method_26215) after the next use.
        world.method_8501(new class_2338(0, 64, 0), class_2246.field_10449.method_9564());
        // method_5660(true) is set once and left on for both remaining uses.
        player.method_5660(true);
        game.useItem(player, class_1268.field_5810);
        assertTrue(world.method_8320(new class_2338(0, 64, 0)).method_27852(class_2246.field_10449));
        // close at (1, -2) was spawned after the 900-tick wait and drops from 20 to 12 on this
        // use; the player gets amplifier 2 of field_5904.
        assertEquals(12, close.method_6032(), 0.01);
        assertEquals(2, amplifier(player, class_1294.field_5904));
        game.tick(600);
        world.method_8501(new class_2338(0, 64, 0), class_2246.field_10343.method_9564());
        game.useItem(player, class_1268.field_5810);
        assertTrue(world.method_8320(new class_2338(0, 64, 0)).method_26215());
    }

    @Test
    void ravensFallingCushionsFallsBlindsAroundAndDashes() {
        class_1642 near = zombie(2, 0), far = zombie(0, 12);
        hold(ModItems.RAVENS_FALLING);
        game.tick();
        // method_20620 moves the player to y = 80. Within 10 ticks amplifier 0 of field_5906 is
        // present, and 60 ticks later the player still reads 20.
        player.method_20620(0.5, 80, 0.5);
        game.tick(10);
        assertEquals(0, amplifier(player, class_1294.field_5906));
        game.tick(60);
        assertEquals(20, player.method_6032(), 0.01);
        use();
        // The use gives near at (2, 0) amplifier 0 of field_5919 and takes it from 20 to 18, while
        // far at (0, 12) keeps 20.
        assertEquals(0, amplifier(near, class_1294.field_5919));
        assertEquals(18, near.method_6032(), 0.01);
        assertEquals(20, far.method_6032(), 0.01);
        game.tick(300);
        player.method_36456(-90);
        sneakUse();
        // After 300 ticks and method_36456(-90), sneakUse sets the player's field_1352 to exactly
        // 2.0 and leaves the item in coolingDown.
        assertEquals(2.0, player.method_18798().field_1352, 1e-6);
        assertTrue(coolingDown(ModItems.RAVENS_FALLING));
    }
}
