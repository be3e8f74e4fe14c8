// Stand-in for Minecraft's ItemCooldownManager (entity.player.ItemCooldownManager), not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> cooldowns = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) { return method_7905(item, 0.0F) > 0.0F; } // isCoolingDown

    /** The share of the cooldown still to run, 1 just after it was set. */
    public float method_7905(class_1792 item, float tickDelta) { // getCooldownProgress
        int[] entry = cooldowns.get(item);
        if (entry == null) return 0.0F;
        float total = entry[1] - entry[0];
        float left = entry[1] - (tick + tickDelta);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void method_7906(class_1792 item, int duration) { // set
        cooldowns.put(item, new int[]{tick, tick + duration});
    }

    /** Host: takes on the server's cooldowns, as its cooldown updates reach the client (whose update for this tick is still to come). */
    public void copyFrom(class_1796 server) {
        int shift = tick + 1 - server.tick;
        server.cooldowns.forEach((item, e) -> cooldowns.put(item, new int[]{e[0] + shift, e[1] + shift}));
    }

    public void method_7903() { // update
        tick++;
        cooldowns.values().removeIf(entry -> entry[1] <= tick);
    }
}
