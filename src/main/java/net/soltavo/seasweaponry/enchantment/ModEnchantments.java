/*
 * Builds ten class_1887 subclass instances as static finals when the class loads, each from a
 * class_1888 value, a class_1886 value and an array of class_1304 slots. registerEnchantments()
 * then adds each instance to class_7923.field_41176 under MOD_ID and its own path. Because the
 * instances are created before registration, SunderingEnchantment and VampiricEnchantment can
 * compare against VAMPIRIC and SUNDERING by identity. Seven of the ten use class_1886.field_9074.
 * GALE_FORCE and HUNTERS_EYE use field_9070.
 */
package net.soltavo.seasweaponry.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnchantments {
    /**
     * This namespace is shared by all ten registry ids below, so the ids read
     * seas-weaponry:vampiric, seas-weaponry:sundering and so on.
     */
    public static final String MOD_ID = "seas-weaponry";

    // --- Enchantment Instances ---
    public static final class_1887 VAMPIRIC = new VampiricEnchantment(
            class_1887.class_1888.field_9088,
            class_1886.field_9074,
            new class_1304[]{class_1304.field_6173}
    );

    public static final class_1887 SUNDERING = new SunderingEnchantment(
            class_1887.class_1888.field_9091,
            class_1886.field_9074,
            new class_1304[]{class_1304.field_6173}
    );

    public static final class_1887 STORM_CALLER = new StormCallerEnchantment(
            class_1887.class_1888.field_9088,
            class_1886.field_9074,
            new class_1304[]{class_1304.field_6173}
    );

    public static final class_1887 FROSTBITE = new FrostbiteEnchantment(
            class_1887.class_1888.field_9087,
            class_1886.field_9074,
            new class_1304[]{class_1304.field_6173}
    );

    public static final class_1887 VOID_PULL = new VoidPullEnchantment(
            class_1887.class_1888.field_9091,
            class_1886.field_9074,
            new class_1304[]{class_1304.field_6173}
    );

    public static final class_1887 DECAPITATOR = new DecapitatorEnchantment(
            class_1887.class_1888.field_9091,
            class_1886.field_9074,
            new class_1304[]{class_1304.field_6173}
    );

    public static final class_1887 GALE_FORCE = new GaleForceEnchantment(
            class_1887.class_1888.field_9088,
            class_1886.field_9070,
            new class_1304[]{class_1304.field_6173}
    );

    /**
     * BULWARK is the only entry with two slots, field_6171 and field_6173, and the only one using
     * class_1886.field_9082. Every other entry lists field_6173 alone.
     */
    public static final class_1887 BULWARK = new BulwarkEnchantment(
            class_1887.class_1888.field_9088,
            class_1886.field_9082,
            new class_1304[]{class_1304.field_6171, class_1304.field_6173}
    );

    public static final class_1887 RIFT_STEP = new RiftStepEnchantment(
            class_1887.class_1888.field_9091,
            class_1886.field_9074,
            new class_1304[]{class_1304.field_6173}
    );

    public static final class_1887 HUNTERS_EYE = new HuntersEyeEnchantment(
            class_1887.class_1888.field_9091,
            class_1886.field_9070,
            new class_1304[]{class_1304.field_6173}
    );

    /**
     * The instances already exist from class loading, so this method only binds each one to its
     * id, in the listed order. The values returned by method_10230 are not kept.
     */
    public static void registerEnchantments() {
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "vampiric"), VAMPIRIC);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "sundering"), SUNDERING);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "storm_caller"), STORM_CALLER);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "frostbite"), FROSTBITE);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "void_pull"), VOID_PULL);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "decapitator"), DECAPITATOR);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "gale_force"), GALE_FORCE);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "bulwark"), BULWARK);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "rift_step"), RIFT_STEP);
        class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, "hunters_eye"), HUNTERS_EYE);
    }
}
