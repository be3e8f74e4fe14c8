/*
 * Scenario tests for the items named S to Z, plus a check of the 3D item models. Two helpers add
 * another player at a given spot and read the particle count the world has collected for an id,
 * clearing it on every read. The item tests follow the same pattern as the other groups: place
 * mobs and players at known offsets, use or sneak-use, then check health, velocity, effects, stack
 * tags and chat, with a refused use during each cooldown. The last test asks the client's item
 * renderer for the models it added and checks what each one draws in hand and in the GUI.
 */
package net.soltavo.seasweaponry.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1538;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_918;
import net.soltavo.seasweaponry.item.ModItems;
import org.lwjgl.glfw.GLFW;

/** F4: the abilities of the items S to Z, each item in one test; F00: their 3D hand models. */
class ItemsSToZTest extends ItemTest {
    private class_3222 join(String name, double x, double z) {
        class_3222 other = game.addPlayer(name);
        // The new player stands at height 64 like the spawned mobs, so the distances in the tests
        // are horizontal.
        other.method_20620(x, 64, z);
        return other;
    }

    private int particles(String id) {
        // Returns 0 for an id with no particles. All effects are cleared afterward, so the next
        // call counts only new ones. Called with "", it serves just to clear.
        int n = world.particles().getOrDefault(id, 0);
        world.clearEffects();
        return n;
    }

    @Test
    void sakuraSensuIsAPlainSwordWithItsLore() {
        class_1799 fan = hold(ModItems.SAKURA_SENSU);
        class_1309 zombie = zombie(2, 0);
        hit(zombie);
        assertTrue(health(zombie) < 20);
        assertEquals(class_1269.field_5811, use());
        assertEquals("§d§lSAKURA SPIRIT", fan.method_7950(player, class_1836.field_41070).get(7).getString());
    }

    @Test
    void itemsWithoutAbilitiesOnlyStack() {
        for (var item : List.of(ModItems.JADE, ModItems.SOUL, ModItems.NEBULA_PRISM, ModItems.EMPTY_CHRONOMETER, ModItems.DAWN_CORE)) {
            hold(item);
            // The loop ends with a Dawn Core in slot 0, which is why slot 0 counts 1 below.
            assertEquals(class_1269.field_5811, use());
        }
        assertEquals("Dawn Core", new class_1799(ModItems.DAWN_CORE).method_7964().getString());
        player.method_31548().method_7398(new class_1799(ModItems.DAWN_CORE, 2));
        player.method_31548().method_7398(new class_1799(ModItems.JADE, 70));
        // The two Dawn Cores fill slots 1 and 2, one each, so the item stacks to 1. The 70 Jade
        // split into 64 in slot 3 and 6 in slot 4.
        assertEquals(List.of(1, 1, 1, 64, 6), List.of(0, 1, 2, 3, 4).stream().map(i -> player.method_31548().method_5438(i).method_7947()).toList());
    }

    @Test
    void scarletCoilLashesAroundAndTradesLifeForBuffs() {
        hold(ModItems.SCARLET_COIL);
        class_1309 east = zombie(3, 0), west = zombie(-3, 0), far = zombie(0, 9);
        use();
        // Use takes 3 from the zombie at x = 3, gives the one at x = -3 field_5920 at 1, misses
        // the one at z = 9, and starts the cooldown.
        assertEquals(17, health(east));
        assertEquals(1, amplifier(west, class_1294.field_5920));
        assertEquals(20, health(far));
        assertTrue(coolingDown(ModItems.SCARLET_COIL));
        game.tick(160);
        sneakUse();
        // The sneak use costs 2 health (20 to 18) and gives field_5898 at 2 and field_5924 at 1.
        assertEquals(18, health(player));
        assertEquals(2, amplifier(player, class_1294.field_5898));
        assertEquals(1, amplifier(player, class_1294.field_5924));
        game.tick(500);
        // At 4 health the sneak use is refused: health stays at 4 and no cooldown starts.
        player.method_6033(4);
        sneakUse();
        assertEquals(4, health(player));
        assertFalse(coolingDown(ModItems.SCARLET_COIL));
        // A warden survives twenty hits, which gives the random healing many chances to happen.
        class_1309 warden = spawn(class_1299.WARDEN, 2, 0);
        for (int i = 0; i < 20; i++) hit(warden);
        assertTrue(health(player) > 4, "some hits heal half a heart");
    }

