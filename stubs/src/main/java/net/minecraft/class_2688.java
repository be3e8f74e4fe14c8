// Stand-in for Minecraft's State (state.State), not the game's code.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A block with a value for each of its properties; states are shared through their StateManager. */
public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    class_2689<O, ?> manager;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { // get
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) { // with
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // The state is looked up in its manager and made on first use, while the game precomputes
        // each neighbouring state in a table when the manager is built.
        @SuppressWarnings("unchecked") S state = (S) manager.intern(changed);
        return state;
    }

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); } // contains

    public Map<class_2769<?>, Comparable<?>> method_11656() { return values; } // getEntries

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
