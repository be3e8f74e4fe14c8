package net.soltavo.seasweaponry.util;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class TickScheduler {
    // Tasks still to come, with the server ticks each has left; one listener counts them all down
    // and runs each at the end of its last tick, on the server thread.
    private static final Map<Runnable, Integer> TASKS = new LinkedHashMap<>();

    static {
        ServerTickEvents.END_SERVER_TICK.register(server -> new LinkedHashMap<>(TASKS).forEach((task, ticksLeft) -> {
            if (ticksLeft > 1) {
                TASKS.put(task, ticksLeft - 1);
            } else {
                TASKS.remove(task);
                task.run();
            }
        }));
    }

    public static void schedule(Runnable task, int ticks) {
        TASKS.put(task, ticks);
    }
}
