// Stand-in for Fabric API's ServerTickEvents (event.lifecycle.v1), not Fabric's code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Lacks START_WORLD_TICK, which Fabric's ServerTickEvents also has.
 */
public final class ServerTickEvents {
    public static final Event<StartTick> START_SERVER_TICK = new Event<>(l -> server -> l.forEach(c -> c.onStartTick(server)));
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(l -> server -> l.forEach(c -> c.onEndTick(server)));
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(l -> world -> l.forEach(c -> c.onEndTick(world)));

    public interface StartTick { void onStartTick(MinecraftServer server); }
    public interface EndTick { void onEndTick(MinecraftServer server); }
    public interface EndWorldTick { void onEndTick(class_3218 world); }
}
