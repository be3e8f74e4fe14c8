// Stand-in for Minecraft's ItemModels (client.render.item.ItemModels), not the game's code.
package net.minecraft;

/** Finds each item's own model: "<ns>:<path>#inventory" for the item registered as ns:path. */
public class class_763 {
    private final class_1092 modelManager;

    public class_763(class_1092 modelManager) {
        this.modelManager = modelManager;
    }

    public class_1092 method_3303() { return modelManager; } // getModelManager

    public class_1087 getModel(class_1799 stack) {
        if (stack.method_7960()) return modelManager.getMissingModel();
        return modelManager.method_4742(new class_1091(class_7923.field_41178.method_10221(stack.method_7909()), "inventory"));
    }
}
