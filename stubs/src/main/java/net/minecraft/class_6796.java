// Stand-in for Minecraft's PlacedFeature (world.gen.feature.PlacedFeature), not the game's code.
// The mod only names these by registry key; their content lives in the worldgen data files.
package net.minecraft;

public final class class_6796 {
    private class_6796() { }
}
