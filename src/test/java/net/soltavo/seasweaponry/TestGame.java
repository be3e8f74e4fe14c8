package net.soltavo.seasweaponry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.fabricmc.loader.launch.GameSession;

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
}
