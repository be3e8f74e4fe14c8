// Stand-in for Minecraft's EvokerFangsEntity (entity.mob.EvokerFangsEntity), not the game's code.
// After its warmup the fangs bite once: 6 magic damage to each living entity in reach but the
// owner; they vanish 20 ticks later.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1669 extends class_1297 {
    private int warmup;
    private int ticksLeft = 22;
    private boolean bitten;
    @Nullable
    private class_1309 owner;

    public class_1669(class_1299<? extends class_1669> type, class_1937 world) {
        super(type, world);
    }

    public class_1669(class_1937 world, double x, double y, double z, float yaw, int warmup, @Nullable class_1309 owner) {
        this(class_1299.EVOKER_FANGS, world);
        this.warmup = warmup;
        this.owner = owner;
        method_36456(yaw * (180.0F / (float) Math.PI)); // the yaw is given in radians
        method_5814(x, y, z);
        method_5875(true);
    }

    @Nullable
    public class_1309 method_7182() { return owner; } // getOwner

    @Override
    public void method_5773() {
        method_5670();
        if (method_37908().method_8608()) return;
        if (--warmup < 0) {
            if (!bitten) {
                bitten = true;
                for (class_1309 target : method_37908().method_18467(class_1309.class, method_5829().method_1009(0.2, 0.0, 0.2))) {
                    if (target == owner || !target.method_5805()) continue;
                    target.method_5643(method_48923().method_48815(this, owner), 6.0F);
                }
            }
            if (--ticksLeft < 0) method_31472();
        }
    }
}
