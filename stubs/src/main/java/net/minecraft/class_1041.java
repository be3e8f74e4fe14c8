// Stand-in for Minecraft's Window (client.util.Window), not the game's code.
package net.minecraft;

/** The game window's size in scaled (GUI) pixels, which screens are laid out in. */
public class class_1041 {
    private int scaledWidth;
    private int scaledHeight;

    public class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_4486() { return scaledWidth; } // getScaledWidth
    public int method_4502() { return scaledHeight; } // getScaledHeight

    /** Host: resizes the window (the client then re-inits the open screen, as on a resize). */
    public void setScaledSize(int width, int height) {
        this.scaledWidth = width;
        this.scaledHeight = height;
    }
}
