/*
 * A sword item with two right-click abilities, plus a name and tooltip whose colours shift over
 * time. method_7836 branches on user.method_5715(). When it is true, the item runs the "Jade
 * Cataclysm" area attack with an 8s cooldown. Otherwise it fires a fan of the nested
 * DaggerProjectile entities with a 1.5s cooldown, and makes two separate random rolls: one for a
 * five-dagger fan, one for "Jade Rain". Damage, cooldowns and effects only run when
 * world.method_8608() is false, where the world is cast to class_3218. The three static dust
 * effects are shared by the item and the projectile, whose explode runs on every impact.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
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
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class JadeboundSaberSwordItem extends class_1829 {

    // === Particle Effects ===
    private static final class_2390 JADE_MAIN = new class_2390(
            new Vector3f(0.00f, 0.90f, 0.30f), 1.4f);

    /**
     * Each dust effect takes an RGB colour as a Vector3f in the 0..1 range plus a float scale.
     * Being static finals, the same three instances are reused by every spawn call in both
     * classes.
     */
    private static final class_2390 JADE_MINT = new class_2390(
            new Vector3f(0.30f, 1.00f, 0.60f), 1.1f);

    private static final class_2390 GOLD_GLOW = new class_2390(
            new Vector3f(1.00f, 0.85f, 0.10f), 1.3f);

    public JadeboundSaberSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        String name = "Jadebound Saber";
        class_5250 animated = class_2561.method_43473();
        // Dividing milliseconds by 50 gives a counter that steps 20 times a second. The sine's
        // phase moves 0.15 per step and 0.35 per character, so a colour wave travels along the
        // letters.
        long time = System.currentTimeMillis() / 50;

        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            double wave = Math.sin((time * 0.15) + (i * 0.35));
            // Maps the sine from -1..1 onto t in 0..1, so g spans 180..255 and b spans 90..180. At
            // t=0 the letter is 0x00B45A; at t=1 it is 0x00FFB4.
            double t = (wave + 1.0) / 2.0;

            int r = 0;
            int g = (int) (180 + (75 * t));
            int b = (int) (90 + (90 * t));

            // Red stays 0, and g and b never exceed 255 because t is at most 1. The shifts
            // therefore pack the channels without overlap.
            int rgb = (r << 16) | (g << 8) | b;
            animated.method_10852(
                    class_2561.method_43470(String.valueOf(c))
                            .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)).method_10982(true))
            );
        }

        return animated;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (user.method_5715()) {
            if (!world.method_8608()) {
                // The cooldown is set before any targets are gathered, so the 160 applies even
                // when the box holds no entities.
                user.method_7357().method_7906(this, 160); // 8s

                // Expands the user's box by 6 on x and z and by 2 on y. The area reaches 6 blocks
                // out on every horizontal side, whatever the user's facing.
                class_238 aoe = user.method_5829().method_1009(6.0, 2.0, 6.0);
                // The predicate excludes only the user. Every other class_1309 in the box,
                // including other players, is damaged.
                List<class_1309> targets = world.method_8390(class_1309.class, aoe, e -> e != user);

                for (class_1309 target : targets) {
                    target.method_5643(world.method_48963().method_48802(user), 12.0f);
                    // Per the tooltip this is the Weakness effect. It lasts 100 ticks, about 5
                    // seconds at the 20-per-second rate behind the "8s" comment, with the effect's
                    // second argument set to 1.
                    target.method_6092(new class_1293(class_1294.field_5911, 100, 1));
                    // The unit vector points from the user to the target. Only its x and z parts,
                    // each scaled by 1.5, go to method_5762, and the upward part is a fixed 0.6. A
                    // target 3 blocks due east gets (1.5, 0.6, 0). A target standing above the
                    // user gets a smaller horizontal push, because part of the unit length is
                    // spent on y.
                    class_243 push = target.method_19538().method_1020(user.method_19538()).method_1029();
                    target.method_5762(push.field_1352 * 1.5, 0.6, push.field_1350 * 1.5);
                    target.field_6037 = true;
                }

                // The cast relies on the enclosing !method_8608() check.
                class_3218 sw = (class_3218) world;

                // === MULTI-LAYER EARTH/PIT SOUNDS FOR JADE CATACLYSM ===
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_15152, class_3419.field_15248, 1.5f, 0.5f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_15081, class_3419.field_15248, 1.8f, 0.4f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_38830, class_3419.field_15248, 1.2f, 1.2f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14865, class_3419.field_15248, 0.9f, 1.7f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_19344, class_3419.field_15248, 2.0f, 0.5f);

                // === IMMENSE SHOCKWAVE WAVE PARTICLES ===
                for (int r = 1; r <= 7; r++) {
                    // Rings have radius 1 to 7 with 16 points per unit of radius. The spacing
                    // along each ring stays near 2πr/16r, about 0.39 blocks. That gives 448 points
                    // in all: 1344 dust spawns, plus 384 more from rings 2, 4 and 6.
                    double radius = r * 1.0;
                    int count = r * 16;
                    for (int i = 0; i < count; i++) {
                        double angle = (i * 2 * Math.PI) / count;
                        double xo = Math.cos(angle) * radius;
                        double zo = Math.sin(angle) * radius;

                        // Only JADE_MAIN rises with the ring index, by 0.08 per ring, from 0.08 at
                        // ring 1 to 0.56 at ring 7. The other two colours stay at fixed heights.
                        sw.method_14199(JADE_MAIN, user.method_23317() + xo, user.method_23318() + (0.08 * r), user.method_23321() + zo, 1, 0, 0.05, 0, 0.01);
                        sw.method_14199(JADE_MINT, user.method_23317() + xo, user.method_23318() + 0.15, user.method_23321() + zo, 1, 0, 0.08, 0, 0.02);
                        sw.method_14199(GOLD_GLOW, user.method_23317() + xo, user.method_23318() + 0.22, user.method_23321() + zo, 1, 0, 0.04, 0, 0.01);

                        if (r % 2 == 0) {
                            sw.method_14199(class_2398.field_11211, user.method_23317() + xo, user.method_23318() + 0.3, user.method_23321() + zo, 1, 0, 0.1, 0, 0.02);
                            sw.method_14199(class_2398.field_11204, user.method_23317() + xo, user.method_23318() + 0.1, user.method_23321() + zo, 1, 0, 0.2, 0, 0.18);
                        }
                    }
                }

                // === CRACKLING EARTH TREMOR BASE BURSTS ===
                sw.method_14199(class_2398.field_11221, user.method_23317(), user.method_23318() + 0.5, user.method_23321(), 5, 0.3, 0.3, 0.3, 0.0);
                sw.method_14199(class_2398.field_17909, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 8, 0.5, 0.5, 0.5, 0.0);

                // The true flag sends the text to the user alone, as all the status messages here
                // do.
                user.method_7353(class_2561.method_43470("§e§l✨ §a§lJADE CATACLYSM SHATTERED THE GROUND! §e§l✨"), true);
            }
            // Returning here keeps a Cataclysm use from also firing daggers. On both sides the
            // result carries the held stack and the method_8608() value.
            return class_1271.method_29237(stack, world.method_8608());
        }

        if (!world.method_8608()) {
            // Placed ahead of the rolls, so the 30-tick cooldown applies whichever fan is fired.
            user.method_7357().method_7906(this, 30); // 1.5s

            class_3218 sw = (class_3218) world;
            class_243 look = user.method_5663();

            // === MASSIVE MAGIC-FOCUSED COMBAT SOUND PARTITION ===
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15001, class_3419.field_15248, 1.3f, 1.8f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14706, class_3419.field_15248, 1.1f, 2.0f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14600, class_3419.field_15248, 0.9f, 1.5f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14858, class_3419.field_15248, 1.2f, 1.9f);

            // === TIERED JADE DAGGER LOGIC ===
            // 25% chance for Super Cast (5 heavy-duty daggers)
            boolean superCast = world.field_9229.method_43057() < 0.25f;

            // 15% chance for Nested Jade Rain severe hits
            boolean jadeRain = world.field_9229.method_43057() < 0.15f;

            if (superCast) {
                // === SUPER JADE DAGGER FAN ===
                float[] angles = {-30f, -15f, 0f, 15f, 30f};
                for (float offset : angles) {
                    DaggerProjectile dagger = new DaggerProjectile(world, user);
                    // Each offset is added only to the method_36454() argument, while
                    // method_36455() passes unchanged, so the fan spreads across 60 from -30 to
                    // 30. Compared with the regular fan, these daggers use 3.8 instead of 3.0 and
                    // 0.4 instead of 0.5 for the last two arguments.
                    dagger.method_24919(user, user.method_36455(), user.method_36454() + offset, 0f, 3.8f, 0.4f);
                    world.method_8649(dagger);
                }

                sw.method_14199(JADE_MAIN, user.method_23317(), user.method_23320(), user.method_23321(), 60, 0.5, 0.5, 0.5, 0.4);
                sw.method_14199(JADE_MINT, user.method_23317(), user.method_23320(), user.method_23321(), 45, 0.4, 0.4, 0.4, 0.4);
                sw.method_14199(GOLD_GLOW, user.method_23317(), user.method_23320(), user.method_23321(), 30, 0.4, 0.4, 0.4, 0.3);
                sw.method_14199(class_2398.field_17909, user.method_23317(), user.method_23320(), user.method_23321(), 8, 0.5, 0.5, 0.5, 0.0);

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14891, class_3419.field_15248, 1.5f, 1.3f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14550, class_3419.field_15248, 1.0f, 1.9f);

                user.method_7353(class_2561.method_43470("§a§lSUPER JADE DAGGER FAN UNLEASHED!"), true);
            } else {
                // Regular 3-dagger fan
                float[] angles = {-18f, 0f, 18f};
                for (float offset : angles) {
                    DaggerProjectile dagger = new DaggerProjectile(world, user);
                    dagger.method_24919(user, user.method_36455(), user.method_36454() + offset, 0f, 3.0f, 0.5f);
                    world.method_8649(dagger);
                }
            }

            // === NESTED ABILITY: JADE RAIN ===
            if (jadeRain) {
                for (int i = 0; i < 12; i++) {
                    // Each of the 12 strike points lands at a random spot within ±3 blocks of the
                    // user on x and z, and between 6 and 8 blocks above on y. That height only
                    // places particles and sound.
                    double ox = user.method_23317() + (world.field_9229.method_43058() - 0.5) * 6.0;
                    double oz = user.method_23321() + (world.field_9229.method_43058() - 0.5) * 6.0;
                    double oy = user.method_23318() + 6.0 + world.field_9229.method_43058() * 2.0;

                    sw.method_14199(JADE_MAIN, ox, oy, oz, 10, 0.2, 0.2, 0.2, 0.25);
                    sw.method_14199(JADE_MINT, ox, oy, oz, 8, 0.15, 0.15, 0.15, 0.25);
                    sw.method_14199(GOLD_GLOW, ox, oy, oz, 6, 0.12, 0.12, 0.12, 0.20);

                    world.method_43128(null, ox, oy, oz,
                            class_3417.field_43154, class_3419.field_15248, 1.2f, 1.6f);

                    // The hit box is centred on the strike point horizontally (±1.2), but
                    // vertically it spans the user's own feet height from -0.2 to +1.5, not the
                    // particle height. A target inside several overlapping boxes is passed to
                    // method_5643 once per box.
                    class_238 hitBox = new class_238(ox - 1.2, user.method_23318() - 0.2, oz - 1.2, ox + 1.2, user.method_23318() + 1.5, oz + 1.2);
                    List<class_1309> hitTargets = world.method_8390(class_1309.class, hitBox, e -> e != user);
                    for (class_1309 target : hitTargets) {
                        target.method_5643(world.method_48963().method_48802(user), 6.0f);
                        target.method_5762(0, 0.3, 0);
                        target.field_6037 = true;

                        // Jade particle impact cloud
                        sw.method_14199(JADE_MAIN, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 12, 0.2, 0.2, 0.2, 0.25);
                        sw.method_14199(JADE_MINT, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 10, 0.15, 0.15, 0.15, 0.25);
                        sw.method_14199(GOLD_GLOW, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 8, 0.12, 0.12, 0.12, 0.20);
                    }
                }
                // Sent once after all 12 strikes, whether or not anything was hit.
                user.method_7353(class_2561.method_43470("§e§lJADE RAIN DESCENDS!"), true);
            }

            // === FULL BROAD BLADE SWEEP VISUALS ===
            for (int i = 0; i < 55; i++) {
                // Only the look vector's x and z are used. The sweep centres 1.6 blocks ahead at
                // about eye height minus 0.25, whatever the vertical aim, with random spread of
                // ±0.9 horizontally and ±0.55 vertically.
                double sx = user.method_23317() + (look.field_1352 * 1.6) + (world.field_9229.method_43058() - 0.5) * 1.8;
                double sy = user.method_23320() - 0.25 + (world.field_9229.method_43058() - 0.5) * 1.1;
                double sz = user.method_23321() + (look.field_1350 * 1.6) + (world.field_9229.method_43058() - 0.5) * 1.8;

                sw.method_14199(JADE_MAIN, sx, sy, sz, 2, 0.12, 0.12, 0.12, 0.35);
                sw.method_14199(JADE_MINT, sx, sy, sz, 2, 0.06, 0.06, 0.06, 0.45);
                sw.method_14199(GOLD_GLOW, sx, sy, sz, 1, 0.06, 0.06, 0.06, 0.25);
                sw.method_14199(class_2398.field_11211, sx, sy, sz, 1, 0.12, 0.12, 0.12, 0.12);
                // Unlike the jittered particles, this one spawns at the same point 1.25 ahead on
                // every one of the 55 passes. Its spread comes only from the 0.45 offsets.
                sw.method_14199(class_2398.field_11246,
                        user.method_23317() + (look.field_1352 * 1.25), user.method_23320() - 0.2, user.method_23321() + (look.field_1350 * 1.25), 1, 0.45, 0.45, 0.45, 0.55);
            }

            sw.method_14199(class_2398.field_11227, user.method_23317() + (look.field_1352 * 1.6), user.method_23320() - 0.25, user.method_23321() + (look.field_1350 * 1.6), 4, 0.25, 0.25, 0.25, 0.0);
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_5250 title = class_2561.method_43473();
        String name = "◆ Jᴀᴅᴇʙᴏᴜɴᴅ Sᴀʙᴇʀ ◆";

        // Takes the time from the given world when non-null, then from the world held by the
        // class_310 instance, then from the same 50 ms clock as method_7864. The colours keep
        // animating even with no world loaded.
        long ticks = world != null
                ? world.method_8510()
                : class_310.method_1551().field_1687 != null
                ? class_310.method_1551().field_1687.method_8510()
                : System.currentTimeMillis() / 50;

        for (int i = 0; i < name.length(); i++) {
            // phase lies in 0..1. Red spans 40..220 and blue 60..150, while green would reach 320,
            // so Math.min caps it at 255 once phase passes 0.675.
            float phase = (float) Math.sin((i * 0.32f) + (ticks * 0.15)) * 0.5f + 0.5f;
            int r = (int) (40 + 180 * phase);
            int g = Math.min(255, (int) (120 + 200 * phase));
            int b = (int) (60 + 90 * phase);

            // Green is clamped above, so the packed channels cannot spill into red.
            int rgb = (r << 16) | (g << 8) | b;

            title.method_10852(
                    class_2561.method_43470(String.valueOf(name.charAt(i)))
                            .method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true))
            );
        }

        // Empty text entries act as blank spacer lines between the tooltip sections.
        tooltip.add(title);
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Passive: Jade Resonance")
                .method_10862(class_2583.field_24360.method_36139(0x4CFF7A).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Grants Haste II momentum on hit.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));
        tooltip.add(class_2561.method_43470(" Leaves a shimmering jade aura as you move.")
                .method_10862(class_2583.field_24360.method_36139(0x55FFAA)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Ability: Jade Dagger Fan")
                .method_10862(class_2583.field_24360.method_36139(0x00E0FF).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Fires 3 piercing jade javelins in a spread.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));
        tooltip.add(class_2561.method_43470(" Chance to unleash SUPER Jade Dagger Fan.")
                .method_10862(class_2583.field_24360.method_36139(0x55FFAA)));
        tooltip.add(class_2561.method_43470(" Jade Rain may descend and deal damage.")
                .method_10862(class_2583.field_24360.method_36139(0x00FFCC)));
        tooltip.add(class_2561.method_43470(" Cooldown: 1.5s")
                .method_10862(class_2583.field_24360.method_36139(0x0099CC)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Ability: Jade Cataclysm")
                .method_10862(class_2583.field_24360.method_36139(0xFF4444).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Shatters the ground, dealing 12 AOE damage.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));
        tooltip.add(class_2561.method_43470(" Applies Weakness and launches enemies back.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));
        tooltip.add(class_2561.method_43470(" Cooldown: 8s")
                .method_10862(class_2583.field_24360.method_36139(0xCC3333)));
    }

    // === Projectile Tracking Entity ===
    public static class DaggerProjectile extends class_1665 {

        /**
         * Every dagger uses the class_1299.field_6122 entity type and records the given owner,
         * which the entity-hit handler later reads back through method_24921.
         */
        public DaggerProjectile(class_1937 world, class_1309 owner) {
            super(class_1299.field_6122, owner, world);
            this.method_5875(true);
        }

        @Override
        protected class_1799 method_7445() {
            return class_1799.field_8037; // No physical drop on block impacts
        }

        @Override
        public void method_5773() {
            // The inherited tick runs first, so the trail spawns at the position after this tick's
            // update. Each server tick adds 11 particles.
            super.method_5773();
            if (!this.method_37908().method_8608()) {
                class_3218 sw = (class_3218) this.method_37908();

                // Tight intense spectral trail tracker
                sw.method_14199(JADE_MAIN, this.method_23317(), this.method_23318(), this.method_23321(), 4, 0.05, 0.05, 0.05, 0.01);
                sw.method_14199(JADE_MINT, this.method_23317(), this.method_23318(), this.method_23321(), 3, 0.03, 0.03, 0.03, 0.01);
                sw.method_14199(GOLD_GLOW, this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.02, 0.02, 0.02, 0.01);
                sw.method_14199(class_2398.field_11211, this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.05, 0.05, 0.05, 0.02);
            }
        }

        @Override
        protected void method_7454(class_3966 entityHitResult) {
            if (!this.method_37908().method_8608()) {
                class_1297 target = entityHitResult.method_17782();
                class_1297 owner = this.method_24921();
                // Damage is a flat 7.0 from the source built by method_48815. If no owner is
                // known, the projectile itself stands in as the attacker. The inherited
                // method_7454 is not invoked.
                target.method_5643(this.method_48923().method_48815(this, owner != null ? owner : this), 7.0f);
                explode();
            }
            // method_31472 runs outside the server check, so the dagger is removed on whichever
            // side handles the hit, after one impact.
            this.method_31472();
        }

        @Override
        protected void method_24920(class_3965 blockHitResult) {
            if (!this.method_37908().method_8608()) {
                // Block impacts deal no damage; they only play the burst of sound and particles
                // before removal.
                explode();
            }
            this.method_31472();
        }

        /**
         * Casts the world to class_3218 unchecked. It must only be called where method_8608() is
         * false, as both impact handlers ensure.
         */
        private void explode() {
            class_3218 sw = (class_3218) this.method_37908();

            // Impact sounds
            sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_15081, class_3419.field_15248, 1.2f, 1.6f);
            sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_26980, class_3419.field_15248, 1.4f, 1.8f);
            sw.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_15075, class_3419.field_15248, 1.0f, 0.8f);

            // Explosion particle burst
            sw.method_14199(JADE_MAIN, this.method_23317(), this.method_23318(), this.method_23321(), 20, 0.2, 0.2, 0.2, 0.3);
            sw.method_14199(JADE_MINT, this.method_23317(), this.method_23318(), this.method_23321(), 15, 0.15, 0.15, 0.15, 0.25);
            sw.method_14199(GOLD_GLOW, this.method_23317(), this.method_23318(), this.method_23321(), 15, 0.1, 0.1, 0.1, 0.2);
            sw.method_14199(class_2398.field_11211, this.method_23317(), this.method_23318(), this.method_23321(), 10, 0.2, 0.2, 0.2, 0.4);
        }
    }
}
