/*
 * Mod entry point that wires every server-side feature during onInitialize: network receivers for
 * the chi awakening, skill unlocking, skill use and the horn dash; three block-use callbacks for a
 * beacon ritual, a beacon overcharge meter and a cauldron trade; commands, tick and death
 * handlers, creative-tab ordering and a biome feature. The static maps are in-memory state keyed
 * by player UUID and are lost on restart. The unlock and use receivers share UNLOCKED_SKILLS and
 * COOLDOWNS. The overcharge callback and the boss-bar tick share OVERCHARGE_LEVELS and BOSS_BARS:
 * the callback raises a player's level and the tick drains it and tears the bar down at zero.
 */
package net.soltavo.seasweaponry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1259;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1972;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_5321;
import net.minecraft.class_5556;
import net.minecraft.class_7706;
import net.minecraft.class_7924;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.effect.ModEffects;
import net.soltavo.seasweaponry.enchantment.ModEnchantments;
import net.soltavo.seasweaponry.event.InventoryLockHandler;
import net.soltavo.seasweaponry.event.MarkedEntityTickHandler;
import net.soltavo.seasweaponry.event.MonkVowRitualRegistry;
import net.soltavo.seasweaponry.event.VoidFallHandler;
import net.soltavo.seasweaponry.event.WardenDropHandler;
import net.soltavo.seasweaponry.item.ModItemGroups;
import net.soltavo.seasweaponry.item.ModItems;
import net.soltavo.seasweaponry.item.custom.AncientBladeSwordItem;
import net.soltavo.seasweaponry.item.custom.WildernessTraverserSwordItem;
import net.soltavo.seasweaponry.skill.Skill;
import net.soltavo.seasweaponry.skill.SkillRegistry;
import net.soltavo.seasweaponry.world.ModWorldGeneration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric calls onInitialize once; every handler it registers reads or writes the static maps
 * below, which are plain HashMaps and are only touched from server-thread code (packet work is
 * wrapped in server.execute).
 */
public class SeasWeaponry implements ModInitializer {

	public static final String MOD_ID = "seas-weaponry";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Overcharge per player, from 0 to 100; each beacon charge adds 15, the tick drains it, and
	 * the entry is removed once it reaches 0.
	 */
	private static final Map<UUID, Integer> OVERCHARGE_LEVELS = new HashMap<>();
	/**
	 * One boss bar per player, created lazily on the first charge and removed together with the
	 * player's overcharge entry.
	 */
	private static final Map<UUID, class_3213> BOSS_BARS = new HashMap<>();
	/**
	 * Channel identifiers shared with the client; both sides must use the same namespace and path
	 * for a packet to be delivered.
	 */
	public static final class_2960 DASH_PACKET_ID = new class_2960(MOD_ID, "dash_packet");
	public static final class_2960 OPEN_SKILLS_PACKET = new class_2960(MOD_ID, "open_skills");
	public static final class_2960 USE_SKILL_PACKET = new class_2960(MOD_ID, "use_skill");
	public static final class_2960 UNLOCK_SKILL_PACKET = new class_2960(MOD_ID, "unlock_skill");
	public static final class_2960 UNLOCK_SUCCESS_PACKET = new class_2960(MOD_ID, "unlock_success");
	/**
	 * A single last-use timestamp per player, shared by all skills, so using any skill delays
	 * every other one; the wait checked is that of the skill being attempted.
	 */
	private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();
	// Skills each player unlocked, kept for the run as the client's unlocked flags are; fire_beam is unlocked for everyone
	private static final Map<UUID, Set<String>> UNLOCKED_SKILLS = new HashMap<>();
	private static final long COOLDOWN_TIME_MS = 5000;

