/*
 * Keeps one static map of marked targets' remaining ticks, shared across all callers.
 */
package net.soltavo.seasweaponry.util;

import java.util.HashMap;
import java.util.UUID;

public class MarkedTracker {
    // <TargetUUID, TicksRemaining>
    public static final HashMap<UUID, Integer> MARKED_TIMERS = new HashMap<>();
}
