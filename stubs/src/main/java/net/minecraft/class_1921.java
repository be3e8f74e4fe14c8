// Stand-in for Minecraft's RenderLayer (client.render.RenderLayer), not the game's code.
package net.minecraft;

/**
 * Layers here hold only a name; the game's layers also carry a vertex format and render state.
 */
public class class_1921 {
    private static final class_1921 SOLID = new class_1921("solid");
    private static final class_1921 CUTOUT = new class_1921("cutout");
    private static final class_1921 CUTOUT_MIPPED = new class_1921("cutout_mipped");
    private static final class_1921 TRANSLUCENT = new class_1921("translucent");

    private final String name;

    protected class_1921(String name) { this.name = name; }

    public static class_1921 getSolid() { return SOLID; }
    public static class_1921 method_23581() { return CUTOUT; } // getCutout
    public static class_1921 getCutoutMipped() { return CUTOUT_MIPPED; }
    public static class_1921 method_23583() { return TRANSLUCENT; } // getTranslucent

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
