// Stand-in for Minecraft's StatusEffects (entity.effect.StatusEffects), not the game's code. Each
// effect is registered as minecraft:<name>. Speed and slowness change the movement speed,
// invisibility hides the entity; poison, wither and regeneration act every few ticks by level.
package net.minecraft;

import java.util.UUID;

/**
 * Only these effects are registered here; the game also has others, such as haste, instant health
 * and water breathing.
 */
public class class_1294 {
    public static final class_1291 field_5904 = register("speed", new Movement(class_4081.field_18271, 0x33EBFF, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2)); // SPEED
    public static final class_1291 field_5909 = register("slowness", new Movement(class_4081.field_18272, 0x8BAFE0, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15)); // SLOWNESS
    public static final class_1291 field_5901 = register("mining_fatigue", new class_1291(class_4081.field_18272, 0x4A4217)); // MINING_FATIGUE
    /**
     * Strength and weakness are plain effects here with no attribute modifier, whereas the game's
     * raise and lower attack damage by level.
     */
    public static final class_1291 field_5910 = register("strength", new class_1291(class_4081.field_18271, 0xFFC700)); // STRENGTH
    public static final class_1291 field_5913 = register("jump_boost", new class_1291(class_4081.field_18271, 0xFDFF84)); // JUMP_BOOST
    public static final class_1291 field_5916 = register("nausea", new class_1291(class_4081.field_18272, 0x551D4A)); // NAUSEA
    public static final class_1291 field_5924 = register("regeneration", new Periodic(class_4081.field_18271, 0xCD5CAB, 50)); // REGENERATION
    public static final class_1291 field_5907 = register("resistance", new class_1291(class_4081.field_18271, 0x9146F0)); // RESISTANCE
    public static final class_1291 field_5918 = register("fire_resistance", new class_1291(class_4081.field_18271, 0xFF9900)); // FIRE_RESISTANCE
    public static final class_1291 field_5905 = register("invisibility", new Invisibility()); // INVISIBILITY
    public static final class_1291 field_5919 = register("blindness", new class_1291(class_4081.field_18272, 0x1F1F23)); // BLINDNESS
    public static final class_1291 field_5925 = register("night_vision", new class_1291(class_4081.field_18271, 0xC2FF66)); // NIGHT_VISION
    /**
     * Hunger does nothing here; in the game it adds exhaustion to a player on every tick it lasts.
     */
    public static final class_1291 field_5903 = register("hunger", new class_1291(class_4081.field_18272, 0x587653)); // HUNGER
    public static final class_1291 field_5911 = register("weakness", new class_1291(class_4081.field_18272, 0x484D48)); // WEAKNESS
    public static final class_1291 field_5899 = register("poison", new Periodic(class_4081.field_18272, 0x87A363, 25)); // POISON
    public static final class_1291 field_5920 = register("wither", new Periodic(class_4081.field_18272, 0x736156, 40)); // WITHER
    public static final class_1291 field_5898 = register("absorption", new Absorption()); // ABSORPTION
    /**
     * Saturation is a plain lasting effect here, whereas the game's is instant and feeds a player.
     */
    public static final class_1291 field_5922 = register("saturation", new class_1291(class_4081.field_18271, 0xF82423)); // SATURATION
    public static final class_1291 field_5912 = register("glowing", new class_1291(class_4081.field_18273, 0x94A061)); // GLOWING
    public static final class_1291 field_5902 = register("levitation", new class_1291(class_4081.field_18272, 0xCEFFFF)); // LEVITATION
    public static final class_1291 field_5906 = register("slow_falling", new class_1291(class_4081.field_18271, 0xF3CFB9)); // SLOW_FALLING
    public static final class_1291 field_5900 = register("dolphins_grace", new class_1291(class_4081.field_18271, 0x88A3BE)); // guess: DOLPHINS_GRACE
    public static final class_1291 field_38092 = register("darkness", new class_1291(class_4081.field_18272, 0x292721)); // DARKNESS

    private static class_1291 register(String name, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", name), effect);
    }

    /** Changes the movement speed by a share per level while it lasts. */
    private static class Movement extends class_1291 {
        private final UUID modifierId;
        private final double perLevel;

        Movement(class_4081 category, int color, String modifierId, double perLevel) {
            super(category, color);
            this.modifierId = UUID.fromString(modifierId);
            this.perLevel = perLevel;
        }

        @Override
        public void method_5555(class_1309 entity, int amplifier) {
            class_1324 speed = entity.method_5996(class_5134.field_23719);
            speed.method_6200(modifierId);
            speed.method_26835(new class_1322(modifierId, "Effect", perLevel * (amplifier + 1), class_1322.class_1323.field_6330));
        }

        @Override
        public void method_5562(class_1309 entity, int amplifier) {
            entity.method_5996(class_5134.field_23719).method_6200(modifierId);
        }
    }

    /** Poison and wither hurt, regeneration heals, once every (interval >> level) ticks. */
    private static class Periodic extends class_1291 {
        private final int interval;

        Periodic(class_4081 category, int color, int interval) {
            super(category, color);
            this.interval = interval;
        }

        @Override
        public boolean method_5552(int duration, int amplifier) {
            int every = interval >> amplifier;
            return every <= 0 || duration % every == 0;
        }

        @Override
        public void method_5572(class_1309 entity, int amplifier) {
            if (this == field_5924) {
                entity.method_6025(1.0F);
            } else if (this == field_5899) {
                if (entity.method_6032() > 1.0F) entity.method_5643(entity.method_48923().method_48831(), 1.0F);
            } else {
                entity.method_5643(entity.method_48923().method_48832(), 1.0F);
            }
        }
    }

    private static class Invisibility extends class_1291 {
        Invisibility() {
            super(class_4081.field_18271, 0xF6F6F6);
        }

        @Override
        public void method_5555(class_1309 entity, int amplifier) { entity.method_5648(true); }

        @Override
        public void method_5562(class_1309 entity, int amplifier) { entity.method_5648(false); }
    }

    /** Four absorption hearts per level while it lasts. */
    private static class Absorption extends class_1291 {
        Absorption() {
            super(class_4081.field_18271, 0x2552A5);
        }

        @Override
        public void method_5555(class_1309 entity, int amplifier) {
            entity.method_6073(Math.max(entity.method_6067(), 4.0F * (amplifier + 1)));
        }

        @Override
        public void method_5562(class_1309 entity, int amplifier) {
            entity.method_6073(Math.max(0, entity.method_6067() - 4.0F * (amplifier + 1)));
        }
    }
}
