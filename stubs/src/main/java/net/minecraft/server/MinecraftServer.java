// Stand-in for Minecraft's MinecraftServer (server.MinecraftServer), not the game's code: the
// integrated server of a single-player game, with an overworld and an end, its players, commands,
// loot tables, advancements and a queue of tasks run on the server thread between ticks.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2622;
import net.minecraft.class_2989;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_60;
import net.minecraft.class_7157;

public class MinecraftServer implements Executor {
    private final Path saveDirectory;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_60 lootManager = new class_60();
    private final class_2989 advancementLoader = new class_2989();
    private final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int ticks;
    private Thread serverThread;

    public MinecraftServer(Path saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    public Path saveDirectory() { return saveDirectory; }

    /** Starts the server on the calling thread: biomes built, worlds made or loaded, commands registered. */
    public void start() {
        // The server runs on whichever thread calls start and advances only when tick is called,
        // unlike the game, which runs its own server thread with a timed tick loop.
        serverThread = Thread.currentThread();
        for (class_5321<?> biome : List.of(class_1972.PLAINS, class_1972.field_22076)) {
            BiomeModifications.featuresOf(new BiomeSelectionContext(biome, biome == class_1972.PLAINS));
        }
        method_3735();
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new class_7157(), class_2170.class_5364.INTEGRATED);
    }

