/*
 * Runs a charge-based dash weapon whose state lives on each stack under two integer keys. A
 * right-click spends one of three charges to launch the user and damage living entities nearby,
 * and spending the last starts a 120-step cooldown. Each server-side method_7888 call with a
 * class_3222 holder counts the cooldown down, shows its progress on that player's own bar and
 * refills the charges at zero. showBossBar marks the player in the shown set, and the end-of-tick
 * handler takes down any bar not marked that tick, then clears the set.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.jetbrains.annotations.Nullable;

public class DaggerSwordItem extends class_1829 {

    private static final String CHARGES_KEY = "phantom_charges";
    private static final String COOLDOWN_KEY = "phantom_cooldown";
    /**
     * Charges restored when the cooldown finishes; the tooltip's "Consumes 3" text is literal and
     * does not follow this constant.
     */
    private static final int MAX_CHARGES = 3;
    /**
     * Starting cooldown value, lowered by one per qualifying method_7888 call; it is also the
     * divisor for the bar's progress.
     */
    private static final int COOLDOWN_TICKS = 120;

    /**
     * Each player has a bar of their own, so one player's cooldown never shows on, or hides,
     * another's.
     */
    private final Map<class_3222, class_3213> bossBars = new HashMap<>();
    /** The players whose bar a dagger showed since the last server tick ended. */
    private final Set<class_3222> shown = new HashSet<>();

    public DaggerSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        // A bar no dagger showed during a tick (the dagger was dropped or stored, or its holder died
        // or left) comes down as the tick ends; it is shown again once the dagger ticks again.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The loop runs over a copy because hideBossBar removes entries from bossBars, and
            // changing the key set mid-iteration would throw ConcurrentModificationException.
            for (class_3222 player : List.copyOf(bossBars.keySet())) if (!shown.contains(player)) hideBossBar(player);
            // Clearing after the check means a bar survives the next tick only if showBossBar runs
            // again during it.
            shown.clear();
        });
    }

    private class_3213 bossBar(class_3222 player) {
        // Creates the bar on first use per player and reuses it until hideBossBar removes the
        // entry, after which the next call builds a fresh one.
        return bossBars.computeIfAbsent(player, p -> new class_3213(
                class_2561.method_43470("§6Assassin Dagger Recharging"),
                class_1259.class_1260.field_5784,
                class_1259.class_1261.field_5791
        ));
    }

    private int getCharges(class_1799 stack) {
        return stack.method_7948().method_10550(CHARGES_KEY);
    }

    private void setCharges(class_1799 stack, int value) {
        stack.method_7948().method_10569(CHARGES_KEY, value);
    }

    private int getCooldown(class_1799 stack) {
        return stack.method_7948().method_10550(COOLDOWN_KEY);
    }

    private void setCooldown(class_1799 stack, int value) {
        stack.method_7948().method_10569(COOLDOWN_KEY, value);
    }

    private void showBossBar(class_3222 player) {
        class_3213 bossBar = bossBar(player);
        // Adds the player only if the bar's collection does not already hold them, since this runs
        // on every countdown step.
        if (!bossBar.method_14092().contains(player)) {
            bossBar.method_14088(player);
        }
        bossBar.method_14091(true);
        shown.add(player);
    }

    private void hideBossBar(class_3222 player) {
        // Requires an entry for the player, since the removed bar is used directly; both callers
        // ensure one exists: the tick handler iterates the map's keys, and the countdown has just
        // called showBossBar.
        class_3213 bossBar = bossBars.remove(player);
        bossBar.method_14089(player);
        bossBar.method_14091(false);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only calls with field_9236 false and a class_3222 entity advance the cooldown, so it
        // pauses whenever the stack is not being ticked for such a player.
        if (!world.field_9236 && entity instanceof class_3222 player) {
            int cooldown = getCooldown(stack);
            if (cooldown > 0) {
                setCooldown(stack, cooldown - 1);
                // Progress uses the value before the decrement: 120 gives 0.0, 60 gives 0.5, and 1
                // gives about 0.992, after which the stored cooldown becomes 0.
                float progress = 1.0f - ((float) cooldown / COOLDOWN_TICKS);
                bossBar(player).method_5408(progress);
                showBossBar(player);

                // When this step reaches zero, the charges refill to 3 and the bar comes down at
                // once instead of waiting for the tick handler.
                if ((cooldown - 1) == 0) {
                    setCharges(stack, MAX_CHARGES);
                    hideBossBar(player);
                }
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        int charges = getCharges(stack);
        int cooldown = getCooldown(stack);

        // Out of charges with the countdown still running: nothing happens and the stack comes
        // back unchanged with field_5814.
        if (charges == 0 && cooldown > 0) {
            return new class_1271<>(class_1269.field_5814, stack);
        }

        // Zero charges with no countdown running starts a full countdown without dashing; the
        // charges arrive when it ends.
        if (charges == 0) {
            setCooldown(stack, COOLDOWN_TICKS);
            if (player instanceof class_3222 sp) showBossBar(sp);
            return new class_1271<>(class_1269.field_5814, stack);
        }

        setCharges(stack, charges - 1);
        // Spending the last charge still dashes but starts the countdown: with 1 charge, this use
        // leaves 0 charges and 120 cooldown, so the next use takes the early return.
        if ((charges - 1) == 0) {
            setCooldown(stack, COOLDOWN_TICKS);
            if (player instanceof class_3222 sp) showBossBar(sp);
        }

        if (!world.field_9236) {
            // Horizontal speed is the normalized look vector scaled by 1.5, with vertical fixed at
            // 0.1: looking straight along x gives (1.5, 0.1, 0), while looking straight down gives
            // only (0, 0.1, 0).
            class_243 direction = player.method_5720().method_1029().method_1021(1.5);
            player.method_18800(direction.field_1352, 0.1, direction.field_1350);
            player.field_6037 = true;

            // The box is the player's current one grown by 1.2 on each side, taken right after the
            // velocity is set, so it covers the start point rather than the dash path; each
            // class_1309 found takes 6.0.
            class_238 hitbox = player.method_5829().method_1014(1.2);
            List<class_1297> entities = world.method_8335(player, hitbox);
            for (class_1297 e : entities) {
                if (e instanceof class_1309 target) {
                    target.method_5643(player.method_48923().method_48802(player), 6.0F);
                }
            }

            // Each dash costs 2 durability; the callback receives the hand that was used.
            stack.method_7956(2, player, p -> p.method_20236(hand));
        }

        // Twenty particles at y + 1; (r - 0.5) * 0.3 maps r between 0 and 1 to a horizontal
        // velocity between -0.15 and 0.15.
        for (int i = 0; i < 20; i++) {
            world.method_8406(class_2398.field_11205,
                    player.method_23317(),
                    player.method_23318() + 1,
                    player.method_23321(),
                    (world.field_9229.method_43058() - 0.5) * 0.3,
                    0.1,
                    (world.field_9229.method_43058() - 0.5) * 0.3);
        }

        player.method_5783(class_3417.field_14706, 1.0f, 1.4f);
        return new class_1271<>(class_1269.field_5812, stack);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().field_9236) {
            // Both look vectors are normalized, so their dot product is the cosine of the angle
            // between them.
            class_243 attackerDir = attacker.method_5720().method_1029();
            class_243 targetDir = target.method_5720().method_1029();

            double dot = attackerDir.method_1026(targetDir);
            // Above 0.5 means the two face within 60 degrees of each other, as when striking from
            // behind: the same facing gives 1, side-on 0, face to face -1. Only sound and
            // particles follow, and the inherited result is returned either way.
            if (dot > 0.5) {
                attacker.method_5783(class_3417.field_18058, 1.0f, 1.4f);
                // A count of 0 sends each particle with the given offsets as its velocity.
                for (int i = 0; i < 20; i++) {
                    ((class_3218) attacker.method_37908()).method_14199(class_2398.field_11205,
                            target.method_23317(),
                            target.method_23318() + 1,
                            target.method_23321(),
                            0,
                            (attacker.method_37908().field_9229.method_43058() - 0.5) * 0.4,
                            0.2,
                            (attacker.method_37908().field_9229.method_43058() - 0.5) * 0.4,
                            1.0);
                }
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The lines are fixed, and no inherited lines are appended.
        tooltip.add(class_2561.method_43470("Tier: EPIC")
                .method_27695(class_124.field_1076, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA dagger forged for silent execution,"));
        tooltip.add(class_2561.method_43470("§7§oits edge flickering like a phantom in motion."));
        tooltip.add(class_2561.method_43470("§7§oEach strike lands between heartbeats."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lPHANTOM DASH §8[Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Dash forward in a blinding burst of speed,"));
        tooltip.add(class_2561.method_43470("§7cutting through all foes in your path."));
        tooltip.add(class_2561.method_43470("§8Consumes §f3 §8charges before recharging."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§c§lASSASSIN'S INSTINCT §8[Passive]"));
        tooltip.add(class_2561.method_43470("§7Strikes from behind deal increased damage,"));
        tooltip.add(class_2561.method_43470("§7rewarding precision and positioning."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oA true assassin leaves only silence behind."));
        tooltip.add(class_2561.method_43470("§9Takes Durability Damage"));
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Builds the same name on every call: each letter gets its own value, stepping from
        // 0xFFFFFF to 0xFF0000 by lowering the low two bytes 0x22 per letter, then lowering the
        // top byte by 0x22 down to 0x550000.
        return class_2561.method_43470("🔪 ")
                .method_10852(class_2561.method_43470("A").method_27694(s -> s.method_36139(0xFFFFFF)))
                .method_10852(class_2561.method_43470("s").method_27694(s -> s.method_36139(0xFFDDDD)))
                .method_10852(class_2561.method_43470("s").method_27694(s -> s.method_36139(0xFFBBBB)))
                .method_10852(class_2561.method_43470("a").method_27694(s -> s.method_36139(0xFF9999)))
                .method_10852(class_2561.method_43470("s").method_27694(s -> s.method_36139(0xFF7777)))
                .method_10852(class_2561.method_43470("s").method_27694(s -> s.method_36139(0xFF5555)))
                .method_10852(class_2561.method_43470("i").method_27694(s -> s.method_36139(0xFF3333)))
                .method_10852(class_2561.method_43470("n").method_27694(s -> s.method_36139(0xFF1111)))
                .method_10852(class_2561.method_43470(" D").method_27694(s -> s.method_36139(0xFF0000)))
                .method_10852(class_2561.method_43470("a").method_27694(s -> s.method_36139(0xDD0000)))
                .method_10852(class_2561.method_43470("g").method_27694(s -> s.method_36139(0xBB0000)))
                .method_10852(class_2561.method_43470("g").method_27694(s -> s.method_36139(0x990000)))
                .method_10852(class_2561.method_43470("e").method_27694(s -> s.method_36139(0x770000)))
                .method_10852(class_2561.method_43470("r").method_27694(s -> s.method_36139(0x550000)))
                .method_10852(class_2561.method_43470(" 🔪"));
    }
}
