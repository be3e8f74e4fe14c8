package net.soltavo.seasweaponry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.StreamSupport;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.effect.ModEffects;
import net.soltavo.seasweaponry.item.ModItemGroups;

import org.junit.jupiter.api.Test;

class BootTest {
    private static long countInMod(Iterable<?> registry, java.util.function.Function<Object, class_2960> id) {
        return StreamSupport.stream(registry.spliterator(), false).filter(o -> id.apply(o).method_12836().equals("seas-weaponry")).count();
    }

    @Test
    void mainInitRegistersEverything() {
        GameSession game = TestGame.start();
        assertEquals(69 + 6, countInMod(class_7923.field_41178, o -> class_7923.field_41178.method_10221((net.minecraft.class_1792) o)));
        assertEquals(6, countInMod(class_7923.field_41175, o -> class_7923.field_41175.method_10221((net.minecraft.class_2248) o)));
        assertEquals(10, countInMod(class_7923.field_41176, o -> class_7923.field_41176.method_10221((net.minecraft.class_1887) o)));
        assertSame(ModBlocks.PRISMATIC_ALTAR_ENTITY, class_7923.field_41181.method_10223(new class_2960("seas-weaponry", "prismatic_altar")));
        assertSame(ModEffects.CHAINED, class_7923.field_41174.method_10223(new class_2960("seas-weaponry", "chained")));
        assertSame(ModItemGroups.WEAPONRY_GROUP, class_7923.field_44687.method_10223(new class_2960("seas-weaponry", "weaponry")));
        assertTrue(game.server.method_3734().method_9235().has("claimdaily"));
        assertTrue(game.server.method_3734().method_9235().has("skills"));
        for (String channel : List.of("activate_chi", "unlock_skill", "use_skill", "claim_crate_item", "dash_packet")) {
            assertTrue(ServerPlayNetworking.hasReceiver(new class_2960("seas-weaponry", channel)), channel);
        }
    }

    @Test
    void clientInitRegistersKeysLayersRendererAndReceivers() {
        TestGame.start();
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

    /** Loading each target makes Mixin apply its mixins; a mixin that cannot apply halts the run. */
    @Test
    void everyMixinTargetLoads() throws ClassNotFoundException {
        for (String target : List.of("class_1706", "class_1531", "class_1451", "class_1799", "class_1887", "server.MinecraftServer",
                "class_1665", "class_976", "class_918", "class_1309", "class_1703", "class_1890", "class_638")) {
            Class.forName("net.minecraft." + target);
        }
    }

    @Test
    void livingEntityMixinHidesChainedSubEffects() {
        GameSession game = TestGame.start();
        class_1642 zombie = class_1299.ZOMBIE.method_5883(game.player.method_37908());
        game.player.method_37908().method_8649(zombie);
        zombie.method_6092(new class_1293(ModEffects.CHAINED, 100));
        zombie.method_6092(new class_1293(class_1294.field_5904, 100));
        game.tick(5);
        assertTrue(zombie.method_6059(class_1294.field_5919), "Chained applied blindness");
        List<net.minecraft.class_1291> shown = zombie.method_6026().stream().map(class_1293::method_5579).toList();
        assertEquals(List.of(ModEffects.CHAINED, class_1294.field_5904), shown);
    }
}