    /** Creates the worlds and reads what was saved of them. */
    public void method_3735() { // loadWorld
        // Only these two worlds are made, where the game also makes the nether, so getWorld gives
        // null for the nether's key here.
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25181)) {
            class_3218 world = new class_3218(this, key);
            worlds.put(key, world);
            loadWorldData(world);
        }
    }

    public Iterable<class_3218> method_3738() { return worlds.values(); } // getWorlds

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); } // getWorld

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); } // getOverworld

    public class_3324 method_3760() { return playerManager; } // getPlayerManager

    public class_2989 method_3851() { return advancementLoader; } // getAdvancementLoader

    public class_60 method_3857() { return lootManager; } // getLootManager

    public class_2170 method_3734() { return commandManager; } // getCommandManager

    public int method_3780() { return ticks; } // getTicks

    // --- The server thread's task queue ---

    /** Queues the task for the server thread; it runs before the next tick. */
    @Override
    public void execute(Runnable task) {
        // Always queues, even when called on the server thread, where the game's executor runs the
        // task at once unless it is already running tasks.
        tasks.add(task);
    }

    public CompletableFuture<Void> method_20493(Runnable task) { // submit
        // Like execute, always defers the task to the next runTasks, while the game runs it at
        // once and returns a completed future when called on the server thread; an Error thrown by
        // the task escapes here instead of completing the future exceptionally.
        CompletableFuture<Void> future = new CompletableFuture<>();
        tasks.add(() -> {
            try {
                task.run();
                future.complete(null);
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }

    public boolean method_18854() { return Thread.currentThread() == serverThread; } // isOnThread

    /** Runs queued tasks while the queue has any, so a task queued by a running one runs in the same pause. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** One server tick: queued tasks, START_SERVER_TICK, each world, END_SERVER_TICK. */
    public void tick() {
        ticks++;
        runTasks();
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : new ArrayList<>(worlds.values())) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // --- Players ---

    /** A player joins: made at the world spawn, or read from the save if it was there before. */
    public class_3222 addPlayer(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        class_2487 saved = readNbt(saveDirectory.resolve("playerdata").resolve(uuid + ".dat"));
        class_3218 world = method_30002();
        class_3222 player = new class_3222(this, world, new GameProfile(uuid, name));
        if (saved != null) {
            class_3218 savedWorld = worlds.values().stream()
                    .filter(w -> w.method_27983().method_29177().toString().equals(saved.method_10558("Dimension"))).findFirst().orElse(world);
            player.method_51502(savedWorld);
            player.method_5651(saved);
            player.method_14236().readNbt(saved.method_10562("Advancements"));
            world = savedWorld;
        } else {
            class_2338 spawn = world.method_43126();
            player.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0.0F, 0.0F);
        }
        world.method_8649(player);
        playerManager.add(player);
        return player;
    }

    /** Hands a block entity update to the client watching that world. */
    public void deliverToClient(class_3218 world, class_2622 packet) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null && client.field_1687.source() == world) client.field_1687.applyUpdate(packet);
    }

    // --- Saving ---

    /** Writes worlds (changed blocks, block entities, entities, time), players and saved states. */
    public void save() {
        for (class_3218 world : worlds.values()) {
            class_2487 nbt = new class_2487();
            nbt.method_10544("Time", world.method_8510());
            nbt.method_10544("TimeOfDay", world.method_8532());
            nbt.method_10556("Raining", world.method_8419());
            nbt.method_10556("Thundering", world.method_8546());
            nbt.method_10566("Blocks", class_2512.writeBlocks(world));
            class_2499 blockEntities = new class_2499();
            for (class_2586 be : world.blockEntities()) {
                class_2487 entry = be.method_38244();
                entry.method_10566("Pos", class_2512.method_10692(be.method_11016()));
                blockEntities.add(entry);
            }
            nbt.method_10566("BlockEntities", blockEntities);
            class_2499 entities = new class_2499();
            for (class_1297 entity : world.entities()) {
                if (entity instanceof class_3222) continue;
                class_2487 entry = entity.method_5647(new class_2487());
                entry.method_10582("id", entity.method_5864().id());
                entities.add(entry);
            }
            nbt.method_10566("Entities", entities);
            writeNbt(nbt, worldFile(world));
            world.method_17983().save();
        }
        for (class_3222 player : playerManager.method_14571()) {
            class_2487 nbt = player.method_5647(new class_2487());
            nbt.method_10582("Dimension", player.method_37908().method_27983().method_29177().toString());
            nbt.method_10566("Advancements", player.method_14236().writeNbt());
            writeNbt(nbt, saveDirectory.resolve("playerdata").resolve(player.method_5667() + ".dat"));
        }
    }

    private void loadWorldData(class_3218 world) {
        class_2487 nbt = readNbt(worldFile(world));
        if (nbt == null) return;
        world.restoreTime(nbt.method_10537("Time"), nbt.method_10537("TimeOfDay"), nbt.method_10577("Raining"), nbt.method_10577("Thundering"));
        class_2512.readBlocks(world, nbt.method_10554("Blocks", 10));
        class_2499 blockEntities = nbt.method_10554("BlockEntities", 10);
        for (int i = 0; i < blockEntities.size(); i++) {
            class_2487 entry = blockEntities.method_10602(i);
            class_2586 be = world.method_8321(class_2512.method_10691(entry.method_10562("Pos")));
            if (be != null) be.method_11014(entry);
        }
        class_2499 entities = nbt.method_10554("Entities", 10);
        for (int i = 0; i < entities.size(); i++) {
            class_2487 entry = entities.method_10602(i);
            class_1299<?> type = class_1299.byId(entry.method_10558("id"));
            class_1297 entity = type == null ? null : type.method_5883(world);
            if (entity == null) continue;
            entity.method_5651(entry);
            world.method_8649(entity);
        }
    }

    private Path worldFile(class_3218 world) {
        // Each world gets its own level.dat in a folder named after its dimension's path, unlike
        // the game, which keeps one level.dat at the save root and stores world contents in region
        // files.
        return saveDirectory.resolve(world.method_27983().method_29177().method_12832()).resolve("level.dat");
    }

    private static void writeNbt(class_2487 nbt, Path file) {
        try {
            Files.createDirectories(file.getParent());
            class_2507.write(nbt, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static class_2487 readNbt(Path file) {
        if (!Files.exists(file)) return null;
        try {
            return class_2507.read(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
