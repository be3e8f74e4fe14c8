// Stand-in for Minecraft's EntityAttributeInstance (entity.attribute.EntityAttributeInstance), not the game's code.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/** A base value and modifiers: additions first, then base multipliers, then total multipliers. */
public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.method_6169();
    }

    public class_1320 method_6198() { return attribute; } // getAttribute

    public double method_6201() { return baseValue; } // getBaseValue

    /**
     * No callback runs on change here, unlike Minecraft's instance, which marks itself for update.
     */
    public void method_6192(double baseValue) { this.baseValue = baseValue; } // setBaseValue

    @Nullable
    public class_1322 method_6199(UUID id) { return modifiers.get(id); } // getModifier

    /**
     * Gives the live map view here, while Minecraft returns an immutable copied set.
     */
    public Collection<class_1322> method_6195() { return modifiers.values(); } // getModifiers

    public void method_26835(class_1322 modifier) { // addTemporaryModifier
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void method_6200(UUID id) { modifiers.remove(id); } // removeModifier

    public double method_6194() { // getValue
        double value = baseValue;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) value += m.method_6186();
        double result = value;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) result += value * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) result *= 1.0 + m.method_6186();
        return attribute.method_6165(result);
    }
}