	@Override
	public void onInitialize() {


		// Carries no payload; the decision rests only on the ChiCombo value stored on the
		// main-hand sword.
		ServerPlayNetworking.registerGlobalReceiver(WildernessTraverserSwordItem.CHI_KEY_PACKET, (packetServer, packetPlayer, handler, buf, responseSender) -> {
			// World and item changes are deferred to the server thread rather than run on the
			// network thread that received the packet.
			packetServer.execute(() -> {
				class_1799 heldItem = packetPlayer.method_6047();

				if (heldItem.method_7909() instanceof WildernessTraverserSwordItem) {
					int currentCombo = heldItem.method_7948().method_10550("ChiCombo");

					// Trigger the awakening if the combo is high enough (e.g., 10)
					if (currentCombo >= 10) {
						WildernessTraverserSwordItem.executeChiAwakening(packetPlayer, heldItem);
					}
				}
			});
		});

// Initialize the monk vow ritual
		new MonkVowRitualRegistry().onInitialize();
		ModWorldGeneration.generateOres();
		SkillRegistry.registerSkills();

		// First of three block-use callbacks; Fabric stops at the first result that is not PASS,
		// so a success here keeps the later beacon and cauldron callbacks from running for the
		// same click. This one does not filter by hand.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// On the logical client it passes, so the ritual runs only on the server.
			if (world.method_8608()) return class_1269.field_5811;

			class_2338 pos = hitResult.method_17777();
			class_1799 heldItem = player.method_5998(hand);

			// 1. Is it a beacon?
			if (world.method_8320(pos).method_27852(class_2246.field_10327)) {

				// 2. Is the player holding a Prismatic Dawn?
				if (heldItem.method_31574(ModItems.PRISMATIC_DAWN)) {

					// 3. Is it NIGHTTIME? (13000 is sunset, 23000 is sunrise)
					long time = world.method_8532() % 24000;
					// Day time is the world time modulo 24000, e.g. 37000 gives 13000, which
					// counts as night because both bounds are inclusive.
					boolean isNight = (time >= 13000 && time <= 23000);

					if (isNight) {
						class_2586 blockEntity = world.method_8321(pos);

						// 4. Does it have an active tier?
						if (blockEntity instanceof class_2580 beacon && !beacon.method_10937().isEmpty()) {
							// The cast holds because the client case returned earlier.
							class_3218 serverWorld = (class_3218) world;

							// --- CONSUME ITEM ---
							if (!player.method_31549().field_7477) {
								// Creative players keep the item.
								heldItem.method_7934(1);
							}

							// --- REPLACE BEACON WITH AIR ---
							world.method_8501(pos, class_2246.field_10124.method_9564());

							// --- SPAWN RITUAL ARMOR STAND ---
							class_1531 ritualStand = new class_1531(serverWorld, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);

							// 1. INVISIBLE
							ritualStand.method_5648(true);

							// 2. NO GRAVITY, NOT INVULNERABLE
							ritualStand.method_5875(true);
							ritualStand.method_5684(false);

							// 3. STANDARD HEALTH (300 Max, 300 Current)
							if (ritualStand.method_5996(class_5134.field_23716) != null) {
								ritualStand.method_5996(class_5134.field_23716).method_6192(300.0);
							}
							// Health is capped at the maximum, so the maximum is raised to 300
							// first; otherwise this 300 would be clamped down to the default.
							ritualStand.method_6033(300.0F); // SETS CURRENT HEALTH TO 300

							// 4. NO GLOW OUTLINE
							ritualStand.method_5834(false);

							// 5. INITIALIZE CUSTOM NAME (ritual state stored in the name)
							String initialData = "DawnCoreRitualAnchor_" + player.method_5667().toString() + "_0_0_1200_200_" + pos.method_10264();

							ritualStand.method_5665(class_2561.method_43470(initialData));
							ritualStand.method_5880(false); // Hide the name tag

							// Put the Dawn Core in the stand's main hand
							ritualStand.method_5673(class_1304.field_6173, new class_1799(ModItems.DAWN_CORE));

							serverWorld.method_8649(ritualStand);

							// Returned only after the stand is spawned; every failed check above
							// falls through to PASS.
							return class_1269.field_5812; // Successful interaction
						}
					}
				}
			}
			return class_1269.field_5811;
		});

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// /skills only asks the client to open its screen; a non-player source gets nothing
			// but the command still reports 1.
			dispatcher.register(class_2170.method_9247("skills")
					.executes(context -> {
						// Only send the packet if the source is a player
						if (context.getSource().method_44023() != null) {
							ServerPlayNetworking.send(context.getSource().method_44023(), OPEN_SKILLS_PACKET, PacketByteBufs.create());
						}
						return 1;
					}));
		});

		ServerPlayNetworking.registerGlobalReceiver(UNLOCK_SKILL_PACKET, (server, player, handler, buf, responseSender) -> {
			// The id is read from the buffer before the task is queued, while the receiver still
			// holds the buffer.
			String requestedSkillId = buf.method_19772();
			server.execute(() -> {
				// Ids unknown to the registry are dropped silently, so the cost chains below only
				// ever see registered ids.
				if (SkillRegistry.get(requestedSkillId) == null) return;

				// Five ids have fixed costs; any other registered id costs 20 and is named "Void
				// Slam", e.g. "crimson_glide" costs 10 levels and "ignite_burst" 12.
				int cost = requestedSkillId.equals("abyssal_bite") ? 5 :
						requestedSkillId.equals("fire_beam") ? 8 :
								requestedSkillId.equals("crimson_glide") ? 10 :
										requestedSkillId.equals("ignite_burst") ? 12 :
												requestedSkillId.equals("infernal_arrow") ? 15 : 20;

				String displayName = requestedSkillId.equals("abyssal_bite") ? "Abyssal Bite" :
						requestedSkillId.equals("fire_beam") ? "Fire Beam" :
								requestedSkillId.equals("crimson_glide") ? "Crimson Glide" :
										requestedSkillId.equals("ignite_burst") ? "Ignite Burst" :
												requestedSkillId.equals("infernal_arrow") ? "Infernal Arrow" : "Void Slam";

				// Levels are checked and then deducted with a negative addition; on a shortfall
				// nothing changes except the red message.
				if (player.field_7520 >= cost) {
					player.method_7316(-cost);
					// The set is created on the first unlock; adding an id that is already present
					// leaves it unchanged.
					UNLOCKED_SKILLS.computeIfAbsent(player.method_5667(), id -> new HashSet<>()).add(requestedSkillId);

					class_2540 responseBuf = PacketByteBufs.create();
					responseBuf.method_10814(requestedSkillId);
					// Tells the client which id succeeded so it can mark the skill unlocked.
					ServerPlayNetworking.send(player, UNLOCK_SUCCESS_PACKET, responseBuf);

					player.method_7353(class_2561.method_43470("§a🔓 " + displayName + " Unlocked Successfully!"), false);

					class_3218 world = (class_3218) player.method_37908();
					// A null player argument makes the sound audible to everyone nearby, the
					// unlocking player included.
					world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
							class_3417.field_15195, class_3419.field_15248, 1.0F, 1.0F);
				} else {
					player.method_7353(class_2561.method_43470("§cYou need " + cost + " Experience Levels to unlock this skill!"), false);
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(USE_SKILL_PACKET, (server, player, handler, buf, responseSender) -> {
			String skillType = buf.method_19772();
			server.execute(() -> {
				UUID uuid = player.method_5667();
				// fire_beam needs no unlock; any other id must be in the player's set for this
				// run, otherwise the request is ignored without any message.
				if (!skillType.equals("fire_beam") && !UNLOCKED_SKILLS.getOrDefault(uuid, Set.of()).contains(skillType)) return;
				long currentTime = System.currentTimeMillis();

				// Per-skill wait in milliseconds; other ids fall back to 12000.
				long skillCooldownMs = skillType.equals("abyssal_bite") ? 8000L :
						skillType.equals("fire_beam") ? 4000L :
								skillType.equals("crimson_glide") ? 6000L :
										skillType.equals("ignite_burst") ? 10000L :
												skillType.equals("infernal_arrow") ? 3000L : 12000L;

				// Example: fire_beam used at t, then abyssal_bite tried at t+5000: 5000 < 8000, so
				// it is refused; at t+8000 it goes through.
				if (COOLDOWNS.containsKey(uuid)) {
					long lastUsed = COOLDOWNS.get(uuid);
					if (currentTime - lastUsed < skillCooldownMs) return;
				}

				Skill selectedSkill = SkillRegistry.get(skillType);
				if (selectedSkill != null) {
					// The timestamp is stored only when the skill exists and before it runs, so a
					// skill that fails while running still starts the cooldown.
					COOLDOWNS.put(uuid, currentTime);
					selectedSkill.execute((class_3218) player.method_37908(), player);
				}
			});
		});

		ModPackets.registerServerPackets();
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			DailyCommand.register(dispatcher);
		});
		// Register effects
		ModEffects.registerEffects();
		ModEnchantments.registerEnchantments();
		ServerTickEvents.END_WORLD_TICK.register(new MarkedEntityTickHandler());
		// Credits a kill to the Ancient Blade only when the killing entity is a player holding it
		// in the main hand; other deaths are ignored.
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			class_1297 attacker = damageSource.method_5529();
			if (attacker instanceof class_1657 player) {
				class_1799 heldItem = player.method_6047();
				if (heldItem.method_7909() instanceof AncientBladeSwordItem) {
					AncientBladeSwordItem.addKill(heldItem);
				}
			}
		});
		// Dash packet from the client
		ServerPlayNetworking.registerGlobalReceiver(DASH_PACKET_ID, (server, player, handler, buf, responseSender) -> {
			server.execute(() -> {
				// Spectators and players with no health cannot dash.
				if (player == null || player.method_7325() || player.method_6032() <= 0) return;

				// The dash only works while the Corrupted Horns item is worn in the head slot;
				// otherwise the packet does nothing.
				class_1799 headItem = player.method_6118(class_1304.field_6169);
				if (headItem.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {

					// While the player has an entry the dash is refused; the value is read as
					// ticks, e.g. 100 shows 6s and 19 shows 1s, because of the +1.
					if (VoidFallHandler.dashCooldowns.containsKey(player.method_5667())) {
						int secondsLeft = (VoidFallHandler.dashCooldowns.get(player.method_5667()) / 20) + 1;
						player.method_7353(class_2561.method_43470("§cDash is on cooldown! (" + secondsLeft + "s)§r"), true);
						return; // Hard block. The player cannot dash yet.
					}

					// 1. The Dash Math
					class_243 lookDirection = player.method_5720();
					// Only the horizontal look components are scaled by 1.5 and the lift is a
					// fixed 0.2, so looking straight up or down gives almost no forward push.
					player.method_5762(lookDirection.field_1352 * 1.5, 0.2, lookDirection.field_1350 * 1.5);
					// Marks the velocity as changed so the new motion is sent to the client.
					player.field_6037 = true;

					// Assigns the 100-tick (5 second) cooldown
					VoidFallHandler.dashCooldowns.put(player.method_5667(), 100);

					// 2. Particles & Sounds
					class_3218 world = player.method_51469();
					world.method_14199(class_2398.field_11216, player.method_23317(), player.method_23320(), player.method_23321(), 15, 0.5, 0.5, 0.5, 0.1);
					world.method_8396(null, player.method_24515(), class_3417.field_14869, class_3419.field_15248, 1.2F, 1.4F);

					// 3. Impaling AOE Damage
					class_238 damageArea = player.method_5829().method_1009(2.0, 1.0, 2.0);
					// The dasher and spectators are excluded from the victims.
					List<class_1309> victims = world.method_8390(class_1309.class, damageArea, entity -> entity != player && !entity.method_7325());

					for (class_1297 foundEntity : victims) {
						if (foundEntity instanceof class_1309 victim) {
							// Every victim takes 7 damage and is pushed along the dash direction
							// at 1.0 strength with a 0.3 lift.
							victim.method_5643(world.method_48963().method_48831(), 7.0F);
							victim.method_5762(lookDirection.field_1352 * 1.0, 0.3, lookDirection.field_1350 * 1.0);
							victim.field_6037 = true;

							world.method_14199(class_2398.field_11214, victim.method_23317(), victim.method_23319(), victim.method_23321(), 10, 0.2, 0.2, 0.2, 0.2);
							world.method_8396(null, victim.method_24515(), class_3417.field_14670, class_3419.field_15248, 0.8F, 1.6F);
						}
					}
				}
			});
		});

		// Runs the logic every game tick
		ServerTickEvents.START_SERVER_TICK.register(new VoidFallHandler());
		// Item-use events go to the inventory lock handler, which can act on right clicks with
		// items.
		UseItemCallback.EVENT.register(InventoryLockHandler::onRightClickItem);

		// Register the Warden Drop Handler
		ServerLivingEntityEvents.AFTER_DEATH.register(new WardenDropHandler());

		// Add the armor pieces to the creative menu in a specific order
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
			// This puts the Dragon Netherite armor in the order the player wears it (Head -> Feet)
			content.addAfter(class_1802.field_22027, ModItems.DRAGON_NETHERITE_HELMET);
			content.addAfter(class_1802.field_22028, ModItems.DRAGON_NETHERITE_CHESTPLATE);
			content.addAfter(class_1802.field_22029, ModItems.DRAGON_NETHERITE_LEGGINGS);
			content.addAfter(class_1802.field_22030, ModItems.DRAGON_NETHERITE_BOOTS);
		});

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
			// Order: Charged Soul Brick -> Soul Brick -> Soul -> Dragon Scales -> Yarn Skein -> Nebula Prism
			content.addAfter(class_1802.field_38746, ModItems.CHARGED_SOUL_BRICK);
			content.addAfter(ModItems.CHARGED_SOUL_BRICK, ModItems.SOUL_BRICK);
			content.addAfter(ModItems.SOUL_BRICK, ModItems.SOUL);
			content.addAfter(ModItems.SOUL, ModItems.DRAGON_SCALES);
			content.addAfter(ModItems.DRAGON_SCALES, ModItems.YARN_SKEIN);
			content.addAfter(ModItems.YARN_SKEIN, ModItems.NEBULA_PRISM);

	    });

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(content -> {
			// Add the new blocks to the tab
			content.addAfter(class_1802.field_8657, ModBlocks.CHARGED_SOUL_SOIL);

			// Resonating Amethyst follows Charged Soul Soil
			content.addAfter(ModBlocks.CHARGED_SOUL_SOIL, ModBlocks.RESONATING_AMETHYST);
		});
		// Registered after the ritual callback, so they only see clicks the ritual passed on; the
		// beacon and cauldron callbacks ask for different items and blocks.
		registerBeaconInteraction();
		registerCauldronInteraction();
		registerBossBarTick();


		// Adds the placed charged soul soil patch feature to the selected biome
		BiomeModifications.addFeature(
				BiomeSelectors.includeByKey(class_1972.field_22076),
				class_2893.class_2895.field_13177,
				class_5321.method_29179(
						class_7924.field_41245,
						new class_2960(MOD_ID, "charged_soul_soil_patch_placed")
				)
		);
		ModItems.registerModItems();
		ModBlocks.registerModBlocks();
		ModItemGroups.registerItemGroups();
	}
	// Builds text with a per-character color gradient
	private class_2561 createGradientName(String text, int startColor, int endColor) {
		class_5250 gradientResult = class_2561.method_43473();
		int length = text.length();

		for (int i = 0; i < length; i++) {
			float ratio = (float) i / (length - 1);

			// Calculate Red, Green, and Blue values between the start and end colors
			int r = (int) (((startColor >> 16) & 0xFF) * (1 - ratio) + ((endColor >> 16) & 0xFF) * ratio);
			int g = (int) (((startColor >> 8) & 0xFF) * (1 - ratio) + ((endColor >> 8) & 0xFF) * ratio);
			int b = (int) ((startColor & 0xFF) * (1 - ratio) + ((endColor >> 0) & 0xFF) * ratio);

			int rgbHexColor = (r << 16) | (g << 8) | b;
			String character = String.valueOf(text.charAt(i));

			gradientResult.method_10852(class_2561.method_43470(character)
					.method_27694(style -> style.method_27703(class_5251.method_27717(rgbHexColor))));
		}
		return gradientResult;
	}

	/**
	 * Main-hand use of the charging item on a powered beacon standing on Resonating Amethyst adds
	 * 15 overcharge per use; the seventh use in a row (90 + 15 = 105) reaches 100 and overloads.
	 * The callback returns success on both sides, so the client also treats the click as handled
	 * even though only the server changes state.
	 */
	public void registerBeaconInteraction() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (hand != class_1268.field_5808) return class_1269.field_5811;
			class_1799 heldItem = player.method_5998(hand);
			class_2338 pos = hitResult.method_17777();

			if (heldItem.method_31574(class_1802.field_27063) && world.method_8320(pos).method_27852(class_2246.field_10327)) {
				class_2586 blockEntity = world.method_8321(pos);
				if (blockEntity instanceof class_2580 beacon) {

					// Only proceed if the beacon sits on a Resonating Amethyst
					if (!world.method_8320(pos.method_10074()).method_27852(ModBlocks.RESONATING_AMETHYST)) return class_1269.field_5811;
					if (beacon.method_10937().isEmpty()) return class_1269.field_5811;

					if (!world.method_8608() && world instanceof class_3218 serverWorld && player instanceof class_3222 serverPlayer) {

						UUID uuid = serverPlayer.method_5667();
						// The new level is computed before storing, so reaching 100 skips the
						// normal store, the item trade and the charge effects.
						int currentLevel = OVERCHARGE_LEVELS.getOrDefault(uuid, 0) + 15;

						// The first charge creates the bar and shows it to this player; later
						// charges reuse it.
						class_3213 bossBar = BOSS_BARS.computeIfAbsent(uuid, id -> {
							// Gradient title for the boss bar
							class_2561 gradientTitle = createGradientName("◆Bᴇᴀᴄᴏɴ Iɴsᴛᴀʙɪʟɪᴛʏ◆", 0x9D4EDD, 0xE0AAFF);
							class_3213 bar = new class_3213(gradientTitle, class_1259.class_1260.field_5783, class_1259.class_1261.field_5793);
							bar.method_14088(serverPlayer);
							return bar;
						});

						// The level is stored as 0 rather than removed; on the next tick the
						// boss-bar handler sees 0, hides the bar and drops both map entries.
						if (currentLevel >= 100) {
							currentLevel = 0;
							OVERCHARGE_LEVELS.put(uuid, currentLevel);
							bossBar.method_5408(0.0f); // Reset bar display

							// Overload effects
							serverPlayer.method_6092(new class_1293(class_1294.field_5916, 300, 0));
							serverPlayer.method_6092(new class_1293(class_1294.field_5904, 400, 2));

							world.method_8396(null, pos, class_3417.field_15152, class_3419.field_15245, 1.0f, 1.5f);
							serverWorld.method_14199(class_2398.field_17909, pos.method_10263() + 0.5, pos.method_10264() + 2.0, pos.method_10260() + 0.5, 5, 0.0, 0.0, 0.0, 0.0);
							return class_1269.field_5812;
						}

						OVERCHARGE_LEVELS.put(uuid, currentLevel);
						// The bar fills in proportion to the level, e.g. 45 shows as 0.45.
						bossBar.method_5408(currentLevel / 100.0f);

						// Each normal charge trades one held item (kept in creative) for one
						// Nebula Prism.
						if (!player.method_31549().field_7477) heldItem.method_7934(1);
						class_1799 prismStack = new class_1799(ModItems.NEBULA_PRISM, 1);
						player.method_31548().method_7398(prismStack);

						// CHARGE EFFECTS
						world.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.2f, 0.5f);
						world.method_8396(null, pos, class_3417.field_14941, class_3419.field_15245, 1.0f, 1.2f);
						world.method_8396(null, pos, class_3417.field_14891, class_3419.field_15245, 1.0f, 1.5f);

						// Ring of particles around the beacon
						for (int i = 0; i < 36; i++) {
							// PI/18 is 10 degrees, so 36 steps place particles evenly on a full
							// circle of radius 0.6 around the beacon's centre.
							double angle = i * (Math.PI / 18.0);
							double offsetX = Math.cos(angle) * 0.6;
							double offsetZ = Math.sin(angle) * 0.6;
							serverWorld.method_14199(class_2398.field_11216, pos.method_10263() + 0.5 + offsetX, pos.method_10264() + 1.2, pos.method_10260() + 0.5 + offsetZ, 1, 0, 0.1, 0, 0.05);
							serverWorld.method_14199(class_2398.field_11207, pos.method_10263() + 0.5 + offsetX, pos.method_10264() + 1.0, pos.method_10260() + 0.5 + offsetZ, 1, 0, 0.2, 0, 0.02);
						}
					}
					return class_1269.field_5812;
				}
			}
			return class_1269.field_5811;
		});
	}

	/**
	 * Main-hand use of the trade item on a water cauldron gives four Dragon Scales and takes one
	 * water level; success is returned on both sides, but only the server changes the inventory
	 * and block.
	 */
	public void registerCauldronInteraction() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (hand != class_1268.field_5808) return class_1269.field_5811;
			class_1799 heldItem = player.method_5998(hand);
			class_2338 pos = hitResult.method_17777();
			class_2680 state = world.method_8320(pos);

			// Check the held item and that the block is a water cauldron
			if (heldItem.method_31574(class_1802.field_8712) && state.method_27852(class_2246.field_27097)) {
				if (!world.method_8608() && world instanceof class_3218 serverWorld) {

					// 1. Consume 1 held item
					if (!player.method_31549().field_7477) {
						heldItem.method_7934(1);
					}

					// 2. Give 4 Dragon Scales
					class_1799 scaleStack = new class_1799(ModItems.DRAGON_SCALES, 4);
					player.method_31548().method_7398(scaleStack);

					// 3. Consume 1 Water Level
					int waterLevel = state.method_11654(class_5556.field_27206);
					// Water cauldrons hold levels 1 to 3, so a cauldron at level 1 becomes an
					// empty cauldron instead of going to level 0; e.g. 3 goes to 2.
					if (waterLevel > 1) {
						world.method_8501(pos, state.method_11657(class_5556.field_27206, waterLevel - 1));
					} else {
						world.method_8501(pos, class_2246.field_10593.method_9564()); // Empty Cauldron
					}

					// 4. Effects & Sounds
					world.method_8396(null, pos, class_3417.field_15171, class_3419.field_15245, 1.0f, 0.8f);
					world.method_8396(null, pos, class_3417.field_15191, class_3419.field_15245, 0.8f, 0.5f);

					serverWorld.method_14199(class_2398.field_11202, pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5, 12, 0.2, 0.1, 0.2, 0.1);
				}
				return class_1269.field_5812;
			}
			return class_1269.field_5811;
		});
	}

	private void registerBossBarTick() {
		// Runs each server tick over online players only, so an offline player's overcharge stays
		// frozen until they return.
		ServerTickEvents.START_SERVER_TICK.register(server -> {
			for (class_3222 player : server.method_3760().method_14571()) {
				UUID uuid = player.method_5667();
				if (OVERCHARGE_LEVELS.containsKey(uuid)) {
					int level = OVERCHARGE_LEVELS.get(uuid);
					class_3213 bossBar = BOSS_BARS.get(uuid);
					if (level > 0) {
						// Adding the player each tick keeps the bar visible for players who have
						// rejoined or respawned.
						if (bossBar != null) bossBar.method_14088(player); // A player who rejoined or respawned sees the bar again
						// Draining is tied to the global tick count, so all players lose a level
						// on the same ticks; a level of 90 empties in about 1080 ticks (54 s).
						if (server.method_3780() % 12 == 0) { // Drain one level every 12 ticks
							level--;
							OVERCHARGE_LEVELS.put(uuid, level);
							if (bossBar != null) bossBar.method_5408(level / 100.0f);
						}
					} else {
						// At 0 both entries are dropped and the bar is hidden, so the next charge
						// starts a fresh bar from 0.
						OVERCHARGE_LEVELS.remove(uuid);
						if (bossBar != null) {
							bossBar.method_14089(player);
							BOSS_BARS.remove(uuid);
						}
					}
				}
			}
		});
	}

}
