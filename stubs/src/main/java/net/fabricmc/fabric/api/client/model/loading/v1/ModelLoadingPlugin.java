// Stand-in for Fabric API's ModelLoadingPlugin (client.model.loading.v1), not Fabric's code.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2960;

/**
 * A plugin the model loader runs each time models are (re)loaded. Models it adds are loaded beside
 * the ones the game loads itself (the block-state and item models), so they can be asked for later.
 */
@FunctionalInterface
public interface ModelLoadingPlugin {
    static void register(ModelLoadingPlugin plugin) {
        Registered.PLUGINS.add(plugin);
    }

    /** Host: the plugins registered so far, in order. */
    static List<ModelLoadingPlugin> registered() {
        return Registered.PLUGINS;
    }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        /** Adds models to load, by id (a ModelIdentifier such as "ns:path#inventory" works too). */
        void addModels(class_2960... ids);

        void addModels(Collection<? extends class_2960> ids);
    }

    final class Registered {
        private static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

        private Registered() { }
    }
}
