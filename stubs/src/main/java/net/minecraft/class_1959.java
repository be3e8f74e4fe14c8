// Stand-in for Minecraft's Biome (world.biome.Biome), not the game's code. Only its keys are used.
package net.minecraft;

public final class class_1959 {
    private class_1959() { }
}
