// Stand-in for Minecraft's BlockEntityRendererFactories (client.render.block.entity.BlockEntityRendererFactories), not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The renderer factory of each block entity type. The host makes the renderers (once, as the game
 * does on a resource reload) and draws a block entity with its type's renderer.
 */
public class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_2591<?>, class_827<?>> RENDERERS = new HashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) { // register
        FACTORIES.put(type, factory);
        RENDERERS.remove(type);
    }

    /** Host: the factories registered, by block entity type. */
    public static Map<class_2591<?>, class_5614<?>> factories() { return FACTORIES; }

    /** Host: the renderer of a type (made on first use), or null if none was registered. */
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> class_827<T> rendererFor(class_2591<?> type) {
        class_827<?> renderer = RENDERERS.get(type);
        if (renderer == null) {
            class_5614<?> factory = FACTORIES.get(type);
            if (factory == null) return null;
            class_310 client = class_310.method_1551();
            renderer = factory.create(new class_5614.class_5615(client.method_1480(), client.textRenderer));
            RENDERERS.put(type, renderer);
        }
        return (class_827<T>) renderer;
    }

    /** Host: draws one frame of a block entity with its type's renderer; false if the type has none. */
    @SuppressWarnings("unchecked")
    public static boolean render(class_2586 entity, float tickDelta) {
        class_827<class_2586> renderer = (class_827<class_2586>) rendererFor(entity.method_11017());
        if (renderer == null) return false;
        renderer.method_3569(entity, tickDelta, new class_4587(), class_4597.DEFAULT, class_918.FULL_LIGHT, class_918.DEFAULT_OVERLAY);
        return true;
    }
}
