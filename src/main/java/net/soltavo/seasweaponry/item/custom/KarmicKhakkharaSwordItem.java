/*
 * Defines a sword item whose stack NBT carries a timed vortex. A plain right-click on the server
 * records the user's position and a start flag. The per-tick inventory callback then reads that
 * record: it draws the vortex on the client, and on the server pulls nearby non-player living
 * entities and removes those that reach the top. A sneaking right-click instead grants buffs under
 * its own cooldown, a hit adds debuffs and bonus damage, and crafting plays sounds and a particle
 * burst. Each ability splits on the world's client check, with effects, damage, sounds and entity
 * removal on the server branch and particles on the client branch.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Holds no fields: all vortex state lives in each stack's NBT under the PortalActive, PortalTicks
 * and PortalX/Y/Z keys, so every stack carries its own vortex.
 */
public class KarmicKhakkharaSwordItem extends class_1829 {

    /**
     * Passes the material, damage and speed straight to the sword superclass; the item adds no
     * state of its own.
     */
    public KarmicKhakkharaSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Runs when the item is crafted. The server branch plays three layered sounds at the player,
     * the client branch draws rings and sparks around the player, and the superclass callback
     * still runs afterwards on both sides.
     */
    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        if (!world.method_8608()) {
            // Resonance pulse
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_19167, class_3419.field_15248, 2.5f, 0.4f);

