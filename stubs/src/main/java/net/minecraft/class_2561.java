// Stand-in for Minecraft's Text (text.Text), not the game's code.
package net.minecraft;

import java.util.List;

/** Styled text: its own content, a style, and siblings appended after it. */
public interface class_2561 {
    /** The plain text: content then siblings, translations resolved. */
    String getString();

    class_2583 method_10866(); // getStyle

    List<class_2561> method_10855(); // getSiblings

    class_5250 method_27661(); // copy

    static class_2561 method_30163(String string) { return string != null ? method_43470(string) : method_43473(); } // of

    static class_5250 method_43470(String string) { return new class_5250(string, null, new Object[0]); } // literal

    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); } // translatable

    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); } // translatable

    static class_5250 method_43473() { return new class_5250("", null, new Object[0]); } // empty
}
