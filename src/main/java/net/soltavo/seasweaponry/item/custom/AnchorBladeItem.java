/*
 * A sword that stays inert until it has spent 1200 ticks of world time in a player's inventory.
 * The stack's NBT records a CraftStart time and a Forged flag. Until the blade is forged, its hit
 * effects, use ability, glint and full tooltip stay off. Using a forged blade on the server sets a
 * cooldown and launches a WaveTask. The wave steps forward once per server tick, damaging and
 * pushing entities, until it meets a solid block or has taken 40 steps. Pending steps sit in a
 * static list that a server-tick listener, registered when the class loads, drains and runs.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class AnchorBladeItem extends class_1829 {
    // Waves that take their next step at the end of the next tick of their own server.
    private static final List<WaveTask> NEXT_STEPS = new ArrayList<>();

    static {
        // The list is copied and cleared before any wave runs, because each step adds its wave
        // back to NEXT_STEPS; adding to a list while iterating it would throw
        // ConcurrentModificationException. A wave whose world belongs to a different server is
        // cleared without stepping, which ends it.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            List<WaveTask> due = new ArrayList<>(NEXT_STEPS);
            NEXT_STEPS.clear();
            due.stream().filter(wave -> wave.world.method_8503() == server).forEach(WaveTask::tick);
        });
    }

    public AnchorBladeItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.field_9236 && entity instanceof class_1657 player) {
            class_2487 nbt = stack.method_7948();

            // Example: CraftStart 5000 at world time 6200 gives an elapsed time of 1200, so Forged
            // is set. The sound and the action-bar message then play once, because a forged stack
            // skips this branch from then on.
            if (!nbt.method_10545("CraftStart")) {
                nbt.method_10544("CraftStart", world.method_8510());
            } else if (!nbt.method_10577("Forged")) {
                long start = nbt.method_10537("CraftStart");
                long elapsed = world.method_8510() - start;

                if (elapsed >= 1200) { // 1 minute
                    nbt.method_10556("Forged", true);

                    // Play forging sound
                    world.method_8396(null, player.method_24515(), class_3417.field_15103,
                            class_3419.field_15248, 1.0f, 1.2f);

                    // Send forging complete message
                    player.method_7353(class_2561.method_43470("The Anchor Blade has been forged.")
                            .method_27692(class_124.field_1075), true);
                }
            }
        }
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // An unforged blade returns false at once and skips the parent's handling. A forged hit
        // adds two effects, one for 80 ticks and one for 200 ticks, both at amplifier 2.
        if (!isForged(stack)) {
            return false;
        }

        // Debuffs on hit
        target.method_6092(new class_1293(class_1294.field_5911, 80, 2));
        target.method_6092(new class_1293(class_1294.field_5909, 200, 2));

        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // An unforged blade leaves at once, with no cooldown, wave or sound.
        if (!isForged(stack)) {
            return class_1271.method_22431(stack); // Still forging
        }

        // The cast relies on this branch being server-only.
        if (!world.field_9236) {
            player.method_7357().method_7906(this, 50); // 2.5s cooldown
            launchWave((class_3218) world, player);

            // Wave sound
            world.method_8396(null, player.method_24515(), class_3417.field_14880,
                    class_3419.field_15248, 1.0f, 1.0f);
        }

        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(getRarityText(stack));

        if (!isForged(stack)) {
            // Without NBT or a world the remaining time can't be worked out, so a fixed line is
            // shown instead. A stack that has NBT but no CraftStart reads its start as 0. Example:
            // start 1000 at world time 1500 leaves 700 ticks, which is 35 seconds after integer
            // division, shown as 00:35. The remaining time never drops below 00:00.
            if (stack.method_7985() && world != null) {
                long start = stack.method_7969().method_10537("CraftStart");
                long remaining = Math.max(0, 1200 - (world.method_8510() - start));
                int seconds = (int) (remaining / 20);
                int min = seconds / 60;
                int sec = seconds % 60;

                tooltip.add(class_2561.method_43470(String.format("Forging... %02d:%02d remaining", min, sec))
                        .method_27692(class_124.field_1080));
            } else {
                tooltip.add(class_2561.method_43470("Forging will complete in 1 minute.")
                        .method_27692(class_124.field_1080));
            }
        } else {
            tooltip.add(class_2561.method_43470("Anchor Blade is a powerful ocean weapon")
                    .method_27692(class_124.field_1065));
            tooltip.add(class_2561.method_43473()); // spacer

            tooltip.add(class_2561.method_43470("Ability: Tidal Wave")
                    .method_27692(class_124.field_1078)
                    .method_10852(class_2561.method_43470(" [Right Click]").method_27692(class_124.field_1063)));
        }
    }

    private class_2561 getRarityText(class_1799 stack) {
        if (!isForged(stack)) {
            return class_2561.method_43470("Tier: COMMON").method_27692(class_124.field_1068);
        }
        return class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1076, class_124.field_1067);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return isForged(stack);
    }

    private boolean isForged(class_1799 stack) {
        // hasNbt is checked first because getNbt returns null for a stack without NBT.
        return stack.method_7985() && stack.method_7969().method_10577("Forged");
    }

    private void launchWave(class_3218 world, class_1657 player) {
        // The look vector is normalized and keeps pitch, so the wave can travel up or down. It
        // starts 1.5 blocks ahead of the feet along that vector and 1 block up.
        class_243 look = player.method_5828(1.0F).method_1029();
        class_243 start = player.method_19538().method_1019(look.method_1021(1.5)).method_1031(0, 1, 0);

        new WaveTask(world, player, start, look).start();
    }

    /**
     * Each step moves the position 0.5 along the direction. A wave continues only by adding itself
     * back to NEXT_STEPS at the end of a step.
     */
    private static class WaveTask {
        private final class_3218 world;
        private final class_1657 player;
        private class_243 position;
        private final class_243 direction;
        private int ticks = 0;
        private final int maxTicks = 40;

        public WaveTask(class_3218 world, class_1657 player, class_243 start, class_243 direction) {
            this.world = world;
            this.player = player;
            this.position = start;
            this.direction = direction;
        }

        public void start() {
            tick();
        }

        private void tick() {
            // The check comes before the increment, so steps 0 to 39 run: at most 40 steps, ending
            // 20 blocks from the start. Returning without re-adding the wave ends it.
            if (ticks++ >= maxTicks) return;

            position = position.method_1019(direction.method_1021(0.5));

            class_2338 blockPos = class_2338.method_49638(position);
            class_2680 state = world.method_8320(blockPos);

            // Stop if we hit a solid block
            if (!state.method_26215() && !state.method_26220(world, blockPos).method_1110()) {
                // Air, or a block with an empty collision shape, lets the wave pass. Anything else
                // ends the wave here, before particles, damage or rescheduling.
                return;
            }

            // Particles across the wave's width
            for (double d = -3.0; d <= 3.0; d += 0.5) {
                // Turning a unit vector 90 degrees about the y axis maps (x, y, z) to (-z, y, x)
                // and keeps y. The row of 13 puffs from -3 to +3 therefore lies sideways and tilts
                // with the player's pitch. Example: direction (1, 0, 0) gives side (0, 0, 1), so
                // the puffs spread from z - 3 to z + 3.
                class_243 side = rotateY(direction, 90.0).method_1029().method_1021(d);
                class_243 particlePos = position.method_1019(side);
                world.method_14199(class_2398.field_11205, particlePos.field_1352, particlePos.field_1351 + 0.5, particlePos.field_1350,
                        3, 0.1, 0.1, 0.1, 0.05);
            }

            // Hit entities in front
            class_238 hitBox = new class_238(position.method_1031(-3, -1, -3), position.method_1031(3, 1, 3));
            // The box is centred on the wave and reaches 3 blocks horizontally in every direction
            // and 1 block vertically, so it also covers entities behind the front. Because it is
            // queried again on each step, an entity moving along with the wave can be found on
            // several steps.
            List<class_1297> targets = world.method_8390(class_1297.class, hitBox, e -> e != player && e.method_5805());

            for (class_1297 entity : targets) {
                class_243 knockback = direction.method_1021(1.2);
                // Deals 6 damage as a player attack. The next line then replaces the entity's
                // velocity with direction × 1.2 rather than adding to it.
                entity.method_5643(world.method_48963().method_48802(player), 6.0f);
                entity.method_18799(knockback);
                entity.field_6037 = true;
            }

            // Schedule next tick
            NEXT_STEPS.add(this);
        }

        /**
         * Rotates x and z about the y axis with the standard 2D rotation and leaves y unchanged.
         */
        private class_243 rotateY(class_243 vec, double degrees) {
            double radians = Math.toRadians(degrees);
            double cos = Math.cos(radians);
            double sin = Math.sin(radians);
            return new class_243(
                    vec.field_1352 * cos - vec.field_1350 * sin,
                    vec.field_1351,
                    vec.field_1352 * sin + vec.field_1350 * cos
            );
        }
    }
}
