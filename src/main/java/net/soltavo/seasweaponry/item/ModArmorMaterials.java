/*
 * Defines three armor materials as enum constants whose getters hand the game fixed figures per
 * constant. Per-piece values are looked up by the piece type's ordinal: durability from the shared
 * BASE_DURABILITY entry times the constant's multiplier, protection from the constant's own
 * four-entry array. Repair ingredients are held as suppliers and built on each request.
 */
package net.soltavo.seasweaponry.item;

import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum ModArmorMaterials implements class_1741 {
    // Equip sounds: diamond's for jade, netherite's for dragon netherite, iron's for copper.
    JADE("jade", 33, new int[]{3, 8, 6, 3}, 12, class_3417.field_15103, 2.0F, 0.0F,
            () -> class_1856.method_8091(ModItems.JADE)),
    /**
     * Dragon netherite is the only one of the three with knockback resistance, 0.1.
     */
    DRAGON_NETHERITE("dragon_netherite", 40, new int[]{4, 9, 7, 4}, 18, class_3417.field_21866, 3.0F, 0.1F,
            () -> class_1856.method_8091(ModItems.DRAGON_SCALES)),
    COPPER("copper", 12, new int[]{2, 5, 4, 1}, 10, class_3417.field_14862, 0.0F, 0.0F,
            () -> class_1856.method_8091(class_1802.field_27022));

    /**
     * Base durability of each piece, in the order of class_1738.class_8051: helmet, chestplate,
     * leggings, boots.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Called in method_7695 on every request, so the ModItems fields are read then, not while the
     * enum constants are being built.
     */
    private final Supplier<class_1856> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protection, int enchantability, class_3414 equipSound,
                      float toughness, float knockbackResistance, Supplier<class_1856> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // Durability scales the shared base: a jade chestplate gets 16 × 33 = 528, copper boots 13
        // × 12 = 156.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        // The array must hold four entries in that same slot order; jade gives 3, 8, 6 and 3 from
        // helmet to boots.
        return protection[type.ordinal()];
    }

    @Override
    public int method_7699() {
        return enchantability;
    }

    @Override
    public class_3414 method_7698() {
        return equipSound;
    }

    @Override
    public class_1856 method_7695() {
        return repairIngredient.get();
    }

    @Override
    public String method_7694() {
        return name;
    }

    @Override
    public float method_7700() {
        return toughness;
    }

    @Override
    public float method_24355() {
        return knockbackResistance;
    }
}
