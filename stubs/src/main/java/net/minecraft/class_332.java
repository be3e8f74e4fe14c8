// Stand-in for Minecraft's DrawContext (client.gui.DrawContext), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Records every draw call of a frame, in order: text (with its string), fill, texture and item.
 * A texture is looked up on the classpath at assets/<ns>/<path>; missing ones are recorded as
 * missing, as the game shows them (the missing-texture pattern).
 */
public class class_332 {
    private final class_310 client;
    private final class_4587 matrices = new class_4587();
    private final List<Call> calls = new ArrayList<>();
    private final List<String> missingTextures = new ArrayList<>();

    /** One draw call. kind is text, fill, gradient, texture or item; detail is its text, texture or item. */
    public record Call(String kind, int x1, int y1, int x2, int y2, int color, String detail) {
        @Override
        public String toString() {
            return switch (kind) {
                case "text" -> String.format(Locale.ROOT, "text \"%s\" at %d,%d color %06X", detail, x1, y1, color & 0xFFFFFF);
                case "fill" -> String.format(Locale.ROOT, "fill %d,%d..%d,%d color %08X", x1, y1, x2, y2, color);
                case "gradient" -> String.format(Locale.ROOT, "gradient %d,%d..%d,%d %s", x1, y1, x2, y2, detail);
                case "texture" -> String.format(Locale.ROOT, "texture %s at %d,%d size %dx%d", detail, x1, y1, x2 - x1, y2 - y1);
                case "item" -> String.format(Locale.ROOT, "item %s at %d,%d", detail, x1, y1);
                default -> kind + " " + detail;
            };
        }
    }

    public class_332(class_310 client) {
        this.client = client;
    }

    public class_332() {
        this(class_310.method_1551());
    }

    public class_4587 method_51448() { return matrices; } // getMatrices

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // drawTexture
        boolean found = resourceExists("assets/" + texture.method_12836() + "/" + texture.method_12832());
        if (!found && !missingTextures.contains(texture.toString())) missingTextures.add(texture.toString());
        calls.add(new Call("texture", x, y, x + width, y + height, 0, texture + (found ? "" : " (MISSING)")));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        calls.add(new Call("fill", Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color, ""));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        calls.add(new Call("gradient", x1, y1, x2, y2, colorTop, String.format(Locale.ROOT, "%08X to %08X", colorTop, colorBottom)));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { // drawCenteredTextWithShadow
        String s = plain(text);
        drawText(s, centerX - textRenderer.getWidth(s) / 2, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) { // drawTextWithShadow
        String s = plain(text);
        drawText(s, x, y, color);
        return x + textRenderer.getWidth(s) + 1;
    }

    private void drawText(String s, int x, int y, int color) {
        calls.add(new Call("text", x, y, x, y, color, s));
    }

    public void method_51427(class_1799 stack, int x, int y) { // drawItem
        if (stack.method_7960()) return;
        calls.add(new Call("item", x, y, x + 16, y + 16, 0, stack.method_7947() + " " + stack.method_7909()));
        if (client != null) {
            client.method_1480().method_23178(stack, class_811.field_4317, class_918.FULL_LIGHT, class_918.DEFAULT_OVERLAY,
                    matrices, class_4597.DEFAULT, client.field_1687, 0);
        }
    }

    /** Host: the calls recorded so far, in order. */
    public List<Call> calls() { return calls; }

    /** Host: the textures drawn that are not on the classpath, as "ns:path". */
    public List<String> missingTextures() { return missingTextures; }

    /** Host: the texts drawn, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Call c : calls) if (c.kind().equals("text")) out.add(c.detail());
        return out;
    }

    /** Host: one line a call. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        for (Call c : calls) sb.append(c).append('\n');
        return sb.toString();
    }

    // ----- small helpers shared by the client stand-ins -----

    /**
     * Whether a resource is on the classpath. The game's own assets (the minecraft namespace) ship in
     * the game's jar, which is not here: those count as present.
     */
    static boolean resourceExists(String path) {
        if (path.startsWith("assets/minecraft/")) return true;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_332.class.getClassLoader();
        return loader.getResource(path) != null;
    }

    static String plain(class_2561 text) {
        return text == null ? "" : text.getString();
    }
}
