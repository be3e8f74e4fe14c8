/*
 * Scenario tests for the items named D and E. Several items keep their state in the held stack's
 * tag (charges, cooldown counters, locked target UUIDs, kill counts), so those tests keep the tag
 * taken at the start and read it after each step. The others check health, velocity, effect
 * amplifiers, chat messages and sounds. Where a cooldown applies, a repeated use returns
 * field_5811 or field_5814, and the test waits out the cooldown before going on.
 */
package net.soltavo.seasweaponry.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.soltavo.seasweaponry.effect.ModEffects;
import net.soltavo.seasweaponry.item.ModItems;

/** F2: the abilities of the items D and E, each item in one test. */
class ItemsDToETest extends ItemTest {
    @Test
    void daggerDashesOnChargesThatRechargeBehindABossBar() {
        // The tag is taken once and read throughout, so the test relies on the held stack staying
        // the same object.
        class_2487 nbt = hold(ModItems.DAGGER).method_7948();
        class_1309 a = zombie(0, 1), b = zombie(1, 1), far = zombie(0, 8);
        assertEquals(class_1269.field_5814, use());
        // The refused first use starts a 120-tick phantom_cooldown and shows exactly one boss bar
        // to this player.
        assertEquals(120, nbt.method_10550("phantom_cooldown"));
        assertEquals(1, class_3213.shownTo(player).size());
        assertEquals(class_1269.field_5814, use());
        class_3222 alex = game.addPlayer("Alex");
        alex.method_6122(class_1268.field_5808, new class_1799(ModItems.DAGGER));
        game.tick(60);
        game.useItem(alex, class_1268.field_5808);
        game.tick(1);
        // Alex started his own dagger's cooldown 61 ticks after the player did, and the two bars
        // show different progress, so each bar follows its own player's dagger.
        assertEquals(0.5, class_3213.shownTo(player).get(0).method_5412(), 1e-6);
        assertEquals(0.0, class_3213.shownTo(alex).get(0).method_5412(), 1e-6);
        game.tick(59);
        // After 120 ticks in all, the player's charges are back at 3 and his bar is gone. Alex's
        // bar stays until his dagger leaves his hand.
        assertEquals(3, nbt.method_10550("phantom_charges"));
        assertTrue(class_3213.shownTo(player).isEmpty());
        assertEquals(1, class_3213.shownTo(alex).size());
        alex.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.tick(1);
        assertTrue(class_3213.shownTo(alex).isEmpty());
        player.method_5814(0.5, 64, 0.5);
        assertEquals(class_1269.field_5812, use());
        // A charged use dashes 1.5 along +z and deals 6 to the zombies at (0, 1) and (1, 1) but
        // not at z = 8. It spends one of the three charges.
        assertEquals(1.5, player.method_18798().field_1350, 1e-9);
        assertEquals(14, health(a));
        assertEquals(14, health(b));
        assertEquals(20, health(far));
        assertEquals(2, nbt.method_10550("phantom_charges"));
        use();
        use();
        // Spending the last charge starts the 120-tick cooldown again. Damage reaches 6 after
        // three dashes.
        assertEquals(0, nbt.method_10550("phantom_charges"));
        assertEquals(120, nbt.method_10550("phantom_cooldown"));
        assertEquals(6, nbt.method_10550("Damage"));
    }

