// Stand-in for Fabric API's BiomeSelectionContext (biome.v1), not Fabric's code.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_5321;

/** The biome being asked about: its key and whether it belongs to the overworld. */
public record BiomeSelectionContext(class_5321<?> biomeKey, boolean overworld) {
}
