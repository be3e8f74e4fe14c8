/*
 * Scenario tests for the items named A to C. Most tests place zombies or chickens at chosen x, z
 * offsets from the player, hold or wear an item, use it, and check the exact health, velocity or
 * effect amplifiers that follow. Distances are picked so that one mob falls inside an ability's
 * reach and another outside it. A second use inside the cooldown must return
 * class_1269.field_5811, and later steps first wait out that cooldown with game.tick.
 */
package net.soltavo.seasweaponry.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.soltavo.seasweaponry.item.ModItems;
import net.soltavo.seasweaponry.item.custom.AncientBladeSwordItem;

/** F1: the abilities of the items A to C, each item in one test. */
class ItemsAToCTest extends ItemTest {
    @Test
    void airOrbSpeedsItsHolderAndBlowsAwayWhatIsNear() {
        // The zombie at (9, 0) marks the edge of the reach. The one at (0, 0) shares the player's
        // spot, so it has no horizontal direction to be pushed in.
        class_1309 east = zombie(3, 0), south = zombie(0, 3), far = zombie(9, 0), under = zombie(0, 0);
        hold(ModItems.AIR_ORB);
        game.tick(1);
        assertEquals(1, amplifier(player, class_1294.field_5904));
        assertEquals(1, amplifier(player, class_1294.field_5913));
        use();
        // The zombie at x = 3 lies due east, so its push shows only in x (2.0), plus the 0.5 lift
        // that every pushed mob gets.
        assertEquals(2.0, east.method_18798().field_1352, 1e-9);
        assertEquals(0.5, east.method_18798().field_1351, 1e-9);
        assertEquals(2.0, south.method_18798().field_1350, 1e-9);
        assertEquals(0.0, far.method_18798().method_1033(), 1e-9);
        assertEquals(0.5, under.method_18798().method_1033(), 1e-9, "one at the user's spot is only lifted");
        assertTrue(coolingDown(ModItems.AIR_ORB));
        // The far zombie is moved to x = 2.5, well inside reach, so a zero velocity here proves
        // that the use during the cooldown did nothing, rather than simply missing.
        far.method_5814(2.5, 64, 0.5);
        assertEquals(class_1269.field_5811, use());
        assertEquals(0.0, far.method_18798().method_1033(), 1e-9);
    }

    @Test
    void anchorBladeIsForgedAfterAMinuteThenSendsAWave() {
        class_1799 blade = hold(ModItems.ANCHOR_BLADE);
        class_1309 ahead = zombie(0, 4), aside = zombie(2, 6), behind = zombie(0, -4);
        // Until forged, use is refused with field_5814, and hits add no field_5911 effect.
        assertEquals(class_1269.field_5814, use());
        hit(behind);
        assertEquals(-1, amplifier(behind, class_1294.field_5911));
        // The hit already used 11 ticks, so 1189 of the 1200 forging ticks remain, which is 59.45
        // seconds and shows as 00:59.
        assertEquals("Forging... 00:59 remaining", blade.method_7950(player, class_1836.field_41070).get(2).getString());
        // 1200 ticks is one minute at 20 ticks a second, which with the earlier 11 is past the
        // forging time.
        game.tick(1200);
        assertEquals("The Anchor Blade has been forged.", lastMessage());
        assertTrue(blade.method_7969().method_10577("Forged"));
        assertEquals("Tier: MYTHIC", blade.method_7950(player, class_1836.field_41070).get(1).getString());
        float behindHealth = health(behind);
        assertEquals(class_1269.field_5812, use());
        game.tick(1);
        // One tick after use, the wave has reached the zombie 4 blocks ahead (20 to 14) but not
        // the one at (2, 6).
        assertEquals(14, health(ahead));
        assertEquals(20, health(aside), "the wave travels half a block a tick");
        game.tick(40);
        assertTrue(ahead.method_29504() && aside.method_29504(), "it sweeps each mob along, striking it again");
        // The zombie at z = -4 keeps its health, so the wave goes only the way the player faces.
        assertEquals(behindHealth, health(behind));
        // The zombie started at z = 4 and was carried past z = 6 by the wave.
        assertTrue(ahead.method_23321() > 6);
        hit(behind);
        assertEquals(2, amplifier(behind, class_1294.field_5911));
        assertEquals(2, amplifier(behind, class_1294.field_5909));
        // The block at (-3, 65) stands between the player and a zombie at x = -6. Yaw 90 turns the
        // player toward -x so the wave heads into it.
        world.method_8501(new class_2338(-3, 65, 0), class_2246.field_10340.method_9564());
        class_1309 walled = zombie(-6, 0);
        player.method_36456(90);
        use();
        game.tick(40);
        assertEquals(20, health(walled), "the wave stops at the wall at -x too");
    }

