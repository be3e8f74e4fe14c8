// Stand-in for Fabric Loader's FabricLoader (loader.api.FabricLoader), not Fabric's code.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

/** The host runs the client and its integrated server in one process, so the environment is the client's. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> EnvType.CLIENT;
    }

    EnvType getEnvironmentType();
}
