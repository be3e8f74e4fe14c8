// Stand-in for Minecraft's LootContextParameterSet (loot.context.LootContextParameterSet), not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.parameters = Map.copyOf(parameters);
    }

    public class_3218 method_51863() { return world; } // getWorld

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_51868(class_169<T> parameter) { return (T) parameters.get(parameter); } // getOptional

    public boolean method_51865(class_169<?> parameter) { return parameters.containsKey(parameter); } // contains

    public static class class_8568 { // Builder
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8567.class_8568 method_51874(class_169<T> parameter, T value) { // add
            parameters.put(parameter, value);
            return this;
        }

        /** Checks the parameters against the type, as the game does: none missing, none foreign. */
        public class_8567 method_51875(class_176 type) { // build
            // Each check throws at the first offending parameter and names only that one, where
            // the game names the whole set of disallowed or missing parameters in its message.
            for (class_169<?> parameter : parameters.keySet()) {
                if (!type.method_777().contains(parameter)) throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + parameter);
            }
            for (class_169<?> parameter : type.method_778()) {
                if (!parameters.containsKey(parameter)) throw new IllegalArgumentException("Missing required parameters: " + parameter);
            }
            return new class_8567(world, parameters);
        }
    }
}
