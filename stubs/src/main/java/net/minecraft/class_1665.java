// Stand-in for Minecraft's PersistentProjectileEntity (entity.projectile.PersistentProjectileEntity),
// not the game's code. It flies by its velocity under gravity; an entity in its path takes
// damage by speed (and the arrow is gone), a block stops it in the ground.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private double damage = 2.0;
    protected boolean field_7588; // inGround

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    public void method_7438(double damage) { this.damage = damage; } // setDamage

    public double method_7448() { return damage; } // getDamage

    protected abstract class_1799 method_7445(); // asItemStack

    public boolean isInGround() { return field_7588; }

    @Override
    public void method_5773() {
        method_5670();
        if (field_7588) {
            // Despawns by total age here, while the game counts only ticks spent in the ground, so
            // in this stub an arrow that flew for a long time vanishes sooner after landing.
            if (field_6012 > 1200) method_31472();
            return;
        }
        class_239 hit = findHit();
        if (hit.method_17783() != class_239.class_240.field_1333 && !method_37908().method_8608()) {
            method_7488(hit);
            if (method_31481() || field_7588) return;
        }
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        // The same drag applies in water, unlike the game, which slows arrows more there.
        v = v.method_1021(0.99);
        if (!method_5740()) v = v.method_1031(0, -0.05, 0);
        method_18799(v);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        int amount = (int) Math.ceil(Math.max(0.0, method_18798().method_1033() * damage));
        class_1297 owner = method_24921();
        class_1282 source = method_48923().method_48811(this, owner == null ? this : owner);
        if (target.method_5643(source, amount)) {
            if (owner instanceof class_1309 attacker && target instanceof class_1309 living) living.method_6005(0.4, -method_18798().field_1352, -method_18798().field_1350);
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        class_243 at = blockHitResult.method_17784();
        method_5814(at.field_1352, at.field_1351, at.field_1350);
        method_18799(class_243.field_1353);
        field_7588 = true;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10549("damage", damage);
        nbt.method_10556("inGround", field_7588);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        damage = nbt.method_10574("damage");
        field_7588 = nbt.method_10577("inGround");
    }
}
