/*
 * Registers the mod's blocks as static fields, each block paired with an item under the same id,
 * so all of them are registered the moment the class first initializes. Every field goes through
 * registerBlock, which stores the item and then the block in class_7923 registries under a
 * SeasWeaponry.MOD_ID id. The altar's block entity type is registered after the blocks and is
 * built from the altar block field.
 */
package net.soltavo.seasweaponry.block;

import java.util.function.Function;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.soltavo.seasweaponry.SeasWeaponry;
import net.soltavo.seasweaponry.block.custom.ChargedSoulSoilBlock;
import net.soltavo.seasweaponry.block.custom.CorruptedHornsBlock;
import net.soltavo.seasweaponry.block.entity.PrismaticAltarBlockEntity;
import net.soltavo.seasweaponry.item.PrismaticAltarBlockItem;

/**
 * Each block registers itself and its block item while this class initializes, the way ModItems
 * registers items.
 */
public class ModBlocks {

    public static final class_2248 CORRUPTED_HORNS = registerBlock("corrupted_horns",
            new CorruptedHornsBlock(class_4970.class_2251.method_9637()));

    public static final class_2248 CHARGED_SOUL_SOIL = registerBlock("charged_soul_soil",
            new ChargedSoulSoilBlock(class_4970.class_2251.method_9637()));

    public static final class_2248 RESONATING_AMETHYST = registerBlock("resonating_amethyst",
            new class_2248(class_4970.class_2251.method_9637()));

    public static final class_2248 JADE_ORE = registerBlock("jade_ore",
            new class_2248(class_4970.class_2251.method_9637()));

    public static final class_2248 DEEPSLATE_JADE_ORE = registerBlock("deepslate_jade_ore",
            new class_2248(class_4970.class_2251.method_9637()));

    /**
     * The altar uses the three-argument overload so its item is a PrismaticAltarBlockItem instead
     * of the default class_1747.
     */
    public static final class_2248 PRISMATIC_ALTAR = registerBlock("prismatic_altar",
            new PrismaticAltarBlock(class_4970.class_2251.method_9637()),
            block -> new PrismaticAltarBlockItem(block, new FabricItemSettings()));

    /**
     * Static fields initialize top to bottom, so this must stay below PRISMATIC_ALTAR; placed
     * above it, the type would be built from a still-null field.
     */
    public static final class_2591<PrismaticAltarBlockEntity> PRISMATIC_ALTAR_ENTITY = class_2378.method_10230(
            class_7923.field_41181, new class_2960(SeasWeaponry.MOD_ID, "prismatic_altar"),
            class_2591.class_2592.method_20528(PrismaticAltarBlockEntity::new, PRISMATIC_ALTAR).method_11034(null));

    private static class_2248 registerBlock(String name, class_2248 block) {
        // Default item: a plain class_1747 wrapping the block, with fresh FabricItemSettings each
        // time.
        return registerBlock(name, block, b -> new class_1747(b, new FabricItemSettings()));
    }

    private static class_2248 registerBlock(String name, class_2248 block, Function<class_2248, class_1792> blockItem) {
        // Item and block share the id; the value returned by the block's registration is what the
        // caller's field stores.
        class_2378.method_10230(class_7923.field_41178, new class_2960(SeasWeaponry.MOD_ID, name), blockItem.apply(block));
        return class_2378.method_10230(class_7923.field_41175, new class_2960(SeasWeaponry.MOD_ID, name), block);
    }

    /**
     * The log line is its only work; the registrations happen because calling a static method
     * makes Java initialize the class first.
     */
    public static void registerModBlocks() {
        SeasWeaponry.LOGGER.info("Registering Mod Blocks for " + SeasWeaponry.MOD_ID);
    }
}
