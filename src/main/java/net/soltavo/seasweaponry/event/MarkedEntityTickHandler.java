/*
 * At the end of every server world tick, walks the shared MarkedTracker timers: each marked entity
 * found as a living entity in that world loses its absorption and has its timer counted down by
 * one, and an entry already at zero is removed; entities absent from the world keep their timer
 * frozen.
 */
package net.soltavo.seasweaponry.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.soltavo.seasweaponry.util.MarkedTracker;

public class MarkedEntityTickHandler implements ServerTickEvents.EndWorldTick {
    @Override
    public void onEndTick(class_3218 world) {
        MarkedTracker.MARKED_TIMERS.forEach((uuid, timeLeft) -> {
            class_1297 entity = world.method_14190(uuid);
            if (entity instanceof class_1309 living) {
                if (timeLeft > 0) {
                    // Strip the absorption shield and its effect each tick while marked
                    living.method_6073(0.0F);
                    living.method_6016(class_1294.field_5898);

                    MarkedTracker.MARKED_TIMERS.put(uuid, timeLeft - 1);
                } else {
                    MarkedTracker.MARKED_TIMERS.remove(uuid);
                }
            }
        });
    }
}