    @Test
    void shadowBladeVeilsInTheDarkLeapsSeversAndSlashes() {
        hold(ModItems.SHADOW_BLADE);
        game.tick(1);
        assertEquals(-1, amplifier(player, class_1294.field_5904));
        // At time 14000 the holder gets field_5904 and field_5910 at 0, which it lacked before.
        world.method_29199(14000);
        game.tick(1);
        assertEquals(0, amplifier(player, class_1294.field_5904));
        assertEquals(0, amplifier(player, class_1294.field_5910));
        class_1309 east = zombie(3, 0), west = zombie(-5, 0), far = zombie(0, 12);
        sneakUse();
        // The sneak use deals 6 to the zombie at x = 3, gives the one at x = -5 field_5920, and
        // misses the one at z = 12.
        assertEquals(14, health(east));
        assertEquals(1, amplifier(west, class_1294.field_5920));
        assertEquals(20, health(far));
        game.tick(240);
        class_1309 warden = spawn(class_1299.WARDEN, 2, 0);
        List<Integer> forms = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Clearing before each hit makes every entry the spark count of one hit. The five
            // counts must sum to 612 and include both 120 and 108, so the hits do not all give the
            // same count.
            particles("");
            hit(warden);
            forms.add(particles("minecraft:electric_spark"));
        }
        assertEquals(612, forms.stream().mapToInt(Integer::intValue).sum());
        assertTrue(forms.contains(120) && forms.contains(108), forms.toString());
        use();
        // Use launches the player 2.4 along +z and 0.75 up, then starts the cooldown.
        assertEquals(2.4, player.method_18798().field_1350, 1e-6);
        assertEquals(0.75, player.method_18798().field_1351, 1e-6);
        assertTrue(coolingDown(ModItems.SHADOW_BLADE));
    }

    @Test
    void shadowrendHalberdBlindsStepsAndCleaves() {
        hold(ModItems.SHADOWREND_HALBRED);
        class_1309 east = zombie(3, 0), west = zombie(-5, 0), far = zombie(0, 14);
        hit(east);
        // A hit gives the zombie at x = 3 field_5919 at 0.
        assertEquals(0, amplifier(east, class_1294.field_5919));
        use();
        // Use moves the player from z = 0.5 to 5.5 and gives field_5910 at 1.
        assertEquals(5.5, player.method_23321(), 1e-6);
        assertEquals(1, amplifier(player, class_1294.field_5910));
        game.tick(120);
        // The player is put back at the start so the cleave measures from there. It takes 6 from
        // the zombie at x = 3, gives field_38092 to the one at x = -5, and misses the one at z =
        // 14.
        player.method_20620(0.5, 64, 0.5);
        float eastHealth = health(east);
        sneakUse();
        assertEquals(eastHealth - 6, health(east));
        assertEquals(0, amplifier(west, class_1294.field_38092));
        assertEquals(20, health(far));
        // 399 ticks later the cleave is still cooling down.
        game.tick(399);
        assertTrue(coolingDown(ModItems.SHADOWREND_HALBRED));
    }

    @Test
    void shakujoFinishesCombosPlantsAWardCrashesAndReflects() {
        hold(ModItems.SHAKUJO);
        class_1309 east = zombie(3, 0), west = zombie(-3, 0), warden = spawn(class_1299.WARDEN, 0, 2);
        game.tick(20);
        assertEquals(0, amplifier(player, class_1294.field_5904));
        assertEquals(0, amplifier(player, class_1294.field_5912));
        player.method_6033(10);
        // Five hits on the warden leave the zombies untouched. The sixth triggers the finisher: 10
        // damage to both zombies at distance 3, and the player's health goes from 10 to 16.
        for (int i = 0; i < 5; i++) hit(warden);
        assertEquals(20, health(east));
        hit(warden);
        assertEquals(10, health(east));
        assertEquals(10, health(west));
        assertEquals(16, health(player));

        // The arrow starts at z = 4.5 and moves -1 along z toward the sneaking player. A z
        // velocity above 1 afterward means it was turned back.
        class_1667 arrow = new class_1667(class_1299.field_6122, world);
        arrow.method_5814(0.5, 65, 4.5);
        arrow.method_18800(0, 0, -1);
        world.method_8649(arrow);
        player.method_5660(true);
        game.tick(2);
        assertTrue(arrow.method_18798().field_1350 > 1, "reflected back");

        // The player is still sneaking here, so this use plants the ward instead of crashing. The
        // staff leaves the hand and is held by the ward entity.
        use();
        player.method_5660(false);
        class_1531 ward = (class_1531) world.entities().stream().filter(e -> e instanceof class_1531).findFirst().orElseThrow();
        assertEquals("Shakujo Ward", ward.method_5797().getString());
        assertSame(ModItems.SHAKUJO, ward.method_6118(class_1304.field_6173).method_7909());
        assertTrue(player.method_6047().method_7960());
        game.tick(5);
        assertTrue(east.method_18798().field_1352 > 1, "pushed out of the ward");
        // After 600 more ticks the ward is removed and the staff is back in the main hand.
        game.tick(600);
        assertTrue(ward.method_31481());
        assertSame(ModItems.SHAKUJO, player.method_6047().method_7909());

        class_1309 landing = zombie(2, 16), beyond = zombie(0, 30);
        player.method_20620(0.5, 64, 0.5);
        // The plain use jumps 1.2 up. Two ticks later the player has landed at z = 14.5, dealing
        // 16 to the zombie at (2, 16) and nothing to the one at z = 30.
        use();
        assertEquals(1.2, player.method_18798().field_1351, 1e-6);
        game.tick(2);
        assertEquals(14.5, player.method_23321(), 1e-6);
        assertEquals(4, health(landing));
        assertEquals(20, health(beyond));
        assertTrue(coolingDown(ModItems.SHAKUJO));
    }

    @Test
    void shakujoCombosAreEachStaffsOwnAndTheCrashStopsAtAWall() {
        hold(ModItems.SHAKUJO);
        class_3222 alex = join("Alex", 0, -2);
        alex.method_6122(class_1268.field_5808, new class_1799(ModItems.SHAKUJO));
        class_1309 zombie = zombie(3, 0), warden = spawn(class_1299.WARDEN, 0, 2);
        // The player and Alex alternate attacks on one warden, three each, with 11 ticks before
        // each so none is lost to invulnerability. Six hits in all earn no finisher, because each
        // staff counts only its own hits.
        for (int i = 0; i < 3; i++) {
            hit(warden);
            game.tick(11);
            game.attack(alex, warden);
        }
        assertEquals(20, health(zombie), "three hits each earn no finisher");

        game.tick(20);
        // Blocks fill z = 6 to 17 at heights 64 to 67, across the crash path. The player stops at
        // z = 5.7, and the block at his feet must be empty.
        for (int z = 6; z < 18; z++) for (int y = 64; y < 68; y++) world.method_8501(new class_2338(0, y, z), class_2246.field_10340.method_9564());
        use();
        game.tick(2);
        assertEquals(5.7, player.method_23321(), 1e-6);
        assertTrue(world.method_8320(player.method_24515()).method_26215(), "not put inside the hill");
    }

    @Test
    void theSeverlineBreaksAggroAndSeversOneEffect() {
        hold(ModItems.THE_SEVERLINE);
        class_1308 mine = (class_1308) zombie(3, 0), alexs = (class_1308) zombie(-3, 0);
        class_3222 alex = join("Alex", -2, 2);
        // The player hits one zombie and Alex the other, so each zombie targets its own attacker.
        hit(mine);
        game.attack(alex, alexs);
        assertSame(player, mine.method_5968());
        // Use clears the target only on the zombie that targets the player. Alex's zombie keeps
        // Alex.
        use();
        assertNull(mine.method_5968());
        assertSame(alex, alexs.method_5968());
        assertEquals(0, amplifier(player, class_1294.field_5905));
        assertEquals("✦ Severed connections: Enemies lose sight of you.", lastMessage());
        game.tick(200);
        // After 200 ticks the sneak use finds nothing to remove but still starts the cooldown. 100
        // ticks later, with a 200-tick field_5904 effect added, it clears every effect.
        sneakUse();
        assertEquals("✦ No fate to sever.", lastMessage());
        assertTrue(coolingDown(ModItems.THE_SEVERLINE));
        game.tick(100);
        player.method_6092(new net.minecraft.class_1293(class_1294.field_5904, 200));
        sneakUse();
        assertTrue(player.method_6026().isEmpty());
        assertEquals("✦ Fate severed: Your state has been reset.", lastMessage());
    }

    @Test
    void toxicantSpearPoisonsCloudsAndNumbsWhatItFaces() {
        hold(ModItems.TOXICANT_SPEAR);
        class_1309 ahead = spawn(class_1299.CREEPER, 0, 2), aside = spawn(class_1299.CREEPER, 3, 0), far = spawn(class_1299.CREEPER, 0, 8);
        // A hit on the creeper at z = 2 gives field_5899 and field_5901 at 2.
        hit(ahead);
        assertEquals(2, amplifier(ahead, class_1294.field_5899));
        assertEquals(2, amplifier(ahead, class_1294.field_5901));
        // Use reaches the creeper at (3, 0) but not the one at (0, 8).
        use();
        assertEquals(1, amplifier(aside, class_1294.field_5899));
        assertEquals(1, amplifier(aside, class_1294.field_5903));
        assertEquals(-1, amplifier(far, class_1294.field_5903));
        game.tick(200);
        // Yaw 180 turns the player away from the creeper at z = 2. The sneak use starts the
        // cooldown but leaves that creeper without field_5909. Facing it again after 300 ticks,
        // the use gives it field_5909 at 9 and field_5911 at 2, while the creeper off to the side
        // gets nothing.
        player.method_36456(180);
        sneakUse();
        assertTrue(coolingDown(ModItems.TOXICANT_SPEAR));
        assertEquals(-1, amplifier(ahead, class_1294.field_5909));
        game.tick(300);
        player.method_36456(0);
        sneakUse();
        assertEquals(9, amplifier(ahead, class_1294.field_5909));
        assertEquals(2, amplifier(ahead, class_1294.field_5911));
        assertEquals(-1, amplifier(aside, class_1294.field_5909));
    }

    @Test
    void verdantVarnishMarksSplattersAndHealsNearbyPlayers() {
        hold(ModItems.VERDANT_VARNISH);
        class_1309 zombie = zombie(3, 0), far = zombie(0, 9);
        class_3222 alex = join("Alex", 2, 1), bob = join("Bob", 0, 8);
        // A hit gives the zombie field_5912 at 0. Use then marks it with field_5919, gives Alex at
        // (2, 1) field_5909 at 1, and misses the zombie at z = 9.
        hit(zombie);
        assertEquals(0, amplifier(zombie, class_1294.field_5912));
        use();
        assertEquals(0, amplifier(zombie, class_1294.field_5919));
        assertEquals(1, amplifier(alex, class_1294.field_5909));
        assertEquals(-1, amplifier(far, class_1294.field_5919));
        game.tick(160);
        // The sneak use gives the player and Alex field_5924 at 1 and field_5922 at 0. Bob at z =
        // 8 is out of reach.
        sneakUse();
        for (class_3222 p : List.of(player, alex)) {
            assertEquals(1, amplifier(p, class_1294.field_5924));
            assertEquals(0, amplifier(p, class_1294.field_5922));
        }
        assertEquals(-1, amplifier(bob, class_1294.field_5924));
        // 599 ticks later the sneak use is still cooling down.
        game.tick(599);
        assertTrue(coolingDown(ModItems.VERDANT_VARNISH));
    }

    @Test
    void voltaicConduitArcsSlowsAndCallsTheStorm() {
        hold(ModItems.VOLTAIC_CONDUIT);
        class_1309 struck = zombie(3, 0), near = zombie(6, 0), other = zombie(5, 3), far = zombie(12, 0);
        // The hit arcs 3 damage from the zombie at x = 3 to the one at (6, 0), 3 blocks away, and
        // the one at (5, 3), about 3.6 away. The one at x = 12, 9 blocks away, is missed.
        hit(struck);
        assertEquals(17, health(near));
        assertEquals(17, health(other));
        assertEquals(20, health(far));
        // Use gives the struck zombie field_5909 at 4 and the one at (5, 3) field_5911 at 2.
        use();
        assertEquals(4, amplifier(struck, class_1294.field_5909));
        assertEquals(2, amplifier(other, class_1294.field_5911));
        assertEquals(-1, amplifier(far, class_1294.field_5909));
        game.tick(240);
        sneakUse();
        // After 240 ticks the sneak use spawns three class_1538 entities. One tick later the
        // zombie at x = 6 is burning and below 17.
        assertEquals(3, world.entities().stream().filter(e -> e instanceof class_1538).count());
        game.tick(1);
        assertTrue(near.method_5809() && health(near) < 17);
        assertEquals(20, health(far));
    }

    @Test
    void wardenPhantasmScytheRevealsThenPullsAndLaunches() {
        hold(ModItems.WARDEN_PHANTASM_SCYTHE);
        class_1309 near = zombie(3, 4), side = zombie(-6, 0), seen = zombie(0, 25), unseen = zombie(0, 40);
        // The sneak use reaches the zombie at z = 25 but not the one at z = 40.
        sneakUse();
        assertEquals(0, amplifier(seen, class_1294.field_5912));
        assertEquals(-1, amplifier(unseen, class_1294.field_5912));
        assertEquals(class_1269.field_5811, use());
        game.tick(800);
        // The plain use is refused until 800 ticks have passed.
        assertEquals(class_1269.field_5812, use());
        assertEquals(0.5, near.method_23317(), 1e-6);
        // The zombie at (3, 4) is pulled to x = 0.5 and then thrown with velocity 0.9 × (3, 4) =
        // (2.7, 3.6), along the line from the player. The one at x = -6 gets -4.5 along x, and the
        // one at z = 25 ends at 25.5.
        assertEquals(2.7, near.method_18798().field_1352, 1e-6);
        assertEquals(3.6, near.method_18798().field_1350, 1e-6);
        assertEquals(-4.5, side.method_18798().field_1352, 1e-6);
        assertEquals(25.5, seen.method_23321(), 1e-6);
    }

    @Test
    void waterOrbPushesAlongTheLook() {
        hold(ModItems.WATER_ORB);
        // Yaw -90 faces +x, so the push is 1.5 along x.
        player.method_36456(-90);
        game.tick(1);
        use();
        assertEquals(1.5, player.method_18798().field_1352, 1e-6);
        game.tick(1);
        assertEquals(class_1269.field_5811, use());
        // The second use, one tick later, is refused. The particles collected on the client up to
        // this point sum to 100.
        assertEquals(100, game.client.field_1687.particles().values().stream().mapToInt(Integer::intValue).sum());
        game.tick(60);
        // Pitch -90 looks straight up, so after the 60-tick wait the push is 0.8 upward.
        player.method_36457(-90);
        use();
        assertEquals(0.8, player.method_18798().field_1351, 0.01);
    }

    @Test
    void wildernessTraverserBuildsChiAwakensSlamsAndThrowsItsDart() {
        class_1799 sword = hold(ModItems.WILDERNESS_TRAVERSER);
        class_1309 warden = spawn(class_1299.WARDEN, 2, 0), west = zombie(-6, 0), south = zombie(0, -8);
        for (int i = 0; i < 3; i++) hit(warden);
        // Three hits give a combo of 3 out of 10.
        assertEquals("§6⚔ Chi Combo: §a3§2/§a10", lastMessage());
        game.client.pressKeyBinding("key.seasweaponry.awaken");
        game.tick(2);
        // Pressing the awaken binding at 3 does nothing, so the combo stays at 3.
        assertEquals(3, sword.method_7969().method_10550("ChiCombo"));
        for (int i = 0; i < 8; i++) hit(warden);
        // 3 + 8 hits would be 11, but the combo stays at 10.
        assertEquals(10, sword.method_7969().method_10550("ChiCombo"));
        assertEquals("§a§l★ CHI BURST READY! Press [X] to Awaken! ★", lastMessage());
        game.client.pressKey(GLFW.GLFW_KEY_X); // both bindings keep X; the later dash binding gets the press
        game.tick(2);
        // Awakening resets the combo to 0 and gives field_5910 at 3. It takes the zombie at x = -6
        // down to 2 health and turns it against the zombie at z = -8.
        assertEquals(0, sword.method_7969().method_10550("ChiCombo"));
        assertEquals(3, amplifier(player, class_1294.field_5910));
        assertEquals(2, health(west));
        assertSame(south, ((class_1308) west).method_5968());
        game.tick(35); // the awakening's levitation, which would hold the launch down, runs out

        class_1309 east = zombie(3, 0), north = zombie(0, -3);
        sneakUse();
        // The sneak use sets SlamTimer to 9. Nine ticks later the player falls at -3.0 from above
        // y = 72, the zombies at distance 3 drop to 4, and the east one now targets the north one.
        assertEquals(9, sword.method_7969().method_10550("SlamTimer"));
        game.tick(9);
        assertEquals(-3.0, player.method_18798().field_1351, 1e-6);
        assertTrue(player.method_23318() > 72, "the slam comes from high up");
        assertEquals(4, health(east));
        assertEquals(4, health(north));
        assertSame(north, ((class_1308) east).method_5968());
        game.tick(120);

        player.method_20620(0.5, 64, 0.5);
        class_1309 target = zombie(0, 10);
        use();
        // With the player back at the start, the dart takes 8 from the zombie at z = 10 and pulls
        // it back toward the player at -1.6 along z.
        assertEquals(12, health(target));
        assertEquals(-1.6, target.method_18798().field_1350, 1e-6);
        game.tick(20);
        // A block at (0, 66, 4) and pitch -20, a slightly upward look, put the block in the dart's
        // path, so the dart pulls the player up.
        world.method_8501(new class_2338(0, 66, 4), class_2246.field_10340.method_9564());
        player.method_36457(-20);
        use();
        assertTrue(player.method_18798().field_1351 > 1, "pulled up to the block");
    }

    @Test
    void wraithSpireMarksTheNearestThenJudgesIt() {
        class_1799 spire = hold(ModItems.WRAITH_SPIRE);
        use();
        assertEquals("No valid target found to mark.", lastMessage());
        // A use with no target still starts the 340-tick cooldown.
        assertTrue(coolingDown(ModItems.WRAITH_SPIRE));
        game.tick(340);
        class_1309 near = zombie(4, 0), far = zombie(7, 0);
        use();
        assertEquals("The Wraith Spire marks Zombie...", lastMessage());
        // The zombie at x = 4 is marked rather than the one at x = 7. Its UUID is stored as
        // BeamTarget, and it gets field_5909 at 6.
        assertEquals(near.method_5667(), spire.method_7969().method_25926("BeamTarget"));
        assertEquals(6, amplifier(near, class_1294.field_5909));
        assertEquals(-1, amplifier(far, class_1294.field_5909));
        game.tick(340);
        sneakUse();
        assertEquals("Zombie was judged by the Wraith Spire's gaze.", lastMessage());
        // Judging removes BeamTarget, so a later sneak use reports that nothing is marked.
        assertFalse(spire.method_7969().method_25928("BeamTarget"));
        game.tick(340);
        sneakUse();
        assertEquals("No target has been marked by the Wraith Spire.", lastMessage());
    }

    @Test
    void the3dModelsAreDrawnInHandAndThePlainOnesInTheGui() {
        var added = game.client.method_1480().getModels().method_3303().addedModels();
        // The renderer reports 28 added models. Each id has the form "<item id>_3d#...", and the
        // text before "_3d#" is looked up as the item's id.
        assertEquals(28, added.size());
        for (String model : added) {
            String id = model.substring(0, model.indexOf("_3d#"));
            class_1799 stack = new class_1799(net.minecraft.class_7923.field_41178.method_10223(new net.minecraft.class_2960(id)));
            class_918.Drawn inHand = game.client.method_1480().renderInHand(stack, false);
            assertEquals(model, inHand.modelId());
            // In hand the item draws its 3D model id, while in the GUI it draws its plain id
            // followed by "#inventory".
            assertEquals(id + "#inventory", game.client.method_1480().renderInGui(stack).modelId());
        }
    }
}
