// Stand-in for Minecraft's ArmorItem (item.ArmorItem), not the game's code.
package net.minecraft;

public class class_1738 extends class_1792 implements class_5151 {
    private final class_1741 material;
    private final class_8051 type;
    // The game reads these here to make the piece's attribute modifiers; LivingEntity sums them over the armor worn.
    final float toughness;
    final float knockbackResistance;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_48402(type)));
        this.material = material;
        this.type = type;
        this.toughness = material.method_7700();
        this.knockbackResistance = material.method_24355();
    }

    public class_1741 method_7686() { return material; } // getMaterial

    public class_8051 method_48398() { return type; } // getType

    public int method_7687() { return material.method_48403(type); } // getProtection

    @Override
    public class_1304 method_7685() { return type.method_48399(); }

    @Override
    public int method_7837() { return material.method_7699(); }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { // canRepair
        return material.method_7695().test(ingredient) || super.method_7878(stack, ingredient);
    }

    /** Using armor puts it on, swapping with what was worn; the server plays the material's equip sound. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        class_1304 slot = method_7685();
        class_1799 worn = user.method_6118(slot);
        user.method_5673(slot, held.method_7972());
        user.method_6122(hand, worn.method_7972());
        if (!world.method_8608()) world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), material.method_7698(), class_3419.field_15248, 1.0F, 1.0F);
        return class_1271.method_29237(worn.method_7960() ? class_1799.field_8037 : worn, world.method_8608());
    }

    public static enum class_8051 {
        field_41934(class_1304.field_6169), // HELMET
        field_41935(class_1304.field_6174), // CHESTPLATE
        field_41936(class_1304.field_6172), // LEGGINGS
        field_41937(class_1304.field_6166); // BOOTS

        private final class_1304 slot;

        class_8051(class_1304 slot) { this.slot = slot; }

        public class_1304 method_48399() { return slot; } // getEquipmentSlot
    }
}
