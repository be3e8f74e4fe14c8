// Stand-in for Minecraft's StatusEffectInstance (entity.effect.StatusEffectInstance), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_1291 type) { this(type, 0, 0); }

    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1291 method_5579() { return type; } // getEffectType

    public int method_5584() { return duration; } // getDuration

    public int method_5578() { return amplifier; } // getAmplifier

    public boolean method_5591() { return ambient; } // isAmbient

    public boolean method_5581() { return showParticles; } // shouldShowParticles

    public boolean method_5592() { return showIcon; } // shouldShowIcon

    /**
     * Takes the other instance's values when it is stronger, or as strong and longer; returns
     * whether anything changed.
     */
    public boolean method_5590(class_1293 that) { // upgrade
        boolean changed = false;
        // Unlike the game, a weaker but longer effect is simply dropped here, instead of being
        // kept hidden to resume once the stronger one runs out.
        if (that.amplifier > amplifier || that.amplifier == amplifier && that.duration > duration) {
            amplifier = that.amplifier;
            duration = that.duration;
            changed = true;
        }
        // These flags are copied whenever any of them differs, whereas the game takes the other's
        // ambient flag only when that one is not ambient or when the level or duration was taken.
        if (that.ambient != ambient || that.showParticles != showParticles || that.showIcon != showIcon) {
            ambient = that.ambient;
            showParticles = that.showParticles;
            showIcon = that.showIcon;
            changed = true;
        }
        return changed;
    }

    /** One tick: runs the effect's update when due, counts down; false once it has run out. */
    boolean update(class_1309 entity) {
        if (duration > 0) {
            if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    public class_2487 method_5582(class_2487 nbt) { // writeNbt
        nbt.method_10582("id", class_7923.field_41174.method_10221(type).toString());
        nbt.method_10569("duration", duration);
        nbt.method_10569("amplifier", amplifier);
        nbt.method_10556("ambient", ambient);
        nbt.method_10556("show_particles", showParticles);
        nbt.method_10556("show_icon", showIcon);
        return nbt;
    }

    @Nullable
    public static class_1293 method_5583(class_2487 nbt) { // fromNbt
        class_1291 type = class_7923.field_41174.method_10223(new class_2960(nbt.method_10558("id")));
        if (type == null) return null;
        return new class_1293(type, nbt.method_10550("duration"), nbt.method_10550("amplifier"),
                nbt.method_10577("ambient"), nbt.method_10577("show_particles"), nbt.method_10577("show_icon"));
    }

    @Override
    public String toString() {
        return class_7923.field_41174.method_10221(type) + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
