// Stand-in for Minecraft's ServerCommandSource (server.command.ServerCommandSource), not the game's code.
// Who runs a command: a player (entity set) or the server console (no entity). Errors and
// feedback are kept in order for the host to print; a player also gets them in chat, errors red.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_2168 {
    private final MinecraftServer server;
    @Nullable
    private final class_1297 entity;
    private final String name;
    private final List<class_2561> errors = new ArrayList<>();
    private final List<class_2561> feedback = new ArrayList<>();

    public class_2168(MinecraftServer server, @Nullable class_1297 entity, String name) {
        this.server = server;
        this.entity = entity;
        this.name = name;
    }

    /** A player's source. */
    public static class_2168 ofPlayer(MinecraftServer server, class_3222 player) {
        return new class_2168(server, player, player.method_7334() != null ? player.method_7334().getName() : "Player");
    }

    /** The server console's source. */
    public static class_2168 ofConsole(MinecraftServer server) {
        return new class_2168(server, null, "Server");
    }

    public MinecraftServer method_9211() { return server; } // getServer

    @Nullable
    public class_1297 method_9228() { return entity; } // getEntity

    /** The player running the command, or null for any other source. */
    @Nullable
    public class_3222 method_44023() { return entity instanceof class_3222 player ? player : null; } // getPlayer

    public String method_9214() { return name; } // getName

    public void method_9213(class_2561 message) { // sendError
        errors.add(message);
        if (entity instanceof class_1657 player) {
            player.method_7353(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061), false);
        }
    }

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) { // sendFeedback
        class_2561 text = message.get();
        feedback.add(text);
        if (entity instanceof class_1657 player) player.method_7353(text, false);
    }

    /** Errors sent to this source, oldest first. */
    public List<class_2561> errors() { return Collections.unmodifiableList(errors); }

    /** Feedback sent to this source, oldest first. */
    public List<class_2561> feedback() { return Collections.unmodifiableList(feedback); }
}
