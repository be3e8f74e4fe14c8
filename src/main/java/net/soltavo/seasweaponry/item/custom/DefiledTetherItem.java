/*
 * A two-step item whose state lives entirely in the stack's NBT compound. A plain use picks a
 * living entity within 15 blocks with getTargetEntity and stores its UUID under TARGET_KEY. A use
 * with method_5715 true turns that stored lock into a 500-tick trap: it applies effects, records
 * the target's UUID and position, and removes the lock. method_7888 then advances the trap on
 * every call: it counts TRAP_TIMER_KEY down, pulls the target back to the saved coordinates and
 * draws two turning rings of dust. It removes every trap key once the timer runs out or the target
 * is gone. method_7864 builds a gradient name, and method_7851 reports only whether TARGET_KEY is
 * present.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_5250;
import net.soltavo.seasweaponry.effect.ModEffects;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class DefiledTetherItem extends class_1792 {
    /**
     * TARGET_KEY is set by a plain use and removed when a trap starts or when the locked entity is
     * no longer found alive. The remaining keys exist only while a trap runs, and method_7888
     * removes them together.
     */
    private static final String TARGET_KEY = "LockedTargetUUID";
    private static final String TRAP_TIMER_KEY = "TrapTimer";
    private static final String TRAPPED_UUID_KEY = "TrappedTargetUUID";
    private static final String LOCK_X_KEY = "LockX";
    private static final String LOCK_Y_KEY = "LockY";
    private static final String LOCK_Z_KEY = "LockZ";
    private static final String ROTATION_KEY = "AnimationRotation";

    public DefiledTetherItem(class_1792.class_1793 settings) {
        super(settings);
    }



    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name is coloured one character at a time, so each character becomes its own styled
        // component.
        String name = "D\u1d07\u0493\u026a\u029f\u1d07\u1d05 T\u1d07\u1d1b\u029c\u1d07\u0280";
        class_5250 finalName = class_2561.method_43473();

        int startColor = 0xFFD700;
        int endColor = 0x3E2723;

        int len = name.length();
        // method_7864 receives only the stack and no world, so time comes from the wall clock; 50
        // ms per step gives 20 steps per second.
        long gameTicks = System.currentTimeMillis() / 50;
        // wave swings between 0 and 1 and shifts which part of the name is furthest along the
        // gradient.
        double wave = (Math.sin(gameTicks * 0.1) + 1.0) / 2.0;

        for (int i = 0; i < len; i++) {
            float characterOffset = (float) i / (len - 1);
            float ratio = (float) ((characterOffset + wave) % 1.0);

            // Folding values above 0.5 back down and then doubling gives a triangle wave: 0.0→0,
            // 0.25→0.5, 0.5→1, 0.75→0.5. The colour therefore goes start→end→start without jumping
            // where the modulo wraps.
            if (ratio > 0.5f) {
                ratio = 1.0f - ratio;
            }
            ratio = ratio * 2.0f;

            // Each channel is a linear blend, where ratio 0 gives startColor and ratio 1 gives
            // endColor. For example, red at ratio 0.5 is 255*0.5 + 62*0.5 = 158.5, which truncates
            // to 158.
            int r = (int) (((startColor >> 16) & 0xFF) * (1.0f - ratio) + ((endColor >> 16) & 0xFF) * ratio);
            int g = (int) (((startColor >> 8) & 0xFF) * (1.0f - ratio) + ((endColor >> 8) & 0xFF) * ratio);
            int b = (int) ((startColor & 0xFF) * (1.0f - ratio) + (endColor & 0xFF) * ratio);

            int rgb = (r << 16) | (g << 8) | b;

            finalName.method_10852(class_2561.method_43470(String.valueOf(name.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb)));
        }

        return finalName;
    }
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // --- TRAPPING LOGIC (Shift + Right Click) ---
            if (user.method_5715()) {
                class_2487 nbt = stack.method_7948();

                if (nbt.method_10545(TARGET_KEY)) {
                    UUID targetUuid = nbt.method_25926(TARGET_KEY);

                    // The lock is only a UUID, so the entity is looked up again here. Anything
                    // that is not a class_1309 with method_5805 true falls into the else branch,
                    // which drops the stale lock.
                    class_1297 entity = serverWorld.method_14190(targetUuid);

                    if (entity instanceof class_1309 target && target.method_5805()) {

                        // The same value seeds TRAP_TIMER_KEY, so the effects and the per-call
                        // position lock in method_7888 start with the same length.
                        int duration = 500; // 25 Seconds

                        target.method_6092(new class_1293(class_1294.field_5909, duration, 127, false, false));
                        target.method_6092(new class_1293(class_1294.field_5911, duration, 1));
                        target.method_6092(new class_1293(ModEffects.CHAINED, duration, 0, false, true));

                        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                class_3417.field_24065, class_3419.field_15248, 1.5f, 0.5f);

                        nbt.method_10569(TRAP_TIMER_KEY, duration);
                        // Store the UUID as a 'UUID' type
                        nbt.method_25927(TRAPPED_UUID_KEY, target.method_5667());
                        // The position is saved so that method_7888 can put the target back on
                        // this exact spot every call. Rotation restarts at zero, and removing
                        // TARGET_KEY means a second trap needs a fresh lock.
                        nbt.method_10549(LOCK_X_KEY, target.method_23317());
                        nbt.method_10549(LOCK_Y_KEY, target.method_23318());
                        nbt.method_10549(LOCK_Z_KEY, target.method_23321());
                        nbt.method_10548(ROTATION_KEY, 0f);
                        nbt.method_10551(TARGET_KEY);

                        // The cooldown runs 100 ticks past the 500-tick trap.
                        user.method_7357().method_7906(this, 600); // Set 30s cooldown
                        user.method_7353(class_2561.method_43470("Target trapped in dark gold chains!").method_27692(class_124.field_1064), true);

                        return class_1271.method_22427(stack);
                    } else {
                        user.method_7353(class_2561.method_43470("Locked target is too far or dead!").method_27692(class_124.field_1061), true);
                        nbt.method_10551(TARGET_KEY);
                    }
                } else {
                    user.method_7353(class_2561.method_43470("No target locked! Right-click an enemy first.").method_27692(class_124.field_1061), true);
                }
                // Reached when there was no lock or the lock was stale. Either way no trap keys
                // are written.
                return class_1271.method_22431(stack);
            }

            // --- TARGETING LOGIC (Regular Right Click) ---
            class_1309 target = getTargetEntity(user, 15.0);
            if (target != null) {
                // Writing the key replaces any earlier lock, so a stack holds at most one target.
                stack.method_7948().method_25927(TARGET_KEY, target.method_5667());
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_24063, class_3419.field_15248, 1.0f, 1.2f);
                user.method_7353(class_2561.method_43470("Locked onto: " + target.method_5477().getString()).method_27692(class_124.field_1065), true);
                return class_1271.method_22427(stack);
            }
        }
        // Also returned for every call where world.field_9236 is true.
        return class_1271.method_22430(stack);
    }
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Stacks without NBT cannot hold a trap, so they are skipped before any lookup.
        if (!world.field_9236 && stack.method_7985()) {
            class_2487 nbt = stack.method_7969();

            // Both keys are required. A lock without a trap (only TARGET_KEY) leaves this method
            // idle.
            if (nbt.method_10545(TRAP_TIMER_KEY) && nbt.method_10545(TRAPPED_UUID_KEY)) {
                int timer = nbt.method_10550(TRAP_TIMER_KEY);
                class_3218 serverWorld = (class_3218) world;

                // Find the entity by UUID
                UUID trappedUuid = nbt.method_25926(TRAPPED_UUID_KEY);
                class_1297 trappedEntity = serverWorld.method_14190(trappedUuid);

                // The timer drops by one per call while it is above zero. A trap started at 500
                // therefore reaches 0 after 500 calls, and the next call takes the cleanup branch.
                // A missing or dead target ends the trap early through the same branch.
                if (timer > 0 && trappedEntity instanceof class_1309 target && target.method_5805()) {
                    nbt.method_10569(TRAP_TIMER_KEY, timer - 1);

                    // --- AUDIO ---
                    if (timer % 20 == 0) {
                        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                class_3417.field_24063, class_3419.field_15248, 1.2f, 0.6f);
                    }
                    if (timer % 10 == 0) {
                        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                class_3417.field_24062, class_3419.field_15248, 0.7f, 1.4f);
                    }

                    // --- MOVEMENT LOCK ---
                    double lockX = nbt.method_10574(LOCK_X_KEY);
                    double lockY = nbt.method_10574(LOCK_Y_KEY);
                    double lockZ = nbt.method_10574(LOCK_Z_KEY);
                    // Horizontal velocity is zeroed, but the current vertical component is kept.
                    target.method_20620(lockX, lockY, lockZ);
                    target.method_18800(0, target.method_18798().field_1351, 0);
                    target.field_6037 = true;

                    // The timer, sounds and position lock above run on every call. Rotation and
                    // particles, below, only update when world time is even, so roughly every
                    // other tick.
                    if (world.method_8510() % 2 != 0) return;

                    // --- ROTATION ---
                    float rotation = nbt.method_10583(ROTATION_KEY);
                    // The rotation advances 0.05 per drawn frame and resets to 0 once it passes
                    // 2π. It crosses after 126 steps (126*0.05 = 6.30 > 6.283), which is about 252
                    // ticks per turn.
                    rotation += 0.05f;
                    if (rotation > Math.PI * 2) {
                        rotation = 0;
                    }
                    nbt.method_10548(ROTATION_KEY, rotation);

                    // --- DRAW CHAINS ---
                    double midY = target.method_23318() + (target.method_17682() * 0.5);
                    double radius = 0.9;

                    // --- COLOR ANIMATION LOGIC ---
                    // Define a "pulsing" effect using sine wave based on world time
                    long ticks = world.method_8510();
                    // A period of 2π/0.15 gives about 42 ticks per pulse.
                    float wave = (float) (Math.sin(ticks * 0.15) + 1.0) / 2.0f;

                    // Dark Gold: #966E14
                    // Bright Gold: #FFDC50
                    int darkR = 150, darkG = 110, darkB = 20;
                    int lightR = 255, lightG = 220, lightB = 80;

                    // Interpolate colors
                    float r = darkR + (lightR - darkR) * wave;
                    float g = darkG + (lightG - darkG) * wave;
                    float b = darkB + (lightB - darkB) * wave;

                    Vector3f color = new Vector3f(r / 255f, g / 255f, b / 255f);
                    class_2390 dust = new class_2390(color, 1.4f);

                    // The loop takes 12 points at 30° steps on a circle of radius 0.9 around the
                    // target. Each point gets two particles, lifted by the sines of angle+rotation
                    // and angle+rotation+π/2 with amplitude 0.4, which makes two tilted rings. For
                    // example, at i=3 and rotation 0: x=0, z=0.9, offset=0.4 and offset2=0.
                    for (int i = 0; i < 12; i++) {
                        double angle = ((double) i / 12) * Math.PI * 2;
                        double x = Math.cos(angle) * radius;
                        double z = Math.sin(angle) * radius;
                        double offset = Math.sin(angle + rotation) * 0.4;
                        double offset2 = Math.sin(angle + rotation + (Math.PI / 2)) * 0.4;

                        // A count of 1 with zero spread and speed places exactly one particle at
                        // each computed point.
                        serverWorld.method_14199(dust, target.method_23317() + x, midY + offset, target.method_23321() + z, 1, 0, 0, 0, 0);
                        serverWorld.method_14199(dust, target.method_23317() + x, midY + offset2, target.method_23321() + z, 1, 0, 0, 0, 0);
                    }
                } else {
                    // Cleanup
                    nbt.method_10551(TRAP_TIMER_KEY);
                    nbt.method_10551(TRAPPED_UUID_KEY);
                    nbt.method_10551(LOCK_X_KEY);
                    nbt.method_10551(LOCK_Y_KEY);
                    nbt.method_10551(LOCK_Z_KEY);
                    nbt.method_10551(ROTATION_KEY);
                }
            }
        }
    }
    private class_1309 getTargetEntity(class_1657 player, double reach) {
        class_243 start = player.method_5836(1.0f);
        // The segment runs reach blocks from start along method_5828. The candidate box is the
        // player's box stretched along that same vector and grown by 1 in every direction.
        class_243 end = start.method_1019(player.method_5828(1.0f).method_1021(reach));
        class_238 box = player.method_5829().method_18804(player.method_5828(1.0f).method_1021(reach)).method_1014(1.0);
        // The filter admits only class_1309 entities other than the player with method_7325 false,
        // which is why the cast below holds. The last argument is the squared reach (15 → 225).
        class_3966 hit = class_1675.method_18075(player, start, end, box, e -> e instanceof class_1309 && e != player && !e.method_7325(), reach * reach);
        return hit != null ? (class_1309) hit.method_17782() : null;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 1. HEADER
        tooltip.add(class_2561.method_43470("I\u1d1b\u1d07\u1d0d A\u0299\u026a\u029f\u026a\u1d1b\u028f: \u26d3 D\u1d07\u0493\u026a\u029f\u1d07\u1d05 S\u029c\u1d00\u1d04\u1d0b\u029f\u1d07 \u26d3")
                .method_27695(class_124.field_1065, class_124.field_1067));

        // 2. CONTROLS
        tooltip.add(class_2561.method_43470("1. R\u026a\u0262\u029c\u1d1b-C\u029f\u026a\u1d04\u1d0b: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470("Locks onto an enemy target").method_27692(class_124.field_1080)));

        tooltip.add(class_2561.method_43470("2. S\u029c\u026a\u0493\u1d1b + R\u026a\u0262\u029c\u1d1b-C\u029f\u026a\u1d04\u1d0b: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470("Traps the locked target").method_27692(class_124.field_1080)));

        // An empty literal serves as a blank spacer line.
        tooltip.add(class_2561.method_43470(""));

        // 3. EFFECTS
        tooltip.add(class_2561.method_43470("T\u0280\u1d00\u1d18 E\u0493\u0493\u1d07\u1d04\u1d1bs (25s):").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43470(" - Total movement lock").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" - Weakness & Chained").method_27692(class_124.field_1080));

        tooltip.add(class_2561.method_43470(""));

        // 4. STATUS
        if (stack.method_7985() && stack.method_7969().method_10545(TARGET_KEY)) {
            tooltip.add(class_2561.method_43470("\u25b6 T\u1d00\u0280\u0262\u1d07\u1d1b S\u1d1b\u1d00\u1d1b\u1d1cs: LOCKED").method_27695(class_124.field_1060, class_124.field_1056));
        } else {
            tooltip.add(class_2561.method_43470("\u25b6 T\u1d00\u0280\u0262\u1d07\u1d1b S\u1d1b\u1d00\u1d1b\u1d1cs: NO LOCK").method_27695(class_124.field_1061, class_124.field_1056));
        }

        super.method_7851(stack, world, tooltip, context);
    }
}
