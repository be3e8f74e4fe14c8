package net.soltavo.seasweaponry.items.fr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.*;
import net.soltavo.seasweaponry.item.ModItems;

/** Job F3, oblivions_edge to ravens_falling: each item's abilities as a player uses them. */
class ItemsOToRTest extends FRGame {
    @Test
    void oblivionsEdgeEchoesItsMarksGraspsAndStealsLifeOrVanishes() {
        class_1642 a = zombie(3, 0), b = zombie(0, 5), far = zombie(15, 0);
        hold(ModItems.OBLIVIONS_EDGE);
        hit(a);
        hit(b);
        assertTrue(a.method_5752().contains("oblivious_edge_echo"));
        while (w.method_8510() % 30 != 1) g.tick();
        assertEquals(6, a.method_6032(), 0.01);
        assertEquals(6, b.method_6032(), 0.01);
        assertFalse(b.method_5752().contains("oblivious_edge_echo"));
        p.method_6033(10);
        g.tick(10);
        use(true);
        assertEquals(9, amp(a, class_1294.field_5909));
        assertTrue(a.method_29504() && b.method_29504());
        assertEquals(20, far.method_6032(), 0.01);
        assertEquals(16, p.method_6032(), 0.01);
        g.tick(200);
        use(false);
        assertEquals(4, amp(p, class_1294.field_5904));
        assertTrue(p.method_5767());
    }

    @Test
    void obsidianDreadbladeRaisesSpikesOnTheServersQueueAndPullsFoesIn() {
        class_1642 near = zombie(5, 0), far = zombie(8, 0), beside = zombie(0, -6);
        hold(ModItems.OBSIDIAN_DREADBLADE);
        p.method_36456(-90);
        use(false);
        assertEquals(20, near.method_6032(), 0.01);
        g.tick();
        assertEquals(12, near.method_6032(), 0.01);
        assertEquals(12, far.method_6032(), 0.01);
        assertEquals(2, amp(far, class_1294.field_5909));
        assertEquals(20, beside.method_6032(), 0.01);
        g.tick(60);
        use(true);
        assertEquals(1.4, beside.method_18798().field_1350, 1e-6);
        assertEquals(16, beside.method_6032(), 0.01);
        assertEquals(4, amp(beside, class_1294.field_5909));
    }

    @Test
    void overlordAxeCripplesOnHitAurasAndLeaps() {
        class_1642 hitOne = zombie(2, 0), near = zombie(0, 3), far = zombie(20, 0);
        hold(ModItems.OVERLORD_AXE);
        hit(hitOne);
        assertEquals(2, amp(hitOne, class_1294.field_5911));
        use(false);
        assertEquals(10, amp(near, class_1294.field_5909));
        assertEquals(0, amp(near, class_1294.field_38092));
        assertEquals(-1, amp(far, class_1294.field_5909));
        g.tick(200);
        use(true);
        assertEquals(0.8, p.method_18798().field_1351, 1e-6);
        assertEquals(4, amp(p, class_1294.field_5907));
    }

    @Test
    void prismaticDawnGlintsAndSwirlsOnTheClientOnlyWhenSelected() {
        class_1799 dawn = hold(ModItems.PRISMATIC_DAWN);
        assertTrue(dawn.method_7909().method_7886(dawn));
        assertEquals(0xFF5E7E, dawn.method_7964().method_10855().get(0).method_10866().method_10973().method_27716());
        g.client.field_1687.clearEffects();
        g.tick(3);
        assertEquals(3, g.client.field_1687.particles().values().stream().mapToInt(Integer::intValue).sum());
        assertTrue(w.particles().isEmpty());
        p.method_6122(class_1268.field_5810, dawn);
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        g.client.field_1687.clearEffects();
        g.tick(3);
        // The off hand is index 0 of its list: selected while hotbar slot 0 is.
        assertEquals(3, g.client.field_1687.particles().values().stream().mapToInt(Integer::intValue).sum());
        p.method_31548().field_7545 = 1;
        g.client.field_1687.clearEffects();
        g.tick(3);
        assertTrue(g.client.field_1687.particles().isEmpty());
    }

    @Test
    void pureBladeWorksFromTheOffHandWithABeamAndACrater() {
        class_1642 ahead = zombie(5, 0), beside = zombie(2, 2);
        hold(ModItems.PURE_BLADE);
        assertEquals(class_1269.field_5811, use(false));
        hit(beside);
        assertEquals(32, w.particles().get("minecraft:electric_spark"));
        p.method_6122(class_1268.field_5810, p.method_6047());
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        p.method_36456(-90);
        assertEquals(class_1269.field_5812, g.useItem(p, class_1268.field_5810));
        assertEquals(10, ahead.method_6032(), 0.01);
        assertEquals(1, amp(ahead, class_1294.field_5909));
        assertEquals(0, amp(ahead, class_1294.field_5912));
        assertEquals(-1, amp(beside, class_1294.field_5909));
        g.tick(900);
        class_1642 close = zombie(1, -2);
        w.method_8501(new class_2338(0, 64, 0), class_2246.field_10449.method_9564());
        p.method_5660(true);
        g.useItem(p, class_1268.field_5810);
        assertTrue(w.method_8320(new class_2338(0, 64, 0)).method_26215());
        assertTrue(g.entities().stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_7909() == class_1802.POPPY));
        assertEquals(12, close.method_6032(), 0.01);
        assertEquals(2, amp(p, class_1294.field_5904));
    }

    @Test
    void ravensFallingCushionsFallsBlindsAroundAndDashes() {
        class_1642 near = zombie(2, 0), far = zombie(0, 12);
        hold(ModItems.RAVENS_FALLING);
        p.method_20620(0.5, 80, 0.5);
        g.tick(10);
        assertEquals(0, amp(p, class_1294.field_5906));
        g.tick(60);
        assertEquals(20, p.method_6032(), 0.01);
        use(false);
        assertEquals(0, amp(near, class_1294.field_5919));
        assertEquals(18, near.method_6032(), 0.01);
        assertEquals(20, far.method_6032(), 0.01);
        g.tick(300);
        p.method_36456(-90);
        use(true);
        assertEquals(2.0, p.method_18798().field_1352, 1e-6);
        assertTrue(cooling(ModItems.RAVENS_FALLING));
    }
}
