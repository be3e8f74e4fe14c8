// Stand-in for Minecraft's BakedModelManager (client.render.model.BakedModelManager), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

/**
 * The loaded models. A model is known when the game loads it (the "inventory" model of every
 * registered item) or a Fabric model loading plugin added that very id, and its json file
 * assets/<ns>/models/item/<path>.json is on the classpath (the game's own models, in the minecraft
 * namespace, are in the game's jar and count as present). Any other id gives the missing model, and
 * is reported. (A model a plugin adds by plain id, without a variant, is not one getModel finds.)
 */
public class class_1092 {
    public static final String MISSING_ID = "minecraft:builtin/missing#missing";

    private final class_1087 missingModel = new Model(MISSING_ID, true);
    private final Set<String> addedModels = new LinkedHashSet<>();
    private final Map<String, class_1087> models = new HashMap<>();
    private final Set<String> reported = new LinkedHashSet<>();
    private boolean loaded;

    /** Host: (re)loads the models, running the registered model loading plugins again. */
    public void reload() {
        addedModels.clear();
        models.clear();
        ModelLoadingPlugin.Context context = new ModelLoadingPlugin.Context() {
            @Override
            public void addModels(class_2960... ids) {
                addModels(Arrays.asList(ids));
            }

            @Override
            public void addModels(Collection<? extends class_2960> ids) {
                for (class_2960 id : ids) addedModels.add(String.valueOf(id));
            }
        };
        for (ModelLoadingPlugin plugin : ModelLoadingPlugin.registered()) {
            plugin.onInitializeModelLoader(context);
        }
        loaded = true;
    }

    public class_1087 method_4742(class_1091 id) { // getModel
        if (!loaded) reload();
        String key = id.toString();
        class_1087 model = models.get(key);
        if (model != null) return model;
        if (isLoadedByGameOrPlugin(id) && class_332.resourceExists(jsonPath(id))) {
            model = new Model(key, false);
            models.put(key, model);
            return model;
        }
        if (reported.add(key)) {
            System.err.println("[stand-in] missing model " + key + " (" + (isLoadedByGameOrPlugin(id)
                    ? "no file " + jsonPath(id) : "never loaded: not an item model nor added by a model loading plugin") + ")");
        }
        return missingModel;
    }

    public class_1087 getMissingModel() { return missingModel; }

    /** Host: the model ids asked for that gave the missing model, in the order first asked. */
    public List<String> missingModels() { return new ArrayList<>(reported); }

    /** Host: the ids the model loading plugins added at the last load. */
    public Set<String> addedModels() {
        if (!loaded) reload();
        return addedModels;
    }

    private boolean isLoadedByGameOrPlugin(class_1091 id) {
        if (addedModels.contains(id.toString())) return true;
        return "inventory".equals(id.getVariant()) && isRegisteredItem(id);
    }

    private static String jsonPath(class_1091 id) {
        return "assets/" + id.method_12836() + "/models/item/" + id.method_12832() + ".json";
    }

    private static boolean isRegisteredItem(class_2960 id) {
        return class_7923.field_41178.method_10250(new class_2960(id.method_12836(), id.method_12832()));
    }

    private static final class Model implements class_1087 {
        private final String id;
        private final boolean missing;

        Model(String id, boolean missing) {
            this.id = id;
            this.missing = missing;
        }

        @Override public String modelId() { return id; }
        @Override public boolean isMissing() { return missing; }
        @Override public String toString() { return id; }
    }
}
