// Stand-in for Minecraft's BakedModel (client.render.model.BakedModel), not the game's code.
package net.minecraft;

/** A loaded model. Here it only knows which model it is. */
public interface class_1087 {
    /** Host: the id of the model, e.g. "seas-weaponry:katana#inventory", or the missing model's id. */
    String modelId();

    /** Host: whether this is the missing model (drawn for a model that could not be loaded). */
    default boolean isMissing() { return false; }
}
