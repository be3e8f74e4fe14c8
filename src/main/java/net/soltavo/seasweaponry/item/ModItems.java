/*
 * Creates the mod's items and registers each one as a public static final field. Each item object
 * is built inline and passed to registerItem with a lowercase name, which becomes the path of its
 * "seas-weaponry" identifier. All of this runs in the class's static initializer, top to bottom in
 * field order, so nothing is registered until the class is first initialized. registerModItems
 * only logs, but calling it forces that initialization at a known point, after which the fields
 * are the handles other code uses to reach the registered instances. The entries are plain
 * materials, single-stack special items, three four-piece armor sets and weapons built from a
 * material, an integer and a float.
 */
package net.soltavo.seasweaponry.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.soltavo.seasweaponry.SeasWeaponry;
import net.soltavo.seasweaponry.item.custom.AirOrbItem;
import net.soltavo.seasweaponry.item.custom.AnchorBladeItem;
import net.soltavo.seasweaponry.item.custom.AncientBladeSwordItem;
import net.soltavo.seasweaponry.item.custom.AnimatedJadeArmorItem;
import net.soltavo.seasweaponry.item.custom.AstraeasTessenSwordItem;
import net.soltavo.seasweaponry.item.custom.BloodlustHarvesterSwordItem;
import net.soltavo.seasweaponry.item.custom.BoneKnifeSwordItem;
import net.soltavo.seasweaponry.item.custom.CopperBootsItem;
import net.soltavo.seasweaponry.item.custom.CopperChestplateItem;
import net.soltavo.seasweaponry.item.custom.CopperHelmetItem;
import net.soltavo.seasweaponry.item.custom.CopperLeggingsItem;
import net.soltavo.seasweaponry.item.custom.DaggerSwordItem;
import net.soltavo.seasweaponry.item.custom.DawnCoreItem;
import net.soltavo.seasweaponry.item.custom.DefiledTetherItem;
import net.soltavo.seasweaponry.item.custom.DrusillasDaggerItem;
import net.soltavo.seasweaponry.item.custom.DuskChimeraSwordItem;
import net.soltavo.seasweaponry.item.custom.EarthOrbItem;
import net.soltavo.seasweaponry.item.custom.EclipseArcaneSwordItem;
import net.soltavo.seasweaponry.item.custom.EcstasyClaymoreItem;
import net.soltavo.seasweaponry.item.custom.EmeraldGaleSwordItem;
import net.soltavo.seasweaponry.item.custom.EnderChronometerItem;
import net.soltavo.seasweaponry.item.custom.ExcaliburSwordItem;
import net.soltavo.seasweaponry.item.custom.FireOrbItem;
import net.soltavo.seasweaponry.item.custom.FracturedCoreItem;
import net.soltavo.seasweaponry.item.custom.GildedGavelSwordItem;
import net.soltavo.seasweaponry.item.custom.HeavensVerdictSwordItem;
import net.soltavo.seasweaponry.item.custom.InkScytheSwordItem;
import net.soltavo.seasweaponry.item.custom.JadeUpgradeTemplateItem;
import net.soltavo.seasweaponry.item.custom.JadeboundSaberSwordItem;
import net.soltavo.seasweaponry.item.custom.KarmicKhakkharaSwordItem;
import net.soltavo.seasweaponry.item.custom.KatanaSwordItem;
import net.soltavo.seasweaponry.item.custom.LyriaBloomScepterSwordItem;
import net.soltavo.seasweaponry.item.custom.MoltenForgeSwordItem;
import net.soltavo.seasweaponry.item.custom.NecromancersScytheSwordItem;
import net.soltavo.seasweaponry.item.custom.NeptunesAegisSwordItem;
import net.soltavo.seasweaponry.item.custom.ObliviousEdgeSwordItem;
import net.soltavo.seasweaponry.item.custom.ObsidianDreadbladeSwordItem;
import net.soltavo.seasweaponry.item.custom.OverlordAxeSwordItem;
import net.soltavo.seasweaponry.item.custom.PrismaticDawnItem;
import net.soltavo.seasweaponry.item.custom.PureBladeSwordItem;
import net.soltavo.seasweaponry.item.custom.RavensFallingSwordItem;
import net.soltavo.seasweaponry.item.custom.SakuraSensuSwordItem;
import net.soltavo.seasweaponry.item.custom.ScarletCoilSwordItem;
import net.soltavo.seasweaponry.item.custom.ShadowBladeSwordItem;
import net.soltavo.seasweaponry.item.custom.ShadowrendHalberdAxeItem;
import net.soltavo.seasweaponry.item.custom.ShakujoSwordItem;
import net.soltavo.seasweaponry.item.custom.TheSeverlineSwordItem;
import net.soltavo.seasweaponry.item.custom.ToxicantSpearSwordItem;
import net.soltavo.seasweaponry.item.custom.VerdantVarnishSwordItem;
import net.soltavo.seasweaponry.item.custom.VoltaicConduitSwordItem;
import net.soltavo.seasweaponry.item.custom.WardenPhantasmScytheItem;
import net.soltavo.seasweaponry.item.custom.WaterOrbItem;
import net.soltavo.seasweaponry.item.custom.WildernessTraverserSwordItem;
import net.soltavo.seasweaponry.item.custom.WraithSpireSwordItem;

