// Stand-in for Minecraft's ParticleTypes (particle.ParticleTypes), not the game's code.
package net.minecraft;

/**
 * The mapping files give these constants no names. Each id below is the particle the constant is
 * read to be from its use in the mod; "guess" marks weak readings, and constants with no reading
 * at all keep their intermediary name as id (minecraft:field_N), so every id stays distinct.
 */
public class class_2398 {
    public static final class_2400 field_11201 = of("heart"); // HEART
    public static final class_2400 field_11202 = of("splash"); // SPLASH
    public static final class_2400 field_11203 = of("cloud"); // CLOUD (guess)
    public static final class_2400 field_11204 = of("poof"); // POOF (guess)
    public static final class_2400 field_11205 = of("crit"); // CRIT
    public static final class_2400 field_11207 = of("end_rod"); // END_ROD
    public static final class_2400 field_11208 = of("enchanted_hit"); // ENCHANTED_HIT
    public static final class_2400 field_11209 = of("damage_indicator"); // DAMAGE_INDICATOR
    public static final class_2400 field_11211 = of("happy_villager"); // HAPPY_VILLAGER
    public static final class_2400 field_11213 = of("field_11213"); // no reading
    public static final class_2400 field_11214 = of("portal"); // PORTAL
    public static final class_2400 field_11215 = of("enchant"); // ENCHANT
    public static final class_2400 field_11216 = of("dragon_breath"); // DRAGON_BREATH
    public static final class_2396<class_2388> field_11217 = new class_2396<>(new class_2960("block")) { }; // BLOCK
    public static final class_2400 field_11220 = of("totem_of_undying"); // TOTEM_OF_UNDYING
    public static final class_2400 field_11221 = of("explosion_emitter"); // EXPLOSION_EMITTER
    public static final class_2400 field_11226 = of("entity_effect"); // ENTITY_EFFECT
    public static final class_2400 field_11227 = of("sweep_attack"); // SWEEP_ATTACK
    public static final class_2400 field_11231 = of("angry_villager"); // ANGRY_VILLAGER
    public static final class_2400 field_11233 = of("squid_ink"); // SQUID_INK (guess)
    public static final class_2400 field_11236 = of("explosion"); // EXPLOSION
    public static final class_2400 field_11237 = of("large_smoke"); // LARGE_SMOKE
    public static final class_2400 field_11239 = of("lava"); // LAVA
    public static final class_2400 field_11240 = of("flame"); // FLAME
    public static final class_2400 field_11245 = of("effect"); // EFFECT (guess)
    public static final class_2400 field_11246 = of("field_11246"); // no reading
    public static final class_2400 field_11247 = of("bubble"); // BUBBLE
    public static final class_2400 field_11248 = of("field_11248"); // no reading
    public static final class_2400 field_11249 = of("witch"); // WITCH
    public static final class_2400 field_11251 = of("smoke"); // SMOKE
    public static final class_2400 field_17430 = of("campfire_cosy_smoke"); // CAMPFIRE_COSY_SMOKE
    public static final class_2400 field_17909 = of("flash"); // FLASH
    public static final class_2400 field_18304 = of("field_18304"); // no reading
    public static final class_2400 field_22246 = of("soul_fire_flame"); // SOUL_FIRE_FLAME
    public static final class_2400 field_22247 = of("field_22247"); // no reading
    public static final class_2400 field_22248 = of("field_22248"); // no reading
    public static final class_2400 field_22447 = of("field_22447"); // no reading
    public static final class_2400 field_23114 = of("soul"); // SOUL
    public static final class_2400 field_23190 = of("reverse_portal"); // REVERSE_PORTAL
    public static final class_2400 field_23956 = of("field_23956"); // no reading
    public static final class_2400 field_27783 = of("field_27783"); // no reading
    public static final class_2400 field_28013 = of("snowflake"); // SNOWFLAKE (guess)
    public static final class_2400 field_28478 = of("field_28478"); // no reading
    public static final class_2400 field_28479 = of("glow"); // GLOW (guess)
    public static final class_2400 field_28802 = of("field_28802"); // no reading
    public static final class_2400 field_29642 = of("wax_on"); // WAX_ON (guess)
    public static final class_2400 field_29643 = of("wax_off"); // WAX_OFF (guess)
    public static final class_2400 field_29644 = of("electric_spark"); // ELECTRIC_SPARK
    public static final class_2400 field_29645 = of("scrape"); // SCRAPE (guess)
    public static final class_2400 field_38002 = of("sculk_soul"); // SCULK_SOUL
    public static final class_2400 field_38908 = of("field_38908"); // no reading
    public static final class_2400 field_43379 = of("cherry_leaves"); // CHERRY_LEAVES
    public static final class_2396<class_2390> field_11212 = new class_2396<>(new class_2960("dust")) { }; // DUST
    public static final class_2396<class_5743> field_28079 = new class_2396<>(new class_2960("dust_color_transition")) { }; // DUST_COLOR_TRANSITION

    private static class_2400 of(String name) { return new class_2400(new class_2960(name)); }
}
