// Stand-in for Minecraft's TextColor (text.TextColor), not the game's code.
package net.minecraft;

/**
 * fromFormatting builds a new colour on each call, whereas the game returns one shared instance
 * per formatting.
 */
public final class class_5251 {
    private final int rgb;
    private final String name;

    private class_5251(int rgb, String name) {
        this.rgb = rgb & 0xFFFFFF;
        this.name = name;
    }

    public static class_5251 method_27717(int rgb) { return new class_5251(rgb, null); } // fromRgb

    public static class_5251 method_27718(class_124 formatting) { // fromFormatting
        return formatting.method_543() ? new class_5251(formatting.method_532(), formatting.method_537()) : null;
    }

    public int method_27716() { return rgb; } // getRgb

    /** A formatting colour's name, else "#RRGGBB". */
    public String method_27721() { return name != null ? name : String.format("#%06X", rgb); } // getName

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5251 c && c.rgb == rgb && java.util.Objects.equals(c.name, name);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(rgb, name); }

    @Override
    public String toString() { return method_27721(); }
}
