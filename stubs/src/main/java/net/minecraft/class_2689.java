// Stand-in for Minecraft's StateManager (state.StateManager), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (class_2769<?> property : properties) first.put(property, property.method_11898().iterator().next());
        this.defaultState = intern(first);
    }

    public S method_11664() { return defaultState; } // getDefaultState

    public List<class_2769<?>> method_11659() { return properties; } // getProperties

    /** The one state with these values. */
    S intern(Map<class_2769<?>, Comparable<?>> values) {
        // States are made only when first asked for, while the game's manager builds every
        // combination of values in its constructor.
        return states.computeIfAbsent(new LinkedHashMap<>(values), v -> {
            S state = factory.apply(owner, v);
            state.manager = this;
            return state;
        });
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Repeated properties and any name are accepted here, while the game's builder rejects an
         * invalid or duplicate property name.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) { // add
            for (class_2769<?> property : added) properties.add(property);
            return this;
        }

        public class_2689<O, S> method_11668(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) { // build
            return new class_2689<>(owner, properties, factory);
        }
    }
}
