// Stand-in for Minecraft's ItemRenderer (client.render.item.ItemRenderer), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws item stacks: picks the stack's model from the item models, then draws that model. Nothing
 * is drawn here; each draw is recorded with the model that was used.
 */
public class class_918 {
    public static final int FULL_LIGHT = 0xF000F0;
    public static final int DEFAULT_OVERLAY = 0xA0000; // no hurt tint, no white flash

    private static final int MAX_KEPT = 4096; // the oldest records are dropped beyond this

    private final class_763 field_4732; // models
    private final List<Drawn> drawn = new ArrayList<>();

    /** One drawn stack: the item, where it was shown, which hand, the model drawn and the offset it was drawn at. */
    public record Drawn(class_1799 stack, class_811 mode, boolean leftHanded, String modelId, org.joml.Vector3f at) {
        @Override
        public String toString() {
            return stack.method_7909() + " as " + mode + (leftHanded ? " (left hand)" : "") + " -> model " + modelId
                    + (at.lengthSquared() > 0 ? String.format(" at (%.2f, %.2f, %.2f)", at.x, at.y, at.z) : "");
        }
    }

    public class_918(class_763 models) {
        this.field_4732 = models;
    }

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) { // renderItem
        if (stack.method_7960()) return;
        class_1087 model = field_4732.getModel(stack);
        method_23179(stack, mode, false, matrices, vertexConsumers, light, overlay, model);
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) { // renderItem
        if (stack.method_7960()) return;
        if (drawn.size() >= MAX_KEPT) drawn.remove(0);
        drawn.add(new Drawn(stack.method_7972(), mode, leftHanded, model.modelId(), matrices.method_23760().method_23761().getTranslation(new org.joml.Vector3f())));
    }

    /** Host: draws a stack held in first person (right hand unless leftHanded); returns what was drawn. */
    public Drawn renderInHand(class_1799 stack, boolean leftHanded) {
        return renderAs(stack, leftHanded ? class_811.field_4321 : class_811.field_4322, leftHanded);
    }

    /** Host: draws a stack in an inventory slot; returns what was drawn. */
    public Drawn renderInGui(class_1799 stack) {
        return renderAs(stack, class_811.field_4317, false);
    }

    /** Host: draws a stack as the game would in the given place; returns what was drawn (null for an empty stack). */
    public Drawn renderAs(class_1799 stack, class_811 mode, boolean leftHanded) {
        int before = drawn.size();
        if (stack.method_7960()) return null;
        method_23179(stack, mode, leftHanded, new class_4587(), class_4597.DEFAULT, FULL_LIGHT, DEFAULT_OVERLAY, field_4732.getModel(stack));
        return drawn.size() > before ? drawn.get(drawn.size() - 1) : null;
    }

    /** Host: the item models this renderer picks from. */
    public class_763 getModels() { return field_4732; }

    /** Host: the stacks drawn so far (the last 4096), oldest first. */
    public List<Drawn> drawn() { return drawn; }

    public void clearDrawn() { drawn.clear(); }
}
