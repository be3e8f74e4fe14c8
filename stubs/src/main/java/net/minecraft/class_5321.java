// Stand-in for Minecraft's RegistryKey (registry.RegistryKey), not the game's code.
package net.minecraft;

/** The id of an entry (value) within a registry (registry); keys are equal when both ids are. */
public final class class_5321<T> {
    private static final class_2960 ROOT = new class_2960("minecraft", "root");
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { // of
        return new class_5321<>(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { // ofRegistry
        return new class_5321<>(ROOT, registry);
    }

    public class_2960 method_29177() { return value; } // getValue
    public class_2960 method_41185() { return registry; } // getRegistry

    public boolean method_31163(class_5321<? extends class_2378<?>> registryKey) { // isOf
        return registry.equals(registryKey.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
