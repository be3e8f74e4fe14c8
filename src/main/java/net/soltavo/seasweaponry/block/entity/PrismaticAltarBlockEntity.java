/*
 * Holds the state of an altar ritual, nine required items followed by a timed effects sequence,
 * and runs that sequence from the static tick. tryAddIngredient sets one bit of
 * placedIngredientsMask per item, at the item's index in REQUIRED_ITEMS, and only while
 * craftProgress is -1; startCinematic sets craftProgress to 2400 and stores the player's UUID.
 * Each tick call with a positive count lowers it by one; when the world is a class_3218 it picks
 * particles and sounds by the remaining count, and at zero hands ModItems.PRISMATIC_DAWN to the
 * stored player and clears all three fields. Changes are marked dirty, saved under three NBT keys
 * and pushed out with a block update.
 */
package net.soltavo.seasweaponry.block.entity;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.soltavo.seasweaponry.block.ModBlocks;
import net.soltavo.seasweaponry.item.ModItems;

import org.joml.Vector3f;

public class PrismaticAltarBlockEntity extends class_2586 {

    /**
     * -1 means idle and accepting items; startCinematic sets 2400 (120 s at 20 ticks per second)
     * and tick lowers it to 0, then resets it to -1 in that same call.
     */
    public int craftProgress = -1;
    /**
     * Kept as a UUID so it can be saved to NBT and the player looked up again when the craft ends;
     * null while idle.
     */
    public UUID craftingPlayerUuid = null;

    /**
     * Bit i is set once REQUIRED_ITEMS.get(i) has been placed; with nine items only bits 0 to 8
     * are used, so a full set reads 511 (0x1FF).
     */
    public int placedIngredientsMask = 0;
    /**
     * The list order fixes each item's bit, so reordering it would change what masks already saved
     * in NBT mean.
     */
    public static final List<class_1792> REQUIRED_ITEMS = Arrays.asList(
            class_1802.field_38746, class_1802.field_8725, class_1802.field_27022, class_1802.field_27063,
            class_1802.field_8137, class_1802.field_8695, class_1802.field_8759, class_1802.field_8477, class_1802.field_8687
    );