            // Deep resonance pulse followed by a rhythmic spirit audio cue
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14981, class_3419.field_15248, 1.5f, 1.2f);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14792, class_3419.field_15248, 0.8f, 1.5f);

        } else {
            // The rings are centred on the player's feet position, while the sparks below start
            // one block higher.
            class_243 pos = player.method_19538();

            // ============================================================
            // ENERGY RINGS
            // ============================================================

            for (int rCount = 0; rCount < 3; rCount++) {
                // Radii are 0.8, 2.0 and 3.2 blocks for rCount 0, 1 and 2.
                double radius = rCount * 1.2 + 0.8;

                // A 4-degree step gives 90 points per ring.
                for (int theta = 0; theta < 360; theta += 4) {
                    double rad = Math.toRadians(theta);
                    double xOffset = Math.cos(rad) * radius;
                    double zOffset = Math.sin(rad) * radius;

                    // Rising emerald jade spiral
                    double dynamicY = (theta / 360.0) * 2.0;

                    class_2390 ritualJade = new class_2390(
                            new Vector3f(0.0f, 0.95f, 0.40f), 2.5f
                    );
                    // Height climbs from 0 at theta 0 to about 1.98 at theta 356, so each ring
                    // traces one upward turn of a spiral; theta 180, for example, sits 1.0 above
                    // the feet.
                    world.method_8406(ritualJade, pos.field_1352 + xOffset, pos.field_1351 + dynamicY, pos.field_1350 + zOffset, 0, 0.1, 0);

                    // Ghostly spirit accents
                    if (theta % 12 == 0) {
                        // Accents fire on every third point, where theta divides by 12, giving 30
                        // per ring; their velocity scales with the offset, so they push outward
                        // from the centre.
                        world.method_8406(
                                class_2398.field_22246,
                                pos.field_1352 + xOffset, pos.field_1351 + dynamicY, pos.field_1350 + zOffset,
                                xOffset * 0.05, 0.05, zOffset * 0.05
                        );
                        world.method_8406(
                                class_2398.field_28479,
                                pos.field_1352 + xOffset, pos.field_1351 + dynamicY, pos.field_1350 + zOffset,
                                0, 0, 0
                        );
                    }
                }
            }

            // ============================================================
            // SCATTERED SPIRIT SPARKS
            // ============================================================

            for (int i = 0; i < 80; i++) {
                // Each spark gets a random horizontal speed in [-0.75, 0.75) and an upward speed
                // in [0, 0.8), so the 80 sparks spray outward and up.
                double speedX = (world.field_9229.method_43058() - 0.5) * 1.5;
                double speedY = world.field_9229.method_43058() * 0.8;
                double speedZ = (world.field_9229.method_43058() - 0.5) * 1.5;

                world.method_8406(
                        class_2398.field_11216,
                        player.method_23317(),
                        player.method_23318() + 1.0,
                        player.method_23321(),
                        speedX, speedY, speedZ
                );
            }
        }

        super.method_7843(stack, world, player);
    }

    /**
     * Builds the display name from scratch on every call, one styled literal per character, so the
     * colours shift each time the name is requested.
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_5250 animatedName = class_2561.method_43473();
        String rawName = "Karmic Khakkhara";

        // Animate the name with dream-like parallax hue cycles. Only a client has class_310, so a
        // dedicated server falls back to the wall clock.
        long ticks = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT
                && class_310.method_1551().field_1687 != null
                ? class_310.method_1551().field_1687.method_8510()
                : System.currentTimeMillis() / 50;

        for (int i = 0; i < rawName.length(); i++) {
            // Phase maps a sine into [0, 1]; neighbouring letters are 0.25 rad apart and the wave
            // advances 0.15 rad per tick, so the gradient slides along the name.
            float phase = (float) Math.sin((i * 0.25f) + (ticks * 0.15)) * 0.5f + 0.5f;

            // Blend neon violet, iridescent pearl, and deep amethyst crystal tones
            int r = (int) (120 + (135 * phase));
            int g = (int) (30 + (120 * phase));
            int b = (int) (200 + (55 * phase));
            // Channels span r 120..255, g 30..150 and b 200..255; at phase 0.5 this gives r 187, g
            // 90, b 227, packed as 0xBB5AE3 by shifting red 16 bits and green 8 bits.
            int rgb = (r << 16) | (g << 8) | b;

            // Each letter is bold and carries its own colour; no other style is set.
            class_5250 letter = class_2561.method_43470(String.valueOf(rawName.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true));
            animatedName.method_10852(letter);
        }
        return animatedName;
    }

    /**
     * Called for the stack each tick while it sits in an entity's inventory. It does nothing
     * unless the stack already has NBT with PortalActive set, and in this code only the plain
     * right-click writes that flag as true.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // This check comes first because the tag read on the next line can be absent on a stack
        // without NBT.
        if (!stack.method_7985()) return;
        class_2487 nbt = stack.method_7969();

        // A missing PortalActive key reads as false, so ordinary swords stop here.
        if (!nbt.method_10577("PortalActive")) return;

        // The counter is read before it is incremented, so ticksActive is 0 on the first tick
        // after activation. The write runs on whichever side this executes, so each side counts on
        // the stack it holds.
        int ticksActive = nbt.method_10550("PortalTicks");
        nbt.method_10569("PortalTicks", ticksActive + 1);

        // The centre is the user's feet position recorded at activation; a missing key reads as 0.
        double px = nbt.method_10574("PortalX");
        double py = nbt.method_10574("PortalY");
        double pz = nbt.method_10574("PortalZ");

        class_243 centerPos = new class_243(px, py, pz);
        // The vortex rings, and the point that entities are hauled toward, sit 18 blocks above the
        // centre, the same height the beam columns reach.
        class_243 vortexTop = centerPos.method_1031(0, 18.0, 0);
        double portalHeight = 18.0;

        // Expire portal at 60 seconds (1200 ticks)
        if (ticksActive > 1200) {
            // Effects run while the read value is 0 through 1200, which is 1201 ticks. The tick
            // that reads 1201 clears the flag and resets the counter, so the next right-click can
            // start a fresh vortex.
            nbt.method_10556("PortalActive", false);
            nbt.method_10569("PortalTicks", 0);

            if (!world.method_8608()) {
                // Remove the visual item entity linked to this stack
                if (nbt.method_25928("VisualEntityUUID")) {
                    UUID frameUUID = nbt.method_25926("VisualEntityUUID");
                    // Only item entities within 5 blocks of the centre on each axis are checked,
                    // and only those whose UUID matches the stored VisualEntityUUID are discarded.
                    class_238 searchBox = new class_238(centerPos.method_1031(-5, -5, -5), centerPos.method_1031(5, 5, 5));

                    List<class_1542> visualItems = world.method_8390(
                            class_1542.class, searchBox, frameItem -> frameItem.method_5667().equals(frameUUID)
                    );

                    for (class_1542 visualItem : visualItems) {
                        visualItem.method_31472();
                    }
                }

                // A sword still in the inventory stays in its slot; only one gone from it is handed back.
                if (entity instanceof class_1657 player && !player.method_31548().method_7379(stack)) {
                    // Holders that are not players skip this step entirely.
                    player.method_31548().method_7394(stack);
                }
            }
            // Returning here skips every effect on the expiry tick.
            return;
        }

        // The client branch only spawns particles, and spawns them fresh each tick, so drawing
        // stops as soon as the flag is cleared.
        if (world.method_8608()) {
            // ============================================================
            // 1. HEAVENLY SKYFIRE BEAM
            // ============================================================
            for (int i = 0; i < 15; i++) {
                // Fifteen dust points per tick scatter over a 120-by-120 square centred on the
                // portal, 25 to 40 blocks above it.
                double sx = centerPos.field_1352 + (world.field_9229.method_43058() - 0.5) * 120;
                double sy = centerPos.field_1351 + 25 + world.field_9229.method_43058() * 15;
                double sz = centerPos.field_1350 + (world.field_9229.method_43058() - 0.5) * 120;

                class_2390 skyJade = new class_2390(new Vector3f(0.0f, 0.85f, 0.3f), 4.0f);
                world.method_8406(skyJade, sx, sy, sz, 0, 0, 0);
            }

            // ============================================================
            // 2. QUAD SYNCED BEAM CORES
            // ============================================================
            for (double h = 0; h < portalHeight; h += 0.4) {
                // Heights step by 0.4 from 0 up to the 18-block portal height, about 45 levels.
                // The pulse lies in [-1.2, 1.2] and varies with both time and height, so the
                // columns bulge in a travelling wave.
                double beamPulse = Math.sin(world.method_8510() * 0.1 + h) * 1.2;

                // Four beam cores (equally spaced at 90-degree intervals)
                for (int b = 0; b < 4; b++) {
                    // The four cores sit a quarter turn apart, and the whole set rotates 0.05 rad
                    // per tick. With the pulse, their radius ranges from 0.6 to 3.0 blocks, for
                    // example 1.8 when the pulse is 0.
                    double angle = (b * Math.PI / 2.0) + (world.method_8510() * 0.05);
                    double bx = Math.cos(angle) * (1.8 + beamPulse);
                    double bz = Math.sin(angle) * (1.8 + beamPulse);

                    class_2390 hyperBeacon = new class_2390(new Vector3f(0.0f, 1.0f, 0.4f), 3.0f);
                    world.method_8406(hyperBeacon, centerPos.field_1352 + bx, centerPos.field_1351 + h, centerPos.field_1350 + bz, 0, 0.1, 0);
                }

                // A one-in-five roll per level adds an extra particle within one block of the
                // axis.
                if (world.field_9229.method_43048(5) == 0) {
                    world.method_8406(class_2398.field_28479,
                            centerPos.field_1352 + (world.field_9229.method_43058() - 0.5) * 2.0,
                            centerPos.field_1351 + h,
                            centerPos.field_1350 + (world.field_9229.method_43058() - 0.5) * 2.0,
                            0, 0.1, 0
                    );
                }
            }

            // ============================================================
            // 3. SPIRALING RECYCLER VORTEX RINGS
            // ============================================================
            for (int layer = 1; layer <= 14; layer++) {
                // There are fourteen layers at the vortex top, with radii from 2 to 28 blocks in
                // steps of 2.
                double radSize = layer * 2.0;

                for (int theta = 0; theta < 360; theta += 6) {
                    // Even layers turn one way and odd layers the other at 0.04 rad per tick, so
                    // neighbouring rings counter-rotate.
                    double rotPhase = world.method_8510() * 0.04 * (layer % 2 == 0 ? 1 : -1);
                    double angle = Math.toRadians(theta) + rotPhase;

                    double xOff = Math.cos(angle) * radSize;
                    double zOff = Math.sin(angle) * radSize;

                    // Dust size shrinks outward, from 3.82 at layer 1 down to 1.48 at layer 14.
                    class_2390 layerJade = new class_2390(new Vector3f(0.05f, 0.95f, 0.45f), 4.0f - (layer * 0.18f));
                    // Each point bobs by up to 0.6 blocks with four waves around the ring. Its
                    // velocity is the negated offset scaled by 0.03, so it drifts inward and
                    // slightly down.
                    world.method_8406(layerJade, vortexTop.field_1352 + xOff, vortexTop.field_1351 + (Math.sin(angle * 4.0) * 0.6), vortexTop.field_1350 + zOff, -xOff * 0.03, -0.01, -zOff * 0.03);

                    // Every fifth point, 12 per layer, adds two faster inward and downward
                    // particles.
                    if (theta % 30 == 0) {
                        world.method_8406(class_2398.field_11214, vortexTop.field_1352 + xOff, vortexTop.field_1351, vortexTop.field_1350 + zOff, -xOff * 0.15, -0.05, -zOff * 0.15);
                        world.method_8406(class_2398.field_11216, vortexTop.field_1352 + xOff, vortexTop.field_1351, vortexTop.field_1350 + zOff, 0, -0.08, 0);
                    }
                }
            }

        } else {
            // ============================================================
            // SERVER: RESOLUTE BLACK HOLE SUCTION & ENTITY REMOVAL
            // ============================================================

            // 1. Synchronized high-bass booming tones
            if (ticksActive % 20 == 0) {
                // Sounds fire on ticks divisible by 20, one second apart, including tick 0 right
                // after activation. Every third of those, on ticks divisible by 60, adds a second,
                // deeper pair.
                world.method_43128(null, centerPos.field_1352, centerPos.field_1351, centerPos.field_1350, class_3417.field_15045, class_3419.field_15248, 4.0f, 0.3f);
                world.method_43128(null, vortexTop.field_1352, vortexTop.field_1351, vortexTop.field_1350, class_3417.field_23115, class_3419.field_15248, 3.5f, 0.4f);

                if (ticksActive % 60 == 0) {
                    world.method_43128(null, centerPos.field_1352, centerPos.field_1351, centerPos.field_1350, class_3417.field_19167, class_3419.field_15248, 5.0f, 0.2f);
                    world.method_43128(null, vortexTop.field_1352, vortexTop.field_1351, vortexTop.field_1350, class_3417.field_15163, class_3419.field_15248, 2.0f, 0.5f);
                }
            }

            // 2. Strong entity hauling and server-authoritative entity removal
            class_238 vacuumBox = new class_238(centerPos.method_1031(-50, -5, -50), centerPos.method_1031(50, 40, 50));
            // The search box spans 50 blocks each way horizontally and from 5 below to 40 above
            // the centre; the holder is excluded by identity.
            List<class_1309> pullTargets = world.method_8390(
                    // Players are left out: removing one, as the vortex does below, would break
                    // their session.
                    class_1309.class, vacuumBox, other -> other != entity && !(other instanceof class_1657)
            );

            for (class_1309 target : pullTargets) {
                class_243 targetPos = target.method_19538();
                // Distances are measured to the vortex top, not to the centre: horizontal distance
                // on x and z, and vertical distance as the top's height minus the target's.
                double horizDist = Math.sqrt(Math.pow(targetPos.field_1352 - vortexTop.field_1352, 2) + Math.pow(targetPos.field_1350 - vortexTop.field_1350, 2));
                double vertDist = vortexTop.field_1351 - targetPos.field_1351;

                // vertDist is negative above the top, so any target higher than 12 blocks above
                // the centre and within 5 blocks horizontally is consumed. A target 10 above the
                // centre has vertDist 8 and is still pulled.
                if (horizDist < 5.0 && vertDist < 6.0) {
                    // Consumed! Play a sound cue and remove them
                    world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14688, class_3419.field_15248, 1.5f, 0.4f);
                    target.method_31472(); // Completely vanishes them from the world
                } else {
                    // Clean strong pull toward the core
                    class_243 horizontalPull = new class_243(vortexTop.field_1352 - targetPos.field_1352, 0, vortexTop.field_1350 - targetPos.field_1350).method_1029().method_1021(0.25);
                    double verticalLift = 0.12;
                    // The pull vector is normalised and scaled to 0.25 per tick, then set as the
                    // velocity with a fixed 0.12 lift, replacing whatever motion the target had.
                    target.method_18800(horizontalPull.field_1352, verticalLift, horizontalPull.field_1350);
                    target.field_6037 = true;
                    // This 10-tick, level-0 effect is reapplied on every tick the target stays in
                    // the box, so it lapses about half a second after the pull ends.
                    target.method_6092(new class_1293(class_1294.field_5902, 10, 0, false, false));
                }
            }
        }
    }

    /**
     * Runs after a melee hit lands. The server branch stacks three timed effects and extra damage
     * on the target, and the client branch draws a particle sphere. Both then defer to the
     * superclass, whose return value is passed through.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = target.method_37908();

        if (!world.method_8608()) {
            // Amaterasu's Verdict: debuff the target, then deal bonus damage
            target.method_6092(new class_1293(class_1294.field_5909, 140, 255));
            target.method_6092(new class_1293(class_1294.field_5919, 100, 0));
            target.method_6092(new class_1293(class_1294.field_5911, 140, 4));

            // The normal hit has already landed and started the target's hurt cooldown, so that is
            // cleared for the 8 bonus damage to count in full on top of it.
            target.field_6008 = 0;
            // The bonus source names the attacker as both the source and the attacker, and the
            // amount is a flat 8 whatever the weapon's own damage.
            target.method_5643(world.method_48963().method_48815(attacker, attacker), 8.0f);

            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14981, class_3419.field_15248, 1.2f, 1.8f);
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_19167, class_3419.field_15248, 2.0f, 0.5f);
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15248, 0.5f, 2.0f);

        } else {
            class_243 targetPos = target.method_19538();

            // Eye-burning dark energy bursts
            for (int i = 0; i < 60; i++) {
                // Sixty points land on a sphere of radius 1.2 around a spot one block above the
                // target's feet, using random angles theta in [0, 2pi) and phi in [0, pi).
                double theta = world.field_9229.method_43058() * Math.PI * 2;
                double phi = world.field_9229.method_43058() * Math.PI;
                double radius = 1.2;
                double dx = radius * Math.sin(phi) * Math.cos(theta);
                double dy = radius * Math.sin(phi) * Math.sin(theta) + 1.0;
                double dz = radius * Math.cos(phi);

                // Implosive particles drawn inward toward the target
                world.method_8406(class_2398.field_11216, targetPos.field_1352 + dx, targetPos.field_1351 + dy, targetPos.field_1350 + dz, -dx * 0.15, -dy * 0.15, -dz * 0.15);

                // Alongside each moving particle sits a stationary dark purple dust of size 2.0.
                // The moving particle's velocity is 0.15 of the negated offset, which points at
                // the target's feet because dy includes the one-block lift.
                class_2390 darkPurple = new class_2390(new Vector3f(0.2f, 0.0f, 0.4f), 2.0f);
                world.method_8406(darkPurple, targetPos.field_1352 + dx, targetPos.field_1351 + dy, targetPos.field_1350 + dz, 0, 0, 0);
            }
        }

        return super.method_7873(stack, target, attacker);
    }

    /**
     * Entry point for a right-click. Sneaking always diverts to the buff ability on both sides;
     * otherwise only the server can start a vortex, and only when none is running on this stack.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (user.method_5715()) {
            // --- SHIFT + RIGHT CLICK: Kami's Ascendant Grace ---
            return useShiftAbility(world, user, itemStack);
        }

        if (!world.method_8608()) {
            // This call creates the tag if the stack has none, unlike the read path in the tick
            // method.
            class_2487 nbt = itemStack.method_7948();

            // While a vortex is active, the click falls through to the non-success result, so a
            // second vortex cannot be stacked on the same sword.
            if (!nbt.method_10577("PortalActive")) {
                // Start the 60 seconds (1200 Ticks)
                nbt.method_10556("PortalActive", true);
                nbt.method_10569("PortalTicks", 0);

                // Save placement location
                nbt.method_10549("PortalX", user.method_23317());
                nbt.method_10549("PortalY", user.method_23318());
                nbt.method_10549("PortalZ", user.method_23321());

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_19167, class_3419.field_15248, 4.0f, 0.2f);

                // Puts the item on a 2800-tick cooldown
                user.method_7357().method_7906(this, 2800);

                // Success is returned only on the server path that just started a vortex. The
                // 2800-tick cooldown set above is 140 seconds, which outlasts the 1201-tick
                // vortex.
                return class_1271.method_22427(itemStack);
            }
        }

        // The client, and a server click on an already active vortex, both end here.
        return class_1271.method_22430(itemStack);
    }


    /**
     * Handles the sneaking ability. The server branch applies five effects and a 600-tick
     * cooldown, and the client branch draws gold rings. The result swings the hand only on the
     * client, because the second argument is the client check.
     */
    private class_1271<class_1799> useShiftAbility(class_1937 world, class_1657 user, class_1799 itemStack) {
        if (!world.method_8608()) {
            // Support-focused but deadly combat buffs
            user.method_6092(new class_1293(class_1294.field_5902, 45, 3));
            user.method_6092(new class_1293(class_1294.field_5907, 160, 4));
            user.method_6092(new class_1293(class_1294.field_5924, 160, 4));
            user.method_6092(new class_1293(class_1294.field_5910, 160, 3));
            user.method_6092(new class_1293(class_1294.field_5912, 160, 0));

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.5f, 0.8f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15136, class_3419.field_15248, 1.0f, 1.3f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248, 2.0f, 0.5f);

            // 30-second Item Cooldown for Shift ability
            user.method_7357().method_7906(this, 600);

        } else {
            class_243 pos = user.method_19538();
            // Golden angel shields
            for (int rCount = 0; rCount < 4; rCount++) {
                // Four rings of radius 1.0, 2.5, 4.0 and 5.5 blocks, with 60 points each at a
                // 6-degree step, all at foot height and rising at 0.4.
                double radius = rCount * 1.5 + 1.0;
                for (int theta = 0; theta < 360; theta += 6) {
                    double rad = Math.toRadians(theta);
                    double xOffset = Math.cos(rad) * radius;
                    double zOffset = Math.sin(rad) * radius;

                    class_2390 goldDust = new class_2390(new Vector3f(1.0f, 0.8f, 0.1f), 2.0f);
                    world.method_8406(goldDust, pos.field_1352 + xOffset, pos.field_1351, pos.field_1350 + zOffset, 0, 0.4, 0);

                    // Every second point, 30 per ring, adds two more rising particles.
                    if (theta % 12 == 0) {
                        world.method_8406(class_2398.field_11220, pos.field_1352 + xOffset, pos.field_1351, pos.field_1350 + zOffset, 0, 0.2, 0);
                        world.method_8406(class_2398.field_28479, pos.field_1352 + xOffset, pos.field_1351, pos.field_1350 + zOffset, 0, 0.3, 0);
                    }
                }
            }
        }
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * Appends, in order: a tier line, an animated title, a blank, four lore lines, a blank, three
     * ability headers each followed by its description, a blank and an animated divider.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tier label
        tooltip.add(class_2561.method_43470("Tier: MYTHOLOGICAL RELIC")
                .method_10862(class_2583.field_24360.method_36139(0xFFCC00).method_10982(true).method_10978(true)));

        // Animated title
        class_5250 gradientTitle = class_2561.method_43473();
        String title = "◆ Kᴀʀmic Kʜᴀᴋᴋʜᴀʀᴀ ◆";
        // The time source falls back from the given world to the client world, then to the wall
        // clock, where milliseconds divided by 50 advance 20 times a second, like game ticks.
        long ticks = world != null ? world.method_8510()
                : (class_310.method_1551().field_1687 != null
                ? class_310.method_1551().field_1687.method_8510()
                : System.currentTimeMillis() / 50);

        // Splitting by char works here because every symbol in the title is a single UTF-16 unit.
        for (int i = 0; i < title.length(); i++) {
            // Here letters are 0.28 rad apart and the wave moves 0.12 rad per tick; the channels
            // span r 110..255, g 20..150 and b 220..255.
            float phase = (float) Math.sin((i * 0.28f) + (ticks * 0.12)) * 0.5f + 0.5f;
            int r = (int) (110 + (145 * phase));
            int g = (int) (20 + (130 * phase));
            int b = (int) (220 + (35 * phase));
            int rgb = (r << 16) | (g << 8) | b;

            class_5250 letter = class_2561.method_43470(String.valueOf(title.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true));
            gradientTitle.method_10852(letter);
        }
        tooltip.add(gradientTitle);
        // Empty literals serve as spacer lines between sections.
        tooltip.add(class_2561.method_43473());

        // Lore
        tooltip.add(class_2561.method_43470("  Forged in the timeless crucible of the Takamagahara spirit plains.")
                .method_10862(class_2583.field_24360.method_36139(0xB090C0).method_10978(true)));
        tooltip.add(class_2561.method_43470("   Once held by the Primordial Goddess to anchor cosmic boundaries,")
                .method_10862(class_2583.field_24360.method_36139(0xB090C0).method_10978(true)));
        tooltip.add(class_2561.method_43470("   it shattered during a celestial betrayal. Its broken remnants")
                .method_10862(class_2583.field_24360.method_36139(0xB090C0).method_10978(true)));
        tooltip.add(class_2561.method_43470("   now splinter reality, drifting across the planar matrix.")
                .method_10862(class_2583.field_24360.method_36139(0xB090C0).method_10978(true)));
        tooltip.add(class_2561.method_43473());

        // Passive
        tooltip.add(class_2561.method_43470("\u2694 Passive: Amaterasu's Verdict")
                .method_10862(class_2583.field_24360.method_36139(0xFF5577).method_10982(true)));
        tooltip.add(class_2561.method_43470("  Sever the target's spirit tether to blind and completely immobilise them.")
                .method_10862(class_2583.field_24360.method_36139(0xDFDFDF)));

        // Right-click
        tooltip.add(class_2561.method_43470("\u268f Right\u2011Click: Yomi's Reaping")
                .method_10862(class_2583.field_24360.method_36139(0xAA44FF).method_10982(true)));
        tooltip.add(class_2561.method_43470("  Rip open a transient spatial void that violently draws in nearby souls.")
                .method_10862(class_2583.field_24360.method_36139(0xDFDFDF)));

        // Shift + Right-click
        tooltip.add(class_2561.method_43470("\u21e7+\u268f Shift + Right\u2011Click: Kami's Ascendant Grace")
                .method_10862(class_2583.field_24360.method_36139(0xFFDD55).method_10982(true)));
        tooltip.add(class_2561.method_43470("  Channel the divine shards to temporarily break gravity and defy death.")
                .method_10862(class_2583.field_24360.method_36139(0xDFDFDF)));
        tooltip.add(class_2561.method_43473());

        // Bottom animated divider
        String runes = "❈═══❖═══❈";
        class_5250 bottom = class_2561.method_43473();
        for (int i = 0; i < runes.length(); i++) {
            // The divider's wave subtracts time, so it travels the opposite way to the title's. At
            // phase 1 the colour is r 255, g 220, b 100, and at phase 0 it is r 180, g 40, b 200.
            float phase = (float) Math.sin((i * 0.4f) - (ticks * 0.1)) * 0.5f + 0.5f;
            int r = (int) (180 + (75 * phase));
            int g = (int) (40 + (180 * phase));
            int b = (int) (200 - (100 * phase));
            int rgb = (r << 16) | (g << 8) | b;

            // Divider characters get colour only, without bold.
            class_5250 letter = class_2561.method_43470(String.valueOf(runes.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb));
            bottom.method_10852(letter);
        }
        tooltip.add(bottom);
    }
}
