/*
 * Saved record of when each player last opened a daily crate, held as epoch milliseconds by UUID.
 * method_75 writes the map into a LastClaimTimes compound keyed by UUID strings, and fromNbt reads
 * it back. getServerState asks one world's persistent state manager for the entry named
 * seasweaponry_daily_claims, passing it the no-argument constructor and fromNbt to build or load
 * that entry.
 */
package net.soltavo.seasweaponry;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class PlayerDailyData extends class_18 {
    private final HashMap<UUID, Long> lastClaimTimes = new HashMap<>();

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 claimsNbt = new class_2487();
        // UUID strings as keys let fromNbt rebuild each UUID with UUID.fromString.
        lastClaimTimes.forEach((uuid, time) -> claimsNbt.method_10544(uuid.toString(), time));
        nbt.method_10566("LastClaimTimes", claimsNbt);
        return nbt;
    }

    public static PlayerDailyData fromNbt(class_2487 nbt) {
        PlayerDailyData state = new PlayerDailyData();
        class_2487 claimsNbt = nbt.method_10562("LastClaimTimes");
        for (String key : claimsNbt.method_10541()) {
            state.lastClaimTimes.put(UUID.fromString(key), claimsNbt.method_10537(key));
        }
        return state;
    }

    public long getLastClaim(UUID uuid) {
        // Returning 0 for unknown players means a first claim is never on cooldown.
        return this.lastClaimTimes.getOrDefault(uuid, 0L);
    }

    public void setLastClaim(UUID uuid, long time) {
        this.lastClaimTimes.put(uuid, time);
        this.method_80(); // Marks state as "dirty" to be saved by Minecraft
    }

    public static PlayerDailyData getServerState(MinecraftServer server) {
        // method_3847 with class_1937.field_25179 selects one fixed world, so each call here reads
        // and writes the same record.
        class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();
        class_18.class_8645<PlayerDailyData> type = new class_18.class_8645<>(
                PlayerDailyData::new,
                PlayerDailyData::fromNbt,
                null // No data fixer
        );
        return persistentStateManager.method_17924(type, "seasweaponry_daily_claims");
    }
}
