// Stand-in for Minecraft's Items (item.Items), not the game's code. Only the items the mod names,
// plus air, the bow, the enchanted book and the tool materials' repair items the host uses; each
// registered as minecraft:<name>.
// Names marked "guess" have no readable name in the names table and were chosen from their use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793())); // AIR
    public static final class_1792 field_8137 = register("nether_star", new class_1792(new class_1792.class_1793())); // guess (the altar's tooltip names it)
    public static final class_1792 field_8398 = register("skeleton_skull", new class_1792(new class_1792.class_1793())); // SKELETON_SKULL
    public static final class_1792 field_8470 = register("zombie_head", new class_1792(new class_1792.class_1793())); // ZOMBIE_HEAD
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_8575 = register("player_head", new class_1792(new class_1792.class_1793())); // PLAYER_HEAD
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16))); // guess
    public static final class_1792 field_8657 = register("enchanting_table", new class_1792(new class_1792.class_1793())); // ENCHANTING_TABLE
    public static final class_1792 field_8681 = register("creeper_head", new class_1792(new class_1792.class_1793())); // CREEPER_HEAD
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_8712 = register("dragon_head", new class_1792(new class_1792.class_1793())); // DRAGON_HEAD
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_8791 = register("wither_skeleton_skull", new class_1792(new class_1792.class_1793())); // WITHER_SKELETON_SKULL
    public static final class_1792 field_8868 = register("shears", new class_1792(new class_1792.class_1793().method_7895(238))); // guess
    public static final class_1792 field_22027 = register("netherite_helmet", new class_1792(new class_1792.class_1793().method_7889(1))); // guess
    public static final class_1792 field_22028 = register("netherite_chestplate", new class_1792(new class_1792.class_1793().method_7889(1))); // guess
    public static final class_1792 field_22029 = register("netherite_leggings", new class_1792(new class_1792.class_1793().method_7889(1))); // guess
    public static final class_1792 field_22030 = register("netherite_boots", new class_1792(new class_1792.class_1793().method_7889(1))); // guess
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_37525 = register("sculk_catalyst", new class_1792(new class_1792.class_1793())); // SCULK_CATALYST
    public static final class_1792 field_38746 = register("echo_shard", new class_1792(new class_1792.class_1793())); // guess
    public static final class_1792 field_41304 = register("piglin_head", new class_1792(new class_1792.class_1793())); // PIGLIN_HEAD
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793())); // ARROW
    public static final class_1792 field_8102 = register("bow", new class_1753(new class_1792.class_1793().method_7895(384))); // BOW
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(new class_1792.class_1793().method_7889(1))); // ENCHANTED_BOOK
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793())); // guess (the iron tool material's repair item)
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793())); // guess (the netherite tool material's repair item)
    public static final class_1792 field_8794 = register("ink_sac", new class_1792(new class_1792.class_1793())); // guess (ModToolMaterials.INK's repair item)
    // Host-only: vanilla items the enchantment rules name (axe, trident, shield); the mod names none of them.
    public static final class_1792 DIAMOND_AXE = register("diamond_axe", new class_1743(class_1834.field_8930, 5.0F, -3.0F, new class_1792.class_1793()));
    public static final class_1792 TRIDENT = register("trident", new class_1835(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 SHIELD = register("shield", new class_1819(new class_1792.class_1793().method_7895(336)));
    // Host-only: the poppy's block item, which its block loot table drops.
    public static final class_1792 POPPY = register("poppy", new class_1747(class_2246.field_10449, new class_1792.class_1793()));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", name), item);
    }
}
