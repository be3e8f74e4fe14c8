/*
 * Drives a started test game through five mod features and asserts what each leaves behind: the
 * meditation vow and its reward, yarn from cats, the blade's kill count, the tether's effects, and
 * the features added to biomes. Each test starts its own session with TestGame.start() and, where
 * time matters, advances it with game.tick, so every timing is counted in ticks. Actions go
 * through game.useItem and game.useEntity. The unqualified helpers world, spawn, hold, count and
 * lastMessage come from the static import of Play. The cat test also reloads the session to check
 * that a saved field survives.
 */
package net.soltavo.seasweaponry.world;

import static net.soltavo.seasweaponry.world.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1451;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1802;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.soltavo.seasweaponry.TestGame;
import net.soltavo.seasweaponry.effect.ModEffects;
import net.soltavo.seasweaponry.item.ModItems;
import net.soltavo.seasweaponry.item.custom.AncientBladeSwordItem;

import org.junit.jupiter.api.Test;

/** D8-D12: the monk vow, cat yarn, the Ancient Blade's kills, Chained, and world generation. */
class WorldEventsTest {
    @Test
    void monkVowHeldStillForTwoMinutesGivesTheShakujo() {
        GameSession game = TestGame.start();
        class_3222 player = game.player;
        // A block goes under each spot used below at y 149: x=0 and x=1 for the player's two
        // positions (0.5, then 1.5), x=5 for the zombie at 5.5, and x=-5 for the cow at -4.5.
        for (int x : new int[] {-5, 0, 1, 5}) world(game).method_8501(new class_2338(x, 149, 0), class_2246.field_10340.method_9564());
        player.method_20620(0.5, 150, 0.5);
        class_1642 zombie = spawn(game, class_1299.ZOMBIE, 5.5, 150, 0.5);
        class_1430 cow = spawn(game, class_1299.COW, -4.5, 150, 0.5);
        player.method_5660(true);
        game.tick(40);
        // Forty ticks in, moving the player one block must produce the shattered message on the
        // next tick. The 2400 ticks that follow, two minutes at 20 ticks a second, are counted
        // from after that break, and the Shakujo must still appear.
        player.method_20620(1.5, 150, 0.5);
        game.tick(1);
        assertEquals("❌ MEDITATION SHATTERED: YOU FALTERED! ❌", lastMessage(game));
        game.tick(2400);
        assertEquals(1, count(game, ModItems.SHAKUJO));
        assertEquals(3, world(game).entities().stream().filter(e -> e instanceof class_1538).count(), "three bolts");
        assertTrue(zombie.method_6059(class_1294.field_5920) && !cow.method_6059(class_1294.field_5920), "Wither on hostiles only");
        // The zombie stands 5 blocks to +x of the player and the cow 5 blocks to -x, so "away"
        // means an x velocity above 3 for one and below -3 for the other.
        assertTrue(zombie.method_18798().field_1352 > 3 && cow.method_18798().field_1352 < -3, "both thrown away from the monk");
        // Twenty ticks later the latest message must be the wait notice that counts 29 minutes.
        game.tick(20);
        assertTrue(lastMessage(game).startsWith("⏳ You must wait 29 more minutes"));
    }

    @Test
    void shearingATamedAdultCatGivesYarnOncePerCooldown() {
        GameSession game = TestGame.start();
        class_1451 wild = spawn(game, class_1299.CAT, -1.5, 64, 0.5);
        class_1451 kitten = spawn(game, class_1299.CAT, 0.5, 64, 2.5);
        class_1451 cat = spawn(game, class_1299.CAT, 2.5, 64, 0.5);
        // kitten and cat get the same call with true, and only kitten also gets -24000, so each
        // refused cat below differs from the sheared one by a single setting.
        kitten.method_6173(true);
        kitten.method_5614(-24000);
        cat.method_6173(true);
        hold(game, class_1802.field_8868, 1);
        assertSame(class_1269.field_5811, game.useEntity(game.player, class_1268.field_5808, wild));
        assertSame(class_1269.field_5811, game.useEntity(game.player, class_1268.field_5808, kitten));
        // Only this use may return the other result; wild and kitten must get the same result as
        // the cooling-down retry.
        assertSame(class_1269.field_21466, game.useEntity(game.player, class_1268.field_5808, cat));
        assertEquals(1, game.player.method_6047().method_7919(), "the shears wear");
        assertEquals(1, world(game).entities().stream().filter(e -> e instanceof class_1542 item && item.method_6983().method_31574(ModItems.YARN_SKEIN)).count());
        assertSame(class_1269.field_5811, game.useEntity(game.player, class_1268.field_5808, cat), "cooling down");
        game.tick(100);
        // After 100 more ticks the cat is round-tripped through saved data. The expected 5900 is
        // 100 below 6000, which fits a cooldown that starts at 6000 and falls by one each tick.
        game = game.reload();
        class_1451 loaded = (class_1451) world(game).entities().stream().filter(e -> e instanceof class_1451 c && c.method_6181() && !c.method_6109()).findFirst().orElseThrow();
        assertEquals(5900, loaded.method_5647(new class_2487()).method_10550("SeasweaponryYarnCooldown"));
    }

