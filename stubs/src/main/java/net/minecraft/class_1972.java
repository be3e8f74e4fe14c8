// Stand-in for Minecraft's BiomeKeys (world.biome.BiomeKeys), not the game's code.
package net.minecraft;

public class class_1972 {
    private static final class_5321<class_2378<class_1959>> BIOME = class_5321.method_29180(new class_2960("worldgen/biome"));

    // Read from its use: the charged soul soil patch is added to it.
    // The flat overworld's one biome (host-only name).
    public static final class_5321<class_1959> PLAINS = class_5321.method_29179(BIOME, new class_2960("plains"));
    public static final class_5321<class_1959> field_22076 = class_5321.method_29179(BIOME, new class_2960("soul_sand_valley")); // SOUL_SAND_VALLEY
}
