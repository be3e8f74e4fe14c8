// Stand-in for Minecraft's ServerAdvancementLoader (server.ServerAdvancementLoader), not the game's code.
// Advancements come from data/<ns>/advancements/<path>.json on the classpath: the names of the
// "criteria" object (with each one's "trigger") and the "display" title, description, frame
// and announce_to_chat. A missing file gives null, as an advancement that is not loaded.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jetbrains.annotations.Nullable;

public class class_2989 {
    private final Map<class_2960, Optional<class_8779>> loaded = new HashMap<>();

    @Nullable
    public class_8779 method_12896(class_2960 id) { // get
        // Reads and parses a file only on its first lookup and caches the result, misses included,
        // whereas the game loads every advancement when data is reloaded.
        return loaded.computeIfAbsent(id, class_2989::load).orElse(null);
    }

    /** Forgets what was read (a data reload). */
    public void reload() {
        loaded.clear();
    }

    private static Optional<class_8779> load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/advancements/" + id.method_12832() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_2989.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> criteria = new LinkedHashMap<>();
            // Keeps only each criterion's trigger name; conditions, rewards, parent and
            // requirements are dropped, unlike the game, which parses them.
            for (Map.Entry<String, JsonElement> criterion : json.getAsJsonObject("criteria").entrySet()) {
                criteria.put(criterion.getKey(), criterion.getValue().getAsJsonObject().get("trigger").getAsString());
            }
            class_2561 title = null;
            class_2561 description = null;
            String frame = "task";
            boolean announce = false;
            if (json.has("display")) {
                JsonObject display = json.getAsJsonObject("display");
                title = text(display.get("title"));
                description = text(display.get("description"));
                if (display.has("frame")) frame = display.get("frame").getAsString();
                announce = !display.has("announce_to_chat") || display.get("announce_to_chat").getAsBoolean();
            }
            return Optional.of(new class_8779(id, new class_161(criteria, title, description, frame, announce)));
        } catch (Exception e) {
            System.err.println("[advancements] couldn't load " + id + ": " + e);
            return Optional.empty();
        }
    }

    /** A plain string, {"text": ...} or {"translate": ...}. */
    @Nullable
    private static class_2561 text(@Nullable JsonElement element) {
        if (element == null) return null;
        if (element.isJsonPrimitive()) return class_2561.method_43470(element.getAsString());
        JsonObject object = element.getAsJsonObject();
        if (object.has("translate")) return class_2561.method_43471(object.get("translate").getAsString());
        return class_2561.method_43470(object.has("text") ? object.get("text").getAsString() : "");
    }
}