    public PrismaticAltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.PRISMATIC_ALTAR_ENTITY, pos, state);
    }

    /**
     * Accepts an item only if it is in REQUIRED_ITEMS, its bit is not yet set and no craft is
     * running; e.g. the item at index 3 sets bit 3 (mask |= 8) and returns true, while a second
     * copy returns false.
     */
    public boolean tryAddIngredient(class_1792 item) {
        int index = REQUIRED_ITEMS.indexOf(item);
        if (index != -1 && !isIngredientPlaced(index) && craftProgress == -1) {
            placedIngredientsMask |= (1 << index);
            method_5431();
            // On the server only, passes the same state as old and new to method_8413, so
            // listeners are notified although the block state itself does not change.
            if (field_11863 != null && !field_11863.field_9236) {
                field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
            }
            return true;
        }
        return false;
    }

    public boolean isIngredientPlaced(int index) {
        // Java masks int shift distances to 5 bits, so index -1 tests bit 31, which
        // tryAddIngredient never sets, and gives false.
        return (placedIngredientsMask & (1 << index)) != 0;
    }

    public int getPlacedCount() {
        // Counts only bits 0 to 8, one per required item; e.g. a mask of 0b101 gives 2.
        int count = 0;
        for (int i = 0; i < 9; i++) {
            if ((placedIngredientsMask & (1 << i)) != 0) count++;
        }
        return count;
    }

    public int getCraftingProgress() {
        return this.craftProgress;
    }

    public boolean hasIngredient(int index) {
        return isIngredientPlaced(index);
    }

    public void startCinematic(UUID playerUuid) {
        // Starts the countdown from 2400 whatever the mask holds or whether a craft is already
        // running, and replaces the stored player.
        this.craftProgress = 2400;
        this.craftingPlayerUuid = playerUuid;
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    /**
     * The count drops on every call with a positive value, but all particles, sounds and the
     * reward happen only when world is a class_3218; a craft thus spans 2400 calls.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, PrismaticAltarBlockEntity be) {
        if (be.craftProgress > 0) {
            be.craftProgress--;

            double cx = pos.method_10263() + 0.5;
            double cy = pos.method_10264() + 1.5;
            double cz = pos.method_10260() + 0.5;
            // Ticks since the start: the first call lowers 2400 to 2399 and gives 1, the final
            // call gives 2400.
            int elapsed = 2400 - be.craftProgress;

            if (world instanceof class_3218 sw) {

                // =========================================================
                // 1) GLOBAL FOUNDATION + SIGIL
                // =========================================================
                double sigilY = pos.method_10264() + 0.1;
                // Turns the sigil rings by 0.05 rad per tick, one radian every 20 ticks.
                double base = elapsed * 0.05;

                // 60 points 6 degrees apart close a circle of radius 1.6; the inner ring below
                // starts from -base and so turns the other way.
                for (int k = 0; k < 60; k++) {
                    double theta = base + k * (Math.PI / 30.0);
                    sw.method_14199(class_2398.field_11207, cx + Math.cos(theta) * 1.6, sigilY, cz + Math.sin(theta) * 1.6, 1, 0.0, 0.0, 0.0, 0.0);
                }

                // 40 points 9 degrees apart on radius 1.0.
                for (int k = 0; k < 40; k++) {
                    double theta = -base + k * (Math.PI / 20.0);
                    sw.method_14199(class_2398.field_28479, cx + Math.cos(theta) * 1.0, sigilY, cz + Math.sin(theta) * 1.0, 1, 0.0, 0.0, 0.0, 0.0);
                }

                // Five points 72 degrees apart on radius 1.2, turning with the outer ring.
                for (int p = 0; p < 5; p++) {
                    double theta = base + p * (2 * Math.PI / 5.0);
                    sw.method_14199(class_2398.field_22246, cx + Math.cos(theta) * 1.2, sigilY + 0.05, cz + Math.sin(theta) * 1.2, 3, 0.02, 0.02, 0.02, 0.01);
                }

                double fogY = pos.method_10264() + 0.2;
                sw.method_14199(class_2398.field_22247, cx, fogY, cz, 40, 1.8, 0.4, 1.8, 0.02);
                sw.method_14199(class_2398.field_23956, cx, fogY + 0.3, cz, 25, 1.5, 0.3, 1.5, 0.01);

                // Extra particles only in the final 200 ticks, the same window as the time and
                // weather block further down.
                if (be.craftProgress < 200) {
                    sw.method_14199(class_2398.field_11251, cx, fogY + 0.1, cz, 30, 1.2, 0.2, 1.2, 0.05);
                }

                // =========================================================
                // 2) PHASE I: THE AWAKENING
                // =========================================================
                if (be.craftProgress > 1800) {
                    if (elapsed % 20 == 0) {
                        for (int angle = 0; angle < 360; angle += 12) {
                            double rad = Math.toRadians(angle);
                            double rx = cx + Math.cos(rad) * 2.5;
                            double rz = cz + Math.sin(rad) * 2.5;
                            sw.method_14199(class_2398.field_11207, rx, cy, rz, 1, 0.02, 0.02, 0.02, 0.02);
                            sw.method_14199(class_2398.field_28479, rx, cy, rz, 1, 0.02, 0.02, 0.02, 0.02);
                        }
                        world.method_8396(null, pos, class_3417.field_14891, class_3419.field_15245, 0.7f, 0.7f);
                    }

                    for (int i = 0; i < 3; i++) {
                        // Three points 120 degrees apart circle at 0.2 rad per tick on radius 1.5
                        // while bobbing up to 0.4 above and below cy.
                        double offsetAngle = (elapsed * 0.2) + (i * (2 * Math.PI / 3.0));
                        double r = 1.5;
                        double px = cx + Math.cos(offsetAngle) * r;
                        double py = cy + Math.sin((elapsed * 0.1) + i) * 0.4;
                        double pz = cz + Math.sin(offsetAngle) * r;
                        sw.method_14199(class_2398.field_11207, px, py, pz, 1, 0, 0, 0, 0);
                        sw.method_14199(class_2398.field_28479, px, py + 0.1, pz, 1, 0, 0, 0, 0);
                    }

                    sw.method_14199(class_2398.field_28479, cx, cy, cz, 4, 0.2, 0.2, 0.2, 0.02);
                }

                // =========================================================
                // 3) PHASE II: TRANSFORMATION (Beam Pillar)
                // =========================================================
                else if (be.craftProgress > 1200) {

                    double angle = elapsed * 0.8;
                    // Over this phase's elapsed 600 to 1199 the radius grows from 1.25 to almost
                    // 2.5 while the angle advances 0.8 rad per tick, so the point spirals outward.
                    double r = (elapsed / 1200.0) * 2.5;
                    double ax = cx + Math.cos(angle) * r;
                    double ay = cy;
                    double az = cz + Math.sin(angle) * r;

                    // Colors are RGB in 0..1 with scale 1.5; these three dusts are rebuilt on each
                    // tick of this phase and reused by the loops below.
                    class_2390 lightBlueDust = new class_2390(new org.joml.Vector3f(0.3f, 0.7f, 1.0f), 1.5f);
                    class_2390 goldDust = new class_2390(new org.joml.Vector3f(1.0f, 0.85f, 0.0f), 1.5f);
                    class_2390 whiteDust = new class_2390(new org.joml.Vector3f(1.0f, 1.0f, 1.0f), 1.5f);

                    sw.method_14199(lightBlueDust, ax, ay, az, 3, 0, 0, 0, 0);
                    sw.method_14199(goldDust, ax, ay, az, 3, 0, 0, 0, 0);
                    sw.method_14199(class_2398.field_11207, ax, ay, az, 2, 0, 0, 0, 0);
                    sw.method_14199(whiteDust, cx, cy, cz, 10, 0.5, 0.5, 0.5, 0.05);

                    // hue repeats every 80 ticks and each channel is the absolute sine of a
                    // shifted hue; at elapsed % 80 = 40, hue 0.5 gives roughly (1.0, 0.51, 0.48).
                    float hue = (elapsed % 80) / 80.0f;
                    Vector3f beamColor = new Vector3f(
                            Math.abs((float)Math.sin(hue * Math.PI)),
                            Math.abs((float)Math.sin((hue + 0.33f) * Math.PI)),
                            Math.abs((float)Math.sin((hue + 0.66f) * Math.PI))
                    );
                    class_2390 dynamicBeam = new class_2390(beamColor, 1.5f);

                    // The pillar widens from 1.0 at elapsed 600 to about 1.6 at the end of the
                    // phase.
                    double pillarRadius = 0.4 + (elapsed / 1200.0) * 1.2;

                    // 40 levels 0.5 apart make a column 20 blocks tall from the block's own y,
                    // with 8 points per level every 45 degrees: 320 spawn calls per tick.
                    for (int y = 0; y < 40; y++) {
                        double by = pos.method_10264() + (y * 0.5);
                        for (int angleDeg = 0; angleDeg < 360; angleDeg += 45) {
                            double rad = Math.toRadians(angleDeg);
                            double bx = cx + Math.cos(rad) * pillarRadius;
                            double bz = cz + Math.sin(rad) * pillarRadius;
                            sw.method_14199(dynamicBeam, bx, by, bz, 2, 0.05, 0.05, 0.05, 0.01);
                        }
                    }

                    // 60 points 0.3 rad apart span about 2.8 turns, 8 blocks above cy, on a radius
                    // that swells between 2.0 and 3.0.
                    for (int i = 0; i < 60; i++) {
                        double swirl = (elapsed * 0.15) + (i * 0.3);
                        double riftRadius = 2.5 + Math.sin(elapsed * 0.05) * 0.5;
                        double rx = cx + Math.cos(swirl) * riftRadius;
                        double rz = cz + Math.sin(swirl) * riftRadius;
                        double ry = cy + 8.0 + Math.sin(i * 0.2) * 0.5;
                        sw.method_14199(class_2398.field_11214, rx, ry, rz, 2, 0.05, 0.05, 0.05, 0.02);
                        sw.method_14199(lightBlueDust, rx, ry, rz, 1, 0.05, 0.05, 0.05, 0.02);
                    }

                    for (int i = 0; i < 5; i++) {
                        // Five bodies 72 degrees apart orbit slowly (0.03 rad per tick) at radius
                        // 3.5, 10 blocks above cy.
                        double orbitAngle = (elapsed * 0.03) + (i * (2 * Math.PI / 5.0));
                        double orbitRadius = 3.5;
                        double px = cx + Math.cos(orbitAngle) * orbitRadius;
                        double pz = cz + Math.sin(orbitAngle) * orbitRadius;
                        double py = cy + 10.0 + Math.sin(elapsed * 0.05 + i) * 0.8;

                        // Each body's color follows its own angle, with every channel between 0.2
                        // and 1.0.
                        Vector3f planetColor = new Vector3f(
                                0.6f + 0.4f * (float)Math.sin(orbitAngle),
                                0.6f + 0.4f * (float)Math.sin(orbitAngle + 2.0),
                                0.6f + 0.4f * (float)Math.sin(orbitAngle + 4.0)
                        );
                        class_2390 planetDust = new class_2390(planetColor, 1.8f);

                        sw.method_14199(planetDust, px, py, pz, 4, 0.1, 0.1, 0.1, 0.02);
                        sw.method_14199(class_2398.field_11207, px, py, pz, 1, 0.02, 0.02, 0.02, 0);
                    }

                    // Unlike phase I, this sound has no interval check and plays on every tick of
                    // the phase, 600 times.
                    world.method_8396(null, pos, class_3417.field_15045, class_3419.field_15245, 0.4f, 0.8f);

                    // 30 steps of 12 degrees; the three rings scale the same angle by 1.6, 1.2 and
                    // 0.8, so they turn at different rates and drift against each other on radii
                    // 2.0, 2.8 and 3.6.
                    for (int i = 0; i < 360; i += 12) {
                        double rad = Math.toRadians(i + elapsed * 3);
                        double gx1 = cx + Math.cos(rad * 1.6) * 2.0;
                        double gz1 = cz + Math.sin(rad * 1.6) * 2.0;
                        double gy1 = cy + 0.2;
                        double gx2 = cx + Math.cos(rad * 1.2) * 2.8;
                        double gz2 = cz + Math.sin(rad * 1.2) * 2.8;
                        double gy2 = cy + 0.1;
                        double gx3 = cx + Math.cos(rad * 0.8) * 3.6;
                        double gz3 = cz + Math.sin(rad * 0.8) * 3.6;
                        double gy3 = cy;

                        sw.method_14199(lightBlueDust, gx1, gy1, gz1, 1, 0.02, 0.02, 0.02, 0.01);
                        sw.method_14199(goldDust, gx2, gy2, gz2, 1, 0.02, 0.02, 0.02, 0.01);
                        sw.method_14199(whiteDust, gx3, gy3, gz3, 1, 0.02, 0.02, 0.02, 0.01);
                        sw.method_14199(class_2398.field_11215, gx1, gy1, gz1, 1, 0, 0, 0, 0);
                    }
                }

                // =========================================================
                // 4) PHASE III: EQUILIBRIUM
                // =========================================================
                else if (be.craftProgress > 400) {

                    // Periodic ring of dark dust and particles around the altar
                    class_2390 darkDust = new class_2390(new Vector3f(0.05f, 0.05f, 0.08f), 1.5f);
                    // Phase III spans elapsed 1200 to 1999, so this ring of 12 points 30 degrees
                    // apart, half a block below cy, fires 20 times, at elapsed 1200, 1240, ...
                    // 1960.
                    if (elapsed % 40 == 0) {
                        for(int i = 0; i < 12; i++) {
                            double angle = (Math.PI / 6.0) * i;
                            double r = 3.0;
                            double gx = cx + Math.cos(angle) * r;
                            double gz = cz + Math.sin(angle) * r;
                            double gy = cy - 0.5;
                            sw.method_14199(darkDust, gx, gy, gz, 4, 0.1, 0.05, 0.1, 0.05);
                            sw.method_14199(class_2398.field_11251, gx, gy, gz, 2, 0.1, 0.05, 0.1, 0.02);
                        }
                        world.method_8396(null, pos, class_3417.field_15026, class_3419.field_15245, 1.2f, 0.6f);
                    }
                    // The phase II sound at the same volume but a lower pitch (0.4), now only
                    // every 15 ticks.
                    if (elapsed % 15 == 0) {
                        world.method_8396(null, pos, class_3417.field_15045, class_3419.field_15245, 0.4f, 0.4f);
                    }
                }

                // =========================================================
                // 5) THE GRAND CLIMAX
                // =========================================================
                else {

                    // Runs for every count from 400 down to 0; the completion block repeats this
                    // burst and sound, so the final tick emits them twice.
                    sw.method_14199(class_2398.field_28479, cx, cy, cz, 80, 0.6, 0.6, 0.6, 0.05);
                    sw.method_14199(class_2398.field_11215, cx, cy + 1.0, cz, 120, 0.4, 0.4, 0.4, 0.1);
                    sw.method_14199(class_2398.field_11207, cx, cy, cz, 200, 1.2, 1.2, 1.2, 0.2);
                    world.method_8396(null, pos, class_3417.field_43154, class_3419.field_15245, 0.6f, 1.4f);
                }

                // Final 200 ticks: flicker time of day and weather, shake the crafting player
                if (be.craftProgress < 200) {
                    // Gives a time between -6000 and 18000, swinging with a period of about 25
                    // ticks (2π/0.25). It is set within the current day (a negative one counts from
                    // the day's end), so the day count is kept.
                    long timeOfDay = (long) (6000 + Math.sin(elapsed * 0.25) * 12000);
                    // Example: at world time 50000 the day starts at 48000; a timeOfDay of -6000
                    // becomes 18000 through floorMod, so the time is set to 66000.
                    sw.method_29199(sw.method_8532() - sw.method_8532() % 24000 + Math.floorMod(timeOfDay, 24000L));

                    // The weather call changes every 10 ticks in a cycle of three: counts 199 to
                    // 190 give mode 1, 189 to 180 mode 0, 179 to 170 mode 2.
                    int mode = (be.craftProgress / 10) % 3;
                    switch (mode) {
                        case 0 -> sw.method_27910(200, 0, false, false);
                        case 1 -> sw.method_27910(0, 200, true, false);
                        case 2 -> sw.method_27910(0, 200, true, true);
                    }

                    double skyY = cy + 8.0;
                    sw.method_14199(class_2398.field_11216, cx, skyY, cz, 40, 4.0, 2.0, 4.0, 0.15);
                    sw.method_14199(class_2398.field_28479, cx, skyY - 2.0, cz, 25, 3.0, 1.5, 3.0, 0.05);

                    if (be.craftingPlayerUuid != null) {
                        // Looked up through the server's player list on each tick; if the player
                        // is not found there, the shake is skipped.
                        class_3222 player = sw.method_8503().method_3760().method_14602(be.craftingPlayerUuid);
                        if (player != null) {
                            // Grows linearly from 0.0503 at count 199 to 0.11 at count 0; each
                            // tick adds a random push of up to half that horizontally and a
                            // quarter of it vertically.
                            double shake = 0.05 + (200 - be.craftProgress) * 0.0003;
                            player.method_5762((Math.random() - 0.5) * shake, (Math.random() - 0.5) * shake * 0.5, (Math.random() - 0.5) * shake);
                            player.field_6037 = true;
                        }
                    }

                    // Counts below 200 divisible by 25 are 175 down to 0, eight sounds with pitch
                    // between 0.6 and 1.0; the next check gives four, at 180, 120, 60 and 0.
                    if (be.craftProgress % 25 == 0) {
                        world.method_8396(null, pos, class_3417.field_14564.comp_349(), class_3419.field_15256, 0.8f, 0.6f + (float)(Math.random() * 0.4));
                    }
                    if (be.craftProgress % 60 == 0) {
                        world.method_8396(null, pos, class_3417.field_23115, class_3419.field_15256, 0.5f, 0.8f);
                    }

                    sw.method_14199(class_2398.field_28478, cx, cy + 2.0, cz, 15, 1.5, 1.5, 1.5, 0.1);
                }

                // Shrinking, accelerating ring of colored dust during every phase
                double radius = 1.2 - (((2400 - be.craftProgress) / 2400.0) * 0.6);
                // At elapsed 1200 the radius is 0.9 and speed is 3; since ang multiplies elapsed
                // by a speed that itself rises with elapsed (up to 5), the angle grows
                // quadratically, here 288 rad.
                double speed = 1.0 + (elapsed / 600.0);
                double ang = elapsed * 0.08 * speed;

                // The channels drift slowly: r repeats about every 1257 ticks, g and b about every
                // 628.
                float r = (float)(0.3 + 0.7 * Math.sin(elapsed * 0.005));
                float g = (float)(0.1 + 0.4 * Math.cos(elapsed * 0.01));
                float b = (float)(0.6 + 0.4 * Math.sin(elapsed * 0.01 + 2.0));

                // Particle scale grows with elapsed, from 1.5 at the start to 3.5 at the final
                // tick.
                class_2390 dust = new class_2390(new org.joml.Vector3f(r, g, b), 1.5f + (float)(elapsed / 1200.0));

                // Nine points 40 degrees apart, each bobbing by up to 0.15.
                for (int i = 0; i < 9; i++) {
                    double theta = ang + i * (Math.PI * 2.0 / 9.0);
                    double px = cx + Math.cos(theta) * radius;
                    double pz = cz + Math.sin(theta) * radius;
                    double py = cy + Math.sin(elapsed * 0.05 + i) * 0.15;

                    sw.method_14199(dust, px, py, pz, 3, 0.02, 0.02, 0.02, 0);

                    // Later parts of the ritual add layers: below count 1200 one more particle per
                    // point, below 600 another.
                    if (be.craftProgress < 1200) {
                        sw.method_14199(class_2398.field_22246, px, py - 0.1, pz, 1, 0, 0, 0, 0.02);
                    }
                    if (be.craftProgress < 600) {
                        sw.method_14199(class_2398.field_11216, px, py, pz, 2, 0.01, 0.01, 0.01, 0.01);
                    }
                }

                // Every fourth count, from 2396 down to the final 0.
                if (be.craftProgress % 4 == 0) {
                    sw.method_14199(class_2398.field_11214, cx, cy - 0.5, cz, 2, 0.3, 0.1, 0.3, 0.05);
                }

                // Craft finished: give the result and reset the altar
                if (be.craftProgress == 0) {
                    sw.method_14199(class_2398.field_28479, cx, cy, cz, 80, 0.6, 0.6, 0.6, 0.05);
                    sw.method_14199(class_2398.field_11215, cx, cy + 1.0, cz, 120, 0.4, 0.4, 0.4, 0.1);
                    sw.method_14199(class_2398.field_11207, cx, cy, cz, 200, 1.2, 1.2, 1.2, 0.2);
                    world.method_8396(null, pos, class_3417.field_43154, class_3419.field_15245, 0.6f, 1.4f);

                    if (be.craftingPlayerUuid != null) {
                        class_3222 player = sw.method_8503().method_3760().method_14602(be.craftingPlayerUuid);
                        if (player != null) {
                            class_1799 result = new class_1799(ModItems.PRISMATIC_DAWN);
                            // If method_7394 reports false, the same stack is passed to
                            // method_7328.
                            if (!player.method_31548().method_7394(result)) player.method_7328(result, false);
                        } else {
                            // The crafting player is offline: the result drops on the altar.
                            world.method_8649(new class_1542(world, cx, cy, cz, new class_1799(ModItems.PRISMATIC_DAWN)));
                        }
                    }

                    // The altar resets whether or not a player was found; without one the result
                    // was dropped above. The value -1 lets tryAddIngredient accept items again.
                    be.craftProgress = -1;
                    be.craftingPlayerUuid = null;
                    be.placedIngredientsMask = 0;
                    // Same-state update as in tryAddIngredient, so listeners learn of the cleared
                    // count, player and mask.
                    if (!world.field_9236) world.method_8413(pos, state, state, 3);
                }
            }
            // Marks the entity dirty on every counting call, including the final one after the
            // reset.
            be.method_5431();
        }
    }

    @Override
    public void method_11007(class_2487 nbt) {
        // Writes the count and mask every time and the UUID only when set; method_11014 reads the
        // same three keys.
        super.method_11007(nbt);
        nbt.method_10569("CraftProgress", this.craftProgress);
        nbt.method_10569("PlacedIngredientsMask", this.placedIngredientsMask);
        if (this.craftingPlayerUuid != null) {
            nbt.method_25927("CraftingPlayer", this.craftingPlayerUuid);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        this.craftProgress = nbt.method_10550("CraftProgress");
        this.placedIngredientsMask = nbt.method_10550("PlacedIngredientsMask");
        // Without the key the field keeps whatever value it already had.
        if (nbt.method_25928("CraftingPlayer")) {
            this.craftingPlayerUuid = nbt.method_25926("CraftingPlayer");
        }
    }

    /**
     * Clients get this entity's data through the update packet built by class_2622.method_38585.
     */
    @Override
    public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }

    /**
     * Returns method_38244() as this entity's initial NBT for clients.
     */
    @Override
    public class_2487 method_16887() { return method_38244(); }
}