    @Test
    void defiledTetherLocksThenTrapsItsTarget() {
        class_2487 nbt = hold(ModItems.DEFILED_TETHER).method_7948();
        class_1309 target = zombie(0, 6), doomed = zombie(0, 3);
        // A sneak use with nothing locked is refused.
        assertEquals(class_1269.field_5814, sneakUse());
        assertEquals("No target locked! Right-click an enemy first.", lastMessage());
        // This plain use locks the zombie at z = 3, in front of the one at z = 6, and stores its
        // UUID.
        use();
        assertEquals("Locked onto: Zombie", lastMessage());
        assertEquals(doomed.method_5667(), nbt.method_25926("LockedTargetUUID"));
        // The locked zombie is killed with 100 damage. After 20 ticks the sneak use reports that
        // the lock is lost, and the next plain use locks the zombie at z = 6.
        doomed.method_5643(world.method_48963().method_48831(), 100);
        game.tick(20);
        sneakUse();
        assertEquals("Locked target is too far or dead!", lastMessage());
        use();
        assertEquals(target.method_5667(), nbt.method_25926("LockedTargetUUID"));
        sneakUse();
        assertEquals("Target trapped in dark gold chains!", lastMessage());
        assertEquals(127, amplifier(target, class_1294.field_5909));
        assertEquals(1, amplifier(target, class_1294.field_5911));
        assertEquals(0, amplifier(target, ModEffects.CHAINED));
        assertTrue(coolingDown(ModItems.DEFILED_TETHER));
        assertFalse(nbt.method_10545("LockedTargetUUID"));
        // Moved to (4, 9), the trapped zombie is back at z = 6.5 one tick later, the spot where it
        // was trapped.
        target.method_20620(4, 64, 9);
        game.tick(1);
        assertEquals(6.5, target.method_23321(), 1e-9);
        // TrapTimer counts down one per tick from 500. After 500 more ticks both trap keys are
        // gone from the tag.
        assertEquals(499, nbt.method_10550("TrapTimer"));
        game.tick(500);
        assertFalse(nbt.method_10545("TrapTimer") || nbt.method_10545("TrappedTargetUUID"));
    }

    @Test
    void drusillasDaggerLungesAndFeedsItsBeam() {
        class_2487 nbt = hold(ModItems.DRUSILLAS_DAGGER).method_7948();
        // Before any kills, the sneak use is refused, and the plain use is on a 60-second
        // recharge.
        assertEquals(class_1269.field_5814, sneakUse());
        assertEquals("The dagger resists you... its hunger is unmet.", lastMessage());
        use();
        assertEquals("The dagger is recharging... (60s left)", lastMessage());
        game.tick(1200);
        use();
        // After 1200 ticks the recharge is over, but with no mob nearby the lunge fails with its
        // own message.
        assertEquals("The blade can't dash \u2014 no nearby things to manifest on.", lastMessage());
        class_1309 near = zombie(3, 0), far = zombie(0, 8);
        use();
        assertEquals("Drusilla's Dagger lunges!", lastMessage());
        // With a zombie at x = 3, the lunge sets x velocity to 2.5 and starts the recharge again.
        assertEquals(2.5, player.method_18798().field_1352, 1e-9);
        assertEquals(class_1269.field_5814, use());
        assertEquals("The dagger is recharging... (60s left)", lastMessage());
        player.method_5814(0.5, 64, 0.5);
        class_1309 sheep = spawn(class_1299.SHEEP, -12, 0);
        // The first hit leaves the sheep alive and the count at 0. The second kills it and counts
        // 1.
        hit(sheep);
        assertEquals(0, nbt.method_10550("SheepKills"));
        hit(sheep);
        assertEquals(1, nbt.method_10550("SheepKills"));
        feed(class_1299.SHEEP, 11);
        feed(class_1299.COW, 20);
        feed(class_1299.PIG, 30);
        // 1 + 11 sheep kills would be 12, but the count is 10, so it stops at 10.
        assertEquals(10, nbt.method_10550("SheepKills"));
        // Even with the sheep, cow and pig kills, the sneak use is refused until one chicken is
        // killed as well.
        assertEquals(class_1269.field_5814, sneakUse());
        feed(class_1299.CHICKEN, 1);
        sneakUse();
        // The beam takes 5 from the zombie at x = 3 and misses the one at z = 8.
        assertEquals(15, health(near));
        assertEquals(20, health(far));
        game.tick(11);
        assertEquals(class_1269.field_5811, sneakUse());
    }

    /** Each kill is one hit on an animal left with a point of health. */
    private void feed(class_1299<?> type, int kills) {
        // Each animal is new, so the attack needs no wait for invulnerability, and the loop takes
        // no ticks.
        for (int i = 0; i < kills; i++) {
            class_1309 animal = spawn(type, -12, 0);
            animal.method_6033(1);
            game.attack(player, animal);
        }
    }