    @Test
    void ancientBladeUnlocksItsAbilitiesByKills() {
        class_1799 blade = hold(ModItems.ANCIENT_BLADE);
        class_1309 a = zombie(4, 0), b = zombie(-4, 0);
        // With no kills the sneak use fails, and the zombie at distance 4 gets no effect.
        assertEquals(class_1269.field_5811, sneakUse());
        assertEquals(-1, amplifier(a, class_1294.field_5912));
        killChickens(1);
        assertEquals(1, AncientBladeSwordItem.getKills(blade));
        game.tick(1);
        // One kill is enough for the held blade to give field_5904 at 0 on the next tick, and for
        // the sneak use to reach both zombies 4 blocks away.
        assertEquals(0, amplifier(player, class_1294.field_5904));
        assertEquals(class_1269.field_5812, sneakUse());
        assertEquals(0, amplifier(a, class_1294.field_5912));
        assertEquals(0, amplifier(b, class_1294.field_5912));
        // The 60 ticks clear the sneak ability's cooldown. The third kill then leaves field_38092
        // on its chicken and starts the blade's cooldown.
        game.tick(60);
        killChickens(1);
        class_1309 third = killChickens(1);
        assertEquals(0, amplifier(third, class_1294.field_38092));
        assertTrue(coolingDown(ModItems.ANCIENT_BLADE));
        killChickens(2);
        assertEquals(5, AncientBladeSwordItem.getKills(blade));
        // The main hand is emptied and the blade moved to the offhand, so the use below tests the
        // blade from slot field_5810.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_6122(class_1268.field_5810, blade);
        game.tick(900);
        float before = health(b);
        player.method_5660(true);
        assertEquals(class_1269.field_5812, game.useItem(player, class_1268.field_5810));
        // The offhand sneak use launches the player 1.2 up and deals 5 to the zombie at x = -4.
        assertEquals(1.2, player.method_18798().field_1351, 1e-9);
        assertEquals(before - 5, health(b));
        assertEquals(0, amplifier(b, class_1294.field_5912));
    }

    /**
     * Spawns n chickens one after another at (1, 1) and kills each with one hit, so n kills cost
     * 11·n ticks. Returns the last chicken, or null when n is 0.
     */
    private class_1309 killChickens(int n) {
        class_1309 chicken = null;
        for (int i = 0; i < n; i++) {
            chicken = spawn(class_1299.CHICKEN, 1, 1);
            hit(chicken);
            assertTrue(chicken.method_29504());
        }
        return chicken;
    }

    @Test
    void jadeArmorNameFollowsTheWorldTimeItStores() {
        class_1799 chest = new class_1799(ModItems.JADE_CHESTPLATE);
        player.method_5673(class_1304.field_6174, chest);
        game.tick(3);
        // Three ticks with the chestplate worn copy the world's time value into "RenderTickTime"
        // on the stack.
        assertEquals(world.method_8510(), chest.method_7969().method_10537("RenderTickTime"));
        assertEquals("Jade Chestplate", chest.method_7964().getString());
        // 40,000,000 ticks at 20 a second is 2,000,000 seconds, about 23 days. Writing that value
        // and the next one checks that neighbouring ticks still give different colours at that
        // size.
        chest.method_7969().method_10544("RenderTickTime", 40_000_000L);
        int first = firstLetterColour(chest);
        chest.method_7969().method_10544("RenderTickTime", 40_000_001L);
        assertNotEquals(first, firstLetterColour(chest), "a world 23 days old still animates the name tick by tick");
    }

    /**
     * Reads the colour of the name's first child text. This assumes the name is built from child
     * texts that each carry a style with a colour.
     */
    private static int firstLetterColour(class_1799 stack) {
        return stack.method_7964().method_10855().get(0).method_10866().method_10973().method_27716();
    }

