// Stand-in for Minecraft's PersistentState (world.PersistentState), not the game's code.
package net.minecraft;

import java.util.function.Function;
import java.util.function.Supplier;

public abstract class class_18 {
    private boolean dirty;

    /** Writes the state's data into the compound and returns it. */
    public abstract class_2487 method_75(class_2487 nbt); // writeNbt

    /** Marks the state as changed, so the next save writes it. */
    public void method_80() { method_78(true); } // markDirty

    public void method_78(boolean dirty) { this.dirty = dirty; } // setDirty

    public boolean method_79() { return dirty; } // isDirty

    /** How to make a new state and how to read a saved one; the data fixer part is unused (null). */
    public static record class_8645<T extends class_18>(Supplier<T> constructor, Function<class_2487, T> deserializer, Object dataFixType) { // Type
    }
}
