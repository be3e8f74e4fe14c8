// Stand-in for Minecraft's EntityNavigation (entity.ai.pathing.EntityNavigation), not the game's
// code: walks the mob straight toward the point, no path finding.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1408 {
    private final class_1308 mob;
    @Nullable
    private class_243 destination;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always returns true here, while Minecraft returns false when no path to the point is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) { // startMovingTo
        this.destination = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean method_6357() { return destination == null; } // isIdle

    public void method_6340() { destination = null; } // stop

    void tick() {
        if (destination == null) return;
        double dx = destination.field_1352 - mob.method_23317();
        double dz = destination.field_1350 - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.5) {
            destination = null;
            return;
        }
        double step = Math.min(distance, speed * mob.method_26825(class_5134.field_23719));
        // Only x and z change, and collisions are ignored.
        mob.method_5814(mob.method_23317() + dx / distance * step, mob.method_23318(), mob.method_23321() + dz / distance * step);
    }
}
