// Stand-in for Minecraft's EntityAttributeModifier (entity.attribute.EntityAttributeModifier), not the game's code.
package net.minecraft;

import java.util.UUID;

/**
 * Equality is by object identity here, while Minecraft's modifier is equal by its id.
 */
public class class_1322 {
    private final UUID id;
    private final String name;
    private final double value;
    private final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    public UUID method_6189() { return id; } // getId

    public String method_6185() { return name; } // getName

    public double method_6186() { return value; } // getValue

    public class_1323 method_6182() { return operation; } // getOperation

    public static enum class_1323 {
        field_6328, // ADDITION
        field_6330, // MULTIPLY_BASE
        field_6331  // MULTIPLY_TOTAL
    }
}