/**
 * Holds no instance state; every member is static, and the order of the field declarations below
 * is the order in which registerItem is called.
 */
public class ModItems {

    /**
     * Material items such as this one use bare settings with no maxCount, so they keep the default
     * stack limit; only the entries that call maxCount(1) are capped at one per stack.
     */
    public static final class_1792 JADE = registerItem("jade",
            new class_1792(new FabricItemSettings()));

    /**
     * Each armor set registers four pieces that share one material and differ only in the slot
     * constant. The four constants appear in the same order in every set, matching the helmet,
     * chestplate, leggings and boots field names, so a new set should follow that pattern. All
     * four jade pieces use the same AnimatedJadeArmorItem class.
     */
    public static final class_1792 JADE_HELMET = registerItem("jade_helmet",
            new AnimatedJadeArmorItem(ModArmorMaterials.JADE, class_1738.class_8051.field_41934, new FabricItemSettings()));
    public static final class_1792 JADE_CHESTPLATE = registerItem("jade_chestplate",
            new AnimatedJadeArmorItem(ModArmorMaterials.JADE, class_1738.class_8051.field_41935, new FabricItemSettings()));
    public static final class_1792 JADE_LEGGINGS = registerItem("jade_leggings",
            new AnimatedJadeArmorItem(ModArmorMaterials.JADE, class_1738.class_8051.field_41936, new FabricItemSettings()));
    public static final class_1792 JADE_BOOTS = registerItem("jade_boots",
            new AnimatedJadeArmorItem(ModArmorMaterials.JADE, class_1738.class_8051.field_41937, new FabricItemSettings()));

    /**
     * The string passed to registerItem, not the field name, is the item's registered id. Changing
     * it means anything that looks the item up by its old id no longer finds it, while renaming
     * the field only affects Java references.
     */
    public static final class_1792 CHARGED_SOUL_BRICK = registerItem("charged_soul_brick",
            new class_1792(new FabricItemSettings()));

    public static final class_1792 SOUL_BRICK = registerItem("soul_brick",
            new class_1792(new FabricItemSettings()));

    public static final class_1792 SOUL = registerItem("soul",
            new class_1792(new FabricItemSettings()));

    public static final class_1792 DRAGON_SCALES = registerItem("dragon_scales",
            new class_1792(new FabricItemSettings()));

    public static final class_1792 YARN_SKEIN = registerItem("yarn_skein",
            new class_1792(new FabricItemSettings()));

    public static final class_1792 NEBULA_PRISM = registerItem("nebula_prism",
            new class_1792(new FabricItemSettings()));

    /**
     * From here the special items call maxCount(1), so each copy takes its own slot and cannot
     * stack with another.
     */
    public static final class_1792 WATER_ORB = registerItem("water_orb",
            new WaterOrbItem(new FabricItemSettings().maxCount(1)));

