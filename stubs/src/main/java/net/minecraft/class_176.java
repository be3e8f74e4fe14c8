// Stand-in for Minecraft's LootContextType (loot.context.LootContextType), not the game's code.
package net.minecraft;

import java.util.Set;

public class class_176 {
    private final Set<class_169<?>> required;
    private final Set<class_169<?>> allowed;

    public class_176(Set<class_169<?>> required, Set<class_169<?>> allowed) {
        this.required = Set.copyOf(required);
        this.allowed = Set.copyOf(allowed);
    }

    public Set<class_169<?>> method_778() { return required; } // getRequired

    public Set<class_169<?>> method_777() { return allowed; } // getAllowed
}
