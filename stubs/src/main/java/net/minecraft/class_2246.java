// Stand-in for Minecraft's Blocks (block.Blocks), not the game's code. Only the blocks the mod names
// and those the flat world is made of; each registered as minecraft:<name>. Names marked "guess"
// have no readable name in the names table and were chosen from their use in the mod.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634())); // AIR
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637())); // STONE
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637())); // GRASS_BLOCK
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637())); // DIRT
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637())); // BEDROCK
    public static final class_2248 field_10327 = register("beacon", new class_2580.Block(class_4970.class_2251.method_9637())); // BEACON
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637())); // OBSIDIAN
    public static final class_2248 field_10455 = register("end_rod", new class_2248(class_4970.class_2251.method_9637().method_9634())); // guess
    public static final class_2248 field_10541 = register("nether_wart_block", new class_2248(class_4970.class_2251.method_9637())); // guess
    public static final class_2248 field_10593 = register("cauldron", new class_2248(class_4970.class_2251.method_9637())); // CAULDRON
    public static final class_2248 field_27097 = register("water_cauldron", new class_5556(class_4970.class_2251.method_9637())); // WATER_CAULDRON
    public static final class_2248 field_27119 = register("copper_block", new class_2248(class_4970.class_2251.method_9637())); // guess
    public static final class_2248 field_27116 = register("exposed_copper", new class_2248(class_4970.class_2251.method_9637())); // guess
    public static final class_2248 field_27117 = register("weathered_copper", new class_2248(class_4970.class_2251.method_9637())); // guess
    public static final class_2248 field_27118 = register("oxidized_copper", new class_2248(class_4970.class_2251.method_9637())); // guess
    public static final class_2248 field_27133 = register("waxed_copper_block", new class_2248(class_4970.class_2251.method_9637())); // guess
    public static final class_2248 field_10449 = register("poppy", new class_2356(class_4970.class_2251.method_9637())); // POPPY
    public static final class_2248 field_10182 = register("dandelion", new class_2356(class_4970.class_2251.method_9637())); // DANDELION
    public static final class_2248 field_10343 = register("cobweb", new class_2248(class_4970.class_2251.method_9637().method_9634())); // COBWEB
    // Host-only: a beacon base block (vanilla's tag data/minecraft/tags/blocks/beacon_base_blocks.json).
    public static final class_2248 IRON_BLOCK = register("iron_block", new class_2248(class_4970.class_2251.method_9637()));
    // Host-only: water to stand in (the mod names no water block; Entity.isTouchingWater looks for it).
    public static final class_2248 WATER = register("water", new class_2248(class_4970.class_2251.method_9637().method_9634()));

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", name), block);
    }
}
