// Stand-in for Minecraft's World (world.World), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/**
 * A flat world (bedrock at -64, stone, dirt, grass at 63, air above) whose changed blocks,
 * block entities and entities are kept; time of day, weather and a random. Sounds and particles
 * are recorded, not played or drawn.
 */
public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.WORLD, new class_2960("minecraft", "overworld")); // OVERWORLD
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.WORLD, new class_2960("minecraft", "the_nether")); // NETHER
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.WORLD, new class_2960("minecraft", "the_end")); // END
    public static final int TOP_Y = 320;

    /**
     * Seeded with 0, so every run rolls alike; the game's world random has no fixed seed.
     */
    public final class_5819 field_9229 = class_5819.method_43049(0L); // random
    public final boolean field_9236; // isClient
    private final class_5321<class_1937> registryKey;
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final class_8109 damageSources = new class_8109();
    protected long time;
    protected long timeOfDay;
    protected boolean raining;
    protected boolean thundering;
    private final List<String> sounds = new ArrayList<>();
    private final Map<String, Integer> particles = new LinkedHashMap<>();

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    public boolean method_8608() { return field_9236; } // isClient

    public class_5321<class_1937> method_27983() { return registryKey; } // getRegistryKey

    @Nullable
    public abstract net.minecraft.server.MinecraftServer method_8503(); // getServer

    public class_5819 method_8409() { return field_9229; } // getRandom

    public class_8109 method_48963() { return damageSources; } // getDamageSources

    /**
     * Fixed here; the game reads the bottom from the dimension type.
     */
    public int method_31607() { return -64; } // getBottomY

    public int getTopY() { return TOP_Y; }

    public class_2338 method_43126() { return new class_2338(0, 64, 0); } // getSpawnPos

    // --- Time and weather ---

    public long method_8510() { return time; } // getTime

    public long method_8532() { return timeOfDay; } // getTimeOfDay

    /** Day from sunrise (23000) to dusk (13000). */
    public boolean method_8530() { // isDay
        // The game judges day by sky darkness, which rain also raises; here only the clock counts.
        long t = Math.floorMod(timeOfDay, 24000L);
        return t < 13000 || t >= 23000;
    }

    public boolean method_23886() { return !method_8530(); } // isNight

    public boolean method_8419() { return raining; } // isRaining

    public boolean method_8546() { return thundering; } // isThundering

    // --- Blocks ---

    /** The flat terrain where nothing was changed. */
    protected class_2680 terrain(class_2338 pos) {
        int y = pos.method_10264();
        if (y < -64 || y > 63) return class_2246.field_10124.method_9564();
        if (y == -64) return class_2246.field_9987.method_9564();
        if (y < 60) return class_2246.field_10340.method_9564();
        if (y < 63) return class_2246.field_10566.method_9564();
        return class_2246.field_10219.method_9564();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        class_2680 state = blocks.get(pos);
        return state != null ? state : terrain(pos);
    }

    /**
     * Sets the block: the old one hears it is replaced (and loses its block entity if it
     * changed), a block that has an entity gets a new one.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) { // setBlockState
        // Unlike the game, no neighbour updates, listener notices or light changes follow.
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        old.method_26197(this, pos, state, false);
        if (state.method_26204() instanceof class_2237 provider) {
            class_2586 existing = blockEntities.get(pos);
            if (existing == null || !existing.method_11017().method_20526(state)) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) method_8438(created);
            } else {
                existing.method_31664(state);
            }
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) { // removeBlock
        // Always air, and move is unused; the game leaves the block's fluid behind.
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    /** Breaks the block; with drop, what its loot table (<ns>:blocks/<path>) gives falls where it stood. */
    public boolean method_22352(class_2338 pos, boolean drop) { // breakBlock
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        // No break effect or experience, and unlike the game the loot parameters get no block
        // entity or breaking entity.
        if (drop && this instanceof class_3218 world) {
            class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
            class_8567 parameters = new class_8567.class_8568(world).method_51874(class_181.field_24424, class_243.method_24953(pos)).method_51875(class_173.BLOCK);
            for (class_1799 stack : method_8503().method_3857().getLootTable(new class_2960(id.method_12836(), "blocks/" + id.method_12832())).method_51878(parameters)) {
                method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
            }
        }
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); } // getBlockEntity

    public void method_8438(class_2586 blockEntity) { // addBlockEntity
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public void method_8544(class_2338 pos) { // removeBlockEntity
        class_2586 removed = blockEntities.remove(pos);
        if (removed != null) removed.method_11012();
    }

    public Collection<class_2586> blockEntities() { return blockEntities.values(); }

    /** Tells watchers (the client) the block at pos changed; the server sends its block entity's update. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { } // updateListeners

    public void method_8455(class_2338 pos, class_2248 block) { } // updateComparators

    public void markChunkDirty(class_2338 pos) { }

    /** Sky light reaches the block: nothing but air above it up to the build limit. */
    public boolean method_8311(class_2338 pos) { // isSkyVisible
        // Any non-air block counts as cover, glass included; the game reads the stored sky light
        // instead.
        for (int y = pos.method_10264(); y < TOP_Y; y++) {
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) return false;
        }
        return true;
    }

    /** Light from the sky: 15 by day, 4 by night, 0 under cover. */
    public int method_22339(class_2338 pos) { // getLightLevel
        // Torches, lava and rain never change this here.
        if (!method_8311(pos)) return 0;
        return method_8530() ? 15 : 4;
    }

    /**
     * Walks the blocks the segment passes through, in order, to the first one that stops the ray:
     * the exact point where the ray enters it and the face it enters by.
     */
    public class_3965 method_17742(class_3959 context) { // raycast
        class_243 start = context.method_17750(), end = context.method_17747();
        class_243 d = end.method_1020(start);
        class_2338 pos = class_2338.method_49638(start);
        int[] cell = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
        double[] from = {start.field_1352, start.field_1351, start.field_1350}, dir = {d.field_1352, d.field_1351, d.field_1350};
        int[] step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int a = 0; a < 3; a++) {
            step[a] = dir[a] > 0 ? 1 : dir[a] < 0 ? -1 : 0;
            delta[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dir[a]);
            next[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : ((step[a] > 0 ? cell[a] + 1 : cell[a]) - from[a]) / dir[a];
        }
        class_2350 side = class_2350.method_10142(-step[0], -step[1], -step[2]);
        if (side == null) side = class_2350.field_11036;
        double t = 0;
        boolean inside = true;
        while (t <= 1.0) {
            // The hit is where the ray enters the full cube; the game tests the block's outline
            // shape, so slabs and stairs differ.
            if (context.stopsAt(method_8320(pos), this, pos)) return new class_3965(start.method_1019(d.method_1021(t)), side, pos, inside);
            int a = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[a];
            next[a] += delta[a];
            cell[a] += step[a];
            side = a == 0 ? class_2350.method_10142(-step[0], 0, 0) : a == 1 ? class_2350.method_10142(0, -step[1], 0) : class_2350.method_10142(0, 0, -step[2]);
            pos = new class_2338(cell[0], cell[1], cell[2]);
            inside = false;
        }
        // On a miss the game faces back along the whole ray; here only a ray along one horizontal
        // axis gets a side, any other gets up.
        class_2350 facing = class_2350.method_10142(-step[0], 0, -step[2]);
        return class_3965.method_17778(end, facing == null ? class_2350.field_11036 : facing, class_2338.method_49638(end));
    }

    // --- Entities ---

    public boolean method_8649(class_1297 entity) { // spawnEntity
        if (entity.method_31481()) return false;
        entity.method_51502(this);
        entities.put(entity.method_5628(), entity);
        return true;
    }

    public void removeEntity(class_1297 entity) { entities.remove(entity.method_5628()); }

    public Collection<class_1297> entities() { return entities.values(); }

    @Nullable
    public class_1297 method_8469(int id) { return entities.get(id); } // getEntityById

    public List<class_1297> method_8335(@Nullable class_1297 except, class_238 box) { // getOtherEntities
        return method_8333(except, box, e -> true);
    }

    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { // getOtherEntities
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : new ArrayList<>(entities.values())) {
            if (entity != except && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(entity)) found.add(entity);
        }
        return found;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> found = new ArrayList<>();
        for (class_1297 entity : new ArrayList<>(entities.values())) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) {
                T cast = type.cast(entity);
                if (predicate.test(cast)) found.add(cast);
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { // getNonSpectatingEntities
        return method_8390(type, box, e -> !e.method_7325());
    }

    public List<? extends class_1657> method_18456() { // getPlayers
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities.values()) if (entity instanceof class_1657 player && !entity.method_31481()) players.add(player);
        return players;
    }

    @Nullable
    public class_1657 method_18470(UUID uuid) { // getPlayerByUuid
        for (class_1657 player : method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    // --- Sounds and particles (recorded) ---

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /**
     * Only the sound id is kept; the excluded player, place, category, volume and pitch are
     * dropped.
     */
    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        recordSound(sound);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { // playSound
        recordSound(sound);
    }

    protected void recordSound(class_3414 sound) {
        sounds.add(sound.method_14833().toString());
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { // addParticle
        // The game's World.addParticle does nothing on a server world; here every call counts, on
        // either side.
        recordParticles(effect, 1);
    }

    protected void recordParticles(class_2394 effect, int count) {
        particles.merge(String.valueOf(effect), Math.max(count, 1), Integer::sum);
    }

    /** The sounds played since the last clear, in order, by id. */
    public List<String> sounds() { return sounds; }

    /** Particle counts by effect since the last clear. */
    public Map<String, Integer> particles() { return particles; }

    public void clearEffects() {
        sounds.clear();
        particles.clear();
    }

    /** Restores the clock and weather read from a save. */
    public void restoreTime(long time, long timeOfDay, boolean raining, boolean thundering) {
        this.time = time;
        this.timeOfDay = timeOfDay;
        this.raining = raining;
        this.thundering = thundering;
    }

    public abstract void tick();

    /** Ticks the block entities that have a ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            if (be.method_11015()) continue;
            class_2680 state = method_8320(be.method_11016());
            if (state.method_26204() instanceof class_2237 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) be.method_11017());
                if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
            }
        }
    }
}
