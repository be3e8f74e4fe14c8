// Stand-in for Fabric API's BiomeModifications (biome.v1), not Fabric's code. Each feature added
// is recorded; the host checks that its placed-feature data file exists when it builds a biome.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private static final List<AddedFeature> ADDED = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey) {
        ADDED.add(new AddedFeature(selector, step, placedFeatureKey));
    }

    public static List<AddedFeature> added() {
        return ADDED;
    }

    public record AddedFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey) {
    }
}
