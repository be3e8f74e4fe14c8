// Stand-in for Fabric API's DataGeneratorEntrypoint (datagen.v1.DataGeneratorEntrypoint), not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1;

/** The "fabric-datagen" entrypoint. */
@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}
