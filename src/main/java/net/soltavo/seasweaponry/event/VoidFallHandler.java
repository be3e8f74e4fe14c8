/*
 * Runs at the start of every server tick to drive the horns and the fractured-core escape. It
 * first ages both cooldown maps, then walks each world's living, non-spectating players. Players
 * wearing the horns get repeating effects, a sneak-triggered shadow form with a speed modifier and
 * a 200-tick cooldown, and daytime burning, and a horns stack found anywhere in the inventory is
 * moved into the head slot. Players at Y -80 or below holding the core in the main hand are
 * collected and, after all worlds are scanned, lose the core, go to their spawn point, get the
 * horns and are granted an advancement.
 */
package net.soltavo.seasweaponry.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_167;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.item.ModItems;

public class VoidFallHandler implements ServerTickEvents.StartTick {

    /**
     * Counts start ticks on this instance; used only to limit particles to every 3rd tick and
     * cooldown messages to every 20th.
     */
    private int tickCounter = 0;
    /**
     * Fixed modifier id, so the handler can detect the speed modifier, add it only once and remove
     * it later.
     */
    private static final UUID CROUCH_SPEED_UUID = UUID.fromString("e5f46211-1234-4a6c-b3a1-9988776655aa");
    /**
     * Ticks left before shadow form can trigger again, per player; an entry exists only while the
     * cooldown is running.
     */
    private static final Map<UUID, Integer> shadowCooldowns = new HashMap<>();
    /**
     * Aged and pruned here the same way as shadowCooldowns; nothing in this class inserts entries.
     */
    public static final Map<UUID, Integer> dashCooldowns = new HashMap<>();
    /**
     * Players currently wearing the horns, updated on every tick of the corruption pass and after
     * a void transition.
     */
    public static final Set<UUID> corruptedPlayers = new HashSet<>();

