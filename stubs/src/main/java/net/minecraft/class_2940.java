// Stand-in for Minecraft's TrackedData (entity.data.TrackedData), not the game's code.
package net.minecraft;

/** A key for a value an entity shares with clients, with the value it starts at. */
public class class_2940<T> {
    private final int id;
    private final T defaultValue;

    public class_2940(int id, T defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public int method_12713() { return id; } // getId

    public T defaultValue() { return defaultValue; }
}
