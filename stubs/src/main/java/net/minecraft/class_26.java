// Stand-in for Minecraft's PersistentStateManager (world.PersistentStateManager), not the game's code.
// Keeps the live states by name. save() writes each dirty one as {"data": <its NBT>} to
// <directory>/data/<name>.dat (compressed NBT, as the game's files); getOrCreate reads a state
// from that file when it is not live yet, so a manager made after a restart finds what was
// saved. With no directory the saved NBT is kept in memory instead.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    @Nullable
    private final Path directory;
    private final Map<String, class_2487> savedInMemory = new HashMap<>();

    public class_26(@Nullable Path directory) {
        this.directory = directory;
    }

    /** The live state of that name, else the saved one read back, else a new one. */
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) { // getOrCreate
        T state = method_20786(type, name);
        if (state == null) {
            state = type.constructor().get();
            method_123(name, state);
        }
        return state;
    }

    /** The live state of that name, or the saved one read back; null when there is neither. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(class_18.class_8645<T> type, String name) { // get
        class_18 state = loaded.get(name);
        if (state == null) {
            class_2487 saved = readSaved(name);
            if (saved != null) {
                state = type.deserializer().apply(saved.method_10562("data"));
                loaded.put(name, state);
            }
        }
        return (T) state;
    }

    public void method_123(String name, class_18 state) { // set
        loaded.put(name, state);
    }

    /** Writes every dirty state and marks it clean (the game's method_125). */
    public void save() {
        loaded.forEach((name, state) -> {
            if (state.method_79()) {
                class_2487 nbt = new class_2487();
                nbt.method_10566("data", state.method_75(new class_2487()).method_10553());
                writeSaved(name, nbt);
                state.method_78(false);
            }
        });
    }

    /** The file a state of that name is saved in, or null when saving to memory. */
    @Nullable
    public Path file(String name) {
        return directory == null ? null : directory.resolve("data").resolve(name + ".dat");
    }

    @Nullable
    private class_2487 readSaved(String name) {
        Path file = file(name);
        if (file == null) return savedInMemory.get(name);
        if (!Files.exists(file)) return null;
        try {
            return class_2507.readCompressed(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void writeSaved(String name, class_2487 nbt) {
        Path file = file(name);
        if (file == null) {
            savedInMemory.put(name, nbt);
            return;
        }
        try {
            class_2507.writeCompressed(nbt, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
