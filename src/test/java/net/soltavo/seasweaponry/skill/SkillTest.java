/*
 * Drives the skill screen and the use-skill key end to end. Each test starts a TestGame, plays as
 * a new named player, spawns wardens in front of it and sets the SkillScreen statics it depends
 * on. useSkill sends UNLOCK_SKILL_PACKET with the skill name, then pressUse equips the skill on
 * the client, waits 240 ticks, presses the key and ticks twice. Checks read warden method_6032
 * values counted down from 500, counts of spawned entity classes and the player's last message.
 */
package net.soltavo.seasweaponry.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1669;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.soltavo.seasweaponry.SeasWeaponry;
import net.soltavo.seasweaponry.TestGame;
import net.soltavo.seasweaponry.client.SkillScreen;

import org.junit.jupiter.api.Test;

/**
 * C1-C10. The skill screen's unlock and equip state is the client's (static, kept for the run) and
 * the server's skill cooldown is per player in wall-clock time, so each test plays as its own player
 * and sets the client state it starts from. The player stands at spawn looking south (+z).
 */
class SkillTest {
    static class_1309 warden(GameSession g, int x, int z) {
        // method_47821 spawns the warden at block (x, 64, z) in the current player's world.
        // Wardens left untouched read 500 in every test.
        return (class_1309) class_1299.WARDEN.method_47821(g.player.method_51469(), new class_2338(x, 64, z), class_3730.field_16462);
    }

    /**
     * Presses the use-skill key with this skill equipped (as the skill screen's click sets it), a
     * skill other than the default fire_beam first unlocked for the player as the screen asks.
     */
    static void useSkill(GameSession g, String skill) {
        // "none" and "fire_beam" skip the unlock packet. Only the other names are sent to the
        // server as unlocks before the key press.
        if (!skill.equals("none") && !skill.equals("fire_beam")) {
            // field_7520 is raised to 20 first; clickingALockedSkillUnlocksItForItsLevels shows an
            // unlock costing 5 of it, so 20 covers that cost.
            g.player.field_7520 = 20;
            class_2540 buf = PacketByteBufs.create();
            buf.method_10814(skill);
            ClientPlayNetworking.send(SeasWeaponry.UNLOCK_SKILL_PACKET, buf);
        }
        pressUse(g, skill);
    }

    static void pressUse(GameSession g, String skill) {
        // currentEquippedSkill is a static client field, so it is set on every press instead of
        // relying on what an earlier test left.
        SkillScreen.currentEquippedSkill = skill;
        g.tick(240); // the client's cooldown of an earlier test runs out
        g.client.pressKeyBinding("key.seas-weaponry.use_skill");
        // Two ticks after the key press let the server act on it before the caller's asserts run.
        g.tick(2);
    }

    static String last(class_3222 p) {
        // Reads the text of the newest message, so callers must only use it after at least one
        // message has arrived.
        return p.messages().get(p.messages().size() - 1).text().getString();
    }

