// Stand-in for Minecraft's HeadFeatureRenderer (client.render.entity.feature.HeadFeatureRenderer), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer of an entity's renderer that draws the item worn in its head slot (a block, head or
 * any other non-empty stack), through the item renderer as worn on the head.
 */
public class class_976 {
    private final List<class_1799> drawn = new ArrayList<>();

    public void method_17159(class_4587 matrices, class_4597 vertexConsumers, int light, class_1309 entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) { // render
        class_1799 head = entity.method_6118(class_1304.field_6169);
        if (head.method_7960()) return;
        matrices.method_22903();
        drawn.add(head);
        class_310.method_1551().method_1480().method_23178(head, class_811.field_4316, light, class_918.DEFAULT_OVERLAY,
                matrices, vertexConsumers, entity.method_37908(), 0);
        matrices.method_22909();
    }

    /** Host: runs this layer for one frame of the entity; returns the head stack drawn, or null if none was. */
    public class_1799 renderFor(class_1309 entity) {
        int before = drawn.size();
        method_17159(new class_4587(), class_4597.DEFAULT, class_918.FULL_LIGHT, entity, 0, 0, 0, entity.field_6012, 0, 0);
        return drawn.size() > before ? drawn.get(drawn.size() - 1) : null;
    }

    /** Host: every head stack this layer drew, oldest first. */
    public List<class_1799> drawn() { return drawn; }
}
