/*
 * Exercises the mod's ten enchantments on top of ItemTest's world, player and game: which levels
 * and powers the table offers, which items accept each one, what the anvil keeps or voids, and
 * what each does on a hit, a kill or an arrow's flight. Helpers build enchanted stacks, put them
 * in the main hand, run stacks through an anvil and shoot a held bow; each effect test spawns mobs
 * and reads health, velocity, position, effects and dropped items afterward.
 */
package net.soltavo.seasweaponry.enchantment;

import static net.soltavo.seasweaponry.enchantment.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1665;
import net.minecraft.class_1706;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.soltavo.seasweaponry.item.ModItems;
import net.soltavo.seasweaponry.items.ItemTest;

import org.junit.jupiter.api.Test;

class EnchantmentsTest extends ItemTest {
    /**
     * Builds the stack through stack and puts it in the player's main hand, returning it so a test
     * can inspect it.
     */
    class_1799 hold(class_1792 item, Object... enchantsAndLevels) {
        class_1799 stack = stack(item, enchantsAndLevels);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    /**
     * Arguments alternate enchantment and level: (VAMPIRIC, 2, FROSTBITE, 1) gives two
     * enchantments. An odd count fails with an index error and a wrong type with a cast error.
     */
    static class_1799 stack(class_1792 item, Object... enchantsAndLevels) {
        class_1799 stack = new class_1799(item);
        for (int i = 0; i < enchantsAndLevels.length; i += 2) {
            class_1887 e = (class_1887) enchantsAndLevels[i];
            int level = (Integer) enchantsAndLevels[i + 1];
            // class_1772 items take the enchantment through method_7807; every other item takes it
            // through method_7978.
            if (item instanceof class_1772) class_1772.method_7807(stack, new class_1889(e, level));
            else stack.method_7978(e, level);
        }
        return stack;
    }

    static class_1799 sword() { return new class_1799(ModItems.JADEBOUND_SABER); }

    /**
     * Maps each candidate from method_8229 at that power to its level; a second entry for the same
     * enchantment would overwrite the first.
     */
    static Map<class_1887, Integer> possible(int power, class_1799 stack) {
        Map<class_1887, Integer> map = new HashMap<>();
        for (class_1889 e : class_1890.method_8229(power, stack, false)) map.put(e.field_9093, e.field_9094);
        return map;
    }

    /**
     * Places the two stacks in the anvil menu's first two slots and reads slot 2, so an empty
     * result means the combination was voided.
     */
    class_1799 anvil(class_1799 left, class_1799 right) {
        class_1706 anvil = new class_1706(0, player);
        anvil.method_7611(0).method_53512(left);
        anvil.method_7611(1).method_53512(right);
        return anvil.method_7611(2).method_7677();
    }

    /**
     * Every shot draws for the same 10 ticks before release.
     */
    void shoot() {
        game.useItem(player, class_1268.field_5808);
        game.tick(10);
        game.releaseUse(player);
    }

    @Test
    void levelsAndPowerRanges() {
        List<Integer> max = new ArrayList<>();
        for (class_1887 e : List.of(VAMPIRIC, SUNDERING, STORM_CALLER, FROSTBITE, VOID_PULL, DECAPITATOR, GALE_FORCE, BULWARK, RIFT_STEP, HUNTERS_EYE)) max.add(e.method_8183());
        assertEquals(List.of(3, 2, 1, 3, 1, 3, 2, 3, 1, 2), max);
        // The table's candidates at a power: for each fitting enchantment, the highest level whose range holds it.
        assertEquals(Map.of(VAMPIRIC, 2, FROSTBITE, 3, STORM_CALLER, 1, VOID_PULL, 1, RIFT_STEP, 1, SUNDERING, 1, DECAPITATOR, 2, BULWARK, 2), possible(25, sword()));
        // At power 10 only the first levels of VAMPIRIC and FROSTBITE fit; at 61 nothing does.
        assertEquals(Map.of(VAMPIRIC, 1, FROSTBITE, 1), possible(10, sword()));
        // At 36 every candidate reaches its maximum from the list above, such as VAMPIRIC 3 and
        // SUNDERING 2.
        assertEquals(Map.of(FROSTBITE, 3, SUNDERING, 2, DECAPITATOR, 3, BULWARK, 3, VOID_PULL, 1, STORM_CALLER, 1, RIFT_STEP, 1, VAMPIRIC, 3), possible(36, sword()));
        assertEquals(Map.of(GALE_FORCE, 2, HUNTERS_EYE, 2, BULWARK, 3), possible(47, new class_1799(class_1802.field_8102)));
        assertEquals(Map.of(), possible(61, sword()));
    }

    @Test
    void tableKeepsEachEnchantmentToItsItemType() {
        Map<class_1792, Set<class_1887>> seen = new HashMap<>();
        int empty = 0;
        // A fixed seed makes the 1200 rolls the same on every run, so the exact sets below are
        // stable.
        class_5819 random = class_5819.method_43049(7);
        for (class_1792 item : List.of(ModItems.JADEBOUND_SABER, class_1802.DIAMOND_AXE, class_1802.field_8102, class_1802.TRIDENT)) {
            for (int i = 0; i < 300; i++) {
                class_1799 stack = class_1890.method_8233(random, new class_1799(item), 30, false);
                if (!stack.method_7942()) empty++;
                seen.computeIfAbsent(item, k -> new HashSet<>()).addAll(class_1890.method_8222(stack).keySet());
            }
        }
        // Though possible(25) also lists SUNDERING, DECAPITATOR, BULWARK and VOID_PULL for the
        // saber, real rolls never keep them, and the axe and trident get nothing at all.
        assertEquals(Set.of(VAMPIRIC, FROSTBITE, STORM_CALLER, RIFT_STEP), seen.get(ModItems.JADEBOUND_SABER));
        assertEquals(Set.of(), seen.get(class_1802.DIAMOND_AXE));
        assertEquals(Set.of(GALE_FORCE, HUNTERS_EYE), seen.get(class_1802.field_8102));
        assertEquals(Set.of(), seen.get(class_1802.TRIDENT));
        // More than a quarter of the 1200 rolls come back unenchanted.
        assertTrue(empty > 300, "rolls left with nothing: " + empty);
    }

    @Test
    void acceptabilityFollowsTheFilter() {
        class_1799 sword = sword(), axe = new class_1799(class_1802.DIAMOND_AXE), trident = new class_1799(class_1802.TRIDENT), bow = new class_1799(class_1802.field_8102);
        Map<class_1887, List<Boolean>> accepts = new HashMap<>();
        for (class_1887 e : List.of(VAMPIRIC, FROSTBITE, SUNDERING, DECAPITATOR, STORM_CALLER, VOID_PULL, GALE_FORCE, RIFT_STEP, HUNTERS_EYE, BULWARK)) {
            accepts.put(e, List.of(e.method_8192(sword), e.method_8192(axe), e.method_8192(trident), e.method_8192(bow)));
        }
        // sword, axe, trident, bow
        assertEquals(List.of(true, false, false, false), accepts.get(VAMPIRIC));
        assertEquals(List.of(true, false, false, false), accepts.get(FROSTBITE));
        assertEquals(List.of(false, true, false, false), accepts.get(SUNDERING));
        assertEquals(List.of(false, true, false, false), accepts.get(DECAPITATOR));
        // STORM_CALLER is the only one accepted by exactly two of these items, the sword and the
        // trident.
        assertEquals(List.of(true, false, true, false), accepts.get(STORM_CALLER));
        assertEquals(List.of(false, false, true, false), accepts.get(VOID_PULL));
        assertEquals(List.of(false, false, false, true), accepts.get(GALE_FORCE));
        // Not in the filter: their target decides.
        assertEquals(List.of(true, false, false, false), accepts.get(RIFT_STEP));
        assertEquals(List.of(false, false, false, true), accepts.get(HUNTERS_EYE));
        assertEquals(List.of(true, true, true, true), accepts.get(BULWARK));
        // Incompatibility is checked both ways round.
        assertFalse(VAMPIRIC.method_8188(SUNDERING));
        assertFalse(SUNDERING.method_8188(VAMPIRIC));
    }

    @Test
    void anvilVoidsForbiddenOutput() {
        class_1799 book = new class_1799(class_1802.field_8598);
        // A book whose enchantment fits simply transfers: the saber takes VAMPIRIC II unchanged.
        assertEquals(Map.of(VAMPIRIC, 2), class_1890.method_8222(anvil(sword(), stack(book.method_7909(), VAMPIRIC, 2))));
        assertEquals(Map.of(BULWARK, 2), class_1890.method_8222(anvil(new class_1799(class_1802.SHIELD), stack(book.method_7909(), BULWARK, 2))));
        // A book takes any enchantment: two books merge, equal levels going up one.
        assertEquals(Map.of(VAMPIRIC, 1, FROSTBITE, 1), class_1890.method_8222(anvil(stack(book.method_7909(), VAMPIRIC, 1), stack(book.method_7909(), FROSTBITE, 1))));
        assertEquals(Map.of(VAMPIRIC, 2), class_1890.method_8222(anvil(stack(book.method_7909(), VAMPIRIC, 1), stack(book.method_7909(), VAMPIRIC, 1))));
        // The game's own rules would keep this; AnvilRestrictionMixin empties the output.
        assertTrue(anvil(sword(), stack(book.method_7909(), BULWARK, 1)).method_7960());
    }

    @Test
    void anvilRefusesBookWithAnyUnfitEnchantment() {
        class_1792 book = class_1802.field_8598;
        // The game would give the sword Frostbite II and drop Sundering; EnchantedBookMixin empties it.
        assertTrue(anvil(stack(ModItems.JADEBOUND_SABER, FROSTBITE, 1), stack(book, FROSTBITE, 1, SUNDERING, 1)).method_7960());
        assertEquals(Map.of(FROSTBITE, 2), class_1890.method_8222(anvil(stack(ModItems.JADEBOUND_SABER, FROSTBITE, 1), stack(book, FROSTBITE, 1))));
        // Vampiric and Sundering never combine.
        assertTrue(anvil(stack(book, VAMPIRIC, 1), stack(book, SUNDERING, 1)).method_7960());
    }

    @Test
    void onHitEffects() {
        // Health starts at 10 so the healing shows below the maximum.
        player.method_6033(10);
        class_1309 a = spawn(class_1299.ZOMBIE, 3, 0);
        hold(ModItems.JADEBOUND_SABER, VAMPIRIC, 2, FROSTBITE, 2, STORM_CALLER, 1);
        game.attack(player, a);
        // The zombie goes from 20 to 14, a 6-point hit, and the attacker regains 0.8 of it: 10 +
        // 4.8 = 14.8.
        assertEquals(14.0F, a.method_6032());
        assertEquals(10 + 6 * 0.8F, player.method_6032(), 1e-4);
        // Frostbite II is expected to give 200 ticks of field_5909 at amplifier 3 and 800 frozen
        // ticks.
        assertEquals(200, a.method_6112(class_1294.field_5909).method_5584());
        assertEquals(3, a.method_6112(class_1294.field_5909).method_5578());
        assertEquals(800, a.method_32312());
        // Two class_1538 entities appear on the hit; after one tick the attacker is unhurt and not
        // burning while the target burns.
        assertEquals(2, game.entities().stream().filter(e -> e instanceof class_1538).count());
        game.tick();
        assertEquals(10 + 6 * 0.8F, player.method_6032(), 1e-4, "the bolts spare the attacker");
        assertFalse(player.method_5809());
        assertTrue(a.method_5809());

        class_1309 b = spawn(class_1299.ZOMBIE, 5, 0);
        hold(class_1802.TRIDENT, VOID_PULL, 1);
        game.attack(player, b);
        // Pulled toward the player along x: the zombie at x = 5 gets −3.0 on x and 0.3 upward.
        assertEquals(-3.0, b.method_18798().field_1352, 1e-6);
        assertEquals(0.3, b.method_18798().field_1351, 1e-6);

        class_1309 c = spawn(class_1299.ZOMBIE, 4, 6);
        c.method_36456(90);
        hold(ModItems.JADEBOUND_SABER, RIFT_STEP, 1);
        game.attack(player, c);
        // Rift Step puts the player 1.5 past 4.5 on x at z 6.5 and copies the target's yaw of 90.
        assertEquals(4.5 + 1.5, player.method_23317(), 1e-4);
        assertEquals(6.5, player.method_23321(), 1e-4);
        assertEquals(90, player.method_36454());
    }

    @Test
    void sunderingAndDecapitatorDamage() {
        class_1309 warden = spawn(class_1299.WARDEN, 3, 0);
        hold(class_1802.DIAMOND_AXE, DECAPITATOR, 2);
        game.attack(player, warden);
        // The first hit leaves 491, a loss of 9; once the warden is set to 250, the same hit takes
        // 9 × 2.5 = 22.5.
        assertEquals(491.0F, warden.method_6032());
        warden.method_6033(250);
        // Twenty ticks between hits let the attack recharge so each lands at full strength.
        game.tick(20);
        game.attack(player, warden);
        assertEquals(250 - 9 * 2.5F, warden.method_6032());
        hold(class_1802.DIAMOND_AXE, SUNDERING, 1, DECAPITATOR, 2);
        game.tick(20);
        game.attack(player, warden);
        // With SUNDERING added, the next hit takes 13.5, which is 9 × 1.5.
        assertEquals(227.5F - 13.5F, warden.method_6032());
    }

    @Test
    void decapitatorDropsHeads() {
        hold(class_1802.DIAMOND_AXE, DECAPITATOR, 3);
        Map<String, Integer> drops = new HashMap<>();
        List<class_1299<?>> types = List.of(class_1299.ZOMBIE, class_1299.field_6071, class_1299.SKELETON, class_1299.WITHER_SKELETON, class_1299.CREEPER, class_1299.PIGLIN, class_1299.COW);
        for (int i = 0; i < 10; i++) {
            // Ten rounds of seven mob types plus one new player, each killed by 100 damage from
            // the player.
            for (class_1299<?> type : types) spawn(type, 2, 0).method_5643(world.method_48963().method_48802(player), 100);
            class_3222 other = game.addPlayer("Alex" + i);
            other.method_5643(world.method_48963().method_48802(player), 100);
        }
        for (class_1297 e : game.entities()) {
            if (e instanceof class_1542 item) {
                class_1799 s = item.method_6983();
                // Keys join the item with any SkullOwner tag, so an owned head would show up as a
                // key of its own.
                drops.merge(s.method_7909() + (s.method_7985() ? s.method_7969().method_10558("SkullOwner") : ""), 1, Integer::sum);
            }
        }
        // A dying player does not run LivingEntity's onDeath, where the heads drop: none for the players.
        assertEquals(Set.of("minecraft:zombie_head", "minecraft:skeleton_skull", "minecraft:wither_skeleton_skull", "minecraft:creeper_head", "minecraft:piglin_head"), drops.keySet());
        int total = drops.values().stream().mapToInt(Integer::intValue).sum();
        assertTrue(total > 30 && total < 60, "75% of 60 heads-bearing kills: " + total);
    }

    @Test
    void huntersEyeArrowsHomeIn() {
        class_1309 off = spawn(class_1299.ZOMBIE, 3, 12);
        // The zombie at (3, 12) keeps its 20 health after a plain bow shot; with HUNTERS_EYE II
        // the next shot hurts it.
        hold(class_1802.field_8102);
        shoot();
        game.tick(30);
        assertEquals(20.0F, off.method_6032());
        hold(class_1802.field_8102, HUNTERS_EYE, 2);
        shoot();
        game.tick(30);
        assertTrue(off.method_6032() < 20.0F);
        // Shot into the floor, the arrow steers (a particle a tick) for its two ticks of flight, not once stuck.
        player.method_36457(90);
        world.clearEffects();
        shoot();
        game.tick(5);
        assertEquals(2, world.particles().get("minecraft:field_11213"));
    }

    @Test
    void galeForcePushesAroundTheHit() {
        // The arrow lands on the target at (0, 8); near is 2 blocks along +x and 1 along z from
        // it, left is 4 along −x and far is 7 along +x.
        class_1309 target = spawn(class_1299.ZOMBIE, 0, 8), near = spawn(class_1299.ZOMBIE, 2, 9), left = spawn(class_1299.ZOMBIE, -4, 8), far = spawn(class_1299.ZOMBIE, 7, 8);
        hold(class_1802.field_8102, GALE_FORCE, 1);
        shoot();
        // Ticks one at a time, at most 10, until the target is hit, so the pushes are read right
        // after impact.
        for (int i = 0; i < 10 && target.method_6032() == 20.0F; i++) game.tick();
        assertTrue(target.method_6032() < 20.0F);
        // near is pushed 0.72 on x, that is 2 × 1.8 / 5, and 0.65 upward; far, 7 blocks off, stays
        // still.
        assertEquals(2 * 1.8 / 5, near.method_18798().field_1352, 1e-6);
        assertEquals(0.65, near.method_18798().field_1351, 1e-6);
        assertTrue(left.method_18798().field_1352 < -0.3);
        assertEquals(0.0, far.method_18798().method_1033(), 1e-9);
        // No arrow may still be flying and alive after the hit.
        assertTrue(game.entities().stream().noneMatch(e -> e instanceof class_1665 arrow && !arrow.isInGround() && e.method_5805()));
    }

    @Test
    void tooltipLinesForEachModEnchantment() {
        class_1799 all = new class_1799(ModItems.JADEBOUND_SABER);
        // Added in one order, the descriptions are expected as the last ten tooltip lines in the
        // reverse order.
        for (class_1887 e : List.of(HUNTERS_EYE, RIFT_STEP, BULWARK, GALE_FORCE, VOID_PULL, DECAPITATOR, FROSTBITE, STORM_CALLER, SUNDERING, VAMPIRIC)) all.method_7978(e, 1);
        List<String> lines = all.method_7950(player, class_1836.field_41070).stream().map(class_2561::getString).toList();
        assertEquals(List.of("Heals you for part of the damage you deal.", "Strikes deal half again as much damage.",
                "Calls lightning down on the target with every hit.", "Slows and freezes the target.",
                "Deals more damage to badly hurt foes, who drop their heads.", "Pulls the target toward you.",
                "Arrows blast nearby creatures away where they land.", "A sturdy ward for the one who carries it.",
                "Steps you through a rift behind the target.", "Arrows seek out the nearest target."), lines.subList(lines.size() - 10, lines.size()));
        List<String> bookLines = stack(class_1802.field_8598, VAMPIRIC, 1).method_7950(player, class_1836.field_41070).stream().map(class_2561::getString).toList();
        // A book carrying VAMPIRIC shows no description line.
        assertFalse(bookLines.contains("Heals you for part of the damage you deal."));
    }
}