    public static final class_1792 EARTH_ORB = registerItem("earth_orb",
            new EarthOrbItem(new FabricItemSettings().maxCount(1)));

    public static final class_1792 FIRE_ORB = registerItem("fire_orb",
            new FireOrbItem(new FabricItemSettings().maxCount(1)));

    public static final class_1792 AIR_ORB = registerItem("air_orb",
            new AirOrbItem(new FabricItemSettings().maxCount(1)));

    /**
     * Unlike the ender chronometer below, this one is built from the base item type directly
     * rather than a custom class, so it has no behavior beyond its settings.
     */
    public static final class_1792 EMPTY_CHRONOMETER = registerItem("empty_chronometer",
            new class_1792(new FabricItemSettings().maxCount(1)));

    public static final class_1792 ENDER_CHRONOMETER = registerItem("ender_chronometer",
            new EnderChronometerItem(new FabricItemSettings().maxCount(1)));

    public static final class_1792 DEFILED_TETHER = registerItem("defiled_tether",
            new DefiledTetherItem(new FabricItemSettings().maxCount(1)));

    public static final class_1792 JADE_UPGRADE_TEMPLATE = registerItem("jade_upgrade_template",
            new JadeUpgradeTemplateItem(new FabricItemSettings().maxCount(1)));

    /**
     * Only this entry also sets a rarity; the settings calls are chained, so further options can
     * be appended in the same expression.
     */
    public static final class_1792 PRISMATIC_DAWN = registerItem("prismatic_dawn",
            new PrismaticDawnItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));

    public static final class_1792 FRACTURED_CORE = registerItem("fractured_core",
            new FracturedCoreItem(new FabricItemSettings().maxCount(1)));

    public static final class_1792 DAWN_CORE = registerItem("dawn_core",
            new DawnCoreItem(new FabricItemSettings().maxCount(1)));

    /**
     * The dragon netherite set uses the shared ModArmorItem class for all four pieces, while the
     * copper set below gives each piece its own class. Both pass the same slot constants in the
     * same order as the jade set.
     */
    public static final class_1792 DRAGON_NETHERITE_HELMET = registerItem("dragon_netherite_helmet",
            new ModArmorItem(ModArmorMaterials.DRAGON_NETHERITE, class_1738.class_8051.field_41934, new FabricItemSettings()));
    public static final class_1792 DRAGON_NETHERITE_CHESTPLATE = registerItem("dragon_netherite_chestplate",
            new ModArmorItem(ModArmorMaterials.DRAGON_NETHERITE, class_1738.class_8051.field_41935, new FabricItemSettings()));
    public static final class_1792 DRAGON_NETHERITE_LEGGINGS = registerItem("dragon_netherite_leggings",
            new ModArmorItem(ModArmorMaterials.DRAGON_NETHERITE, class_1738.class_8051.field_41936, new FabricItemSettings()));
    public static final class_1792 DRAGON_NETHERITE_BOOTS = registerItem("dragon_netherite_boots",
            new ModArmorItem(ModArmorMaterials.DRAGON_NETHERITE, class_1738.class_8051.field_41937, new FabricItemSettings()));
    public static final class_1792 COPPER_HELMET = registerItem("copper_helmet",
            new CopperHelmetItem(ModArmorMaterials.COPPER, class_1738.class_8051.field_41934, new FabricItemSettings()));
    public static final class_1792 COPPER_CHESTPLATE = registerItem("copper_chestplate",
            new CopperChestplateItem(ModArmorMaterials.COPPER, class_1738.class_8051.field_41935, new FabricItemSettings()));
    public static final class_1792 COPPER_LEGGINGS = registerItem("copper_leggings",
            new CopperLeggingsItem(ModArmorMaterials.COPPER, class_1738.class_8051.field_41936, new FabricItemSettings()));
    public static final class_1792 COPPER_BOOTS = registerItem("copper_boots",
            new CopperBootsItem(ModArmorMaterials.COPPER, class_1738.class_8051.field_41937, new FabricItemSettings()));

    /**
     * Weapons take a material constant, an integer and a float, passed to the item class's
     * constructor, plus settings capped at one per stack. The entries in this first group use
     * class_1834 constants and a negative float, mostly -2.4F.
     */
    public static final class_1792 BONE_KNIFE = registerItem("bone_knife",
            new BoneKnifeSwordItem(class_1834.field_8927, 1, -2.4F,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 SCARLET_COIL = registerItem("scarlet_coil",
            new ScarletCoilSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 SHADOW_BLADE = registerItem("shadow_blade",
            new ShadowBladeSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 WILDERNESS_TRAVERSER = registerItem("wilderness_traverser",
            new WildernessTraverserSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * Same material and float as the entries just above, with only the integer raised from 2 to 3.
     * Neighboring entries often differ in a single argument, so compare them side by side when
     * tuning.
     */
    public static final class_1792 RAVENS_FALLING = registerItem("ravens_falling",
            new RavensFallingSwordItem(class_1834.field_8930, 3, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 HEAVENS_VERDICT = registerItem("heavens_verdict",
            new HeavensVerdictSwordItem(class_1834.field_8930, 3, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 EXCALIBUR = registerItem("excalibur",
            new ExcaliburSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * This entry and BONE_KNIFE share field_8927. GILDED_GAVEL uses field_8923, VERDANT_VARNISH
     * and SAKURA_SENSU use field_8922, four entries use field_22033, and the rest of this group
     * use field_8930.
     */
    public static final class_1792 MOLTEN_FORGE = registerItem("molten_forge",
            new MoltenForgeSwordItem(class_1834.field_8927, 4, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 GILDED_GAVEL = registerItem("gilded_gavel",
            new GildedGavelSwordItem(class_1834.field_8923, 4, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * The field name and the id string are spelled differently here. The id "shadowrend_halberd"
     * is what gets registered; the field name only matters to Java references.
     */
    public static final class_1792 SHADOWREND_HALBRED = registerItem("shadowrend_halberd",
            new ShadowrendHalberdAxeItem(class_1834.field_8930, 4, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 EMERALD_GALE = registerItem("emerald_gale",
            new EmeraldGaleSwordItem(class_1834.field_8930, 4, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 VERDANT_VARNISH = registerItem("verdant_varnish",
            new VerdantVarnishSwordItem(class_1834.field_8922, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 NEPTUNES_AEGIS = registerItem("neptunes_aegis",
            new NeptunesAegisSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 VOLTAIC_CONDUIT = registerItem("voltaic_conduit",
            new VoltaicConduitSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 KARMIC_KHAKKHARA = registerItem("karmic_khakkhara",
            new KarmicKhakkharaSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 SHAKUJO = registerItem("shakujo",
            new ShakujoSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 ECLIPSE_ARCANE = registerItem("eclipse_arcane",
            new EclipseArcaneSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * The field name, the id "oblivions_edge" and the item class name are spelled differently;
     * only the id string reaches the registry.
     */
    public static final class_1792 OBLIVIONS_EDGE = registerItem("oblivions_edge",
            new ObliviousEdgeSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 ASTRAEAS_TESSEN = registerItem("astraeas_tessen",
            new AstraeasTessenSwordItem(class_1834.field_8930, 1, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * PURE_BLADE, LYRIA_BLOOM_SCEPTER and DAGGER pair field_22033 with the largest integers in the
     * class_1834 group (8, 8 and 5), while KATANA uses the same constant with 2.
     */
    public static final class_1792 PURE_BLADE = registerItem("pure_blade",
            new PureBladeSwordItem(class_1834.field_22033, 8, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * This entry and ANCIENT_BLADE are the only ones using -2.6F instead of -2.4F as the float.
     */
    public static final class_1792 BLOODLUST_HARVESTER = registerItem("bloodlust_harvester",
            new BloodlustHarvesterSwordItem(class_1834.field_8930, 4, -2.6F,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 ANCIENT_BLADE = registerItem("ancient_blade",
            new AncientBladeSwordItem(class_1834.field_8930, 4, -2.6F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 LYRIA_BLOOM_SCEPTER = registerItem("lyria_bloom_scepter",
            new LyriaBloomScepterSwordItem(class_1834.field_22033, 8, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 DAGGER = registerItem("dagger",
            new DaggerSwordItem(class_1834.field_22033, 5, -2.4F,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 KATANA = registerItem("katana",
            new KatanaSwordItem(class_1834.field_22033, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 JADEBOUND_SABER = registerItem("jadebound_saber",
            new JadeboundSaberSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 OBSIDIAN_DREADBLADE = registerItem("obsidian_dreadblade",
            new ObsidianDreadbladeSwordItem(class_1834.field_8930, 2, -2.4F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * The only weapon given zero for both the integer and the float.
     */
    public static final class_1792 SAKURA_SENSU = registerItem("sakura_sensu",
            new SakuraSensuSwordItem(class_1834.field_8922, 0, 0.0F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * From here every weapon uses ModToolMaterials.INK with a positive float, unlike the negative
     * values above. Most use 3.0F, with one entry at 4.0F and one at 2.0F. When an entry moves
     * between groups, rechoose its float, because the constructor receives it as written. The
     * field and class names here ("chimere" and "Chimera") differ, and only the id string is
     * registered.
     */
    public static final class_1792 DUSK_CHIMERE = registerItem("dusk_chimere",
            new DuskChimeraSwordItem(ModToolMaterials.INK, 5, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 WRAITH_SPIRE = registerItem("wraith_spire",
            new WraithSpireSwordItem(ModToolMaterials.INK, 5, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 THE_SEVERLINE = registerItem("the_severline",
            new TheSeverlineSwordItem(ModToolMaterials.INK, 6, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 INK_SCYTHE = registerItem("ink_scythe",
            new InkScytheSwordItem(ModToolMaterials.INK, 6, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 NECROMANCERS_SCYTHE = registerItem("necromancers_scythe",
            new NecromancersScytheSwordItem(ModToolMaterials.INK, 7, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * Highest float in the INK group, 4.0F, alongside the integer 8.
     */
    public static final class_1792 WARDEN_PHANTASM_SCYTHE = registerItem("warden_phantasm_scythe",
            new WardenPhantasmScytheItem(ModToolMaterials.INK, 8, 4.0F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 TOXICANT_SPEAR = registerItem("toxicant_spear",
            new ToxicantSpearSwordItem(ModToolMaterials.INK, 6, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * Largest integer of any weapon entry, 9.
     */
    public static final class_1792 OVERLORD_AXE = registerItem("overlord_axe",
            new OverlordAxeSwordItem(ModToolMaterials.INK, 9, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    public static final class_1792 ECSTASY_CLAYMORE = registerItem("ecstasy_claymore",
            new EcstasyClaymoreItem(ModToolMaterials.INK, 8, 3.0F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * The only INK entry whose float is 2.0F.
     */
    public static final class_1792 ANCHOR_BLADE = registerItem("anchor_blade",
            new AnchorBladeItem(ModToolMaterials.INK, 7, 2.0F,
                    new FabricItemSettings().maxCount(1)));

    /**
     * Lowest integer in the INK group, 2. As the last field, it is also the last item registered
     * when the class initializes.
     */
    public static final class_1792 DRUSILLAS_DAGGER = registerItem("drusillas_dagger",
            new DrusillasDaggerItem(ModToolMaterials.INK, 2, 3.0F,
                    new FabricItemSettings().maxCount(1)));


    /**
     * Builds the identifier from the fixed namespace and the given name, registers the item under
     * it and returns what the registration call returns, which each field then stores. Because
     * this runs during static initialization, any exception thrown here fails the class's
     * initialization, and no field of ModItems can be used afterwards.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        // The namespace is written literally here and matches the one named in the
        // registerModItems log line; changing it changes every registered id at once.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("seas-weaponry", name), item);
    }

    /**
     * The body only logs, yet the call matters: invoking a static method initializes the class
     * first, which runs every field initializer above and so registers all the items. Calling it
     * again logs again but does not repeat registration, because a class is initialized only once.
     */
    public static void registerModItems() {
        // By the time this message is written, registration has already run, since class
        // initialization finishes before the method body executes.
        SeasWeaponry.LOGGER.info("Registering Mod Items for seas-weaponry");
    }
}
