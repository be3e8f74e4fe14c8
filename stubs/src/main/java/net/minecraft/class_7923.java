// Stand-in for Minecraft's Registries (registry.Registries), not the game's code.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = simple("mob_effect"); // STATUS_EFFECT
    public static final class_2378<class_1887> field_41176 = simple("enchantment"); // ENCHANTMENT
    public static final class_7922<class_1792> field_41178 = new class_2348<>("air", class_5321.method_29180(new class_2960("item"))); // ITEM
    public static final class_7922<class_2248> field_41175 = new class_2348<>("air", class_5321.method_29180(new class_2960("block"))); // BLOCK
    public static final class_2378<class_1761> field_44687 = simple("creative_mode_tab"); // ITEM_GROUP
    public static final class_2378<class_2591<?>> field_41181 = simple("block_entity_type"); // BLOCK_ENTITY_TYPE

    private static <T> class_2378<T> simple(String name) {
        return new class_2370<>(class_5321.method_29180(new class_2960(name)));
    }
}
