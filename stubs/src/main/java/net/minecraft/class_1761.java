// Stand-in for Minecraft's ItemGroup (item.ItemGroup), not the game's code.
// A creative tab: its title, icon and the stacks its entry collector adds, followed by what
// Fabric's ItemGroupEvents listeners add for its registry id.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import org.jetbrains.annotations.Nullable;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    @Nullable
    private List<class_1799> displayStacks;

    private class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_2561 method_7737() { return displayName; } // getDisplayName

    public class_1799 method_7747() { return iconSupplier.get(); } // getIcon

    /** The tab's stacks in display order, built on first use. */
    public Collection<class_1799> method_47313() { // getDisplayStacks
        if (displayStacks == null) method_47306(new class_8128(false));
        return displayStacks;
    }

    /** Rebuilds the stacks: the collector's, then the Fabric listeners' changes for this tab's id. */
    public void method_47306(class_8128 displayContext) { // updateEntries
        FabricItemGroupEntries entries = new FabricItemGroupEntries(List.of());
        entryCollector.accept(displayContext, entries);
        class_2960 id = class_7923.field_44687.method_10221(this);
        if (id != null) ItemGroupEvents.modifyEntries(id, entries);
        displayStacks = entries.getDisplayStacks();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_44687.method_10221(this);
        return id == null ? "ItemGroup" : id.toString();
    }

    /** What the tab is built for; only whether operator items show. */
    public static record class_8128(boolean hasPermissions) { // DisplayContext
    }

    public static class class_7913 { // Builder
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> { };

        public class_1761.class_7913 method_47321(class_2561 displayName) { // displayName
            this.displayName = displayName;
            return this;
        }

        public class_1761.class_7913 method_47320(Supplier<class_1799> iconSupplier) { // icon
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_1761.class_7913 method_47317(class_1761.class_7914 entryCollector) { // entries
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() { // build
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }

    @FunctionalInterface
    public static interface class_7914 { // EntryCollector
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static interface class_7704 { // Entries
        void method_45420(class_1799 stack); // add

        default void method_45421(class_1935 item) { // add
            method_45420(new class_1799(item));
        }
    }
}
