// Stand-in for Minecraft's LootTable (loot.LootTable), not the game's code.
// Reads the plain parts of the JSON format: pools with "rolls" (a number or {min, max}),
// entries of type "minecraft:item" (with "name", "weight" and an optional "minecraft:set_count"
// function) or "minecraft:empty" (with "weight").
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public class class_52 {
    public static final class_52 field_948 = new class_52(List.of()); // EMPTY

    private final List<Pool> pools;

    private class_52(List<Pool> pools) {
        this.pools = pools;
    }

    /** Reads a table from its JSON; throws on what it cannot read, as the game refuses such a table. */
    public static class_52 fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        if (json.has("pools")) {
            for (JsonElement poolElement : json.getAsJsonArray("pools")) {
                JsonObject pool = poolElement.getAsJsonObject();
                int[] rolls = range(pool.get("rolls"));
                List<Entry> entries = new ArrayList<>();
                for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
                    JsonObject entry = entryElement.getAsJsonObject();
                    String type = entry.get("type").getAsString();
                    int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
                    if (type.equals("minecraft:empty") || type.equals("empty")) {
                        entries.add(new Entry(null, weight, 0, 0));
                    } else if (type.equals("minecraft:item") || type.equals("item")) {
                        int[] count = {1, 1};
                        if (entry.has("functions")) {
                            for (JsonElement function : entry.getAsJsonArray("functions")) {
                                String name = function.getAsJsonObject().get("function").getAsString();
                                if (!name.equals("minecraft:set_count") && !name.equals("set_count")) throw new IllegalArgumentException("Unsupported loot function " + name);
                                count = range(function.getAsJsonObject().get("count"));
                            }
                        }
                        entries.add(new Entry(class_2960.method_12829(entry.get("name").getAsString()), weight, count[0], count[1]));
                    } else {
                        throw new IllegalArgumentException("Unsupported loot entry type " + type);
                    }
                }
                pools.add(new Pool(rolls[0], rolls[1], entries));
            }
        }
        return new class_52(pools);
    }

    /** A number, or a uniform {min, max}. */
    private static int[] range(JsonElement element) {
        if (element.isJsonPrimitive()) {
            int value = Math.round(element.getAsFloat());
            return new int[]{value, value};
        }
        JsonObject object = element.getAsJsonObject();
        return new int[]{Math.round(object.get("min").getAsFloat()), Math.round(object.get("max").getAsFloat())};
    }

    /**
     * Rolls every pool: each roll picks one entry by weight; an item entry adds a stack of its
     * count. Randomness comes from the world's random.
     */
    public List<class_1799> method_51878(class_8567 parameters) { // generateLoot
        class_5819 worldRandom = parameters.method_51863() != null ? parameters.method_51863().field_9229 : null;
        Random fallback = new Random();
        List<class_1799> loot = new ArrayList<>();
        for (Pool pool : pools) {
            int rolls = between(worldRandom, fallback, pool.minRolls, pool.maxRolls);
            int total = 0;
            for (Entry entry : pool.entries) total += entry.weight;
            for (int roll = 0; roll < rolls && total > 0; roll++) {
                int pick = nextInt(worldRandom, fallback, total);
                for (Entry entry : pool.entries) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        if (entry.item != null) {
                            int count = between(worldRandom, fallback, entry.minCount, entry.maxCount);
                            class_1792 item = class_7923.field_41178.method_10250(entry.item) ? (class_1792) class_7923.field_41178.method_10223(entry.item) : null;
                            if (item == null) {
                                System.err.println("[loot] unknown item " + entry.item);
                            } else if (count > 0) {
                                loot.add(new class_1799(item, count));
                            }
                        }
                        break;
                    }
                }
            }
        }
        return loot;
    }

    /** Whether the table has no pools (a missing table reads as this). */
    public boolean isEmpty() { return pools.isEmpty(); }

    private static int between(@Nullable class_5819 random, Random fallback, int min, int max) {
        return max <= min ? min : min + nextInt(random, fallback, max - min + 1);
    }

    private static int nextInt(@Nullable class_5819 random, Random fallback, int bound) {
        return random != null ? random.method_43048(bound) : fallback.nextInt(bound);
    }

    private record Pool(int minRolls, int maxRolls, List<Entry> entries) { }

    private record Entry(@Nullable class_2960 item, int weight, int minCount, int maxCount) { }
}
