// Stand-in for Minecraft's NbtHelper (nbt.NbtHelper), not the game's code: block positions and the
// changed blocks of a world to and from NBT.
package net.minecraft;

import java.util.Map;

public class class_2512 {
    public static class_2487 method_10692(class_2338 pos) { // fromBlockPos
        class_2487 nbt = new class_2487();
        nbt.method_10569("X", pos.method_10263());
        nbt.method_10569("Y", pos.method_10264());
        nbt.method_10569("Z", pos.method_10260());
        return nbt;
    }

    public static class_2338 method_10691(class_2487 nbt) { // toBlockPos
        return new class_2338(nbt.method_10550("X"), nbt.method_10550("Y"), nbt.method_10550("Z"));
    }

    /** Each changed block: its position, block id and property values. */
    public static class_2499 writeBlocks(class_1937 world) {
        class_2499 list = new class_2499();
        for (Map.Entry<class_2338, class_2680> e : world.blocks.entrySet()) {
            class_2487 entry = method_10692(e.getKey());
            class_2680 state = e.getValue();
            entry.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
            class_2487 properties = new class_2487();
            for (Map.Entry<class_2769<?>, Comparable<?>> p : state.method_11656().entrySet()) {
                properties.method_10582(p.getKey().method_11899(), String.valueOf(p.getValue()));
            }
            // Stored even when empty; the game's fromBlockState leaves Properties out for a state
            // that has none.
            entry.method_10566("Properties", properties);
            list.add(entry);
        }
        return list;
    }

    public static void readBlocks(class_1937 world, class_2499 list) {
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_2248 block = class_7923.field_41175.method_10223(new class_2960(entry.method_10558("Name")));
            class_2680 state = block.method_9564();
            class_2487 properties = entry.method_10562("Properties");
            for (class_2769<?> property : block.method_9595().method_11659()) {
                if (properties.method_10545(property.method_11899())) state = with(state, property, properties.method_10558(property.method_11899()));
            }
            world.method_8501(method_10691(entry), state);
        }
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        for (T candidate : property.method_11898()) {
            if (String.valueOf(candidate).equals(value)) return state.method_11657(property, candidate);
        }
        // An unknown value keeps the state silently; the game's NbtHelper logs a warning first.
        return state;
    }
}
