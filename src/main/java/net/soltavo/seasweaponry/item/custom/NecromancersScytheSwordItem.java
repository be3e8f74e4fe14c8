/*
 * A sword item whose right-click runs on both sides. Each side draws three particle rings of
 * growing radius around the user's feet, the later two after 100 and 200 ms. On the server, each
 * ring also damages class_1308 and class_1657 entities in its box and marks each hit with a burst.
 * Only the client plays an opening sound and draws an orb 2.2 above the feet that bursts 100 ms
 * later, and only the server sets a 200 cooldown. Delays come from schedule, which sleeps on a
 * fresh thread and then passes the task to that side's own executor.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class NecromancersScytheSwordItem extends class_1829 {

    public NecromancersScytheSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_243 center = user.method_19538();
        // center is read once, so the delayed rings and the orb burst appear where the user stood
        // at the click, even if the user has moved since.
        class_243 orbPos = center.method_1031(0, 2.2, 0);

        // The sound is played only in the local world through method_8486, not sent out from the
        // server.
        if (world.method_8608()) {
            // Activation sound
            world.method_8486(center.field_1352, center.field_1351, center.field_1350, class_3417.field_21949, class_3419.field_15248, 3.0f, 0.4f, false);
        }

        // Initial ring
        spawnRotatingSoulRing(world, center, 2.0, 0.5, 40, 0, user);

        // Larger ring 100 ms later
        schedule(world, () -> spawnRotatingSoulRing(world, center, 3.5, 0.7, 60, 45, user), 100);

        // Final ring 200 ms later
        schedule(world, () -> spawnRotatingSoulRing(world, center, 5.0, 1.0, 80, 90, user), 200);

        // Orb rises and explodes
        if (world.method_8608()) {
            // The orb and its burst are drawn only on the client and deal no damage.
            spawnFloatingOrb(world, orbPos);
            schedule(world, () -> explodeOrb(world, orbPos), 100); // 100 ms after orb spawn
        } else {
            // Only the server sets the cooldown.
            user.method_7357().method_7906(this, 200); // 10s cooldown
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    /**
     * Particles sit at equal angles of 2π / particleCount, turned by the offset. With 40
     * particles, i = 10 and no offset, the angle is π/2, which puts the particle radius blocks
     * along +z from center. The three calls use offsets of 0, 45 and 90 degrees, so the rings do
     * not line up.
     */
    private void spawnRotatingSoulRing(class_1937 world, class_243 center, double radius, double heightOffset, int particleCount, double angleOffsetDegrees, class_1657 user) {
        double angleOffset = Math.toRadians(angleOffsetDegrees);
        for (int i = 0; i < particleCount; i++) {
            double angle = 2 * Math.PI * i / particleCount + angleOffset;
            double x = center.field_1352 + radius * Math.cos(angle);
            double z = center.field_1350 + radius * Math.sin(angle);
            double y = center.field_1351 + heightOffset;
            world.method_8406(class_2398.field_22246, x, y, z, 0, 0.05, 0);
        }

        if (!world.method_8608()) {
            // The damage box is a square of side 2 × radius and height 2 around the ring's level,
            // so its corners reach further than the ring: for radius 5 a corner is about 7.07
            // blocks from center.
            class_238 area = new class_238(center.field_1352 - radius, center.field_1351 + heightOffset - 1, center.field_1350 - radius,
                    center.field_1352 + radius, center.field_1351 + heightOffset + 1, center.field_1350 + radius);
            // Each ring runs its own query, so an entity standing in all three boxes is hit three
            // times, 1.8 in total.
            for (class_1309 entity : world.method_8390(class_1309.class, area, e -> e != user && (e instanceof class_1308 || e instanceof class_1657))) {
                // The damage source is built from the world's method_48963(), not from the user.
                entity.method_5643(world.method_48963().method_48831(), 0.6f);
                // The burst is placed at the damaged entity and needs a server world, because
                // triggerSoulBurst casts to class_3218.
                triggerSoulBurst(world, entity.method_19538());
            }
        }
    }

    /**
     * 100 points on a 0.5-block circle whose height waves by 0.3 * sin(i * 0.2); i = 8 gives
     * sin(1.6), close to 1, so that point sits about 0.3 up.
     */
    private void spawnFloatingOrb(class_1937 world, class_243 center) {
        for (int i = 0; i < 100; i++) {
            double angle = 2 * Math.PI * i / 100.0;
            double x = center.field_1352 + 0.5 * Math.cos(angle);
            double z = center.field_1350 + 0.5 * Math.sin(angle);
            double y = center.field_1351 + 0.3 * Math.sin(i * 0.2);
            world.method_8406(class_2398.field_23114, x, y, z, 0, 0.02, 0);
        }
    }

    /**
     * 200 particles leave one point at evenly spread headings, with horizontal speed 0.2 to 0.5
     * and vertical speed within ±0.2, drawn from Math.random rather than the world's random
     * source.
     */
    private void explodeOrb(class_1937 world, class_243 center) {
        for (int i = 0; i < 200; i++) {
            double angle = 2 * Math.PI * i / 200.0;
            double speed = 0.2 + Math.random() * 0.3;
            double dx = speed * Math.cos(angle);
            double dz = speed * Math.sin(angle);
            double dy = (Math.random() - 0.5) * 0.4;
            world.method_8406(class_2398.field_22246, center.field_1352, center.field_1351, center.field_1350, dx, dy, dz);
        }
        world.method_8486(center.field_1352, center.field_1351, center.field_1350, class_3417.field_15152, class_3419.field_15248, 2.0f, 0.6f, false);
    }

    private void triggerSoulBurst(class_1937 world, class_243 position) {
        // 20 headings with speed 0.1 to 0.2. A count of 0 makes the server use dx, dy and dz as
        // each particle's motion, scaled by the final 1, so each particle flies out along its
        // heading.
        for (int i = 0; i < 20; i++) {
            double angle = 2 * Math.PI * i / 20.0;
            double speed = 0.1 + Math.random() * 0.1;
            double dx = speed * Math.cos(angle);
            double dz = speed * Math.sin(angle);
            double dy = (Math.random() - 0.5) * 0.2;
            // Called on the server only, where particles and sounds must be sent to the players.
            ((class_3218) world).method_14199(class_2398.field_23114, position.field_1352, position.field_1351 + 1, position.field_1350, 0, dx, dy, dz, 1);
        }
        // The sound is sent from the server with a null player argument and plays at the entity's
        // feet, while the particles start one block up.
        world.method_43128(null, position.field_1352, position.field_1351, position.field_1350, class_3417.field_21949, class_3419.field_15248, 1.5f, 0.8f);
    }

    /**
     * Fixed text; world may be null and is not read.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1076, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA scythe forged in forbidden rites,"));
        tooltip.add(class_2561.method_43470("§7§oits blade humming with the whispers of the dead."));
        tooltip.add(class_2561.method_43470("§7§oEach swing stirs the restless souls bound within."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5§lSOUL MAELSTROM §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Summon rotating rings of spectral fire that scour"));
        tooltip.add(class_2561.method_43470("§7the battlefield, followed by a rising soul orb that"));
        tooltip.add(class_2561.method_43470("§7erupts in a devastating necrotic burst."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§lRITUAL COST"));
        tooltip.add(class_2561.method_43470("§7The ritual binds your focus, requiring a brief"));
        tooltip.add(class_2561.method_43470("§7recovery before it can be invoked again."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oThe dead do not sleep—"));
        tooltip.add(class_2561.method_43470("§8§othey answer the call."));
    }

    // Runs the task after the given delay on the thread of the world's side: the server's for a
    // server world, the client's for the client world
    private void schedule(class_1937 world, Runnable task, int delayMillis) {
        // Every call starts its own thread, which only sleeps before handing the task to the
        // world's server, or for the client world (which has none) to class_310.method_1551(). If
        // the sleep is interrupted, the task never runs.
        new Thread(() -> {
            // Each use therefore starts two threads on the server, for the two later rings, and
            // three on the client, which adds the orb burst.
            try {
                // The delay is wall-clock time, not game ticks.
                Thread.sleep(delayMillis);
                if (world.method_8503() != null) world.method_8503().execute(task);
                else class_310.method_1551().execute(task);
            } catch (InterruptedException ignored) {}
        }).start();
    }

    /**
     * Same constant as the scepter item.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return super.method_7873(stack, target, attacker);
    }
}
