// Stand-in for Minecraft's TextRenderer (client.font.TextRenderer), not the game's code.
package net.minecraft;

/** Measures text plainly: every character is 6 pixels wide, formatting codes (§x) take no room. */
public class class_327 {
    public final int fontHeight = 9;

    public int getWidth(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (cp == '\u00a7') { // formatting code: skip it and the following character
                if (i < text.length()) i += Character.charCount(text.codePointAt(i));
                continue;
            }
            width += 6;
        }
        return width;
    }

    public int getWidth(class_2561 text) {
        return getWidth(class_332.plain(text));
    }
}
