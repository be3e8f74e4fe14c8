// Stand-in for Fabric API's ItemGroupEvents (itemgroup.v1), not Fabric's code.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_2960, Event<ModifyEntries>> EVENTS = new HashMap<>();

    /** One event per tab, found by the tab's id; ItemGroup fires it when it builds its entries. */
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> groupKey) {
        return event(groupKey.method_29177());
    }

    /** Runs the listeners of the tab with that id on its entries. */
    public static void modifyEntries(class_2960 groupId, FabricItemGroupEntries entries) {
        event(groupId).invoker().modifyEntries(entries);
    }

    private static Event<ModifyEntries> event(class_2960 groupId) {
        return EVENTS.computeIfAbsent(groupId, id -> new Event<>(listeners -> entries -> listeners.forEach(c -> c.modifyEntries(entries))));
    }

    public interface ModifyEntries { void modifyEntries(FabricItemGroupEntries entries); }
}
