// Stand-in for Minecraft's Screen (client.gui.screen.Screen), not the game's code.
package net.minecraft;

/**
 * A full-window screen. The client calls init(client, width, height) when it opens (and on a
 * resize), render each frame, tick each client tick, and hands it the mouse clicks and key presses.
 */
public abstract class class_437 {
    public static final int KEY_ESCAPE = 256; // GLFW_KEY_ESCAPE

    protected final class_2561 title;
    public class_310 field_22787; // client
    public int field_22789; // width
    public int field_22790; // height
    public class_327 field_22793; // textRenderer

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() { return title; }

    public void method_25423(class_310 client, int width, int height) { // init
        this.field_22787 = client;
        this.field_22793 = client.textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        this.method_25426();
    }

    protected void method_25426() { } // init

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { } // render (no widgets here)

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { // renderBackground
        if (field_22787 != null && field_22787.field_1687 != null) {
            context.fillGradient(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010); // the world dimmed behind
        } else {
            context.method_25294(0, 0, field_22789, field_22790, 0xFF000000);
        }
    }

    public void method_25393() { } // tick

    public boolean method_25402(double mouseX, double mouseY, int button) { return false; } // mouseClicked (no widgets here)

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == KEY_ESCAPE && method_25422()) {
            close();
            return true;
        }
        return false;
    }

    public boolean method_25421() { return true; } // shouldPause

    public boolean method_25422() { return true; } // shouldCloseOnEsc

    public void close() {
        if (field_22787 != null) field_22787.method_1507(null);
    }

    /** Called by the client when another screen (or none) replaces this one. */
    public void removed() { }
}
