// Stand-in for Minecraft's RegistryEntry (registry.entry.RegistryEntry), not the game's code.
package net.minecraft;

public interface class_6880<T> {
    T comp_349(); // value

    static <T> class_6880<T> method_40223(T value) { return new class_6881<>(value); } // of

    record class_6881<T>(T comp_349) implements class_6880<T> { } // Direct
}
