// Stand-in for Fabric API's FabricDataGenerator (datagen.v1.FabricDataGenerator), not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1;

/** The generator handed to the "fabric-datagen" entrypoints; nothing is called on it. */
public class FabricDataGenerator {
}