    @Test
    void duskChimereBuffsByUseAndSlowsAtNight() {
        hold(ModItems.DUSK_CHIMERE);
        class_1309 zombie = zombie(2, 0);
        use();
        // Use gives field_5910 at 1 for 100 ticks. A sneak use before 200 ticks have passed is
        // refused.
        assertEquals(100, player.method_6112(class_1294.field_5910).method_5584());
        assertEquals(1, amplifier(player, class_1294.field_5910));
        assertEquals(class_1269.field_5811, sneakUse());
        game.tick(200);
        sneakUse();
        assertEquals(600, player.method_6112(class_1294.field_5925).method_5584());
        hit(zombie);
        assertEquals(-1, amplifier(zombie, class_1294.field_5909));
        // With the time at 14000, the same hit that added nothing before now adds field_5909 at 2.
        world.method_29199(14000);
        hit(zombie);
        assertEquals(2, amplifier(zombie, class_1294.field_5909));
    }

    @Test
    void earthOrbHardensItsHolderAndThrowsUpWhatIsNear() {
        class_1309 east = zombie(3, 0), north = zombie(0, -3), far = zombie(6, 0);
        hold(ModItems.EARTH_ORB);
        game.tick(1);
        assertEquals(0, amplifier(player, class_1294.field_5907));
        use();
        // The zombie at x = 3 is thrown 1.5 outward and 1.2 up. The one at z = -3 goes -1.5 along
        // z with field_5909 at 2, and the one at x = 6 is out of reach.
        assertEquals(1.5, east.method_18798().field_1352, 1e-9);
        assertEquals(1.2, east.method_18798().field_1351, 1e-9);
        assertEquals(-1.5, north.method_18798().field_1350, 1e-9);
        assertEquals(2, amplifier(north, class_1294.field_5909));
        assertEquals(0.0, far.method_18798().method_1033(), 1e-9);
        assertEquals(class_1269.field_5811, use());
    }

    @Test
    void eclipseArcaneBurstsWhenCraftedAndEclipsesWhatIsNear() {
        // Clearing the world's effects first means the 3 sounds counted below come from crafting
        // alone. The crafted sword ends up in the main hand.
        world.clearEffects();
        class_1799 sword = game.craft(player, new class_1799(ModItems.ECLIPSE_ARCANE));
        assertEquals(3, world.sounds().size());
        assertEquals(sword.method_7909(), player.method_6047().method_7909());
        class_1309 a = zombie(3, 0), b = zombie(-3, 0), far = zombie(12, 0);
        game.tick(1);
        assertEquals(0, amplifier(player, class_1294.field_5925));
        assertEquals(0, amplifier(player, class_1294.field_5907));
        use();
        // Both zombies at distance 3 are affected: one gets 160 from method_20802, the other
        // field_5902 and the "eclipse_arcane_eclipsed" tag. The one at x = 12 is not.
        assertEquals(160, a.method_20802());
        assertEquals(2, amplifier(b, class_1294.field_5902));
        assertTrue(b.method_5752().contains("eclipse_arcane_eclipsed"));
        assertEquals(0, far.method_20802());
        a.method_5646();
        // After method_5646 on the zombie at x = 3, it loses 1 health over 20 ticks.
        game.tick(20);
        assertEquals(19, health(a));
        assertEquals(class_1269.field_5811, sneakUse());
        game.tick(160);
        // After the 160-tick cooldown, the sneak use gives the player field_5905 and adds effects
        // to both near zombies, but not to the far one.
        sneakUse();
        assertEquals(0, amplifier(player, class_1294.field_5905));
        assertEquals(1, amplifier(a, class_1294.field_5920));
        assertEquals(3, amplifier(b, class_1294.field_5909));
        assertEquals(-1, amplifier(far, class_1294.field_5919));
    }

    @Test
    void ecstasyClaymoreStrikesTheTenNearest() {
        hold(ModItems.ECSTASY_CLAYMORE);
        // Ten zombies at x = 1 to 5, z = ±2, are all nearer than the eleventh at (8, 0). Exactly
        // ten must end at health 14, and the eleventh stays at 20.
        for (int x = 1; x <= 5; x++) {
            zombie(x, 2);
            zombie(x, -2);
        }
        class_1309 eleventh = zombie(8, 0);
        use();
        assertEquals(10, world.method_8390(class_1309.class, player.method_5829().method_1014(20), e -> e.method_6032() == 14).size());
        assertEquals(20, health(eleventh));
        assertEquals(class_1269.field_5811, use());
    }

