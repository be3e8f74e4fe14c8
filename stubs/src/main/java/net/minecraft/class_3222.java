// Stand-in for Minecraft's ServerPlayerEntity (server.network.ServerPlayerEntity), not the game's code.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995; // server
    public class_3244 field_13987; // networkHandler
    private final class_2985 advancementTracker;
    @Nullable
    private class_2338 spawnPointPosition;
    private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.field_13995 = server;
        this.field_13987 = new class_3244(server, this);
        this.advancementTracker = new class_2985(this);
        this.field_7512 = new class_1723(this);
    }

    @Override
    public MinecraftServer method_5682() { return field_13995; }

    public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld

    /** A player's own death, not LivingEntity's; Fabric API fires AFTER_DEATH at its end. */
    @Override
    public void method_6078(class_1282 source) { // onDeath
        // Only fires the event; no drops or death message follow, unlike the game.
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    public class_2985 method_14236() { return advancementTracker; } // getAdvancementTracker

    @Nullable
    public class_2338 method_26280() { return spawnPointPosition; } // getSpawnPointPosition

    public class_5321<class_1937> method_26281() { return spawnPointDimension; } // getSpawnPointDimension

    /**
     * Angle, forced and sendMessage are ignored; the game stores the first two.
     */
    public void method_26284(class_5321<class_1937> dimension, @Nullable class_2338 pos, float angle, boolean forced, boolean sendMessage) { // setSpawnPoint
        this.spawnPointDimension = dimension;
        this.spawnPointPosition = pos;
    }
}
