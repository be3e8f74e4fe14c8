// Stand-in for Minecraft's GameStateChangeS2CPacket (network.packet.s2c.play.GameStateChangeS2CPacket), not the game's code.
package net.minecraft;

/**
 * This packet cannot be written to or read from a buffer, unlike the game's.
 */
public class class_2668 implements class_2596<class_2602> {
    public static final class_5402 field_25650 = new class_5402(5); // DEMO_MESSAGE_SHOWN

    private final class_5402 reason;
    private final float value;

    public class_2668(class_5402 reason, float value) {
        this.reason = reason;
        this.value = value;
    }

    public class_5402 method_11491() { return reason; } // getReason

    public float method_11492() { return value; } // getValue

    public static class class_5402 {
        private final int id;

        public class_5402(int id) {
            this.id = id;
        }

        public int id() { return id; }
    }
}
