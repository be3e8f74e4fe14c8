// Stand-in for Minecraft's Registry (registry.Registry), not the game's code.
package net.minecraft;

import java.util.Set;

/** Entries by id, iterated in registration order. */
public interface class_2378<T> extends Iterable<T> {
    class_5321<? extends class_2378<T>> method_30517(); // getKey

    class_2960 method_10221(T value); // getId

    T method_10223(class_2960 id); // get

    boolean method_10250(class_2960 id); // containsId

    Set<class_2960> method_10235(); // getIds

    int method_10206(T value); // getRawId

    /** Adds value under id; an id or a value registered twice is refused, as the game refuses it. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { // register
        ((class_2370<V>) registry).add(id, value);
        return value;
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) { // register
        return method_10230(registry, key.method_29177(), value);
    }
}
