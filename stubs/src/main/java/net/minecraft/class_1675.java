// Stand-in for Minecraft's ProjectileUtil (entity.projectile.ProjectileUtil), not the game's code.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public class class_1675 {
    /** The nearest entity in the box, accepted by the predicate, whose box the segment crosses. */
    @Nullable
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) { // raycast
        double best = maxDistance;
        class_1297 found = null;
        class_243 foundAt = null;
        for (class_1297 other : entity.method_37908().method_8333(entity, box, predicate)) {
            class_238 otherBox = other.method_5829().method_1014(0.3);
            Optional<class_243> at = otherBox.method_992(min, max);
            if (otherBox.method_1006(min)) at = Optional.of(min);
            if (at.isPresent()) {
                double d = min.method_1025(at.get());
                if (d < best) {
                    best = d;
                    found = other;
                    foundAt = at.get();
                }
            }
        }
        return found == null ? null : new class_3966(found, foundAt);
    }
}
