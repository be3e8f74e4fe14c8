// Stand-in for Minecraft's ServerWorld (server.world.ServerWorld), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, false);
        this.server = server;
        this.persistentStateManager = new class_26(server.saveDirectory().resolve(registryKey.method_29177().method_12832()));
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    public class_26 method_17983() { return persistentStateManager; } // getPersistentStateManager

    @Nullable
    public class_1297 method_14190(UUID uuid) { // getEntity
        for (class_1297 entity : entities.values()) if (entity.method_5667().equals(uuid)) return entity;
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<class_3222> method_18456() {
        return (List<class_3222>) (List<?>) super.method_18456();
    }

    /** Records the particles; returns how many players they were sent to. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        recordParticles(effect, count);
        // Counts every player in the world whatever their distance and sends no packets, unlike
        // the game, which counts only players in range that were sent the particles.
        return method_18456().size();
    }

    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; } // setTimeOfDay

    /**
     * The durations are ignored, unlike the game, which sets the clear and rain timers.
     */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) { // setWeather
        this.raining = raining;
        this.thundering = thundering;
    }

    /** The server sends the changed block entity's update packet to the client world. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2586 be = method_8321(pos);
        if (be != null) {
            class_2596<class_2602> packet = be.method_38235();
            if (packet instanceof class_2622 update) server.deliverToClient(this, update);
        }
    }

    /** One world tick: time, block entity tickers, every entity, then Fabric's END_WORLD_TICK. */
    @Override
    public void tick() {
        time++;
        timeOfDay++;
        tickBlockEntities();
        for (class_1297 entity : new ArrayList<>(entities.values())) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.values().removeIf(class_1297::method_31481);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
