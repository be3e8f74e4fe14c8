// Stand-in for Minecraft's BeaconBlockEntity (block.entity.BeaconBlockEntity), not the game's code.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class class_2580 extends class_2586 {
    public class_2580(class_2338 pos, class_2680 state) {
        super(class_2591.field_11906, pos, state);
    }

    /** Every block of the tag minecraft:beacon_base_blocks, from each data pack on the classpath (the game's and mods'). */
    private static Set<class_2248> baseBlocks;

    static synchronized Set<class_2248> baseBlocks() {
        if (baseBlocks != null) return baseBlocks;
        baseBlocks = new HashSet<>();
        try {
            Enumeration<URL> files = class_2580.class.getClassLoader().getResources("data/minecraft/tags/blocks/beacon_base_blocks.json");
            while (files.hasMoreElements()) {
                try (Reader in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) {
                        class_2960 id = new class_2960(value.getAsString());
                        if (class_7923.field_41175.method_10250(id)) baseBlocks.add(class_7923.field_41175.method_10223(id));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseBlocks;
    }

    /** The pyramid's level: how many full layers of base blocks (3x3, 5x5, ...) lie under the beacon, up to 4. */
    public int level() {
        if (field_11863 == null) return 0;
        int level = 0;
        for (int layer = 1; layer <= 4; layer++) {
            for (int dx = -layer; dx <= layer; dx++) {
                for (int dz = -layer; dz <= layer; dz++) {
                    if (!baseBlocks().contains(field_11863.method_8320(field_11867.method_10069(dx, -layer, dz)).method_26204())) return level;
                }
            }
            level = layer;
        }
        return level;
    }

    /**
     * The beam: one segment from the beacon up while it stands on a base and nothing blocks its
     * view of the sky, none otherwise. Worked out when asked, from the blocks around it now.
     */
    public List<BeamSegment> method_10937() { // getBeamSegments
        List<BeamSegment> segments = new ArrayList<>();
        if (field_11863 != null && level() > 0 && field_11863.method_8311(field_11867.method_10084())) {
            segments.add(new BeamSegment(field_11863.getTopY() - field_11867.method_10264()));
        }
        return segments;
    }

    /** One straight part of the beam. */
    public record BeamSegment(int height) {
    }

    /** The beacon block itself. */
    public static class Block extends class_2237 {
        public Block(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new class_2580(pos, state);
        }

        @Override
        public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    }
}
