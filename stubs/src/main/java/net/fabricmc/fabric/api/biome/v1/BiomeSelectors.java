// Stand-in for Fabric API's BiomeSelectors (biome.v1), not Fabric's code.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.class_5321;

public final class BiomeSelectors {
    /**
     * Reads a stored flag, not Fabric's dimension check.
     */
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return BiomeSelectionContext::overworld;
    }

    public static Predicate<BiomeSelectionContext> includeByKey(class_5321<?>... keys) {
        return context -> Arrays.asList(keys).contains(context.biomeKey());
    }
}
