// Stand-in for Minecraft's BlockEntityRenderer (client.render.block.entity.BlockEntityRenderer), not the game's code.
package net.minecraft;

/** Draws a block entity of type T each frame. */
public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay); // render
}