    @Test
    void ancientBladeCountsOnlyItsOwnKills() {
        GameSession game = TestGame.start();
        hold(game, ModItems.ANCIENT_BLADE, 1);
        var blade = game.player.method_6047();
        for (int i = 0; i < 2; i++) {
            class_1642 zombie = spawn(game, class_1299.ZOMBIE, 2.5 + i, 64, 0.5);
            // Each zombie takes 100 damage from a source built from the player, so the kill is
            // credited to the player.
            zombie.method_5643(zombie.method_48923().method_48802(game.player), 100);
        }
        // After this inventory field changes to 1, the third kill is still credited to the player
        // but must not add to the blade, which keeps 2.
        game.player.method_31548().field_7545 = 1;
        class_1642 other = spawn(game, class_1299.ZOMBIE, 5.5, 64, 0.5);
        other.method_5643(other.method_48923().method_48802(game.player), 100);
        assertEquals(2, AncientBladeSwordItem.getKills(blade));
    }

    @Test
    void defiledTetherChainsItsTargetWithHiddenEffects() {
        GameSession game = TestGame.start();
        class_1642 zombie = spawn(game, class_1299.ZOMBIE, 5.5, 64, 0.5);
        hold(game, ModItems.DEFILED_TETHER, 1);
        game.player.method_36456(-90);
        game.useItem(game.player, class_1268.field_5808);
        game.player.method_5660(true);
        // The tether is used twice, the second time after the method_5660(true) call, and CHAINED
        // must be present only once both uses are done.
        game.useItem(game.player, class_1268.field_5808);
        assertTrue(zombie.method_6059(ModEffects.CHAINED));
        // Five ticks pass before the other effects are checked, so they may arrive after CHAINED.
        game.tick(5);
        assertTrue(zombie.method_6059(class_1294.field_5919) && zombie.method_6059(class_1294.field_38092) && zombie.method_6112(class_1294.field_5901).method_5578() == 2);
        // field_5919, field_38092 and field_5901 are all asserted present above, yet none of them
        // is in this list, so the list shows only part of the zombie's effects.
        assertEquals(List.of(class_1294.field_5909, class_1294.field_5911, ModEffects.CHAINED), zombie.method_6026().stream().map(e -> e.method_5579()).toList());
        assertFalse(zombie.method_6026().stream().anyMatch(e -> e.method_5579() == class_1294.field_5919));
    }

    @Test
    void worldGenerationAddsJadeOresAndTheSoulSoilPatch() {
        TestGame.start();
        // featuresOf also reads each placed-feature and configured-feature JSON and throws if a
        // file is missing, so these asserts check the data files as well. Each biome is passed
        // with its own key and overworld flag, and each list holds only the features that those
        // values select.
        assertEquals(List.of("underground_ores: seas-weaponry:jade_ore", "underground_ores: seas-weaponry:deepslate_jade_ore"),
                BiomeModifications.featuresOf(new BiomeSelectionContext(class_1972.PLAINS, true)));
        assertEquals(List.of("underground_decoration: seas-weaponry:charged_soul_soil_patch_placed"),
                BiomeModifications.featuresOf(new BiomeSelectionContext(class_1972.field_22076, false)));
    }
}