    @Test
    void astraeasTessenCometSupernovaAndSplash() {
        class_1309 near = zombie(0, 6), beside = zombie(1, 7), far = zombie(0, 14);
        hold(ModItems.ASTRAEAS_TESSEN);
        // The first use deals 6 to the zombies at (0, 6) and (1, 7) and slows the second one, but
        // misses the one at z = 14.
        use();
        assertEquals(14, health(near));
        assertEquals(14, health(beside));
        assertEquals(1, amplifier(beside, class_1294.field_5909));
        assertEquals(20, health(far));
        assertEquals(class_1269.field_5811, use());
        // After 70 ticks the cooldown is over. The sneak use takes 8 more from the near zombie (14
        // to 6) and pushes it 2.2 along +z.
        game.tick(70);
        sneakUse();
        assertEquals(6, health(near));
        assertEquals(2.2, near.method_18798().field_1350, 1e-9);
        assertEquals(20, health(far));
        game.tick(11);
        class_1309 target = zombie(3, 0), splashed = zombie(5, 0), next = zombie(6, 0);
        // This attack is made without hit's wait. The target at x = 3 loses 5, and the zombies at
        // x = 5 and 6 lose 4 each as splash.
        game.attack(player, target);
        assertEquals(16, health(splashed));
        assertEquals(16, health(next));
        assertEquals(15, health(target));
    }

    @Test
    void bloodlustHarvesterChargedDashAndBloodWave() {
        class_1309 first = zombie(0, 5), second = zombie(0, 10);
        hold(ModItems.BLOODLUST_HARVESTER);
        game.tick(1);
        assertEquals(0, amplifier(player, class_1294.field_5924));
        player.method_5660(true);
        use();
        // A sneak use released after 3 ticks is too short to dash, so no cooldown starts.
        game.tick(3);
        game.releaseUse(player);
        assertFalse(coolingDown(ModItems.BLOODLUST_HARVESTER));
        // Clearing the client effects first means the 60 red dust particles counted below come
        // from this 15-tick charge alone.
        game.client.field_1687.clearEffects();
        use();
        game.tick(15);
        assertEquals(60, game.client.field_1687.particles().get("minecraft:dust 1.00 0.00 0.00 1.00"));
        game.releaseUse(player);
        // The 15-tick charge dashes the player from z = 0.5 to 4.5 and takes the zombie at z = 5
        // from 20 to 2.
        assertEquals(2, health(first));
        assertEquals(3, amplifier(first, class_1294.field_5909));
        assertEquals(4.5, player.method_23321(), 1e-9);
        assertTrue(coolingDown(ModItems.BLOODLUST_HARVESTER));
        player.method_5660(false);
        game.tick(120);
        // From z = -2.5, the unsneaked use kills the first zombie, already at 2, and takes 14 from
        // the one at z = 10.
        player.method_5814(0.5, 64, -2.5);
        assertEquals(class_1269.field_5812, use());
        assertTrue(first.method_29504());
        assertEquals(6, health(second));
        assertEquals(0, amplifier(second, class_1294.field_5919));
        assertEquals(class_1269.field_5811, use());
        game.tick(400);
        player.method_5660(true);
        use();
        // 45 ticks exceed the 40-tick full charge. The dash covers 9 blocks, from z = 0.5 to 9.5,
        // and kills the second zombie.
        game.tick(45);
        game.releaseUse(player);
        assertTrue(second.method_29504(), "a hold through all 40 ticks dashes at full charge");
        assertEquals(9.5, player.method_23321(), 1e-9);
        assertTrue(coolingDown(ModItems.BLOODLUST_HARVESTER));
        game.tick(120);
        // Blocks at z = 14, heights 64 and 65, form a wall two blocks tall. The 30-tick dash from
        // 9.5 ends at 13.5, short of it.
        for (int y = 64; y < 66; y++) world.method_8501(new class_2338(0, y, 14), class_2246.field_10340.method_9564());
        use();
        game.tick(30);
        game.releaseUse(player);
        assertEquals(13.5, player.method_23321(), 1e-9, "the dash stops before the wall");
    }

    @Test
    void boneKnifeWithersSometimesAndHealsOnAKill() {
        hold(ModItems.BONE_KNIFE);
        player.method_6033(10);
        class_1309 chicken = spawn(class_1299.CHICKEN, 1, 1);
        hit(chicken);
        // The first hit leaves the chicken alive and heals nothing. The killing hit then heals 2
        // (10 to 12).
        assertEquals(10, player.method_6032());
        hit(chicken);
        assertTrue(chicken.method_29504());
        assertEquals(12, player.method_6032());
        int withered = 0;
        // Withering is random, so twelve fresh zombies are hit and the test requires some, but not
        // all, to be withered. None of these hits kills, so the player's health stays at 12.
        for (int i = 0; i < 12; i++) {
            class_1309 zombie = zombie(2, 0);
            hit(zombie);
            if (amplifier(zombie, class_1294.field_5920) == 0) withered++;
        }
        assertTrue(withered > 0 && withered < 12, "withered " + withered);
        assertEquals(12, player.method_6032());
    }

