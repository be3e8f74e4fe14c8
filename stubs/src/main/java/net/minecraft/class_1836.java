// Stand-in for Minecraft's TooltipContext (client.item.TooltipContext), not the game's code.
package net.minecraft;

public interface class_1836 {
    /** The basic tooltip, as shown without advanced tooltips (F3+H) on. */
    class_1836 field_41070 = () -> false; // BASIC

    boolean method_8035(); // isAdvanced
}
