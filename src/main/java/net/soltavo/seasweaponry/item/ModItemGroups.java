/*
 * Builds one creative inventory tab and registers it under the identifier seas-weaponry:weaponry
 * inside a static field initializer, so registration happens when the class is initialized. The
 * tab uses a Scarlet Coil as its icon. Its entries callback lists the mod's blocks, materials,
 * elemental orbs, armor sets and weapons in a fixed order. registerItemGroups itself only logs,
 * but calling it is what loads this class and runs the registration.
 */
package net.soltavo.seasweaponry.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.soltavo.seasweaponry.SeasWeaponry;
import net.soltavo.seasweaponry.block.ModBlocks;

/**
 * Mod Item Groups.
 *
 * Responsible for adding items to an Item Group and registering
 * the group to the game.
 */


public class ModItemGroups {
    /**
     * Registry.register stores the built group in the item group registry under the mod namespace
     * and returns it, so the field holds the registered instance. The title comes from the
     * translation key itemgroup.weaponry, so its displayed text is set in the language files and
     * not here. The icon is a supplier lambda, so the Scarlet Coil stack is made only when the tab
     * asks for it, not at class load.
     */
    public static final class_1761 WEAPONRY_GROUP = class_2378.method_10230(class_7923.field_44687, new class_2960("seas-weaponry", "weaponry"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.weaponry"))
                    .method_47320(() -> new class_1799(ModItems.SCARLET_COIL)).method_47317((displayContext, entries) -> {
                        // The order of add calls is the order entries appear in the tab. Block
                        // constants are accepted because add takes any item-convertible value,
                        // which resolves to the block's item form.
                        entries.method_45421(ModBlocks.RESONATING_AMETHYST);
                        entries.method_45421(ModBlocks.CHARGED_SOUL_SOIL);
                        entries.method_45421(ModBlocks.PRISMATIC_ALTAR);
                        entries.method_45421(ModBlocks.JADE_ORE);
                        entries.method_45421(ModBlocks.DEEPSLATE_JADE_ORE);

                        // The Fractured Core listed here is the item WardenDropHandler drops when
                        // its pearl-and-Darkness check passes on a Warden kill.
                        entries.method_45421(ModItems.FRACTURED_CORE);
                        entries.method_45421(ModItems.DAWN_CORE);
                        entries.method_45421(ModItems.PRISMATIC_DAWN);
                        entries.method_45421(ModItems.EMPTY_CHRONOMETER);
                        entries.method_45421(ModItems.ENDER_CHRONOMETER);
                        entries.method_45421(ModItems.DEFILED_TETHER);
                        entries.method_45421(ModItems.CHARGED_SOUL_BRICK);
                        entries.method_45421(ModItems.SOUL_BRICK);
                        entries.method_45421(ModItems.SOUL);
                        entries.method_45421(ModItems.DRAGON_SCALES);
                        entries.method_45421(ModItems.NEBULA_PRISM);
                        entries.method_45421(ModItems.YARN_SKEIN);
                        entries.method_45421(ModItems.JADE);
                        entries.method_45421(ModItems.JADE_UPGRADE_TEMPLATE);

                        // The four orbs sit together between the materials and the armor.
                        entries.method_45421(ModItems.WATER_ORB);
                        entries.method_45421(ModItems.FIRE_ORB);
                        entries.method_45421(ModItems.EARTH_ORB);
                        entries.method_45421(ModItems.AIR_ORB);

                        // Armor is listed set by set from head to feet. The four Dragon Netherite
                        // pieces are the ones ModArmorItem grants effects and tooltips for.
                        entries.method_45421(ModItems.DRAGON_NETHERITE_HELMET);
                        entries.method_45421(ModItems.DRAGON_NETHERITE_CHESTPLATE);
                        entries.method_45421(ModItems.DRAGON_NETHERITE_LEGGINGS);
                        entries.method_45421(ModItems.DRAGON_NETHERITE_BOOTS);
                        entries.method_45421(ModItems.COPPER_HELMET);
                        entries.method_45421(ModItems.COPPER_CHESTPLATE);
                        entries.method_45421(ModItems.COPPER_LEGGINGS);
                        entries.method_45421(ModItems.COPPER_BOOTS);
                        entries.method_45421(ModItems.JADE_HELMET);
                        entries.method_45421(ModItems.JADE_CHESTPLATE);
                        entries.method_45421(ModItems.JADE_LEGGINGS);
                        entries.method_45421(ModItems.JADE_BOOTS);

                        // Weapons are listed last. SCARLET_COIL is also the stack the icon
                        // supplier creates, so the item shown as the tab icon also appears among
                        // the entries.
                        entries.method_45421(ModItems.BONE_KNIFE);
                        entries.method_45421(ModItems.SCARLET_COIL);
                        entries.method_45421(ModItems.MOLTEN_FORGE);
                        entries.method_45421(ModItems.RAVENS_FALLING);
                        entries.method_45421(ModItems.SHADOWREND_HALBRED);
                        entries.method_45421(ModItems.VERDANT_VARNISH);
                        entries.method_45421(ModItems.NEPTUNES_AEGIS);
                        entries.method_45421(ModItems.VOLTAIC_CONDUIT);
                        entries.method_45421(ModItems.PURE_BLADE);
                        entries.method_45421(ModItems.LYRIA_BLOOM_SCEPTER);
                        entries.method_45421(ModItems.DAGGER);
                        entries.method_45421(ModItems.KATANA);
                        entries.method_45421(ModItems.SAKURA_SENSU);
                        entries.method_45421(ModItems.HEAVENS_VERDICT);
                        entries.method_45421(ModItems.EMERALD_GALE);
                        entries.method_45421(ModItems.EXCALIBUR);
                        entries.method_45421(ModItems.ECLIPSE_ARCANE);
                        entries.method_45421(ModItems.OBLIVIONS_EDGE);
                        entries.method_45421(ModItems.ASTRAEAS_TESSEN);
                        entries.method_45421(ModItems.SHADOW_BLADE);
                        entries.method_45421(ModItems.BLOODLUST_HARVESTER);
                        entries.method_45421(ModItems.ANCIENT_BLADE);
                        entries.method_45421(ModItems.OBSIDIAN_DREADBLADE);
                        entries.method_45421(ModItems.GILDED_GAVEL);
                        entries.method_45421(ModItems.KARMIC_KHAKKHARA);
                        entries.method_45421(ModItems.SHAKUJO);
                        entries.method_45421(ModItems.WILDERNESS_TRAVERSER);
                        entries.method_45421(ModItems.JADEBOUND_SABER);
                        entries.method_45421(ModItems.DUSK_CHIMERE);
                        entries.method_45421(ModItems.WRAITH_SPIRE);
                        entries.method_45421(ModItems.THE_SEVERLINE);
                        entries.method_45421(ModItems.INK_SCYTHE);
                        entries.method_45421(ModItems.NECROMANCERS_SCYTHE);
                        entries.method_45421(ModItems.WARDEN_PHANTASM_SCYTHE);
                        entries.method_45421(ModItems.TOXICANT_SPEAR);
                        entries.method_45421(ModItems.OVERLORD_AXE);
                        entries.method_45421(ModItems.ECSTASY_CLAYMORE);
                        entries.method_45421(ModItems.ANCHOR_BLADE);
                    }).method_47324());

    /**
     * Only logs a message. Calling a static method initializes the class first, so this call runs
     * the WEAPONRY_GROUP initializer and registers the tab before the log line is written.
     */
    public static void registerItemGroups() {
        SeasWeaponry.LOGGER.info("Registering Item Groups for seas-weaponry");
    }
}
