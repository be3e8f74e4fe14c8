/*
 * Implements a sword whose behaviour rests on two integers kept in the item stack's NBT compound.
 * COMBO_KEY is raised by method_7873 on player hits up to REQUIRED_COMBO, shown by the tooltip,
 * and set back to 0 by executeChiAwakening. "SlamTimer" is written by the sneaking branch of
 * method_7836 and counted down by method_7888 until it fires a ground slam, so the slam spans two
 * methods and several ticks. Without sneaking, method_7836 casts a 24-block line from the eyes and
 * either damages and pulls the nearest living entity on it or pulls the user toward a struck
 * block. executeChiAwakening is a static entry point that resets the meter without reading it and
 * then runs an area blast around the player.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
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
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class WildernessTraverserSwordItem extends class_1829 {
    /**
     * NBT key of the hit counter; the tooltip reads it, method_7873 raises it, and
     * executeChiAwakening writes 0 into it.
     */
    public static final String COMBO_KEY = "ChiCombo";
    /**
     * Cap for the counter: method_7873 only increments while the count is below this value, and
     * both the tooltip and method_7873 treat any count of 10 or more as the ready state.
     */
    public static final int REQUIRED_COMBO = 10;
    /**
     * Identifier with namespace "seas-weaponry" and path "activate_chi", built once; being public
     * and static, other code can share the same instance.
     */
    public static final class_2960 CHI_KEY_PACKET = new class_2960("seas-weaponry", "activate_chi");

    // Green dust particles for the jade trails and soul streams
    private static final class_2390 JADE_PARTICLE = new class_2390(new Vector3f(0f, 1f, 0.5f), 1.4f);
    /**
     * Used only for the streams that executeChiAwakening draws from each struck entity back to the
     * player.
     */
    private static final class_2390 SOUL_PARTICLE = new class_2390(new Vector3f(0.3f, 0.9f, 0.7f), 1.0f);

    /**
     * Passes everything to the superclass unchanged; this class keeps no per-instance state, since
     * all changing data lives in the stack's NBT.
     */
    public WildernessTraverserSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }




    /**
     * Builds the description as a fixed block of lines, then adds one line that depends on the
     * stack's combo count.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The header is one text made of three appended pieces; the outer two pieces carry three
        // formatting codes and the middle piece carries two.
        tooltip.add(class_2561.method_43470("Tier: MYTHIC")
                .method_27695(class_124.field_1065, class_124.field_1067, class_124.field_1051)
                .method_10852(class_2561.method_43470(" MYTHIC ").method_27695(class_124.field_1065, class_124.field_1067))
                .method_10852(class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1065, class_124.field_1067, class_124.field_1051)));
        // Empty texts act as blank spacer lines between the sections.
        tooltip.add(class_2561.method_43470(""));
        // The § pairs inside the strings are Minecraft's legacy formatting codes, so each line is
        // styled by its own text rather than by a style call.
        tooltip.add(class_2561.method_43470("§2§oForged deep within the crystalline pits of the Spirit Realm."));
        tooltip.add(class_2561.method_43470("§a§oIts heavy jade links hum with the stolen life force of ancient masters."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lPASSIVE: CHI SIPHON"));
        tooltip.add(class_2561.method_43470("§7Carve through mortal bodies to harvest their spiritual energy."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§a§lROPE DART §6[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Hurl a glowing jade blade across the battlefield to hook blocks or snare enemies."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§2§lSPIRIT SLAM §6[Hold Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Launch high into the air before crashing your chains downward in a massive explosion."));
        tooltip.add(class_2561.method_43470(""));

        // The NBT is read only when method_7985 reports a tag, so a new stack shows 0 and the
        // tooltip never creates a tag just by being displayed.
        int currentCombo = stack.method_7985() ? stack.method_7969().method_10550(COMBO_KEY) : 0;
        // For example, a count of 10 shows the overflow banner, while a count of 7 shows "7 / 10".
        if (currentCombo >= REQUIRED_COMBO) {
            tooltip.add(class_2561.method_43470("§a§l★ §6§lCHI OVERFLOW: PRESS [X] TO UNLEASH THE SPIRIT REALM §a§l★"));
        } else {
            tooltip.add(class_2561.method_43470("§6⚡ CHI COMBO METER: §a" + currentCombo + " §2/ §a" + REQUIRED_COMBO));
        }

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6Unbreakable"));
    }

    // Uses the built-in Epic rarity
    @Override
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

    /**
     * Returns a name built from one separately styled piece per character, so the colour can vary
     * along the word.
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        String baseName = "Wilderness Traverser";
        // Starts as an empty mutable text; each character piece is appended to it in order.
        class_5250 completeGradientName = class_2561.method_43473();

        // Synchronize the timer directly with Minecraft's world time (ticks)
        // Multiply by 0.15 to slow the color scrolling down like magical ley lines
        long timeTicks = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT && class_310.method_1551().field_1687 != null
                ? class_310.method_1551().field_1687.method_8510()
                : 0;

        // Only a client has class_310: on a dedicated server, or when field_1687 is null, the time
        // is 0 and the gradient stays still.
        for (int i = 0; i < baseName.length(); i++) {
            // Calculate the wave phase using game time, so all items scroll together in perfect harmony
            double wavePhase = (i * 0.25) - (timeTicks * 0.15);
            // Maps the sine from -1..1 onto 0..1. Neighbouring letters differ by 0.25 rad, so the
            // 20 letters span 4.75 rad, under one full wave. The 0.15 rad per tick makes a full
            // cycle take about 42 ticks.
            float colorSinFactor = (float)(Math.sin(wavePhase) + 1.0) / 2.0f;

            // Math:
            // Red: ranges from 10 to 43
            // Green: Fluctuates from deep dark green (92) to bright vibrant green (255)
            // Blue: ranges from 54 to 138
            int red = (int)(10 + (33 * colorSinFactor));
            // At factor 0.5 (a phase of 0), the channels come out as red 26, green 173 and blue
            // 96; at factor 1 the maxima are 43, 255 and 138, so each channel fits in 8 bits.
            int green = (int)(92 + (163 * colorSinFactor));
            int blue = (int)(54 + (84 * colorSinFactor));

            // Packs the channels as 0xRRGGBB; for example, 26, 173 and 96 give 0x1AAD60.
            int hexRgbColor = (red << 16) | (green << 8) | blue;
            String character = String.valueOf(baseName.charAt(i));

            // Each piece gets hexRgbColor plus a second style flag set to true, through a style
            // function applied to the one-character text.
            completeGradientName.method_10852(class_2561.method_43470(character)
                    .method_27694(style -> style.method_36139(hexRgbColor).method_10982(true)));
        }

        return completeGradientName;
    }


    /**
     * Acts only when the attacker is a class_1657 and method_8608 is false, so the counter and its
     * effects change once per hit on that side; other attackers just reach the superclass call.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player && !player.method_37908().method_8608()) {
            // method_7948 guarantees a tag exists, which the later method_7969 write depends on.
            int combo = stack.method_7948().method_10550(COMBO_KEY);

            // The count climbs only while it is below the cap, so it settles at 10 and never goes
            // higher.
            if (combo < REQUIRED_COMBO) {
                combo++;
                stack.method_7969().method_10569(COMBO_KEY, combo);
                // The second argument of true sends the text as a transient message rather than a
                // chat line.
                player.method_7353(class_2561.method_43470("§6⚔ Chi Combo: §a" + combo + "§2/§a" + REQUIRED_COMBO), true);

                player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.0f, 1.1f);
                player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_26980, class_3419.field_15248, 0.9f, 0.5f);
                player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14833, class_3419.field_15248, 0.4f, 1.8f);

                // The cast holds because this block is entered only when method_8608 is false.
                class_3218 serverWorld = (class_3218) player.method_37908();
                // Spawn the particles 1.0 block above the target's feet
                serverWorld.method_14199(JADE_PARTICLE, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 15, 0.2, 0.4, 0.2, 0.1);
                serverWorld.method_14199(class_2398.field_11208, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 10, 0.1, 0.3, 0.1, 0.2);
            }

            // This is not an else: the hit that raises 9 to 10 runs both blocks. Every later hit
            // at 10 skips the increment and replays only the ready message and sounds.
            if (combo >= REQUIRED_COMBO) {
                player.method_7353(class_2561.method_43470("§a§l★ CHI BURST READY! Press [X] to Awaken! ★"), true);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14703, class_3419.field_15248, 1.5f, 1.2f);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14671, class_3419.field_15248, 0.8f, 1.5f);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15045, class_3419.field_15248, 2.0f, 0.5f);
            }
        }
        // Runs for every call, including non-player attackers and calls where method_8608 is true.
        return super.method_7873(stack, target, attacker);
    }

    /**
     * On use, a sneaking user starts the slam; otherwise the rope dart runs. Every effect happens
     * only when method_8608 is false.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // When method_8608 is true, the method returns the unchanged stack through method_22427
        // and skips all effects.
        if (world.method_8608()) return class_1271.method_22427(itemStack);

        class_3218 serverWorld = (class_3218) world;

        // --- MASSIVE AOE SPIRIT SLAM (When Sneaking / Holding Shift) ---
        if (user.method_5715()) {
            // Launch the player upward
            user.method_5762(0.0, 1.6, 0.0);
            // Every direct velocity change in this class is followed by setting field_6037 to true
            // on the moved entity.
            user.field_6037 = true;
            // A 50-tick effect at amplifier 4, with both trailing flags false.
            user.method_6092(new class_1293(class_1294.field_5907, 50, 4, false, false));

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14702, class_3419.field_15248, 1.8f, 0.4f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14717, class_3419.field_15248, 1.5f, 0.6f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248, 1.0f, 1.6f);

            // Draws a spiral of 15 points, stepping 0.5 rad in angle at radius 0.8 and 0.3 blocks
            // in height, so the top point sits 4.2 blocks above the feet.
            for (int h = 0; h < 15; h++) {
                double angle = h * 0.5;
                double xOff = Math.sin(angle) * 0.8;
                double zOff = Math.cos(angle) * 0.8;
                serverWorld.method_14199(JADE_PARTICLE, user.method_23317() + xOff, user.method_23318() + h * 0.3, user.method_23321() + zOff, 3, 0.05, 0.05, 0.05, 0.01);
            }

            // Overwrites any pending timer. method_7888 lowers it by one per call and slams on the
            // call that reaches 0, which is the ninth call after this one.
            itemStack.method_7948().method_10569("SlamTimer", 9);

            // The downward slam itself is triggered by the 9-tick timer in method_7888
            user.method_7357().method_7906(this, 120);
            // Returning here skips the rope dart, so a sneaking use sets only the 120-tick
            // cooldown and not the 20-tick one.
            return class_1271.method_22427(itemStack);
        }

        // Extreme reach odyssey
        class_243 eyePos = user.method_33571();
        // The look vector has unit length, so scaling it by reachDistance gives an end point
        // exactly 24 blocks from the eyes.
        class_243 lookVec = user.method_5828(1.0F);
        double reachDistance = 24.0;
        class_243 traceEnd = eyePos.method_1019(lookVec.method_1021(reachDistance));

        // Calculate block collision first. If a wall is in the way, the rope snaps short!
        class_239 blockHitResult = user.method_5745(reachDistance, 0.0f, false);
        // Any result other than field_1333 moves the end to the hit point, so the entity test
        // below cannot reach through the wall.
        if (blockHitResult.method_17783() != class_239.class_240.field_1333) {
            traceEnd = blockHitResult.method_17784();
        }

        // Entity collision search checking your look vector up to the closest solid wall
        class_238 searchBox = user.method_5829().method_18804(lookVec.method_1021(reachDistance)).method_1009(1.5, 1.5, 1.5);
        List<class_1297> dynamicEntities = world.method_8335(user, searchBox);

        class_1309 hookedTarget = null;
        double closestDistance = reachDistance; // Use absolute reach for tracking

        for (class_1297 currentEntity : dynamicEntities) {
            // Only class_1309 entities for which method_5863 returns true can be hooked.
            if (currentEntity instanceof class_1309 livingBase && currentEntity.method_5863()) {
                // Each hitbox is grown by 0.4, which makes thin or distant targets easier to
                // catch.
                class_238 entityHitbox = currentEntity.method_5829().method_1014(0.4);
                // Clips the segment from the eyes to traceEnd against the box and yields the entry
                // point when they meet.
                Optional<class_243> intersectionPoint = entityHitbox.method_992(eyePos, traceEnd);

                if (intersectionPoint.isPresent()) {
                    double currentDistance = eyePos.method_1022(intersectionPoint.get());
                    // Keeps the nearest entry point. Moving traceEnd there also ends the dust line
                    // on the target; for example, entities at 5 and 12 blocks leave the one at 5
                    // hooked.
                    if (currentDistance < closestDistance) {
                        closestDistance = currentDistance;
                        hookedTarget = livingBase;
                        traceEnd = intersectionPoint.get();
                    }
                }
            }
        }

        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14717, class_3419.field_15248, 1.5f, 0.4f);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_24063, class_3419.field_15248, 1.8f, 0.7f);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.2f, 0.5f);

        // Long-distance jade string render
        spawnDustLine(world, eyePos, traceEnd, 45);

        if (hookedTarget != null) {
            // Deals 8 damage from a source built with the user by method_48802.
            hookedTarget.method_5643(world.method_48963().method_48802(user), 8.0f); // Jade lash does 8 points of damage
            // Pull the hooked target toward the player with a multiplier of 1.6
            class_243 pullVector = user.method_19538().method_1020(hookedTarget.method_19538()).method_1029().method_1021(1.6);
            // The vertical part is halved and raised by 0.4. A level pull gives 0.4; a target
            // straight below gives 1.2; a target straight above gives -0.4.
            hookedTarget.method_18800(pullVector.field_1352, pullVector.field_1351 * 0.5 + 0.4, pullVector.field_1350);
            hookedTarget.field_6037 = true;

            world.method_43128(null, hookedTarget.method_23317(), hookedTarget.method_23318(), hookedTarget.method_23321(), class_3417.field_24065, class_3419.field_15248, 1.5f, 0.6f);
            world.method_43128(null, hookedTarget.method_23317(), hookedTarget.method_23318(), hookedTarget.method_23321(), class_3417.field_15016, class_3419.field_15248, 1.4f, 0.7f);
            world.method_43128(null, hookedTarget.method_23317(), hookedTarget.method_23318(), hookedTarget.method_23321(), class_3417.field_14688, class_3419.field_15248, 0.6f, 1.5f);

            serverWorld.method_14199(class_2398.field_11227, hookedTarget.method_23317(), hookedTarget.method_23318() + 1.0, hookedTarget.method_23321(), 4, 0.2, 0.2, 0.2, 0.0);
            serverWorld.method_14199(class_2398.field_11213, hookedTarget.method_23317(), hookedTarget.method_23318() + 1.0, hookedTarget.method_23321(), 30, 0.4, 0.4, 0.4, 0.3);

        } else if (blockHitResult.method_17783() == class_239.class_240.field_1332) {
            // Block pull vector
            class_243 targetPos = blockHitResult.method_17784();
            // Pulls from the user's feet toward the hit point at length 1.8, then the vertical
            // part becomes 0.8 times itself plus 0.5; a level target still lifts the user by 0.5.
            class_243 pullVector = targetPos.method_1020(user.method_19538()).method_1029().method_1021(1.8);
            user.method_18800(pullVector.field_1352, pullVector.field_1351 * 0.8 + 0.5, pullVector.field_1350);
            user.field_6037 = true;

            serverWorld.method_14199(class_2398.field_17430, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 20, 0.4, 0.4, 0.4, 0.05);
            serverWorld.method_14199(class_2398.field_11204, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, 5, 0.2, 0.2, 0.2, 0.1);
        }

        // 20-tick (1 second) cooldown so you can swing from rope to rope quickly
        user.method_7357().method_7906(this, 20);

        return class_1271.method_22427(itemStack);
    }

    // --- SLAM TIMER PROCESSOR ---
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608() && entity instanceof class_1657 user) {
            // Both checks are needed: without a tag there is nothing to read, and without the key
            // no slam is pending.
            if (stack.method_7985() && stack.method_7969().method_10545("SlamTimer")) {
                int timer = stack.method_7969().method_10550("SlamTimer");

                if (timer > 0) {
                    // 1. Decrement timer and save back to NBT
                    timer--;
                    stack.method_7969().method_10569("SlamTimer", timer);

                    if (timer == 0) {
                        // 2. Clean out the NBT tag entirely
                        stack.method_7969().method_10551("SlamTimer");
                        class_3218 serverWorld = (class_3218) world;

                        // Slam instantly down
                        user.method_18800(user.method_18798().field_1352, -3.0, user.method_18798().field_1350);
                        user.field_6037 = true;

                        // Slam/Landing sound set
                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15236, class_3419.field_15248, 2.0f, 0.5f);
                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15152, class_3419.field_15248, 2.0f, 0.5f);
                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_24065, class_3419.field_15248, 2.5f, 0.4f);
                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_38830, class_3419.field_15248, 1.5f, 0.5f);
                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14956, class_3419.field_15248, 1.0f, 1.5f);
                        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14833, class_3419.field_15248, 1.2f, 0.4f);

                        // Omni-directional shockwave rings
                        class_2338 groundPos = user.method_24515().method_10074();
                        while (world.method_8320(groundPos).method_26215() && groundPos.method_10264() > world.method_31607()) groundPos = groundPos.method_10074();
                        // The launch leaves the user about 10 blocks up, so groundPos is the first
                        // block below that is not air; its state is what the crack particles carry,
                        // and the blast below is dealt on its top, at groundY.
                        double groundY = groundPos.method_10264() + 1.0;
                        class_2680 groundState = world.method_8320(groundPos);
                        class_2388 blockCrackParticle = new class_2388(class_2398.field_11217, groundState);

                        // Runs 120 angles in 3-degree steps, drawing rings at radii 2.5, 2.0 and
                        // 4.5. Every 15 degrees (24 of the angles) it also adds points at 3, 5 and
                        // 6 blocks.
                        for (int i = 0; i < 360; i += 3) {
                            double radians = Math.toRadians(i);
                            double xVec = Math.cos(radians);
                            double zVec = Math.sin(radians);

                            // Shards of the block underfoot spray up off the ground
                            serverWorld.method_14199(blockCrackParticle, user.method_23317() + xVec * 2.5, groundY + 0.1, user.method_23321() + zVec * 2.5, 4, 0.1, 0.3, 0.1, 0.15);
                            serverWorld.method_14199(class_2398.field_23114, user.method_23317() + xVec * 2.0, groundY + 0.4, user.method_23321() + zVec * 2.0, 1, 0.0, 0.1, 0.0, 0.02);
                            serverWorld.method_14199(JADE_PARTICLE, user.method_23317() + xVec * 4.5, groundY + 0.2, user.method_23321() + zVec * 4.5, 2, 0.05, 0.1, 0.05, 0.01);

                            if (i % 15 == 0) {
                                serverWorld.method_14199(class_2398.field_11221, user.method_23317() + xVec * 5.0, groundY + 0.5, user.method_23321() + zVec * 5.0, 1, 0, 0, 0, 0);
                                serverWorld.method_14199(class_2398.field_38908, user.method_23317() + xVec * 3.0, groundY + 0.8, user.method_23321() + zVec * 3.0, 1, 0, 0, 0, 0);
                                serverWorld.method_14199(class_2398.field_11204, user.method_23317() + xVec * 6.0, groundY + 0.2, user.method_23321() + zVec * 6.0, 3, 0.1, 0.1, 0.1, 0.2);
                            }
                        }

                        // Damage area scan: knock back and damage nearby entities, and turn mobs against each other
                        class_238 slamImpactArea = user.method_5829().method_989(0.0, groundY - user.method_23318(), 0.0).method_1009(14.0, 5.0, 14.0);
                        // The user's box, moved down to stand on the ground, grown by 14 blocks
                        // horizontally and 5 vertically; the user is excluded.
                        List<class_1309> targets = world.method_8390(class_1309.class, slamImpactArea, e -> e != user);

                        for (class_1309 nearby : targets) {
                            // Only x and z of this 2.8-long push are used, so a target well above
                            // or below the ground under the user gets a weaker sideways shove.
                            // Vertical is always 0.8.
                            class_243 push = nearby.method_19538().method_1020(new class_243(user.method_23317(), groundY, user.method_23321())).method_1029().method_1021(2.8);
                            // The vertical speed is fixed at 0.8 whatever the target's height.
                            nearby.method_18800(push.field_1352, 0.8, push.field_1350);
                            nearby.field_6037 = true;
                            // The source comes from method_48831, with no attacker passed.
                            nearby.method_5643(world.method_48963().method_48831(), 16.0f); // Deals a hefty 16 damage (OP impact!)

                            // If the target is a mob, make it target another nearby entity
                            if (nearby instanceof class_1308 mob) {
                                // Searches a box grown by 16 around this target, excluding the
                                // target and the user; victims.get(0) is just the first entity in
                                // list order, of any class_1309 type.
                                List<class_1309> victims = world.method_8390(class_1309.class, nearby.method_5829().method_1014(16.0), e -> e != nearby && e != user);
                                if (!victims.isEmpty()) {
                                    mob.method_5980(victims.get(0)); // Direct the mob's AI at the first entity found
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every call, whether or not a slam is pending.
        super.method_7888(stack, world, entity, slot, selected);
    }


    // --- CENTRALIZED CHI AWAKENING EXECUTOR ---
    public static void executeChiAwakening(class_3222 player, class_1799 stack) {
        class_1937 world = player.method_37908();
        class_3218 serverWorld = player.method_51469();

        // Reset combo meter back down to zero
        stack.method_7948().method_10569(COMBO_KEY, 0);

        // 1. Sound suite
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14792, class_3419.field_15248, 2.0f, 0.5f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14981, class_3419.field_15248, 2.0f, 0.5f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.5f, 0.3f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14865, class_3419.field_15248, 2.0f, 0.5f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14773, class_3419.field_15248, 1.0f, 0.5f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38065, class_3419.field_15248, 1.5f, 0.5f);

        // 2. Player status effects
        player.method_6092(new class_1293(class_1294.field_5902, 35, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5906, 60, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5910, 400, 3));
        player.method_6092(new class_1293(class_1294.field_5904, 400, 2));
        player.method_6092(new class_1293(class_1294.field_5907, 400, 2));
        player.method_6092(new class_1293(class_1294.field_5912, 400, 0));

        // 3. Spectacular Particle Ribbons Behind/Around Player
        for (int h = 0; h < 20; h++) {
            double yPos = player.method_23318() + h * 0.3;
            double radius = 1.5 + Math.sin(h * 0.5);
            double angle = h * 0.4;
            serverWorld.method_14199(JADE_PARTICLE, player.method_23317() + Math.cos(angle) * radius, yPos, player.method_23321() + Math.sin(angle) * radius, 5, 0.1, 0.1, 0.1, 0.01);
            serverWorld.method_14199(class_2398.field_11216, player.method_23317() + Math.cos(angle + 3.0) * radius, yPos, player.method_23321() + Math.sin(angle + 3.0) * radius, 3, 0.1, 0.1, 0.1, 0.01);
        }

        // 4. AOE COMBO-OP DAMAGE DISPATCH (Pushes everything away & damages them)
        class_238 area = player.method_5829().method_1009(16.0, 6.0, 16.0);
        List<class_1309> nearbyEnemies = world.method_8390(class_1309.class, area, e -> e != player);

        for (class_1309 enemy : nearbyEnemies) {
            // Push them away from the player
            class_243 push = enemy.method_19538().method_1020(player.method_19538()).method_1029().method_1021(3.0);
            enemy.method_18800(push.field_1352, 0.8, push.field_1350);
            enemy.field_6037 = true;

            // Heavy damage dispatch (18 raw health damage)
            enemy.method_5643(world.method_48963().method_48831(), 18.0f);
            enemy.method_6092(new class_1293(class_1294.field_5912, 300, 0));
            enemy.method_6092(new class_1293(class_1294.field_5909, 100, 3));

            // Particle stream from the enemy back to the player
            for (int k = 0; k < 10; k++) {
                double pct = k / 10.0;
                double pX = enemy.method_23317() + (player.method_23317() - enemy.method_23317()) * pct;
                double pY = enemy.method_23318() + 1.0 + (player.method_23318() + 1.0 - (enemy.method_23318() + 1.0)) * pct;
                double pZ = enemy.method_23321() + (player.method_23321() - enemy.method_23321()) * pct;
                serverWorld.method_14199(SOUL_PARTICLE, pX, pY, pZ, 2, 0.05, 0.05, 0.05, 0.0);
            }

            // CHAIN REACT: if they are a mob, make them target another nearby entity
            if (enemy instanceof class_1308 mob) {
                // Works like the slam's retargeting but with a box grown by 20.
                List<class_1309> victims = world.method_8390(class_1309.class, enemy.method_5829().method_1014(20.0), e -> e != enemy && e != player);
                if (!victims.isEmpty()) {
                    mob.method_5980(victims.get(0));
                }
            }
        }

        // 5. GROUND EXPANSION CIRCLES (Scaling to 16 blocks)
        for (int r = 1; r <= 16; r++) {
            double radius = r * 1.0;
            for (int i = 0; i < 360; i += 6) {
                double angle = Math.toRadians(i);
                double xOffset = radius * Math.cos(angle);
                double zOffset = radius * Math.sin(angle);

                // Jade ring on the ground
                serverWorld.method_14199(JADE_PARTICLE, player.method_23317() + xOffset, player.method_23318() + 0.1, player.method_23321() + zOffset, 1, 0.0, 0.02, 0.0, 0.0);

                // Extra bursts on every fourth ring
                if (r % 4 == 0 && i % 18 == 0) {
                    // Rings 4, 8, 12 and 16 get extras at every 18 degrees, which is 20 points per
                    // ring.
                    serverWorld.method_14199(class_2398.field_23190, player.method_23317() + xOffset, player.method_23318() + 0.4, player.method_23321() + zOffset, 2, 0.0, 0.1, 0.0, 0.02);
                    serverWorld.method_14199(class_2398.field_17909, player.method_23317() + xOffset, player.method_23318() + 0.2, player.method_23321() + zOffset, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    /**
     * Spreads count+1 evenly spaced points from start to end, both included, and does nothing when
     * method_8608 is true. count must be positive, because 0 makes the first pct 0.0/0, which is
     * NaN.
     */
    private static void spawnDustLine(class_1937 world, class_243 start, class_243 end, int count) {
        if (world.method_8608()) return;
        class_3218 serverWorld = (class_3218) world;
        for (int i = 0; i <= count; i++) {
            double pct = (double) i / count;
            double x = start.field_1352 + (end.field_1352 - start.field_1352) * pct;
            double y = start.field_1351 + (end.field_1351 - start.field_1351) * pct;
            double z = start.field_1350 + (end.field_1350 - start.field_1350) * pct;

            // Jade dust trail with a sparkle every third point
            serverWorld.method_14199(JADE_PARTICLE, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            // With count 45, the indices 0, 3, … 45 give 16 sparkle points.
            if (i % 3 == 0) {
                serverWorld.method_14199(class_2398.field_28479, x, y, z, 1, 0.05, 0.05, 0.05, 0.01);
            }
        }
    }
}
