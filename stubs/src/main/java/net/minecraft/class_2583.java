// Stand-in for Minecraft's Style (text.Style), not the game's code.
package net.minecraft;

import java.util.Objects;

/** Colour and modifiers of a text; null means "not set here" (inherited from the parent). */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null); // EMPTY

    /**
     * Only a colour and the five modifiers are kept, while the game's Style also carries click and
     * hover events, an insertion and a font.
     */
    private final class_5251 color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public class_5251 method_10973() { return color; } // getColor
    public boolean method_10984() { return bold == Boolean.TRUE; } // isBold
    public boolean method_10966() { return italic == Boolean.TRUE; } // isItalic
    public boolean method_10965() { return underlined == Boolean.TRUE; } // isUnderlined
    public boolean method_10986() { return strikethrough == Boolean.TRUE; } // isStrikethrough
    public boolean method_10987() { return obfuscated == Boolean.TRUE; } // isObfuscated
    public boolean method_10967() { return this.equals(field_24360); } // isEmpty

    public class_2583 method_27703(class_5251 c) { return new class_2583(c, bold, italic, underlined, strikethrough, obfuscated); } // withColor
    public class_2583 method_36139(int rgb) { return method_27703(class_5251.method_27717(rgb)); } // withColor
    public class_2583 method_10977(class_124 f) { return method_27703(f == null ? null : class_5251.method_27718(f)); } // withColor
    public class_2583 method_10982(Boolean v) { return new class_2583(color, v, italic, underlined, strikethrough, obfuscated); } // withBold
    public class_2583 method_10978(Boolean v) { return new class_2583(color, bold, v, underlined, strikethrough, obfuscated); } // withItalic
    public class_2583 method_30938(Boolean v) { return new class_2583(color, bold, italic, v, strikethrough, obfuscated); } // withUnderline
    public class_2583 method_36140(Boolean v) { return new class_2583(color, bold, italic, underlined, v, obfuscated); } // withStrikethrough
    public class_2583 method_36141(Boolean v) { return new class_2583(color, bold, italic, underlined, strikethrough, v); } // withObfuscated

    /** Adds one formatting: a colour replaces the colour, a modifier turns on, RESET clears all. */
    public class_2583 method_27706(class_124 f) { // withFormatting
        return switch (f) {
            case field_1051 -> method_36141(true);
            case field_1067 -> method_10982(true);
            case field_1055 -> method_36140(true);
            case field_1073 -> method_30938(true);
            case field_1056 -> method_10978(true);
            case field_1070 -> field_24360;
            default -> method_10977(f);
        };
    }

    public class_2583 method_27705(class_124... formattings) { // withFormatting
        class_2583 s = this;
        for (class_124 f : formattings) s = s.method_27706(f);
        return s;
    }

    /** This style, with whatever it leaves unset taken from parent. */
    public class_2583 method_27702(class_2583 parent) { // withParent
        if (this == field_24360) return parent;
        if (parent == field_24360) return this;
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough, obfuscated != null ? obfuscated : parent.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold)
                && Objects.equals(s.italic, italic) && Objects.equals(s.underlined, underlined)
                && Objects.equals(s.strikethrough, strikethrough) && Objects.equals(s.obfuscated, obfuscated);
    }

    @Override
    public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }

    @Override
    public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
