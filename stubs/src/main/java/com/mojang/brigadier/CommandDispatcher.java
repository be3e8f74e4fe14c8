// Stand-in for brigadier's CommandDispatcher, not Mojang's code: literal commands only, which is
// all the mod registers.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> literals = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command.getCommand());
    }

    /** Runs the command named by the input ("/" optional); an unknown one throws, as brigadier does. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.startsWith("/") ? input.substring(1) : input;
        int space = line.indexOf(' ');
        String name = space < 0 ? line : line.substring(0, space);
        Command<S> command = literals.get(name);
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error", line, 0);
        }
        if (space >= 0) {
            // The mod's commands take no arguments.
            throw new CommandSyntaxException("Incorrect argument for command", line, space + 1);
        }
        return command.run(new CommandContext<>(source));
    }

    public boolean has(String literal) {
        return literals.containsKey(literal);
    }
}
