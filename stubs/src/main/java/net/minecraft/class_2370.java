// Stand-in for Minecraft's SimpleRegistry (registry.SimpleRegistry), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();
    private final List<T> byRawId = new ArrayList<>();

    public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }

    /**
     * The game's registry refuses new entries once it is frozen; this stub has no frozen state, so
     * add accepts entries at any time.
     */
    void add(class_2960 id, T value) {
        if (id == null || value == null) throw new NullPointerException("Registry entry id and value must not be null: " + id);
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        if (idOf.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
        byId.put(id, value);
        idOf.put(value, id);
        byRawId.add(value);
    }

    @Override public class_5321<? extends class_2378<T>> method_30517() { return key; }
    @Override public class_2960 method_10221(T value) { return idOf.get(value); }
    @Override public T method_10223(class_2960 id) { return byId.get(id); }
    @Override public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    @Override public Set<class_2960> method_10235() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public int method_10206(T value) { return byRawId.indexOf(value); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableList(byRawId).iterator(); }

    @Override
    public String toString() { return "Registry[" + key.method_29177() + " (" + byId.size() + " entries)]"; }
}
