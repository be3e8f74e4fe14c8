// Stand-in for Minecraft's LootManager (loot.LootManager), not the game's code.
// Tables come from data/<ns>/loot_tables/<path>.json on the classpath; a missing or unreadable
// one is the empty table, as in the game.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_52 getLootTable(class_2960 id) {
        return tables.computeIfAbsent(id, class_60::load);
    }

    /** Host: a data pack's table stands in for the one of this id (until the next reload). */
    public void override(class_2960 id, class_52 table) {
        tables.put(id, table);
    }

    /** Forgets the tables read so far (a data reload). */
    public void reload() {
        tables.clear();
    }

    private static class_52 load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_60.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return class_52.field_948;
            return class_52.fromJson(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            System.err.println("[loot] couldn't parse loot table " + id + ": " + e);
            return class_52.field_948;
        }
    }
}
