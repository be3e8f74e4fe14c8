// Stand-in for Minecraft's DefaultedRegistry (registry.DefaultedRegistry), not the game's code.
package net.minecraft;

/** A registry with a default entry, returned for ids it does not hold. */
public interface class_7922<T> extends class_2378<T> {
    class_2960 method_10137(); // getDefaultId
}
