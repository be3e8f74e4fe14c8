// Stand-in for Minecraft's BossBar (entity.boss.BossBar), not the game's code.
package net.minecraft;

import java.util.UUID;

public abstract class class_1259 {
    private final UUID uuid = UUID.randomUUID();
    protected class_2561 name;
    protected float percent = 1.0F;
    protected class_1260 color;
    protected class_1261 style;

    protected class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public UUID method_5407() { return uuid; } // getUuid

    public class_2561 method_5414() { return name; } // getName

    public void method_5413(class_2561 name) { this.name = name; } // setName

    public float method_5412() { return percent; } // getPercent

    public void method_5408(float percent) { this.percent = percent; } // setPercent

    public class_1260 method_5420() { return color; } // getColor

    public void method_5416(class_1260 color) { this.color = color; } // setColor

    public class_1261 method_5415() { return style; } // getStyle

    public static enum class_1260 {
        field_5780, // guess: PINK
        field_5784, // guess: RED
        field_5785, // guess: BLUE
        field_5783, // guess: PURPLE
        field_5782, // GREEN
        field_5786, // YELLOW
        field_5781  // WHITE
    }

    public static enum class_1261 {
        field_5795, // PROGRESS
        field_5796, // NOTCHED_6
        field_5791, // guess: NOTCHED_10
        field_5793, // guess: NOTCHED_12
        field_5790  // NOTCHED_20
    }
}
