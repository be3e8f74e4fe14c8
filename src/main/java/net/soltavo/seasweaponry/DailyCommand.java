/*
 * Server side of the daily crate: a /claimdaily command checks a 24-hour per-player cooldown,
 * rolls a loot table for one reward and parks it in pendingRewards until the client's claim packet
 * arrives. The claim time is recorded straight away, so the cooldown starts at the roll rather
 * than at delivery, and a pending entry also blocks a new roll. The command then sends the winner
 * plus an 11-stack preview list to the client and grants the first-crate advancement.
 * getPendingReward and clearPendingReward let the claim receiver finish the hand-over.
 */
package net.soltavo.seasweaponry;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_124;
import net.minecraft.class_167;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_8567;
import net.minecraft.class_8779;
import net.soltavo.seasweaponry.item.ModItems;

public class DailyCommand {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, compared against wall-clock time from
     * System.currentTimeMillis.
     */
    private static final long COOLDOWN_MS = 24 * 60 * 60 * 1000L;
    private static final class_2960 LOOT_TABLE_ID = new class_2960("seas-weaponry", "gameplay/daily_crate");

    // Keeps the rolled reward until the client's claim packet arrives
    private static final HashMap<UUID, class_1799> pendingRewards = new HashMap<>();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("claimdaily")
                .executes(DailyCommand::run));
    }

    /**
     * Returns 1 on success and 0 on each refusal, as the Brigadier command result.
     */
    private static int run(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        // Non-player sources, such as the console, get an error message and no roll.
        if (!(source.method_9228() instanceof  class_3222 player)) {
            source.method_9213(class_2561.method_43470("Only players can use this command."));
            return 0;
        }

        UUID uuid = player.method_5667();
        PlayerDailyData data = PlayerDailyData.getServerState(source.method_9211());
        long currentTime = System.currentTimeMillis();
        // A player who never claimed gets 0, so currentTime - 0 always exceeds the cooldown.
        long lastClaim = data.getLastClaim(uuid);

        if (currentTime - lastClaim < COOLDOWN_MS || pendingRewards.containsKey(uuid)) {
            // Example: a last claim 3h 30m ago leaves 86,400,000 - 12,600,000 = 73,800,000 ms,
            // shown as 20h 30m.
            long timeLeft = COOLDOWN_MS - (currentTime - lastClaim);
            long hours = TimeUnit.MILLISECONDS.toHours(timeLeft);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60;
            player.method_7353(class_2561.method_43470("You must wait " + hours + "h " + minutes + "m before claiming again!").method_27692(class_124.field_1061), false);
            return 0;
        }

        // --- 1. ROLL THE LOOT TABLE ---
        class_52 table = source.method_9211().method_3857().getLootTable(LOOT_TABLE_ID);
        class_8567 lootContext = new class_8567.class_8568(player.method_51469())
                .method_51874(class_181.field_1226, player)
                .method_51874(class_181.field_24424, player.method_19538())
                .method_51875(class_173.field_16235);

        // Only the first stack the table yields is used. An empty roll returns here before any
        // cooldown or pending entry is stored.
        List<class_1799> rewards = table.method_51878(lootContext);
        if (rewards.isEmpty()) {
            player.method_7353(class_2561.method_43470("Error: Daily Crate configuration is empty! Please notify an admin.").method_27692(class_124.field_1079), false);
            return 0;
        }

        // Copied so the pending stack is its own object, separate from the loot result.
        class_1799 winningItem = rewards.get(0).method_7972();

        // Hold the reward; it is only handed out once the client sends the claim packet
        pendingRewards.put(uuid, winningItem);

        // 2. Build mixed preview pool for visual scrolling sequence
        List<class_1799> displayPool = new ArrayList<>();
        // Six fixed material stacks, then four weapons, then the winner: eleven entries, so the
        // client's i % size never divides by zero.
        displayPool.add(new class_1799(ModItems.CHARGED_SOUL_BRICK));
        displayPool.add(new class_1799(ModItems.SOUL_BRICK));
        displayPool.add(new class_1799(ModItems.SOUL));
        displayPool.add(new class_1799(ModItems.DRAGON_SCALES));
        displayPool.add(new class_1799(ModItems.NEBULA_PRISM));
        displayPool.add(new class_1799(ModItems.YARN_SKEIN));

        List<class_1799> weaponPool = new ArrayList<>();
        weaponPool.add(new class_1799(ModItems.BONE_KNIFE));
        weaponPool.add(new class_1799(ModItems.SCARLET_COIL));
        weaponPool.add(new class_1799(ModItems.MOLTEN_FORGE));
        weaponPool.add(new class_1799(ModItems.RAVENS_FALLING));
        weaponPool.add(new class_1799(ModItems.SHADOWREND_HALBRED));
        weaponPool.add(new class_1799(ModItems.VERDANT_VARNISH));
        weaponPool.add(new class_1799(ModItems.NEPTUNES_AEGIS));
        weaponPool.add(new class_1799(ModItems.VOLTAIC_CONDUIT));
        weaponPool.add(new class_1799(ModItems.PURE_BLADE));
        weaponPool.add(new class_1799(ModItems.LYRIA_BLOOM_SCEPTER));
        weaponPool.add(new class_1799(ModItems.DAGGER));
        weaponPool.add(new class_1799(ModItems.KATANA));
        weaponPool.add(new class_1799(ModItems.SAKURA_SENSU));
        weaponPool.add(new class_1799(ModItems.HEAVENS_VERDICT));
        weaponPool.add(new class_1799(ModItems.EMERALD_GALE));
        weaponPool.add(new class_1799(ModItems.EXCALIBUR));
        weaponPool.add(new class_1799(ModItems.ECLIPSE_ARCANE));
        weaponPool.add(new class_1799(ModItems.OBLIVIONS_EDGE));
        weaponPool.add(new class_1799(ModItems.ASTRAEAS_TESSEN));
        weaponPool.add(new class_1799(ModItems.SHADOW_BLADE));
        weaponPool.add(new class_1799(ModItems.BLOODLUST_HARVESTER));
        weaponPool.add(new class_1799(ModItems.ANCIENT_BLADE));
        weaponPool.add(new class_1799(ModItems.OBSIDIAN_DREADBLADE));
        weaponPool.add(new class_1799(ModItems.GILDED_GAVEL));
        weaponPool.add(new class_1799(ModItems.DUSK_CHIMERE));
        weaponPool.add(new class_1799(ModItems.WRAITH_SPIRE));
        weaponPool.add(new class_1799(ModItems.THE_SEVERLINE));
        weaponPool.add(new class_1799(ModItems.INK_SCYTHE));
        weaponPool.add(new class_1799(ModItems.NECROMANCERS_SCYTHE));
        weaponPool.add(new class_1799(ModItems.WARDEN_PHANTASM_SCYTHE));
        weaponPool.add(new class_1799(ModItems.TOXICANT_SPEAR));
        weaponPool.add(new class_1799(ModItems.OVERLORD_AXE));
        weaponPool.add(new class_1799(ModItems.ECSTASY_CLAYMORE));
        weaponPool.add(new class_1799(ModItems.ANCHOR_BLADE));

        // Shuffling and taking the first four picks four distinct weapons out of the 34 at random
        // on each roll.
        Collections.shuffle(weaponPool);
        for (int i = 0; i < 4; i++) {
            displayPool.add(weaponPool.get(i));
        }
        // A separate copy, so the preview list does not share the pending stack.
        displayPool.add(winningItem.method_7972()); // Target chest reward

        // --- 3. SEND PACKET TO CLIENT (Visual Only) ---
        ModPackets.sendCrateOpenPacket(player, winningItem, displayPool);

        // --- 4. TRACK THE COOLDOWN ---
        data.setLastClaim(uuid, currentTime);

        // --- 5. AWARD THE FIRST CRATE ADVANCEMENT ---
        class_2960 advId = new class_2960("seas-weaponry", "first_crate");
        // A missing advancement is skipped without any message.
        class_8779 advancement = source.method_9211().method_3851().method_12896(advId);
        if (advancement != null) {
            class_2985 tracker = player.method_14236();
            class_167 progress = tracker.method_12882(advancement);
            // Criteria are granted one by one only while progress is incomplete, so later crates
            // do nothing here.
            if (!progress.method_740()) {
                for (String criterion : advancement.comp_1920().comp_1915().keySet()) {
                    tracker.method_12878(advancement, criterion);
                }
            }
        }

        player.method_7353(class_2561.method_43470("Opening your Daily Crate! Watch your screen...").method_27692(class_124.field_1060), false);
        return 1;
    }

    // Lets the packet receiver look up the rolled reward
    public static class_1799 getPendingReward(UUID uuid) {
        // Returns the stored stack itself, or null when nothing is pending.
        return pendingRewards.get(uuid);
    }

    public static void clearPendingReward(UUID uuid) {
        // Called by the claim receiver after delivery. pendingRewards is a static in-memory map,
        // so its entries do not survive a server restart.
        pendingRewards.remove(uuid);
    }
}