    @Test
    void skillsCommandAndOKeyOpenTheSkillScreen() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "SkillViewer");
        p.field_7520 = 3;
        // /skills from the console opens no screen on the client; the same command from p returns
        // 1 and opens a SkillScreen.
        g.consoleCommand("/skills");
        g.tick();
        assertNull(g.client.field_1755);
        assertEquals(1, g.command(p, "/skills"));
        g.tick();
        assertInstanceOf(SkillScreen.class, g.client.field_1755);
        List<String> texts = g.client.lastFrame().texts();
        for (String name : List.of("F\u026a\u0280\u1d07 B\u1d07\u1d00\u1d0d", "Void Slam", "A\u0299\u028fss\u1d00\u029f B\u026a\u1d1b\u1d07")) assertTrue(texts.contains("\u00a7f" + name), name);
        assertTrue(texts.contains("\u00a7aXP L\u1d07\u1d20\u1d07\u029f: 3"));
        assertTrue(texts.contains("\u00a77\u2794"));
        assertTrue(g.client.lastFrame().missingTextures().isEmpty());
        // pressKey(256) comes before the open_skills binding, so the final assertInstanceOf is
        // made after that key press.
        g.client.pressKey(256);
        g.client.pressKeyBinding("key.seas-weaponry.open_skills");
        g.tick();
        assertInstanceOf(SkillScreen.class, g.client.field_1755);
    }

    @Test
    void clickingALockedSkillUnlocksItForItsLevels() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "SkillBuyer");
        SkillScreen.abyssalBiteUnlocked = false;
        p.field_7520 = 4;
        g.command(p, "/skills");
        g.tick();
        // The click at (427, 130) at 4 levels is refused with the 5-level message and the flag
        // stays false. At 12 it succeeds and leaves 7, a cost of 5.
        g.client.click(427, 130, 0);
        g.tick();
        assertEquals("\u00a7cYou need 5 Experience Levels to unlock this skill!", last(p));
        assertFalse(SkillScreen.abyssalBiteUnlocked);
        p.field_7520 = 12;
        g.client.click(427, 130, 0);
        g.tick();
        assertEquals("\u00a7a\ud83d\udd13 Abyssal Bite Unlocked Successfully!", last(p));
        assertEquals(7, p.field_7520);
        assertTrue(SkillScreen.abyssalBiteUnlocked);
        assertTrue(g.client.lastFrame().texts().contains("\u00a77Click Equip"));
        int seen = p.messages().size();
        // An unlock packet for "moon_jump" leaves field_7520 at 7 and adds no message.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814("moon_jump");
        ClientPlayNetworking.send(SeasWeaponry.UNLOCK_SKILL_PACKET, buf);
        g.tick();
        assertEquals(7, p.field_7520);
        assertEquals(seen, p.messages().size());
        TestGame.playAs(g, "SkillStranger"); // the client's flag stays, but this player never unlocked it
        // SkillStranger's press of abyssal_bite leaves the warden at 500 and spawns no class_1669.
        // The server's unlock is per player, even though the client flag is still true.
        class_1309 target = warden(g, 0, 5);
        pressUse(g, "abyssal_bite");
        assertEquals(500, target.method_6032(), 0.01);
        assertEquals(0, g.entities().stream().filter(e -> e instanceof class_1669).count());
    }

    @Test
    void clickingAnUnlockedSkillEquipsOrUnequipsIt() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "SkillPicker");
        SkillScreen.currentEquippedSkill = "none";
        SkillScreen.crimsonGlideUnlocked = false;
        g.command(p, "/skills");
        g.tick();
        // From "none", a click at (277, 130) equips fire_beam. A click at (277, 205), with
        // crimsonGlideUnlocked false, changes nothing. A second click at (277, 130) unequips back
        // to "none".
        g.client.click(277, 130, 0);
        assertEquals("fire_beam", SkillScreen.currentEquippedSkill);
        g.client.click(277, 205, 0);
        assertEquals("fire_beam", SkillScreen.currentEquippedSkill);
        g.client.click(277, 130, 0);
        assertEquals("none", SkillScreen.currentEquippedSkill);
    }

    @Test
    void useKeyNeedsASkillThenHonoursClientAndPerPlayerServerCooldowns() {
        GameSession g = TestGame.start();
        class_3222 ann = TestGame.playAs(g, "SkillAnn");
        class_1309 target = warden(g, 0, 5);
        // With "none" equipped the key yields only the no-skill message, sent as an action-bar
        // message.
        useSkill(g, "none");
        assertEquals("\u00a7cYou do not have a skill equipped! Open menu with 'O'", last(ann));
        assertTrue(ann.messages().get(ann.messages().size() - 1).actionBar());
        useSkill(g, "fire_beam");
        // One fire_beam takes the warden at (0, 5) from 500 to 486, a loss of 14.
        assertEquals(486, target.method_6032(), 0.01);
        // A second press one tick after the first is answered with the cooldown message.
        g.client.pressKeyBinding("key.seas-weaponry.use_skill");
        g.tick();
        assertTrue(last(ann).startsWith("\u00a7cSkill is on cooldown! ("), last(ann));
        g.tick(80);
        float before = target.method_6032();
        g.client.pressKeyBinding("key.seas-weaponry.use_skill"); // the client lets it go, the server's 4 s are not over
        g.tick(2);
        // Losing less than 14, the amount of one beam, shows the server refused this press.
        assertTrue(before - target.method_6032() < 14);
        // The server cooldown runs in wall-clock time per player, so the 240 ticks inside pressUse
        // need not clear Ann's. SkillBob is a new player and his beam takes at least 14.
        TestGame.playAs(g, "SkillBob");
        before = target.method_6032();
        useSkill(g, "fire_beam");
        assertTrue(before - target.method_6032() >= 14);
    }

    @Test
    void fireBeamBurnsAndHurtsAlong25Blocks() {
        GameSession g = TestGame.start();
        TestGame.playAs(g, "SkillFire");
        class_1309 near = warden(g, 0, 5), far = warden(g, 0, 20), out = warden(g, 0, 30);
        useSkill(g, "fire_beam");
        // near at z = 5 and far at z = 20 each lose 14 and burn (method_5809), and near's
        // field_1350 turns positive. out at z = 30 keeps 500.
        assertEquals(486, near.method_6032(), 0.01);
        assertEquals(486, far.method_6032(), 0.01);
        assertTrue(near.method_5809() && far.method_5809());
        assertTrue(near.method_18798().field_1350 > 0);
        assertEquals(500, out.method_6032(), 0.01);
    }

    @Test
    void abyssalBitePullsSpawns36FangsAndBites() {
        GameSession g = TestGame.start();
        TestGame.playAs(g, "SkillBite");
        class_1309 a = warden(g, 0, 7), b = warden(g, 3, 3);
        useSkill(g, "abyssal_bite");
        // The use spawns exactly 36 class_1669 entities. a at (0, 7) and b at (3, 3) each lose 24
        // and end with method_23321 below 7.5 and method_23317 below 3.5.
        assertEquals(36, g.entities().stream().filter(e -> e instanceof class_1669).count());
        assertEquals(476, a.method_6032(), 0.01);
        assertEquals(476, b.method_6032(), 0.01);
        assertTrue(a.method_23321() < 7.5 && b.method_23317() < 3.5);
    }

    @Test
    void crimsonGlideLaunchesShieldsAndStrikesAround() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "SkillGlide");
        class_1309 near = warden(g, 0, 3), far = warden(g, 0, 9);
        useSkill(g, "crimson_glide");
        // After the use the player's method_23321 is past 2. The warden at z = 3 loses 20, while
        // the one at z = 9 keeps 500.
        assertTrue(p.method_23321() > 2);
        assertTrue(p.method_6059(class_1294.field_5906) && p.method_6112(class_1294.field_5907).method_5578() == 3);
        assertEquals(480, near.method_6032(), 0.01);
        assertEquals(500, far.method_6032(), 0.01);
    }

    @Test
    void igniteBurstRingsHitEachShellOnceAndBurn() {
        GameSession g = TestGame.start();
        TestGame.playAs(g, "SkillBurst");
        // r1, r3 and r5 stand at z = 1, 4 and 8, so each is first struck by a different ring.
        // beyond at z = 12 is never struck.
        class_1309 r1 = warden(g, 0, 1), r3 = warden(g, 0, 4), r5 = warden(g, 0, 8), beyond = warden(g, 0, 12);
        useSkill(g, "ignite_burst");
        g.tick(); // ring 1, 120 ms on
        assertEquals(480, r1.method_6032(), 0.01);
        assertEquals(500, r3.method_6032(), 0.01);
        g.tick(12); // ring 3, 720 ms on
        // r1 still reads 480 after the later rings, so each warden loses 20 once only.
        assertEquals(480, r1.method_6032(), 0.01);
        assertEquals(480, r3.method_6032(), 0.01);
        assertEquals(500, r5.method_6032(), 0.01);
        g.tick(22); // ring 5, 1.8 s on
        assertEquals(480, r5.method_6032(), 0.01);
        assertTrue(r1.method_5809() && r3.method_5809() && r5.method_5809());
        assertEquals(500, beyond.method_6032(), 0.01);
    }

    @Test
    void infernalArrowHitsThenStrikesLightningAndBurstsAround() {
        GameSession g = TestGame.start();
        TestGame.playAs(g, "SkillArrow");
        class_1309 hit = warden(g, 0, 10), beside = warden(g, 3, 10), behind = warden(g, 0, -6);
        useSkill(g, "infernal_arrow");
        g.tick();
        // One tick after the press, hit at (0, 10) has lost 82 and beside at (3, 10) has lost 14
        // and burns. behind at z = -6 keeps 500, and exactly one class_1538 entity exists.
        assertEquals(418, hit.method_6032(), 0.01);
        assertEquals(486, beside.method_6032(), 0.01);
        assertTrue(beside.method_5809());
        assertEquals(500, behind.method_6032(), 0.01);
        assertEquals(1, g.entities().stream().filter(e -> e instanceof class_1538).count());
    }

    @Test
    void voidSlamLaunchesThenShockwavesBlindAndSlow() {
        GameSession g = TestGame.start();
        class_3222 p = TestGame.playAs(g, "SkillSlam");
        class_1309 band1 = warden(g, 0, 4), band2 = warden(g, 4, 2), out = warden(g, 0, -6);
        useSkill(g, "void_slam");
        // Right after the use the player's method_23318 is above 65.
        assertTrue(p.method_23318() > 65);
        g.tick(40);
        for (class_1309 w : List.of(band1, band2)) {
            // After 40 ticks, band1 at (0, 4) and band2 at (4, 2) each lose 22 and get field_5919
            // plus amplifier 3 of field_5909, while out at z = -6 keeps 500.
            assertEquals(478, w.method_6032(), 0.01);
            assertTrue(w.method_6059(class_1294.field_5919) && w.method_6112(class_1294.field_5909).method_5578() == 3);
        }
        assertEquals(500, out.method_6032(), 0.01);
    }
}
