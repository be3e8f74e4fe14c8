// Stand-in for Minecraft's ConfiguredFeature (world.gen.feature.ConfiguredFeature), not the game's
// code. The mod only names these by registry key; their content lives in the worldgen data files.
package net.minecraft;

public record class_2975<FC, F>() {
}