    @Override
    public void onStartTick(MinecraftServer server) {
        tickCounter++;
        List<class_3222> targets = new ArrayList<>();

        // 1. Tick down shadow and dash cooldowns, dropping expired ones
        shadowCooldowns.replaceAll((uuid, ticks) -> ticks - 1);
        // Decrement first, then drop entries at 0 or below: a 200 stored during a tick is removed
        // on the 200th tick after, so the cooldown lasts exactly 200 ticks and containsKey is the
        // whole check.
        shadowCooldowns.values().removeIf(ticks -> ticks <= 0);
        dashCooldowns.replaceAll((uuid, ticks) -> ticks - 1);
        dashCooldowns.values().removeIf(ticks -> ticks <= 0);

        // ── Core Corruption Logic ──
        for (class_3218 world : server.method_3738()) {
            List<class_3222> worldPlayers = new ArrayList<>(world.method_18456());
            for (class_3222 player : worldPlayers) {

                // Still spectating or dead? Skip corruption logic.
                if (!player.method_7325() && player.method_6032() > 0.0F) {
                    class_1799 headItem = player.method_6118(class_1304.field_6169);
                    class_1324 movementSpeed = player.method_5996(class_5134.field_23719);

                    // If wearing the horns, apply the corruption effects
                    if (headItem.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {
                        // Re-added on every tick the horns are worn; the 40-tick effects below are
                        // refreshed each tick, so they last until the horns come off.
                        corruptedPlayers.add(player.method_5667());

                        player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false, true));
                        player.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false, true));

                        // Shadow form holds while the player keeps sneaking with no cooldown;
                        // method_6199 is checked first so the +0.08 modifier is added only once.
                        if (player.method_5715() && !shadowCooldowns.containsKey(player.method_5667())) {
                            player.method_6092(new class_1293(class_1294.field_5905, 5, 0, false, false, false));
                            player.method_6092(new class_1293(class_1294.field_5925, 220, 0, false, false, false));

                            if (movementSpeed != null && movementSpeed.method_6199(CROUCH_SPEED_UUID) == null) {
                                movementSpeed.method_26835(new class_1322(CROUCH_SPEED_UUID, "Abyssal shadow haste", 0.08, class_1322.class_1323.field_6328));
                            }

                            if (tickCounter % 3 == 0) {
                                class_3218 serverWorld = player.method_51469();
                                serverWorld.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 0.1, player.method_23321(), 4, 0.2, 0.1, 0.2, 0.0);
                                serverWorld.method_14199(class_2398.field_11251, player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 1, 0.1, 0.2, 0.1, 0.01);
                            }
                        } else {
                            // A modifier still present means shadow form was active on the
                            // previous tick, so removing it starts the 200-tick cooldown; the
                            // containsKey guard keeps a running cooldown from restarting.
                            if (movementSpeed != null && movementSpeed.method_6199(CROUCH_SPEED_UUID) != null) {
                                movementSpeed.method_6200(CROUCH_SPEED_UUID);
                                if (!shadowCooldowns.containsKey(player.method_5667())) {
                                    shadowCooldowns.put(player.method_5667(), 200);
                                }
                            }

                            if (player.method_5715() && shadowCooldowns.containsKey(player.method_5667()) && tickCounter % 20 == 0) {
                                // Rounded up: 199 ticks left shows 9 + 1 = 10s, and 20 ticks shows
                                // 2s; the message appears only while sneaking and only on every
                                // 20th tick.
                                int secondsLeft = (shadowCooldowns.get(player.method_5667()) / 20) + 1;
                                player.method_7353(class_2561.method_43470("§cShadow Form on cooldown! (" + secondsLeft + "s)§r"), true);
                            }
                        }

                        // Burn while standing under the open daytime sky
                        if (world.method_8530() && world.method_8311(player.method_24515()) && !player.method_5715() && !world.method_8419() && !world.method_8546()) {
                            player.method_5639(4);
                        }
                    } else {
                        // Taking the horns off removes the speed modifier directly, without adding
                        // a shadowCooldowns entry.
                        corruptedPlayers.remove(player.method_5667());
                        if (movementSpeed != null && movementSpeed.method_6199(CROUCH_SPEED_UUID) != null) {
                            movementSpeed.method_6200(CROUCH_SPEED_UUID);
                        }
                    }
                }
                // ──  Continuous Passive Transfer (Auto Equipper) ──
                if (!player.method_7325() && player.method_6032() > 0.0F) {
                    class_1799 headItem = player.method_6118(class_1304.field_6169);

                    // If player's head is empty (or has a different item), scan the inventory
                    if (!headItem.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {
                        for (int i = 0; i < player.method_31548().method_5439(); i++) {
                            class_1799 slotItem = player.method_31548().method_5438(i);

                            if (slotItem.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {
                                // Drop the previous helmet if one is worn
                                if (!headItem.method_7960()) {
                                    player.method_7329(headItem, false, false);
                                }

                                // Hand off horns into helmet slot
                                player.method_5673(class_1304.field_6169, slotItem.method_7972());

                                // Wipe from inventory space
                                player.method_31548().method_5447(i, class_1799.field_8037);

                                // Subtle equip sound effect
                                player.method_37908().method_8396(null, player.method_24515(), class_3417.field_21866, class_3419.field_15248, 1.0f, 0.8f);
                                break;
                            }
                        }
                    }
                }

                // ── Queue targets for Void Launching ──
                // Spectators and dead players are never queued
                if (player.method_23318() <= -80.0 && !player.method_7325() && player.method_6032() > 0.0F) {
                    class_1799 mainHandItem = player.method_6047();
                    if (mainHandItem.method_31574(ModItems.FRACTURED_CORE)) {
                        targets.add(player);
                    }
                }
            }
        }

        // ── Void Transition ──
        if (!targets.isEmpty()) {
            class_3222[] playersToProcess = targets.toArray(new class_3222[0]);

            for (class_3222 player : playersToProcess) {
                // Every slot holding the core is cleared, not just the main hand, so one
                // transition uses up all of them.
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 slotItem = player.method_31548().method_5438(i);
                    if (slotItem.method_31574(ModItems.FRACTURED_CORE)) {
                        player.method_31548().method_5447(i, class_1799.field_8037);
                    }
                }

                player.field_6017 = 0.0F;
                player.method_6012();
                player.method_38785();
                player.method_5646();

                // Brief protection while they arrive
                player.method_6092(new class_1293(class_1294.field_5907, 40, 4, false, false, false));

                // Zero momentum before the cross-dimension teleport
                player.method_18800(0, 0, 0);
                player.field_6037 = true;

                // Uses the player's own spawn point and dimension; if the position is null or that
                // dimension's world is not found, both fall back to method_30002 and that world's
                // method_43126 position.
                class_2338 spawnPos = player.method_26280();
                class_5321<class_1937> spawnDimension = player.method_26281();
                class_3218 targetWorld = server.method_3847(spawnDimension);

                if (spawnPos == null || targetWorld == null) {
                    targetWorld = server.method_30002();
                    spawnPos = targetWorld.method_43126();
                }

                // Center the coordinates on the spawn block
                double targetX = spawnPos.method_10263() + 0.5;
                double targetY = spawnPos.method_10264() + 1.0;
                double targetZ = spawnPos.method_10260() + 0.5;

                // Keeps the current yaw and pitch; the empty set passes no relative-movement
                // flags.
                player.method_48105(targetWorld, targetX, targetY, targetZ, Collections.emptySet(), player.method_36454(), player.method_36455());

                // Drop standard headgear before assigning the corrupted variant
                class_1799 oldHelmet = player.method_6118(class_1304.field_6169);
                // Runs after the teleport, so a dropped helmet lands at the spawn point; a horns
                // stack already worn is not dropped but replaced by the new one.
                if (!oldHelmet.method_7960() && !oldHelmet.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {
                    player.method_7329(oldHelmet, false, false);
                }

                // Equip the Corrupted Horns directly into the player's HEAD slot
                class_1799 hornsStack = new class_1799(ModBlocks.CORRUPTED_HORNS.method_8389());
                player.method_5673(class_1304.field_6169, hornsStack);
                // Marked at once instead of waiting for the next corruption pass.
                corruptedPlayers.add(player.method_5667());

                // Extraction visuals in the target world
                targetWorld.method_14199(class_2398.field_11237, targetX, targetY, targetZ, 30, 0.5, 1.0, 0.5, 0.1);
                targetWorld.method_14199(class_2398.field_11216, targetX, targetY, targetZ, 20, 0.3, 0.8, 0.3, 0.05);

                // Sounds played at the spawn position in the target world
                targetWorld.method_8396(null, spawnPos, class_3417.field_14879, class_3419.field_15248, 1.0f, 0.5f);
                targetWorld.method_8396(null, spawnPos, class_3417.field_14729, class_3419.field_15248, 1.2f, 0.6f);

                player.method_7353(class_2561.method_43470("§dThe core ruptures... Your physical form dissolves into smoke as your soul snaps back.§r"), false);

                // If the advancement id is not registered, nothing is granted; otherwise all
                // criteria are awarded only while it is not yet done, so repeated transitions
                // grant nothing new.
                class_2960 id = new class_2960("seas-weaponry", "corrupted_transformation");
                class_8779 entry = server.method_3851().method_12896(id);
                if (entry != null) {
                    class_167 progress = player.method_14236().method_12882(entry);
                    if (!progress.method_740()) {
                        for (String criterion : entry.comp_1920().comp_1915().keySet()) {
                            player.method_14236().method_12878(entry, criterion);
                        }
                    }
                }
            }
        }
    }
}
