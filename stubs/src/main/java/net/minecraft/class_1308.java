// Stand-in for Minecraft's MobEntity (entity.mob.MobEntity), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A mob with a target and a navigation that walks it toward a point. */
public abstract class class_1308 extends class_1309 {
    @Nullable
    private class_1309 target;
    private final class_1408 navigation = new class_1408(this);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public class_1408 method_5942() { return navigation; } // getNavigation

    @Nullable
    public class_1309 method_5968() { return target; } // getTarget

    public void method_5980(@Nullable class_1309 target) { this.target = target; } // setTarget

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5805() ? method_5992(player, hand) : class_1269.field_5811;
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) { // interactMob
        return class_1269.field_5811;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5805() && !method_37908().method_8608()) navigation.tick();
    }
}
