/*
 * Sets up a new game before each test and keeps its session, player and world in fields, which
 * subclasses reach through short helpers. The helpers spawn mobs, put items in the main hand, use
 * or attack, and read back effects, health and chat messages. Spawns use the fixed height 64, so a
 * test places mobs only by x and z offsets from the player. Each hit helper lets time pass first,
 * so a test that counts ticks must add 11 for every hit.
 */
package net.soltavo.seasweaponry.items;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.soltavo.seasweaponry.TestGame;

/** A fresh game per test, with the player at (0.5, 64, 0.5) looking south (+z), and short ways to act in it. */
public abstract class ItemTest {
    /**
     * Reassigned in startGame before every test, so no state carries over between tests.
     */
    protected GameSession game;
    protected class_3222 player;
    protected class_3218 world;

    @BeforeEach
    protected void startGame() {
        game = TestGame.start();
        player = game.player;
        // The world is the player's own world, cast to class_3218 so the server-side calls on it
        // compile.
        world = (class_3218) player.method_37908();
    }

    protected class_1309 spawn(class_1299<?> type, int x, int z) {
        // The cast assumes the type spawns a class_1309; a type that does not would throw
        // ClassCastException here.
        return (class_1309) type.method_47821(world, new class_2338(x, 64, z), class_3730.field_16462);
    }

    protected class_1642 zombie(int x, int z) {
        return (class_1642) spawn(class_1299.ZOMBIE, x, z);
    }

    protected class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    protected class_1269 use() {
        return game.useItem(player, class_1268.field_5808);
    }

    protected class_1269 sneakUse() {
        // Sneaking is switched off again right after the use, so a later use() is not taken as a
        // sneak use.
        player.method_5660(true);
        class_1269 result = use();
        player.method_5660(false);
        return result;
    }

    /** A melee hit once the target's invulnerability after an earlier hit has passed. */
    protected void hit(class_1309 target) {
        // Eleven ticks pass before the attack, so every call moves game time forward by 11 ticks.
        // Cooldown waits in the tests include these ticks.
        game.tick(11);
        game.attack(player, target);
    }

    protected boolean coolingDown(class_1792 item) {
        return player.method_7357().method_7904(item);
    }

    protected static int amplifier(class_1309 entity, class_1291 effect) {
        class_1293 instance = entity.method_6112(effect);
        // -1 means the effect is absent, which keeps it apart from amplifier 0, the lowest level
        // an effect can have.
        return instance == null ? -1 : instance.method_5578();
    }

    protected static float health(class_1309 entity) {
        return entity.method_6032();
    }

    protected String lastMessage() {
        var messages = player.messages();
        // An empty string comes back when no message has arrived, so tests can compare the result
        // without checking the list size first.
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).text().getString();
    }

    protected List<String> shown() {
        return player.messages().stream().map(class_1657.Message::text).map(t -> t.getString()).toList();
    }
}
