/*
 * Boots a game and checks that the mod's initializers put everything where the game looks for it:
 * registry counts and ids, commands, network receivers, key bindings, render layers, the block
 * entity renderer and creative tab contents. Each test starts its own game through TestGame.start
 * and then reads the global registries and client maps directly.
 */
package net.soltavo.seasweaponry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.effect.ModEffects;
import net.soltavo.seasweaponry.item.ModItemGroups;
import net.soltavo.seasweaponry.item.ModItems;

import org.junit.jupiter.api.Test;

class BootTest {
    /**
     * Counts entries whose id has the namespace "seas-weaponry"; the caller passes how to get the
     * id because each registry holds a different entry type and the casts live in the lambdas.
     */
    private static long countInMod(Iterable<?> registry, java.util.function.Function<Object, class_2960> id) {
        return StreamSupport.stream(registry.spliterator(), false).filter(o -> id.apply(o).method_12836().equals("seas-weaponry")).count();
    }

    @Test
    void mainInitRegistersEverything() {
        GameSession game = TestGame.start();
        // 69 plus the 6 block items that ModBlocks.registerBlock adds beside its blocks.
        assertEquals(69 + 6, countInMod(class_7923.field_41178, o -> class_7923.field_41178.method_10221((net.minecraft.class_1792) o)));
        // Exactly the six ModBlocks fields; a new block changes this count and the item count
        // above.
        assertEquals(6, countInMod(class_7923.field_41175, o -> class_7923.field_41175.method_10221((net.minecraft.class_2248) o)));
        assertEquals(10, countInMod(class_7923.field_41176, o -> class_7923.field_41176.method_10221((net.minecraft.class_1887) o)));
        // assertSame, not equality: the field must be the very instance stored under that id.
        assertSame(ModBlocks.PRISMATIC_ALTAR_ENTITY, class_7923.field_41181.method_10223(new class_2960("seas-weaponry", "prismatic_altar")));
        assertSame(ModEffects.CHAINED, class_7923.field_41174.method_10223(new class_2960("seas-weaponry", "chained")));
        assertSame(ModItemGroups.WEAPONRY_GROUP, class_7923.field_44687.method_10223(new class_2960("seas-weaponry", "weaponry")));
        assertTrue(game.server.method_3734().method_9235().has("claimdaily"));
        assertTrue(game.server.method_3734().method_9235().has("skills"));
        // The channel name doubles as the failure message, so a missing receiver names itself.
        for (String channel : List.of("activate_chi", "unlock_skill", "use_skill", "claim_crate_item", "dash_packet")) {
            assertTrue(ServerPlayNetworking.hasReceiver(new class_2960("seas-weaponry", channel)), channel);
        }
    }

    @Test
    void clientInitRegistersKeysLayersRendererAndReceivers() {
        TestGame.start();
        // The key names mix "seasweaponry" and "seas-weaponry" prefixes; they are looked up
        // exactly as written.
        for (String key : List.of("key.seasweaponry.awaken", "key.seas-weaponry.open_skills", "key.seas-weaponry.use_skill", "key.seasweaponry.dash")) {
            assertNotNull(class_304.byName(key), key);
        }
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.PRISMATIC_ALTAR));
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.CORRUPTED_HORNS));
        assertTrue(class_5616.factories().containsKey(ModBlocks.PRISMATIC_ALTAR_ENTITY));
        for (String channel : List.of("start_cinematic", "open_skills", "unlock_success", "open_crate")) {
            assertTrue(ClientPlayNetworking.hasReceiver(new class_2960("seas-weaponry", channel)), channel);
        }
    }

    /**
     * Looks a creative tab up by its full id, fills its entries, maps each stack to its item and
     * checks that the given items appear as one unbroken run in that order; indexOfSubList gives
     * -1 when they do not.
     */
    private static boolean showsInOrder(String tabId, class_1935... items) {
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960(tabId));
        tab.method_47306(new class_1761.class_8128(false));
        List<class_1792> shown = tab.method_47313().stream().map(class_1799::method_7909).toList();
        return Collections.indexOfSubList(shown, Stream.of(items).map(class_1935::method_8389).toList()) >= 0;
    }

    /** A2 and the weaponry tab: the creative tabs as the creative inventory builds them. */
    @Test
    void creativeTabsShowTheModsItemsWhereItsCodePutsThem() {
        TestGame.start();
        // For instance, the weaponry tab must list RESONATING_AMETHYST, then CHARGED_SOUL_SOIL
        // directly after, then PRISMATIC_ALTAR; any item between them fails the check.
        assertTrue(showsInOrder("seas-weaponry:weaponry", ModBlocks.RESONATING_AMETHYST, ModBlocks.CHARGED_SOUL_SOIL, ModBlocks.PRISMATIC_ALTAR));
        // Each dragon netherite piece must sit directly after a particular vanilla item, so the
        // four pieces are interleaved with vanilla ones rather than grouped.
        assertTrue(showsInOrder("minecraft:combat", class_1802.field_22027, ModItems.DRAGON_NETHERITE_HELMET, class_1802.field_22028, ModItems.DRAGON_NETHERITE_CHESTPLATE,
                class_1802.field_22029, ModItems.DRAGON_NETHERITE_LEGGINGS, class_1802.field_22030, ModItems.DRAGON_NETHERITE_BOOTS));
        assertTrue(showsInOrder("minecraft:ingredients", class_1802.field_38746, ModItems.CHARGED_SOUL_BRICK, ModItems.SOUL_BRICK, ModItems.SOUL,
                ModItems.DRAGON_SCALES, ModItems.YARN_SKEIN, ModItems.NEBULA_PRISM));
        assertTrue(showsInOrder("minecraft:functional_blocks", class_1802.field_8657, ModBlocks.CHARGED_SOUL_SOIL, ModBlocks.RESONATING_AMETHYST));
    }
}
