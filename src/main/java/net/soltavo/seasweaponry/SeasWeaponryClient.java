package net.soltavo.seasweaponry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1091;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5498;
import net.minecraft.class_5616;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.client.SkillScreen;
import net.soltavo.seasweaponry.client.render.PrismaticAltarRenderer;
import net.soltavo.seasweaponry.item.custom.WildernessTraverserSwordItem;
import org.lwjgl.glfw.GLFW;

public class SeasWeaponryClient implements ClientModInitializer {

    public static class_304 dashKeyBinding;
    /**
     * Public so other code can send on this channel; the id must match the one the server listens
     * on.
     */
    public static final class_2960 DASH_PACKET_ID = new class_2960("seas-weaponry", "dash_packet");
    private static class_304 openSkillGuiKey;
    private static class_304 useActiveSkillKey;

    // Packet Streams
    private static final class_2960 OPEN_SKILLS_PACKET = new class_2960("seas-weaponry", "open_skills");
    /**
     * The server must use the same ids; this one carries the equipped skill id as a string.
     */
    private static final class_2960 USE_SKILL_PACKET = new class_2960("seas-weaponry", "use_skill");
    private static final class_2960 UNLOCK_SUCCESS_PACKET = new class_2960("seas-weaponry", "unlock_success");

    private static class_304 chiAwakenKey;
    /**
     * One shared counter for every skill, counted in client ticks (20 per second), so using any
     * skill blocks all of them until it reaches zero.
     */
    private static int clientCooldownTicks = 0; // Tracks cooldown client-side to instantly block spamming

    // Cinematic Camera System State
    private static boolean isCinematicActive = false;
    private static long cinematicEndTime = 0;
    private static class_1297 targetNpc = null;