    @Test
    void copperArmorPiecesEachGiveTheirAbility() {
        class_1309 near = zombie(10, 0), far = zombie(30, 0);
        // A helmet kept only in the inventory gives nothing, which shows the pieces must be worn.
        player.method_31548().method_7394(new class_1799(ModItems.COPPER_HELMET));
        game.tick(1);
        assertEquals(-1, amplifier(near, class_1294.field_5912));
        player.method_5673(class_1304.field_6169, new class_1799(ModItems.COPPER_HELMET));
        player.method_5673(class_1304.field_6174, new class_1799(ModItems.COPPER_CHESTPLATE));
        player.method_5673(class_1304.field_6172, new class_1799(ModItems.COPPER_LEGGINGS));
        player.method_5673(class_1304.field_6166, new class_1799(ModItems.COPPER_BOOTS));
        game.tick(1);
        // With all four pieces worn, the zombie at x = 10 gets field_5912, and the one at x = 30
        // lies outside the reach.
        assertEquals(0, amplifier(near, class_1294.field_5912));
        assertEquals(-1, amplifier(far, class_1294.field_5912));
        assertEquals(0, amplifier(player, class_1294.field_5918));
        assertEquals(1, amplifier(player, class_1294.field_5913));
        assertEquals(0, amplifier(player, class_1294.field_5907));
        assertEquals(2, amplifier(player, class_1294.field_5904));
        // The block placed under the feet at y = 63, together with the flag set through
        // method_5728, raises field_5904 from 2 to 4.
        world.method_8501(new class_2338(0, 63, 0), class_2246.field_27119.method_9564());
        player.method_5728(true);
        game.tick(1);
        assertEquals(4, amplifier(player, class_1294.field_5904));
        class_1309 a = zombie(2, 2), b = zombie(-2, -2);
        int strikes = 0;
        float hurt = 0;
        // The wearer takes 1 damage a tick, for at most 40 ticks, until lightning entities
        // (class_1538) appear. The loop stops on the first tick they do, and exactly two must
        // appear.
        for (int i = 0; i < 40 && strikes == 0; i++) {
            player.method_5643(world.method_48963().method_48830(), 1);
            hurt = health(player);
            game.tick(1);
            strikes = (int) world.entities().stream().filter(e -> e instanceof class_1538).count();
        }
        assertEquals(2, strikes);
        game.tick(1);
        assertTrue(health(a) < 20 && health(b) < 20);
        // hurt holds the health just after the last self-damage, so equal health shows that the
        // bolts added no further damage.
        assertEquals(hurt, health(player), "the bolts beside the wearer spare the wearer");
    }

    @Test
    void dragonNetheriteArmorGivesOneEffectPerWornPiece() {
        player.method_31548().method_7394(new class_1799(ModItems.DRAGON_NETHERITE_HELMET));
        game.tick(1);
        assertEquals(-1, amplifier(player, class_1294.field_5925));
        player.method_5673(class_1304.field_6169, new class_1799(ModItems.DRAGON_NETHERITE_HELMET));
        player.method_5673(class_1304.field_6172, new class_1799(ModItems.DRAGON_NETHERITE_LEGGINGS));
        player.method_5673(class_1304.field_6166, new class_1799(ModItems.DRAGON_NETHERITE_BOOTS));
        game.tick(1);
        // Helmet, leggings and boots give field_5925 for 400 ticks, but no field_5918. Adding the
        // chestplate below brings field_5918 at 0.
        assertEquals(400, player.method_6112(class_1294.field_5925).method_5584());
        assertEquals(-1, amplifier(player, class_1294.field_5918));
        assertEquals(0, amplifier(player, class_1294.field_5910));
        assertEquals(0, amplifier(player, class_1294.field_5904));
        assertEquals(1, amplifier(player, class_1294.field_5913));
        player.method_5673(class_1304.field_6174, new class_1799(ModItems.DRAGON_NETHERITE_CHESTPLATE));
        game.tick(1);
        assertEquals(0, amplifier(player, class_1294.field_5918));
    }
}
