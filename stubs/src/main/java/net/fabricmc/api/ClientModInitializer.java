// Stand-in for Fabric Loader's ClientModInitializer (api.ClientModInitializer), not Fabric's code.
package net.fabricmc.api;

/** The "client" entrypoint: run on the client after the "main" ones. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
