// Stand-in for Minecraft's CommandManager (server.command.CommandManager), not the game's code.
// Holds the brigadier dispatcher (the server fires Fabric's CommandRegistrationCallback with it).
// The host runs a command line through method_44252.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { // literal
        return LiteralArgumentBuilder.literal(literal);
    }

    public CommandDispatcher<class_2168> method_9235() { return dispatcher; } // getDispatcher

    /**
     * Runs a command line ("/" optional) for the source and returns its result; a syntax error
     * (its message, then the "...<--[HERE]" line) or a failure inside the command becomes errors
     * sent to the source, and 0.
     */
    public int method_44252(class_2168 source, String command) { // executeWithPrefix
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            if (e.getContext() != null) source.method_9213(class_2561.method_43470(e.getContext()));
            return 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
            return 0;
        }
    }

    public enum class_5364 { ALL, DEDICATED, INTEGRATED } // RegistrationEnvironment
}
