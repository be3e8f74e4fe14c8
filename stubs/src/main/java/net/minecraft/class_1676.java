// Stand-in for Minecraft's ProjectileEntity (entity.projectile.ProjectileEntity), not the game's code.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1676 extends class_1297 {
    @Nullable
    private UUID ownerUuid;
    @Nullable
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(@Nullable class_1297 owner) { // setOwner
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    @Nullable
    public class_1297 method_24921() { // getOwner
        if (owner == null && ownerUuid != null && method_37908() instanceof class_3218 world) owner = world.method_14190(ownerUuid);
        return owner;
    }

    /** Flies off along (x, y, z) at the given speed. */
    public void method_7485(double x, double y, double z, float speed, float divergence) { // setVelocity
        class_243 v = new class_243(x, y, z).method_1029().method_1021(speed);
        method_18799(v);
        double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 57.2957763671875));
        method_36457((float) (Math.atan2(v.field_1351, horizontal) * 57.2957763671875));
    }

    /** Flies off where the shooter looks (pitch, yaw), plus the shooter's own motion. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) { // setVelocity
        float p = pitch * 0.017453292F, w = yaw * 0.017453292F;
        double x = -Math.sin(w) * Math.cos(p);
        double y = -Math.sin((pitch + roll) * 0.017453292F);
        double z = Math.cos(w) * Math.cos(p);
        method_7485(x, y, z, speed, divergence);
        class_243 sv = shooter.method_18798();
        method_18799(method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
    }

    protected void method_7488(class_239 hitResult) { // onCollision
        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            method_7454((class_3966) hitResult);
        } else if (hitResult.method_17783() == class_239.class_240.field_1332) {
            method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) { } // onEntityHit

    protected void method_24920(class_3965 blockHitResult) { } // onBlockHit

    /** Whether the projectile may hit this entity: not spectators, not itself, not its owner at once. */
    protected boolean method_26958(class_1297 entity) { // canHit
        return entity != this && entity.method_5805() && !entity.method_7325() && (entity != method_24921() || field_6012 > 5)
                && (entity instanceof class_1309);
    }

    /** What the projectile runs into between here and where its velocity takes it this tick. */
    protected class_239 findHit() {
        class_243 start = method_19538();
        class_243 end = start.method_1019(method_18798());
        class_239 hit = method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) end = hit.method_17784();
        class_3966 entityHit = class_1675.method_18075(this, start, end, method_5829().method_18804(method_18798()).method_1014(1.0), this::method_26958, Double.MAX_VALUE);
        return entityHit != null ? entityHit : hit;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
    }
}
