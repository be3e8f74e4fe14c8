// Stand-in for Fabric Loader's ModInitializer (api.ModInitializer), not Fabric's code.
package net.fabricmc.api;

/** The "main" entrypoint: run on both sides when the mod loads. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
