// Stand-in for Fabric API's BiomeModifications (biome.v1), not Fabric's code. Each feature added
// is recorded; the host checks that its placed-feature data file exists when it builds a biome.
package net.fabricmc.fabric.api.biome.v1;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2893;
import net.minecraft.class_2960;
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

    /**
     * Host: the placed features added to a biome, as "step: id". As the game does when it loads
     * the biomes, each must have its data file (data/<ns>/worldgen/placed_feature/<path>.json,
     * naming a configured feature that has its own file), else the world cannot load.
     */
    public static List<String> featuresOf(BiomeSelectionContext biome) {
        List<String> features = new ArrayList<>();
        for (AddedFeature added : ADDED) {
            if (!added.selector().test(biome)) continue;
            class_2960 id = added.placedFeatureKey().method_29177();
            JsonObject placed = read(id, "placed_feature");
            read(new class_2960(placed.get("feature").getAsString()), "configured_feature");
            features.add(added.step().method_15434() + ": " + id);
        }
        return features;
    }

    private static JsonObject read(class_2960 id, String kind) {
        String path = "data/" + id.method_12836() + "/worldgen/" + kind + "/" + id.method_12832() + ".json";
        InputStream in = BiomeModifications.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Unbound " + kind + " " + id + ": no file " + path);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public record AddedFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey) {
    }
}
