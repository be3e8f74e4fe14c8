// Stand-in for Minecraft's PlayerManager (server.PlayerManager), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * Players are listed only through add, unlike the game, which lists them on connection.
 */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; } // getPlayerList

    @Nullable
    public class_3222 method_14602(UUID uuid) { // getPlayer
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    public void add(class_3222 player) { players.add(player); }
}