    @Override
    public void onInitializeClient() {
        // Chi awakening keybinding
        chiAwakenKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.seasweaponry.awaken",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_X,
                "category.seasweaponry.weapons"
        ));

        // Handles every queued press of the awakening key
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each call takes one queued press, so presses made while there is no player are used
            // up and dropped, not kept for later.
            while (chiAwakenKey.method_1436()) {
                if (client.field_1724 == null) continue;

                // Verify our client player is actually holding the Traverser Sword
                if (client.field_1724.method_6047().method_7909() instanceof WildernessTraverserSwordItem) {
                    // Fire custom empty packet to the server
                    ClientPlayNetworking.send(WildernessTraverserSwordItem.CHI_KEY_PACKET, PacketByteBufs.create());
                }
            }
        });

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.PRISMATIC_ALTAR, class_1921.method_23583());
        class_5616.method_32144(ModBlocks.PRISMATIC_ALTAR_ENTITY, PrismaticAltarRenderer::new);

        // Listens for the cinematic trigger sent by the server
        ClientPlayNetworking.registerGlobalReceiver(new class_2960("seas-weaponry", "start_cinematic"), (client, handler, buf, responseSender) -> {
            // The id is read here, before handing off to the client thread, because the buffer is
            // only valid while this handler runs.
            int npcId = buf.readInt();
            client.execute(() -> {
                if (client.field_1687 != null) {
                    // Gives null if the entity is not loaded on this client; the cinematic then
                    // never starts.
                    targetNpc = client.field_1687.method_8469(npcId);
                    if (targetNpc != null) {
                        isCinematicActive = true;
                        // This is wall-clock time, not ticks, so pausing the game does not extend
                        // the 5 seconds.
                        cinematicEndTime = System.currentTimeMillis() + 5000; // Locks session for exactly 5 secs
                        // Changes the camera perspective; shouldFreezePlayerInput sets a different
                        // one when the cinematic ends.
                        client.field_1690.method_31043(class_5498.field_26666);
                    }
                }
            });
        });

        // Initialize skills
        openSkillGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.seas-weaponry.open_skills", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, "category.seas-weaponry.binds"
        ));

        useActiveSkillKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.seas-weaponry.use_skill", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), "category.seas-weaponry.binds"
        ));

        // Register client tick logic to handle both keys and local cooldowns
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Tick down local cooldown when active
            if (clientCooldownTicks > 0) {
                // Counts down every client tick, whether or not a skill key was pressed.
                clientCooldownTicks--;
            }

            while (openSkillGuiKey.method_1436()) {
                if (client.field_1724 != null) {
                    client.method_1507(new SkillScreen());
                }
            }

            while (useActiveSkillKey.method_1436()) {
                if (client.field_1724 != null) {
                    // Check if abilities are unmapped
                    if (SkillScreen.currentEquippedSkill.equals("none")) {
                        client.field_1724.method_7353(class_2561.method_43470("§cYou do not have a skill equipped! Open menu with 'O'"), true);
                        continue;
                    }

                    // Prevent sending packet to server if client-side cooldown is active
                    if (clientCooldownTicks > 0) {
                        // Turns ticks into seconds with one decimal, e.g. 45 ticks is 2.25 s,
                        // times 10 is 22.5, which rounds to 23, giving 2.3.
                        double secondsLeft = Math.round((clientCooldownTicks / 20.0) * 10.0) / 10.0;
                        client.field_1724.method_7353(class_2561.method_43470("§cSkill is on cooldown! (" + secondsLeft + "s remaining)"), true);
                        continue;
                    }

                    // Send packet to server to execute logic if not on cooldown
                    class_2540 buf = PacketByteBufs.create();
                    // The server reads this back as a string, so the value sent is the raw skill
                    // id.
                    buf.method_10814(SkillScreen.currentEquippedSkill);
                    ClientPlayNetworking.send(USE_SKILL_PACKET, buf);

                    // Set client cooldown ticks based on the equipped skill (20 ticks per second)
                    clientCooldownTicks = SkillScreen.currentEquippedSkill.equals("abyssal_bite") ? 160 : // 8 Seconds
                            SkillScreen.currentEquippedSkill.equals("fire_beam") ? 80 :      // 4 Seconds
                                    SkillScreen.currentEquippedSkill.equals("crimson_glide") ? 120 : // 6 Seconds
                                            SkillScreen.currentEquippedSkill.equals("ignite_burst") ? 200 : // 10 Seconds
                                                    SkillScreen.currentEquippedSkill.equals("infernal_arrow") ? 60 : 240; // Fallback
                }
            }
        });

        // Opens the skill screen when the server asks for it
        ClientPlayNetworking.registerGlobalReceiver(OPEN_SKILLS_PACKET, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
                if (client.field_1724 != null) {
                    client.method_1507(new SkillScreen());
                }
            });
        });

        // Listen for server unlock confirmations and sync screen buttons
        ClientPlayNetworking.registerGlobalReceiver(UNLOCK_SUCCESS_PACKET, (client, handler, buf, responseSender) -> {
            // Read before execute because the buffer is released once this handler returns.
            String unlockedSkill = buf.method_19772();
            client.execute(() -> {
                // Unknown ids change no flag, but an open skill screen is still rebuilt below.
                if (unlockedSkill.equals("abyssal_bite")) SkillScreen.abyssalBiteUnlocked = true;
                else if (unlockedSkill.equals("fire_beam")) SkillScreen.fireBeamUnlocked = true;
                else if (unlockedSkill.equals("crimson_glide")) SkillScreen.crimsonGlideUnlocked = true;
                else if (unlockedSkill.equals("ignite_burst")) SkillScreen.igniteBurstUnlocked = true;
                else if (unlockedSkill.equals("infernal_arrow")) SkillScreen.infernalArrowUnlocked = true;
                else if (unlockedSkill.equals("void_slam")) SkillScreen.voidSlamUnlocked = true;

                if (client.field_1755 instanceof SkillScreen screen) {
                    // Re-running init with the current window size rebuilds the screen's widgets,
                    // so a new unlock shows without closing and reopening the menu.
                    screen.method_25423(client, client.method_22683().method_4486(), client.method_22683().method_4502());
                }
            });
        });

        ModPackets.registerClientPackets();
        // Defaults to X, the same key as the awakening binding. A key gives its presses to one
        // binding only, this later one, so while the two share a key it also sends the awakening.
        dashKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.seasweaponry.dash",          // Translation key
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_X,                  // Default key: X
                "category.seasweaponry.abilities"         // Category name
        ));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (dashKeyBinding.method_1436()) {
                if (client.field_1724 != null) {
                    ClientPlayNetworking.send(DASH_PACKET_ID, PacketByteBufs.create());
                    if (KeyBindingHelper.getBoundKeyOf(chiAwakenKey).equals(KeyBindingHelper.getBoundKeyOf(dashKeyBinding))
                            && client.field_1724.method_6047().method_7909() instanceof WildernessTraverserSwordItem) {
                        ClientPlayNetworking.send(WildernessTraverserSwordItem.CHI_KEY_PACKET, PacketByteBufs.create());
                    }
                }
            }
        });
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CORRUPTED_HORNS, class_1921.method_23581());

        // Loads the 3D hand models that ItemRendererMixin asks for as "<id>_3d#inventory"
        ModelLoadingPlugin.register(context -> {
            for (String id : new String[]{"bone_knife", "scarlet_coil", "molten_forge", "ravens_falling", "shadowrend_halberd",
                    "verdant_varnish", "pure_blade", "lyria_bloom_scepter", "dagger", "katana", "sakura_sensu", "neptunes_aegis",
                    "voltaic_conduit", "heavens_verdict", "emerald_gale", "excalibur", "eclipse_arcane", "oblivions_edge",
                    "astraeas_tessen", "shadow_blade", "bloodlust_harvester", "ancient_blade", "obsidian_dreadblade",
                    "gilded_gavel", "karmic_khakkhara", "shakujo", "wilderness_traverser", "jadebound_saber"}) {
                context.addModels(new class_1091("seas-weaponry", id + "_3d", "inventory"));
            }
        });
    }

    /**
     * Whether player input should be frozen for the cinematic.
     * Ends the cinematic and restores first-person view once its time has passed.
     */
    public static boolean shouldFreezePlayerInput() {
        // Expiry is only checked when this method is called, so the perspective is only restored
        // on a call after the 5 seconds have passed.
        if (isCinematicActive && System.currentTimeMillis() > cinematicEndTime) {
            isCinematicActive = false;
            class_310.method_1551().field_1690.method_31043(class_5498.field_26664);
            targetNpc = null;
        }

        return isCinematicActive;
    }
}
