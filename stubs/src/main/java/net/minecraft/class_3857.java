// Stand-in for Minecraft's ThrownItemEntity (entity.projectile.thrown.ThrownItemEntity), not the game's code.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    protected abstract class_1792 method_16942(); // getDefaultItem

    /** Flies under light gravity; whatever it meets ends its flight. */
    @Override
    public void method_5773() {
        method_5670();
        class_239 hit = findHit();
        if (hit.method_17783() != class_239.class_240.field_1333 && !method_37908().method_8608()) {
            method_7488(hit);
            return;
        }
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        // Drag stays 0.99 even in water, where the game slows thrown items to 0.8 per tick
        // instead.
        v = v.method_1021(0.99);
        if (!method_5740()) v = v.method_1031(0, -0.03, 0);
        method_18799(v);
    }
}
