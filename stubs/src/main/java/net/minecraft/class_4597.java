// Stand-in for Minecraft's VertexConsumerProvider (client.render.VertexConsumerProvider), not the game's code.
package net.minecraft;

/** Where drawing would go. Nothing is drawn here; the renderers record what they draw instead. */
public interface class_4597 {
    /** Host: the provider the host hands to renderers. */
    class_4597 DEFAULT = new class_4597() { };
}
