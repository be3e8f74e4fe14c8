/*
 * Draws the altar's filled ingredient slots as up to nine items floating in a ring above the
 * block, re-reading slot state from the block entity on every call. While getCraftingProgress() is
 * positive, the ring radius scales with that progress out of 2400 and the ring angle advances with
 * the elapsed part. Otherwise the ring sits still at full radius. Each item also bobs and spins
 * with time read from method_8510().
 */
package net.soltavo.seasweaponry.client.render;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.soltavo.seasweaponry.block.entity.PrismaticAltarBlockEntity;

public class PrismaticAltarRenderer implements class_827<PrismaticAltarBlockEntity> {

    // Reused stacks for the nine ingredient slots
    private final class_1799[] ingredientStacks = new class_1799[9];

    public PrismaticAltarRenderer(class_5614.class_5615 ctx) {
        // Initialize empty stacks on creation
        for(int i=0; i<9; i++) ingredientStacks[i] = class_1799.field_8037;
    }

    @Override
    public void method_3569(PrismaticAltarBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Both checks are needed because method_10997() supplies the animation time and is also
        // passed to the draw call.
        if (entity == null || entity.method_10997() == null) return;

        // Ensure the ItemStacks are up to date with the BlockEntity data
        for(int i=0; i<9; i++) {
            if (entity.hasIngredient(i)) {
                ingredientStacks[i] = new class_1799(PrismaticAltarBlockEntity.REQUIRED_ITEMS.get(i));
            } else {
                ingredientStacks[i] = class_1799.field_8037;
            }
        }

        matrices.method_22903();

        double progress = entity.getCraftingProgress();

        double maxRadius = 1.2; // Start far out
        double radius;
        double offset;

        if (progress > 0) {
            // While crafting, the remaining progress shrinks the circle
            // and the elapsed part winds up the spin angle
            double smoothProgress = 2400.0 - (progress - tickDelta);
            // Example: progress 1200 with tickDelta 0 gives radius 0.6 and offset (2400 − 1200) ×
            // 0.08 = 96 radians. Subtracting tickDelta smooths the motion between ticks.
            radius = (progress - tickDelta) / 2400.0 * maxRadius;
            offset = smoothProgress * 0.08;
        } else {
            radius = maxRadius;
            offset = 0.0;
        }

        long time = entity.method_10997().method_8510();
        double animTime = time + tickDelta;

        // Render Loop
        for (int i = 0; i < 9; i++) {
            class_1799 stack = ingredientStacks[i];
            if (stack.method_7960()) continue;

            matrices.method_22903();

            // 1. Calculate Angular Position
            // Wind-up offset plus 40 degrees between neighbouring items
            double angle = offset + i * 0.6981317007977318;

            // 2. Coordinates
            double x = 0.5 + Math.cos(angle) * radius;
            // Nine slots 40 degrees apart make one full turn around the block centre at x = z =
            // 0.5.
            double z = 0.5 + Math.sin(angle) * radius;

            // Vertical bobbing
            double bobSpeed = 0.05;
            // Adding the slot index to the phase makes neighbouring items bob out of step, and one
            // bob cycle takes 2π / 0.05 ≈ 126 units of animTime.
            double y = 1.3 + Math.sin(animTime * bobSpeed + i) * 0.08;

            matrices.method_22904(x, y, z);

            // 3. Item Rotation
            float spinAngle = (float) (animTime * 3.5);
            // At 3.5 degrees per unit of animTime, animTime 100 gives 350 degrees, and the tilt
            // below is applied after this spin.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(spinAngle));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(20.0F)); // Tilt

            class_310.method_1551().method_1480().method_23178(
                    stack,
                    class_811.field_4318,
                    light,
                    overlay,
                    matrices,
                    vertexConsumers,
                    entity.method_10997(),
                    0
            );

            matrices.method_22909();
        }

        matrices.method_22909();
    }
}
