// Stand-in for Minecraft's Ingredient (recipe.Ingredient), not the game's code.
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/** A set of items a stack may be of (the tool and armor materials' repair ingredients). */
public final class class_1856 implements Predicate<class_1799> {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) { this.items = items; }

    public static class_1856 method_8091(class_1935... items) { // ofItems
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toList());
    }

    @Override
    public boolean test(@Nullable class_1799 stack) {
        return stack != null && items.contains(stack.method_7909());
    }
}
