// Stand-in for Minecraft's BeaconBlockEntity (block.entity.BeaconBlockEntity), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2580 extends class_2586 {
    public class_2580(class_2338 pos, class_2680 state) {
        super(class_2591.field_11906, pos, state);
    }

    /**
     * The beam: one segment from the beacon up while nothing blocks its view of the sky, none
     * otherwise. Worked out when asked, from the blocks around it now.
     */
    public List<BeamSegment> method_10937() { // getBeamSegments
        List<BeamSegment> segments = new ArrayList<>();
        if (field_11863 != null && field_11863.method_8311(field_11867.method_10084())) {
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
