/*
 * Declares registry keys for jade and deepslate jade ore features in the seas-weaponry namespace,
 * then attaches the two placed ones to biomes found in the Overworld. generateOres only queues
 * these biome additions, so it must be called before worlds generate.
 */
package net.soltavo.seasweaponry.world;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public class ModWorldGeneration {
    /**
     * Configured and placed keys reuse one id; they sit in separate registries, so the names do
     * not clash.
     */
    public static final class_5321<class_2975<?, ?>> JADE_ORE_CONFIGURED_KEY = class_5321.method_29179(
            class_7924.field_41239,
            new class_2960("seas-weaponry", "jade_ore")
    );
    public static final class_5321<class_6796> JADE_ORE_PLACED_KEY = class_5321.method_29179(
            class_7924.field_41245,
            new class_2960("seas-weaponry", "jade_ore")
    );

    public static final class_5321<class_2975<?, ?>> DEEPSLATE_JADE_ORE_CONFIGURED_KEY = class_5321.method_29179(
            class_7924.field_41239,
            new class_2960("seas-weaponry", "deepslate_jade_ore")
    );

    public static final class_5321<class_6796> DEEPSLATE_JADE_ORE_PLACED_KEY = class_5321.method_29179(
            class_7924.field_41245,
            new class_2960("seas-weaponry", "deepslate_jade_ore")
    );

    public static void generateOres() {
        // Both ores go into the same generation step, and only the placed keys are passed because
        // biome additions take placed features.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176,
                JADE_ORE_PLACED_KEY);

        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                DEEPSLATE_JADE_ORE_PLACED_KEY);
    }
}
