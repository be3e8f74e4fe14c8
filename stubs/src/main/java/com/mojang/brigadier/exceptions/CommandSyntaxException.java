// Stand-in for brigadier's CommandSyntaxException, not Mojang's code.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    /** An error at {@code cursor} in the command line {@code input}. */
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    public String getInput() { return input; }

    public int getCursor() { return cursor; }

    /** Up to ten characters before the cursor, the rest of the input, then "<--[HERE]"; null without input. */
    public String getContext() {
        if (input == null || cursor < 0) return null;
        int at = Math.min(input.length(), cursor);
        return (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10), at) + input.substring(at) + "<--[HERE]";
    }
}
