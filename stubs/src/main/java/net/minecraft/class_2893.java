// Stand-in for Minecraft's GenerationStep (world.gen.GenerationStep), not the game's code.
package net.minecraft;

public class class_2893 {
    public static enum class_2895 { // Feature
        field_13176("underground_ores"), // UNDERGROUND_ORES (the jade ores go here)
        field_13177("underground_decoration"); // UNDERGROUND_DECORATION (guess: the soul soil patch goes here)

        private final String name;

        class_2895(String name) { this.name = name; }

        public String method_15434() { return name; } // asString
    }
}
