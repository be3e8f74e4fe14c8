package net.soltavo.seasweaponry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_3222;

/**
 * Starts the stand-in game the way the start does: the mod is booted once per test run, and each
 * call gives a new single-player game in its own directory.
 */
public final class TestGame {
    private TestGame() {
    }

    public static GameSession start() {
        try {
            return GameSession.startFresh(Files.createTempDirectory("seas-weaponry-test"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new player at spawn takes the client; the one before steps aside (out of the line of fire, away from drops). */
    public static class_3222 playAs(GameSession g, String name) {
        g.player.method_20620(-20, 64, -20);
        class_3222 p = g.addPlayer(name);
        g.playAs(p);
        return p;
    }
}
