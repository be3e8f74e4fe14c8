// Stand-in for Minecraft's BowItem (item.BowItem), not the game's code. Held use draws the bow;
// letting go shoots an arrow as fast as the draw was long (a full draw after 20 ticks). Arrows
// are not counted: the bow always has one.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7837() { return 1; } // getEnchantability (host hook)

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public int method_7881(class_1799 stack) { return 72000; }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }

    /** The draw (0 to 1) after holding for the given ticks. */
    public static float method_7722(int useTicks) { // getPullProgress
        float f = useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        float pull = method_7722(method_7881(stack) - remainingUseTicks);
        if (pull < 0.1F || world.method_8608()) return;
        class_1667 arrow = new class_1667(world, user);
        arrow.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, pull * 3.0F, 1.0F);
        stack.method_7956(1, user, e -> e.method_20236(user.method_6058()));
        world.method_8649(arrow);
    }
}
