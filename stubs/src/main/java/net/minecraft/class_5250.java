// Stand-in for Minecraft's MutableText (text.MutableText), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The one Text kind here: a literal string or a translation key (with arguments), a style and siblings. */
public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** The translation key, or null for literal text. */
    public String getTranslationKey() { return key; }

    public Object[] getArgs() { return args.clone(); }

    /** This text's own content, without its siblings. */
    public String getContentString() {
        if (literal != null) return literal;
        class_2477 language = class_2477.method_10517();
        if (!language.method_4678(key)) return key;
        return format(language.method_48307(key));
    }

    private String format(String template) {
        StringBuilder out = new StringBuilder();
        Matcher m = ARG.matcher(template);
        int next = 0, last = 0;
        while (m.find()) {
            out.append(template, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) {
                out.append('%');
                continue;
            }
            if (!m.group(2).equals("s")) return template; // the game rejects other conversions and shows the raw text
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index >= 0 && index < args.length) {
                Object arg = args[index];
                out.append(arg instanceof class_2561 t ? t.getString() : String.valueOf(arg));
            }
        }
        return out.append(template.substring(last)).toString();
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(getContentString());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override public class_2583 method_10866() { return style; } // getStyle
    @Override public List<class_2561> method_10855() { return siblings; } // getSiblings

    /** Same content, style and siblings (the siblings themselves are shared, as in the game). */
    @Override
    public class_5250 method_27661() { // copy
        class_5250 copy = method_27662();
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_5250 method_27662() { // copyContentOnly
        class_5250 copy = new class_5250(literal, key, args);
        copy.style = style;
        return copy;
    }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; } // append
    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); } // append
    public class_5250 method_10862(class_2583 style) { this.style = style; return this; } // setStyle
    public class_5250 method_27694(UnaryOperator<class_2583> op) { return method_10862(op.apply(style)); } // styled
    public class_5250 method_27692(class_124 f) { return method_10862(style.method_27706(f)); } // formatted
    public class_5250 method_27695(class_124... fs) { return method_10862(style.method_27705(fs)); } // formatted
    public class_5250 method_27696(class_2583 parent) { return method_10862(style.method_27702(parent)); } // fillStyle

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && java.util.Objects.equals(t.literal, literal) && java.util.Objects.equals(t.key, key)
                && java.util.Arrays.equals(t.args, args) && t.style.equals(style) && t.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(literal, key, style, siblings); }

    /** The plain string, so that a text printed as it is reads as the player would see it. */
    @Override
    public String toString() { return getString(); }
}
