/*
 * Defines a thrown projectile that explodes on impact, dealing a burst of area damage. On
 * collision the server plays two sounds and damages and knocks back every living entity in a box
 * around the hit point except the owner. It then spawns particles and removes the projectile.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

public class SculkCatalystProjectile extends class_3857 {
    /**
     * Constructor for creating the entity from its type alone, with no owner.
     */
    public SculkCatalystProjectile(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Constructor for a projectile thrown by an owner; the owner is the one entity spared by the
     * blast filter.
     */
    public SculkCatalystProjectile(class_1937 world, class_1309 owner) {
        super(class_1299.field_6068, owner, world);
    }

    /**
     * Returns the item the projectile is shown as.
     */
    protected class_1792 method_16942() {
        return class_1802.field_37525;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // Runs the base collision handling before applying the blast.
        super.method_7488(hitResult);

        // The blast runs only on the server; the client does nothing beyond the base handling.
        if (!this.method_37908().method_8608()) {
            class_243 pos = hitResult.method_17784();
            // The magic damage source has no attacker attached, so kills are not credited to the
            // owner through it.
            class_1282 source = method_48923().method_48831();

            this.method_37908().method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152, class_3419.field_15248, 1.0f, 0.7f);
            this.method_37908().method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_38830, class_3419.field_15248, 1.2f, 1.0f);

            double radius = 6.0;
            // The box is 12 blocks wide on both horizontal axes and 8 blocks tall, centred on the
            // impact point.
            class_238 aoeBox = new class_238(pos.field_1352 - radius, pos.field_1351 - 4, pos.field_1350 - radius,
                    pos.field_1352 + radius, pos.field_1351 + 4, pos.field_1350 + radius);

            List<class_1309> nearbyTargets = this.method_37908().method_8390(
                    class_1309.class,
                    aoeBox,
                    target -> target != this.method_24921()
            );

            for (class_1309 target : nearbyTargets) {
                target.method_5643(source, 14.0f);

                // The direction runs from the impact point to the target, scaled to 0.8. A target
                // at pos + (3, 0, 4) gets (0.48, 0, 0.64). The y part is dropped below, so any
                // height difference shortens the horizontal push.
                class_243 knockbackDir = target.method_19538().method_1020(pos).method_1029().method_1021(0.8);
                // Sets, rather than adds to, the velocity: the horizontal push plus a fixed upward
                // 0.35.
                target.method_18800(knockbackDir.field_1352, 0.35, knockbackDir.field_1350);
                // Marks the velocity as changed so the new motion reaches clients.
                target.field_6037 = true;
            }

            // One particle at the impact point per living entity in the blast area
            this.method_37908().method_8390(class_1309.class, aoeBox, e -> true)
                    .forEach(e -> ((class_3218) this.method_37908()).method_14199(
                            class_2398.field_38908,
                            pos.field_1352, pos.field_1351, pos.field_1350,
                            1, 0.0D, 0.0D, 0.0D, 0.0D
                    ));

            // Removes the projectile after the blast so it cannot hit again.
            this.method_31472();
        }
    }
}