    @Test
    void emeraldGaleHasteOnHitGustAndLeap() {
        class_1309 a = zombie(3, 0), b = zombie(0, -4), far = zombie(10, 0);
        hold(ModItems.EMERALD_GALE);
        hit(a);
        // A hit gives the player field_5904 at 1 for 80 ticks.
        assertEquals(1, amplifier(player, class_1294.field_5904));
        assertEquals(80, player.method_6112(class_1294.field_5904).method_5584());
        use();
        // Use pushes the zombie at z = -4 away from the player, -3.0 along z and 0.6 up, and gives
        // the one at x = 3 field_5902 at 3.
        assertEquals(-3.0, b.method_18798().field_1350, 1e-9);
        assertEquals(0.6, b.method_18798().field_1351, 1e-9);
        assertEquals(3, amplifier(a, class_1294.field_5902));
        assertEquals(0.0, far.method_18798().method_1033(), 1e-9);
        assertEquals(class_1269.field_5811, sneakUse());
        game.tick(200);
        // Velocity is zeroed first so that the 2.2 forward and 0.9 up measured below come from the
        // leap alone.
        player.method_18800(0, 0, 0);
        sneakUse();
        assertEquals(2.2, player.method_18798().field_1350, 1e-9);
        assertEquals(0.9, player.method_18798().field_1351, 1e-9);
    }

    @Test
    void enderChronometerShiftsTimeForwardAndBackInEveryWorld() {
        hold(ModItems.ENDER_CHRONOMETER);
        // The End world is fetched to check that the shift reaches a second world, whose time
        // stays exactly one above this one.
        class_3218 end = game.server.method_3847(class_3218.field_25181);
        use();
        assertEquals("\u00a77[\u00a7eC\u029c\u0280\u1d0f\u0274\u1d0f\u1d0d\u1d07\u1d1b\u1d07\u0280\u00a77] \u00a7aT\u029c\u1d07 s\u1d1c\u0280\u0262es \u0493\u1d0f\u0280\u1d21\u1d00\u0280\u1d05!", lastMessage());
        long start = world.method_8532();
        game.tick(10);
        // Ten ticks after the forward use the time is 250 ahead of start, where plain ticking
        // would give 10.
        assertEquals(start + 250, world.method_8532());
        assertEquals(world.method_8532(), end.method_8532() - 1);
        player.method_5660(true);
        use();
        player.method_5660(false);
        game.tick(10);
        // The sneak use runs time backward: ten ticks later it stands 230 below start + 250.
        assertEquals(start + 250 - 230, world.method_8532());
        world.method_29199(30);
        game.tick(3);
        // Starting from 30, three backward ticks leave the time at 0 rather than a negative value.
        assertEquals(0, world.method_8532());
        // With field_7545 set to 1, five ticks advance the time only by the plain 5. It is then
        // set back to 0 so the chronometer is used again.
        player.method_31548().field_7545 = 1;
        game.tick(5);
        assertEquals(5, world.method_8532());
        player.method_31548().field_7545 = 0;
        player.method_5660(true);
        use();
        player.method_5660(false);
        // A second sneak use turns the backward run off, clearing "BackwardActive".
        assertFalse(player.method_6047().method_7969().method_10577("BackwardActive"));
    }

    @Test
    void excaliburSlashesAndSanctuary() {
        class_1309 a = zombie(3, 0), b = zombie(-3, 0), far = zombie(12, 0);
        hold(ModItems.EXCALIBUR);
        game.tick(1);
        assertEquals(0, amplifier(player, class_1294.field_5907));
        assertEquals(0, amplifier(player, class_1294.field_5924));
        use();
        // Use deals 8 to both zombies at distance 3 (20 to 12) and none to the one at x = 12.
        assertEquals(12, health(a));
        assertEquals(12, health(b));
        assertEquals(20, health(far));
        assertEquals(class_1269.field_5811, sneakUse());
        game.tick(100);
        player.method_6033(10);
        // At 10 health the sanctuary heals 4 at once, gives field_5898 at 1, pushes both zombies
        // 2.0 outward along x, and starts the cooldown. 50 ticks later one more point has healed.
        sneakUse();
        assertEquals(14, player.method_6032());
        assertEquals(1, amplifier(player, class_1294.field_5898));
        assertEquals(2.0, a.method_18798().field_1352, 1e-9);
        assertEquals(-2.0, b.method_18798().field_1352, 1e-9);
        assertTrue(coolingDown(ModItems.EXCALIBUR));
        game.tick(50);
        assertEquals(15, player.method_6032());
    }
}
