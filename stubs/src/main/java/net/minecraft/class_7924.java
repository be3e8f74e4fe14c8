// Stand-in for Minecraft's RegistryKeys (registry.RegistryKeys), not the game's code.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2975<?, ?>>> field_41239 = class_5321.method_29180(new class_2960("worldgen/configured_feature")); // CONFIGURED_FEATURE
    public static final class_5321<class_2378<class_6796>> field_41245 = class_5321.method_29180(new class_2960("worldgen/placed_feature")); // PLACED_FEATURE
    /** The dimension registry, for world keys (host name: the mod itself never names it). */
    public static final class_5321<class_2378<class_1937>> WORLD = class_5321.method_29180(new class_2960("dimension"));
}
