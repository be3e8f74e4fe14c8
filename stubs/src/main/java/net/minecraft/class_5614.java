// Stand-in for Minecraft's BlockEntityRendererFactory (client.render.block.entity.BlockEntityRendererFactory), not the game's code.
package net.minecraft;

/** Makes the renderer of a block entity type, given the renderers' shared context. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5614.class_5615 context);

    /** What a block entity renderer is made with: the client's item renderer and text renderer. */
    public static class class_5615 {
        private final class_918 itemRenderer;
        private final class_327 textRenderer;

        public class_5615(class_918 itemRenderer, class_327 textRenderer) {
            this.itemRenderer = itemRenderer;
            this.textRenderer = textRenderer;
        }

        public class_918 getItemRenderer() { return itemRenderer; }
        public class_327 getTextRenderer() { return textRenderer; }
    }
}
