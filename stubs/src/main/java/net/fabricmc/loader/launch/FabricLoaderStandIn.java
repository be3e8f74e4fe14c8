// Stand-in for Fabric Loader's entrypoint handling (its launcher), not Fabric's code.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/** Reads fabric.mod.json from the class path and calls its entrypoints as Fabric would. */
public final class FabricLoaderStandIn {
    private FabricLoaderStandIn() {
    }

    public static JsonObject readModJson() {
        try (InputStream in = FabricLoaderStandIn.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json not found on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The classes named under "entrypoints" → {@code key}, instantiated with their no-argument constructors. */
    public static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(key)) {
            return result;
        }
        for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
            // Fabric also accepts an entry written as an object with an adapter and a value, but
            // getAsString fails on that form here.
            String name = entry.getAsString();
            if (name.contains("::")) {
                throw new IllegalArgumentException("Only plain class entrypoints are supported: " + name);
            }
            try {
                Class<?> cls = Class.forName(name, true, FabricLoaderStandIn.class.getClassLoader());
                result.add(type.cast(cls.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return result;
    }

    public static void runMain() {
        for (ModInitializer initializer : entrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
    }

    public static void runClient() {
        for (ClientModInitializer initializer : entrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
    }

    public static void runDatagen() {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
    }
}
