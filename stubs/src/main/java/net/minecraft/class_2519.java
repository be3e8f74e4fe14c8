// Stand-in for Minecraft's NbtString (nbt.NbtString), not the game's code.
package net.minecraft;

public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) { this.value = java.util.Objects.requireNonNull(value, "Null string not allowed"); }

    public static class_2519 method_23256(String value) { return new class_2519(value); } // of

    @Override public byte method_10711() { return 8; }
    @Override public class_2520 method_10707() { return this; }
    @Override public String method_10714() { return value; }
    @Override public void method_10713(java.io.DataOutput out) throws java.io.IOException { out.writeUTF(value); }

    /** The value quoted for SNBT, as the game prints it. */
    public static String method_10706(String s) { // escape
        // When both quote kinds occur this picks double quotes; the game's escape picks the
        // opposite of whichever quote comes first.
        char quote = s.indexOf('"') >= 0 && s.indexOf('\'') < 0 ? '\'' : '"';
        StringBuilder sb = new StringBuilder().append(quote);
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == quote) sb.append('\\');
            sb.append(c);
        }
        return sb.append(quote).toString();
    }

    @Override public String toString() { return method_10706(value); }
    @Override public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
