// Stand-in for Minecraft's ItemGroups (item.ItemGroups), not the game's code.
// The three vanilla tabs the mod adds to, registered as minecraft:<name> when this class loads.
// Of the vanilla contents they list, in the game's order, only the items the mod places its items
// after (and the bow, which the combat tab shows after the armor).
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40197 = register("functional_blocks", "itemGroup.functional", new class_1935[]{class_1802.field_8657}); // FUNCTIONAL
    public static final class_5321<class_1761> field_40202 = register("combat", "itemGroup.combat", new class_1935[]{class_1802.field_22027, class_1802.field_22028, class_1802.field_22029, class_1802.field_22030, class_1802.field_8102}); // COMBAT
    public static final class_5321<class_1761> field_41062 = register("ingredients", "itemGroup.ingredients", new class_1935[]{class_1802.field_38746}); // INGREDIENTS

    private static class_5321<class_1761> register(String name, String titleKey, class_1935[] items) {
        class_2960 id = new class_2960("minecraft", name);
        class_1761 group = new class_1761.class_7913()
                .method_47321(class_2561.method_43471(titleKey))
                .method_47317((context, entries) -> {
                    for (class_1935 item : items) entries.method_45421(item);
                })
                .method_47324();
        class_2378.method_10230(class_7923.field_44687, id, group);
        return class_5321.method_29179(class_5321.<class_1761>method_29180(new class_2960("minecraft", "item_group")), id);
    }
}
