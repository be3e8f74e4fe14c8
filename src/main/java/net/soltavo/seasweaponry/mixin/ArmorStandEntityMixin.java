/*
 * Runs a staged ritual on any class_1531 whose name starts with DawnCoreRitualAnchor_. One
 * injection refuses interaction with such anchors; the other runs at the end of each server-side
 * tick. Each tick it parses the ritual state from the name, updates two per-instance bars, runs
 * the branch for the current stage and writes the advanced state back into the name. Stage 0 is a
 * timed defense around four placed pillars. Stage 1 is an 80-tick rise, stage 2 is a single burst
 * tick, and stage 3 is a descent to a stored height; any other stage grants the reward item and
 * removes the anchor.
 */
package net.soltavo.seasweaponry.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1531;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2379;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2668;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.soltavo.seasweaponry.item.ModItems;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1531.class)
public class ArmorStandEntityMixin {

    /**
     * Created on the first ritual tick of this instance and shared by every stage. Each tick its
     * player set is rebuilt from the distance check, and it is cleared when the anchor fails or
     * finishes.
     */
    @Unique
    private class_3213 ritualTimerBar = null;
    /**
     * Shown to players only while stage is 0. When the defense timer runs out, method_14094 is
     * called on it, and the player loop never adds it again because stage is no longer 0.
     */
    @Unique
    private class_3213 ritualHealthBar = null;
    /**
     * Fixed RGB components in the 0..1 range with size 1.5, built once per instance and reused
     * every tick. Stage 1 instead builds its beam and planet colours fresh each tick because those
     * colours change with the timer.
     */
    @Unique
    private final class_2390 lightBlueDust = new class_2390(new Vector3f(0.3f, 0.7f, 1.0f), 1.5f);
    @Unique
    private final class_2390 goldDust = new class_2390(new Vector3f(1.0f, 0.85f, 0.0f), 1.5f);
    @Unique
    private final class_2390 whiteDust = new class_2390(new Vector3f(1.0f, 1.0f, 1.0f), 1.5f);
    @Unique
    private final class_2390 darkDust = new class_2390(new Vector3f(0.05f, 0.05f, 0.08f), 1.5f);
    /**
     * Pillar base positions placed during stage 0. Unlike the rest of the ritual state, they are
     * held only in this field and are not encoded in the name, so they are not rebuilt from it.
     */
    @Unique
    private List<class_2338> ritualPillars = new ArrayList<>();
    /**
     * Guards pillar placement so it happens on the first stage-0 tick of this instance only, even
     * though that branch runs every tick.
     */
    @Unique
    private boolean pillarsSpawned = false;

    /**
     * Only anchors are affected. Cancelling at HEAD with field_5812 as the return value skips the
     * original method body for them, while all other instances fall through untouched.
     */
    @Inject(method = "method_5664", at = @At("HEAD"), cancellable = true)
    private void blockInteraction(class_1657 player, class_243 vec, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1531 stand = (class_1531) (Object) this;
        // The null check must come first because getString is called on the name.
        if (stand.method_5797() != null && stand.method_5797().getString().startsWith("DawnCoreRitualAnchor_")) {
            cir.setReturnValue(class_1269.field_5812);
            cir.cancel();
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void handleBeaconRitualCinematic(CallbackInfo ci) {
        class_1531 stand = (class_1531) (Object) this;
        // Returns when method_8608 reports true, which keeps the cast to class_3218 below valid
        // and keeps all ritual logic on one side.
        if (stand.method_37908().method_8608()) return;

        if (stand.method_5797() == null) return;
        String name = stand.method_5797().getString();
        if (!name.startsWith("DawnCoreRitualAnchor_")) return;

        class_3218 world = (class_3218) stand.method_37908();
        // Ritual state lives in the anchor's custom name: player UUID, stage, timer, defense timer, health, target Y
        String[] parts = name.split("_");
        // Seven parts are the prefix plus six state fields. For example,
        // "DawnCoreRitualAnchor_<uuid>_0_0_1200_200_64.0" splits into parts[0]
        // "DawnCoreRitualAnchor" through parts[6] "64.0". The UUID uses hyphens, so it stays in
        // one part. Any parts beyond the seventh are ignored.
        if (parts.length < 7) return;

        UUID playerUuid;
        int stage;
        int timer;
        int defenseTimer;
        int lastHealth;
        double targetYHeight;
        try {
            playerUuid = UUID.fromString(parts[1]);
            stage = Integer.parseInt(parts[2]);
            timer = Integer.parseInt(parts[3]);
            defenseTimer = Integer.parseInt(parts[4]);
            lastHealth = Integer.parseInt(parts[5]);
            targetYHeight = Double.parseDouble(parts[6]);
        } catch (IllegalArgumentException e) {
            return;
        }
        // Double.parseDouble accepts "NaN" and "Infinity", so these are rejected here. Stage 3
        // compares the anchor's height against this value and would otherwise never end or end at
        // once.
        if (Double.isNaN(targetYHeight) || Double.isInfinite(targetYHeight)) return;

        // Null when the player is not found in this world. Null counts as neither failure nor
        // success: the ritual keeps running, and the reward is then dropped at the anchor instead.
        class_1657 targetPlayer = world.method_18470(playerUuid);

        if (ritualTimerBar == null) {
            ritualTimerBar = new class_3213(class_2561.method_43470("Dawn Core Ritual Matrix"), class_1259.class_1260.field_5780, class_1259.class_1261.field_5791);
            ritualTimerBar.method_14091(true);
        }
        if (ritualHealthBar == null) {
            ritualHealthBar = new class_3213(class_2561.method_43470("Matrix Health"), class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);
            ritualHealthBar.method_14091(true);
        }

        // Every tick, players in the same world under the method_5858 threshold of 2500 are added
        // to the bars, and all others are removed from both. Leaving the area or the world
        // therefore drops the bars at once.
        for (class_3222 serverPlayer : world.method_8503().method_3760().method_14571()) {
            if (serverPlayer.method_37908() == world && serverPlayer.method_5858(stand) < 2500.0) {
                ritualTimerBar.method_14088(serverPlayer);
                if (stage == 0) ritualHealthBar.method_14088(serverPlayer);
            } else {
                ritualTimerBar.method_14089(serverPlayer);
                ritualHealthBar.method_14089(serverPlayer);
            }
        }

        // Health is out of 200. For example, 150 gives 0.75 and 0 gives 0. The code keeps it
        // between 0 and 200 wherever it changes it.
        ritualHealthBar.method_5408(lastHealth / 200.0f);
        ritualHealthBar.method_5413(class_2561.method_43470("Matrix Integrity: " + lastHealth + " / 200"));

        // Failure covers health at or below 0, or a known player for whom method_5805 is false. It
        // returns before the name is rewritten and removes the anchor with method_31472, so the
        // failed state is never stored.
        if (lastHealth <= 0 || (targetPlayer != null && !targetPlayer.method_5805())) {
            world.method_14199(class_2398.field_11251, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 80, 0.6, 0.6, 0.6, 0.2);
            world.method_8396(null, stand.method_24515(), class_3417.field_15136, class_3419.field_15245, 2.0f, 0.5f);
            ritualTimerBar.method_14094();
            ritualHealthBar.method_14094();
            stand.method_31472();
            return;
        }

        // The defense countdown is in ticks, shown as seconds (divided by 20) and as a fraction of
        // 1200. For example, 600 shows "30s" and 0.5.
        if (stage == 0) {
            ritualTimerBar.method_5413(class_2561.method_43470("Defend the Ritual Matrix (" + (defenseTimer / 20) + "s)"));
            ritualTimerBar.method_5408(defenseTimer / 1200f);
            ritualTimerBar.method_5416(class_1259.class_1260.field_5780);

            // Places four pillars at radius 8, at angles 0, 90, 180 and 270 degrees. For an anchor
            // at (100.7, 64, 200.2), the first lands at (108, 64, 200) and the second at (100, 64,
            // 208), since cos(π/2)*8 is a tiny positive number. The (int) cast truncates toward
            // zero, which rounds up rather than down for negative coordinates. Each pillar sets
            // two blocks: pos and pos.method_10084().
            if (!pillarsSpawned) {
                pillarsSpawned = true;
                int pillarCount = 4;
                double radius = 8.0;
                for (int i = 0; i < pillarCount; i++) {
                    double angle = (Math.PI * 2 / pillarCount) * i;
                    class_2338 pos = new class_2338((int)(stand.method_23317() + Math.cos(angle) * radius), (int)stand.method_23318(), (int)(stand.method_23321() + Math.sin(angle) * radius));
                    ritualPillars.add(pos);
                    world.method_8501(pos, class_2246.field_10540.method_9564());
                    world.method_8501(pos.method_10084(), class_2246.field_10455.method_9564());
                }
                world.method_8396(null, stand.method_24515(), class_3417.field_14703, class_3419.field_15245, 2.0f, 1.0f);
            }

            // Draws a line of 20 samples from just above each pillar toward one unit above the
            // anchor. t runs from 0 to 0.95, so the last sample stops one step short of the
            // anchor.
            for (class_2338 pillar : ritualPillars) {
                double px = pillar.method_10263() + 0.5;
                double py = pillar.method_10264() + 1.5;
                double pz = pillar.method_10260() + 0.5;
                double dx = stand.method_23317() - px;
                double dy = stand.method_23318() + 1.0 - py;
                double dz = stand.method_23321() - pz;
                for (int i = 0; i < 20; i++) {
                    double t = i / 20.0;
                    world.method_14199(class_2398.field_11207, px + dx * t, py + dy * t, pz + dz * t, 1, 0, 0, 0, 0);
                    world.method_14199(goldDust, px + dx * t, py + dy * t, pz + dz * t, 1, 0, 0, 0, 0);
                }
                world.method_14199(class_2398.field_28479, pillar.method_10263() + 0.5, pillar.method_10264() + 1.2, pillar.method_10260() + 0.5, 4, 0.2, 0.2, 0.2, 0.02);
            }

            // While any pillar stands, health drops by 1 every tick here. Together with the
            // decrement below and the increment after the stage branches, timer also falls by a
            // net 1 per tick. Once all pillars are gone, only that final increment applies, so
            // timer rises by 1 per tick.
            if (!ritualPillars.isEmpty()) {
                timer--;
                lastHealth = Math.max(lastHealth - 1, 0);
            }

            List<class_2338> brokenPillars = new ArrayList<>();
            for (class_2338 pos : ritualPillars) {
                // A pillar counts as broken when method_26215 is true at its base position. Each
                // one gives +10 health (capped at 200) and +20 timer exactly once, because it is
                // then dropped from the list.
                if (world.method_8320(pos).method_26215()) {
                    world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.5f, 0.6f);
                    lastHealth = Math.min(lastHealth + 10, 200);
                    timer += 20;
                    brokenPillars.add(pos);
                }
            }
            // Removal happens after the loop because changing the list during the for-each would
            // throw ConcurrentModificationException.
            ritualPillars.removeAll(brokenPillars);

            // Adds one more health point of drain each time timer lands on a multiple of 100.
            // Java's % gives 0 for negatives such as -100, so this still fires after timer goes
            // below zero. With four pillars left and 200 health, health hits zero in just under
            // 200 ticks, well before a 1200-tick defense ends.
            if (!ritualPillars.isEmpty()) {
                timer--;
                if (timer % 100 == 0) {
                    lastHealth = Math.max(lastHealth - 1, 0);
                }
            }

            // The rotation value grows with timer: 6 units per timer step, about the Y axis only.
            stand.method_6925(new class_2379(0, timer * 6.0f, 0));

            // Three points 120 degrees apart circle at radius 1.5. The angle advances 0.2 radians
            // per timer step, and the height bobs ±0.4 around one unit above the anchor.
            for (int i = 0; i < 3; i++) {
                double offsetAngle = (timer * 0.2) + (i * (Math.PI * 2 / 3));
                double radius = 1.5;
                double px = stand.method_23317() + Math.cos(offsetAngle) * radius;
                double py = stand.method_23318() + 1.0 + Math.sin(timer * 0.1 + i) * 0.4;
                double pz = stand.method_23321() + Math.sin(offsetAngle) * radius;
                world.method_14199(lightBlueDust, px, py, pz, 2, 0, 0, 0, 0);
                world.method_14199(goldDust, px, py + 0.1, pz, 2, 0, 0, 0, 0);
                world.method_14199(class_2398.field_11207, px, py, pz, 1, 0, 0, 0, 0);
            }

            world.method_14199(whiteDust, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 6, 0.4, 0.4, 0.4, 0.01);
            world.method_14199(class_2398.field_28479, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 4, 0.2, 0.2, 0.2, 0.02);

            // A ring of 30 points (every 12 degrees) at radius 2.5, plus a sound, each time timer
            // is a multiple of 20.
            if (timer % 20 == 0) {
                double pulseRadius = 2.5;
                for (int angle = 0; angle < 360; angle += 12) {
                    double rad = Math.toRadians(angle);
                    double rx = stand.method_23317() + Math.cos(rad) * pulseRadius;
                    double rz = stand.method_23321() + Math.sin(rad) * pulseRadius;
                    double ry = stand.method_23318() + 1.0;
                    world.method_14199(lightBlueDust, rx, ry, rz, 2, 0.02, 0.02, 0.02, 0.02);
                    world.method_14199(goldDust, rx, ry, rz, 2, 0.02, 0.02, 0.02, 0.02);
                }
                world.method_8396(null, stand.method_24515(), class_3417.field_14891, class_3419.field_15245, 1.0f, 0.7f);
            }

            // Every 40 timer steps, a 12-point ring at radius 3 is drawn and every class_1308 in
            // the box grown by 4 around the anchor is pushed. The push uses the horizontal offset
            // from the anchor through method_1029, scaled by 0.6 with a fixed vertical 0.3. The
            // predicate accepts all class_1308, disruptors included.
            if (timer % 40 == 0) {
                for (int i = 0; i < 12; i++) {
                    double angle = (Math.PI / 6) * i;
                    double radius = 3.0;
                    double gx = stand.method_23317() + Math.cos(angle) * radius;
                    double gz = stand.method_23321() + Math.sin(angle) * radius;
                    double gy = stand.method_23318();
                    world.method_14199(darkDust, gx, gy, gz, 4, 0.1, 0.05, 0.1, 0.05);
                    world.method_14199(class_2398.field_11251, gx, gy, gz, 2, 0.1, 0.05, 0.1, 0.02);
                }
                class_238 unstableRange = new class_238(stand.method_24515()).method_1014(4.0);
                List<class_1308> mobs = world.method_8390(class_1308.class, unstableRange, e -> true);
                for (class_1308 e : mobs) {
                    class_243 push = new class_243(e.method_23317() - stand.method_23317(), 0.1, e.method_23321() - stand.method_23321()).method_1029();
                    e.method_18800(push.field_1352 * 0.6, 0.3, push.field_1350 * 0.6);
                    e.field_6037 = true;
                }
                world.method_8396(null, stand.method_24515(), class_3417.field_15026, class_3419.field_15245, 1.2f, 0.6f);
            }

            // Every 200 timer steps (including 0 and negative multiples), one entity is spawned 14
            // blocks away at a random angle, at the anchor's truncated Y. A null result from
            // method_47821 is skipped. The name set here is the only way the loops below recognise
            // these entities, so it must match their filter strings exactly.
            if (timer % 200 == 0) {
                double spawnAngle = world.field_9229.method_43058() * Math.PI * 2.0;
                double spawnDist = 14.0;
                class_2338 spawnPos = new class_2338((int)(stand.method_23317() + Math.cos(spawnAngle) * spawnDist), (int)stand.method_23318(), (int)(stand.method_23321() + Math.sin(spawnAngle) * spawnDist));
                class_1308 elite = class_1299.field_6071.method_47821(world, spawnPos, class_3730.field_16467);
                if (elite != null) {
                    elite.method_5665(class_2561.method_43470("Elite Ritual Disruptor"));
                    elite.method_5880(true);
                    elite.method_5996(class_5134.field_23716).method_6192(40.0);
                    elite.method_6033(40.0f);
                    elite.method_5996(class_5134.field_23721).method_6192(8.0);
                    elite.method_5996(class_5134.field_23719).method_6192(0.35f);
                }
            }

            // Unlike the spawn check, this requires timer > 0, so it never fires at 0 or below.
            // Only entities named as disruptors within 4 are pushed, and harder (1.5 horizontal,
            // 0.4 vertical) than the 40-step push.
            if (timer % 200 == 0 && timer > 0) {
                world.method_8396(null, stand.method_24515(), class_3417.field_14858, class_3419.field_15245, 1.5f, 0.7f);
                for (int degree = 0; degree < 360; degree += 10) {
                    double rad = Math.toRadians(degree);
                    world.method_14199(class_2398.field_38908, stand.method_23317() + Math.cos(rad) * 0.5, stand.method_23318() + 1.0, stand.method_23321() + Math.sin(rad) * 0.5, 1, 0, 0, 0, 0);
                    world.method_14199(lightBlueDust, stand.method_23317() + Math.cos(rad) * 2.0, stand.method_23318() + 1.0, stand.method_23321() + Math.sin(rad) * 2.0, 5, 0.1, 0.1, 0.1, 0.1);
                    world.method_14199(goldDust, stand.method_23317() + Math.cos(rad) * 2.0, stand.method_23318() + 1.0, stand.method_23321() + Math.sin(rad) * 2.0, 5, 0.1, 0.1, 0.1, 0.1);
                }
                class_238 shieldRange = new class_238(stand.method_24515()).method_1014(4.0);
                List<class_1308> nearbyHostiles = world.method_8390(class_1308.class, shieldRange, m -> "Elite Ritual Disruptor".equals(m.method_5797() != null ? m.method_5797().getString() : ""));
                for (class_1308 hostile : nearbyHostiles) {
                    class_243 pushVector = new class_243(hostile.method_23317() - stand.method_23317(), 0.1, hostile.method_23321() - stand.method_23321()).method_1029();
                    hostile.method_18800(pushVector.field_1352 * 1.5, 0.4, pushVector.field_1350 * 1.5);
                    hostile.field_6037 = true;
                }
            }

            // Every disruptor within 20 is made to head for the anchor each tick at speed 1.15.
            // One under the method_5858 threshold of 3.5 takes 2 health only when timer is a
            // multiple of 80. Because timer moves by one per tick, this caps each attacker at one
            // hit per 80 ticks.
            class_238 clickRange = new class_238(stand.method_24515()).method_1014(20.0);
            List<class_1308> attackers = world.method_8390(class_1308.class, clickRange, m -> "Elite Ritual Disruptor".equals(m.method_5797() != null ? m.method_5797().getString() : ""));
            for (class_1308 attacker : attackers) {
                attacker.method_5980(null);
                attacker.method_5942().method_6337(stand.method_23317(), stand.method_23318(), stand.method_23321(), 1.15);
                if (attacker.method_5858(stand) < 3.5 && timer % 80 == 0) {
                    attacker.method_6104(attacker.method_6058());
                    lastHealth = Math.max(lastHealth - 2, 0);
                }
            }

            // Sound every 15 timer steps, independent of the other cadences.
            if (timer % 15 == 0) {
                world.method_8396(null, stand.method_24515(), class_3417.field_15045, class_3419.field_15245, 1.0f, 0.4f);
            }

            // Pre-decrement, so a stored 1200 lasts 1200 stage-0 ticks. On reaching 0, stage 1
            // starts with timer 0. The trailing timer++ applies only to stage 0, so stage 1 really
            // starts at 0.
            if (--defenseTimer <= 0) {
                stage = 1;
                timer = 0;
                ritualHealthBar.method_14094();
            }

        } else if (stage == 1) {
            // Stage 1 runs 80 ticks: timer goes 0 to 79, and the bar fills as timer/80.
            ritualTimerBar.method_5413(class_2561.method_43470("Ritual Ascending..."));
            ritualTimerBar.method_5408(timer / 80f);
            ritualTimerBar.method_5416(class_1259.class_1260.field_5780);

            stand.method_6925(new class_2379(0, timer * 2.5f, 0));

            // The single orbiting point spirals outward. Its radius grows from 0 to just under 2.5
            // as timer goes from 0 to 79, while it turns 0.8 radians per tick.
            double angle = timer * 0.8;
            double radius = (timer / 80.0) * 2.5;
            double ax = stand.method_23317() + Math.cos(angle) * radius;
            double ay = stand.method_23318() + 1.0;
            double az = stand.method_23321() + Math.sin(angle) * radius;
            world.method_14199(lightBlueDust, ax, ay, az, 3, 0, 0, 0, 0);
            world.method_14199(goldDust, ax, ay, az, 3, 0, 0, 0, 0);
            world.method_14199(class_2398.field_11207, ax, ay, az, 2, 0, 0, 0, 0);
            world.method_14199(class_2398.field_38908, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 2, 0.1, 0.1, 0.1, 0.0);
            world.method_14199(whiteDust, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 10, 0.5, 0.5, 0.5, 0.05);

            // Timer never reaches 80 in this stage, so hue is simply timer/80. Each channel is
            // |sin| of hue shifted by 0, 0.33 and 0.66 of π. For example, hue 0 gives (0, 0.87,
            // 0.86) approximately.
            float hue = (timer % 80) / 80f;
            org.joml.Vector3f beamColor = new org.joml.Vector3f(Math.abs((float)Math.sin(hue * Math.PI)), Math.abs((float)Math.sin((hue + 0.33f) * Math.PI)), Math.abs((float)Math.sin((hue + 0.66f) * Math.PI)));
            class_2390 dynamicBeam = new class_2390(beamColor, 1.5f);
            // The beam widens from 0.4 to 0.4 + 79/80 × 1.2 ≈ 1.585. It is drawn at 40 levels 0.5
            // apart, up to 19.5 above the anchor, with 8 points per level: 320 calls per tick.
            double pillarRadius = 0.4 + (timer / 80.0) * 1.2;
            for (int y = 0; y < 40; y++) {
                double by = stand.method_23318() + y * 0.5;
                for (int angleDeg = 0; angleDeg < 360; angleDeg += 45) {
                    double rad = Math.toRadians(angleDeg);
                    double bx = stand.method_23317() + Math.cos(rad) * pillarRadius;
                    double bz = stand.method_23321() + Math.sin(rad) * pillarRadius;
                    world.method_14199(dynamicBeam, bx, by, bz, 2, 0.05, 0.05, 0.05, 0.01);
                }
            }

            // 60 points at about 8 above the anchor on a ring whose radius swings between 2.0 and
            // 3.0 with timer.
            for (int i = 0; i < 60; i++) {
                double swirl = timer * 0.15 + i * 0.3;
                double riftRadius = 2.5 + Math.sin(timer * 0.05) * 0.5;
                double rx = stand.method_23317() + Math.cos(swirl) * riftRadius;
                double rz = stand.method_23321() + Math.sin(swirl) * riftRadius;
                double ry = stand.method_23318() + 8.0 + Math.sin(i * 0.2) * 0.5;
                world.method_14199(class_2398.field_11214, rx, ry, rz, 2, 0.05, 0.05, 0.05, 0.02);
                world.method_14199(lightBlueDust, rx, ry, rz, 1, 0.05, 0.05, 0.05, 0.02);
            }

            // Five points 72 degrees apart orbit at radius 3.5, about 10 above. Each gets its own
            // colour from its angle, with every channel kept within 0.2..1.0.
            for (int i = 0; i < 5; i++) {
                double orbitAngle = timer * 0.03 + i * (Math.PI * 2 / 5);
                double orbitRadius = 3.5;
                double px = stand.method_23317() + Math.cos(orbitAngle) * orbitRadius;
                double pz = stand.method_23321() + Math.sin(orbitAngle) * orbitRadius;
                double py = stand.method_23318() + 10.0 + Math.sin(timer * 0.05 + i) * 0.8;
                org.joml.Vector3f planetColor = new org.joml.Vector3f(0.6f + 0.4f * (float)Math.sin(orbitAngle), 0.6f + 0.4f * (float)Math.sin(orbitAngle + 2), 0.6f + 0.4f * (float)Math.sin(orbitAngle + 4));
                class_2390 planetDust = new class_2390(planetColor, 1.8f);
                world.method_14199(planetDust, px, py, pz, 4, 0.1, 0.1, 0.1, 0.02);
                world.method_14199(class_2398.field_11207, px, py, pz, 1, 0.02, 0.02, 0.02, 0);
            }

            world.method_8396(null, stand.method_24515(), class_3417.field_14802, class_3419.field_15245, 1.2f, 0.6f);

            // 30 base angles drive three rings at radii 2.0, 2.8 and 3.6. Different angle
            // multipliers (1.6, 1.2, 0.8) make them turn at different rates as timer adds 3
            // degrees per tick.
            for (int i = 0; i < 360; i += 12) {
                double rad = Math.toRadians(i + timer * 3);
                double innerRadius = 2.0;
                double midRadius = 2.8;
                double outerRadius = 3.6;
                double gx1 = stand.method_23317() + Math.cos(rad * 1.6) * innerRadius;
                double gz1 = stand.method_23321() + Math.sin(rad * 1.6) * innerRadius;
                double gy1 = stand.method_23318() + 1.2;
                double gx2 = stand.method_23317() + Math.cos(rad * 1.2) * midRadius;
                double gz2 = stand.method_23321() + Math.sin(rad * 1.2) * midRadius;
                double gy2 = stand.method_23318() + 1.1;
                double gx3 = stand.method_23317() + Math.cos(rad * 0.8) * outerRadius;
                double gz3 = stand.method_23321() + Math.sin(rad * 0.8) * outerRadius;
                double gy3 = stand.method_23318() + 1.0;
                world.method_14199(lightBlueDust, gx1, gy1, gz1, 1, 0.02, 0.02, 0.02, 0.01);
                world.method_14199(goldDust, gx2, gy2, gz2, 1, 0.02, 0.02, 0.02, 0.01);
                world.method_14199(whiteDust, gx3, gy3, gz3, 1, 0.02, 0.02, 0.02, 0.01);
                world.method_14199(class_2398.field_11215, gx1, gy1, gz1, 1, 0, 0, 0, 0);
            }

            // Every 4 ticks, with pitch rising 0.015 per timer step. For example, timer 0 gives
            // 0.3 and timer 76 gives 1.44.
            if (timer % 4 == 0) {
                world.method_8396(null, stand.method_24515(), class_3417.field_15163, class_3419.field_15245, 1.4f, 0.3f + (timer * 0.015f));
            }

            // Adds 0.09 to Y each tick. Over the 80 ticks this totals 7.2, which stage 3 must
            // later descend through along with the 6 added in stage 2.
            stand.method_5814(stand.method_23317(), stand.method_23318() + 0.09, stand.method_23321());
            timer++;
            // Stage 2 begins on the next tick with timer 0.
            if (timer >= 80) { stage = 2; timer = 0; }

        } else if (stage == 2) {
            // Stage 2 lasts exactly one tick. The bars are not updated in it, so they keep their
            // stage-1 values for that tick.
            world.method_14199(class_2398.field_17909, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 50, 1.0, 1.0, 1.0, 0);
            world.method_14199(class_2398.field_11221, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 15, 0.5, 0.5, 0.5, 0);

            for (int angle = 0; angle < 360; angle += 8) {
                double rad = Math.toRadians(angle);
                double sx = stand.method_23317() + Math.cos(rad);
                double sz = stand.method_23321() + Math.sin(rad);
                double sy = stand.method_23318() + 1.0;
                world.method_14199(class_2398.field_38908, sx, sy, sz, 1, 0, 0, 0, 0);
            }

            // Every class_1308 in the box grown by 8 is pushed away from the anchor with
            // horizontal factor 2.0 and vertical 0.6.
            class_238 shockRange = new class_238(stand.method_24515()).method_1014(8.0);
            List<class_1308> entities = world.method_8390(class_1308.class, shockRange, e -> true);
            for (class_1308 e : entities) {
                class_243 push = new class_243(e.method_23317() - stand.method_23317(), 0.2, e.method_23321() - stand.method_23321()).method_1029();
                e.method_18800(push.field_1352 * 2.0, 0.6, push.field_1350 * 2.0);
                e.field_6037 = true;
            }

            for (int angle = 0; angle < 360; angle += 10) {
                double rad = Math.toRadians(angle);
                double rx = stand.method_23317() + Math.cos(rad) * 2.5;
                double rz = stand.method_23321() + Math.sin(rad) * 2.5;
                double ry = stand.method_23318();
                world.method_14199(darkDust, rx, ry, rz, 4, 0.1, 0.05, 0.1, 0.05);
                world.method_14199(class_2398.field_11251, rx, ry, rz, 2, 0.1, 0.05, 0.1, 0.02);
            }

            world.method_8396(null, stand.method_24515(), class_3417.field_15152, class_3419.field_15245, 3.0f, 0.5f);

            // An 80% chance of one bolt 6 to 12 blocks away at a random angle, 10 above the
            // anchor. The sound plays at the truncated bolt position even when method_5883 returns
            // null.
            if (world.field_9229.method_43057() < 0.8f) {
                double angle = world.field_9229.method_43058() * Math.PI * 2.0;
                double dist = 6.0 + world.field_9229.method_43058() * 6.0;
                double lx = stand.method_23317() + Math.cos(angle) * dist;
                double lz = stand.method_23321() + Math.sin(angle) * dist;
                double ly = stand.method_23318() + 10.0;
                class_1538 lightning = class_1299.field_6112.method_5883(world);
                if (lightning != null) {
                    lightning.method_24203(lx, ly, lz);
                    world.method_8649(lightning);
                }
                world.method_8396(null, new class_2338((int)lx, (int)ly, (int)lz), class_3417.field_14865, class_3419.field_15252, 4.0f, 0.6f);
            }

            // Sends a class_2668 packet with field_25650 and 0.0 to each player under the
            // method_5858 threshold of 100 from the anchor.
            for (class_3222 player : world.method_18456()) {
                if (player.method_5858(stand) < 100.0) {
                    player.field_13987.method_14364(new class_2668(class_2668.field_25650, 0.0f));
                }
            }

            for (int d = 0; d < 360; d += 5) {
                double r = Math.toRadians(d);
                world.method_14199(lightBlueDust, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 2, Math.cos(r) * 0.5, 0.1, Math.sin(r) * 0.5, 0.5);
                world.method_14199(goldDust, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 2, Math.cos(r) * 0.5, 0.1, Math.sin(r) * 0.5, 0.5);
                world.method_14199(class_2398.field_11207, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 1, Math.cos(r) * 0.5, 0.1, Math.sin(r) * 0.5, 0.5);
            }

            world.method_8396(null, stand.method_24515(), class_3417.field_14803, class_3419.field_15245, 4.0f, 0.3f);
            world.method_8396(null, stand.method_24515(), class_3417.field_14865, class_3419.field_15245, 4.0f, 0.4f);

            // Raises the anchor 6 more and moves straight to stage 3 with timer reset.
            stand.method_5814(stand.method_23317(), stand.method_23318() + 6.0, stand.method_23321());
            stage = 3;
            timer = 0;

        } else if (stage == 3) {
            ritualTimerBar.method_5413(class_2561.method_43470("Harvesting Dawn Core"));
            // Progress is 1 minus the height above targetYHeight over 6.5, clamped to 0..1. For
            // example, with target 64.0, Y 77.2 gives 1 - 13.2/6.5 ≈ -1.03 and shows 0, while Y
            // 67.25 gives 0.5. The bar stays empty until the anchor is within 6.5 of the target.
            double currentDiff = stand.method_23318() - targetYHeight;
            double progress = 1.0 - (currentDiff / 6.5);
            ritualTimerBar.method_5408((float)Math.max(0, Math.min(1.0, progress)));
            ritualTimerBar.method_5416(class_1259.class_1260.field_5785);

            // Descends 0.05 per tick. A 13.2 drop therefore takes 264 ticks.
            stand.method_5814(stand.method_23317(), stand.method_23318() - 0.05, stand.method_23321());
            stand.method_6925(new class_2379(0, timer * 5.0f, 0));

            world.method_14199(lightBlueDust, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 6, 0.3, 0.3, 0.3, 0.02);
            world.method_14199(goldDust, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 6, 0.3, 0.3, 0.3, 0.02);
            world.method_14199(whiteDust, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 6, 0.3, 0.3, 0.3, 0.02);
            world.method_14199(class_2398.field_11207, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), 5, 0.2, 0.2, 0.2, 0.01);

            // Six random impact points per tick lie in a 6×6 square centred on the anchor, 4 to 6
            // above it. Entities in a box grown by 2 around each point are pushed away from that
            // point, not from the anchor.
            for (int i = 0; i < 6; i++) {
                double impactX = stand.method_23317() + (world.field_9229.method_43058() - 0.5) * 6.0;
                double impactZ = stand.method_23321() + (world.field_9229.method_43058() - 0.5) * 6.0;
                double impactY = stand.method_23318() + 4.0 + world.field_9229.method_43058() * 2.0;
                world.method_14199(class_2398.field_22447, impactX, impactY, impactZ, 8, 0.2, 0.2, 0.2, 0.05);
                world.method_14199(class_2398.field_11251, impactX, impactY, impactZ, 4, 0.2, 0.2, 0.2, 0.05);
                world.method_14199(class_2398.field_11240, impactX, impactY, impactZ, 4, 0.2, 0.2, 0.2, 0.05);
                class_238 impactRange = new class_238(new class_2338((int)impactX, (int)impactY, (int)impactZ)).method_1014(2.0);
                List<class_1308> mobs = world.method_8390(class_1308.class, impactRange, e -> true);
                for (class_1308 e : mobs) {
                    class_243 push = new class_243(e.method_23317() - impactX, 0.3, e.method_23321() - impactZ).method_1029();
                    e.method_18800(push.field_1352 * 1.2, 0.6, push.field_1350 * 1.2);
                    e.field_6037 = true;
                }
                world.method_8396(null, new class_2338((int)impactX, (int)impactY, (int)impactZ), class_3417.field_21924, class_3419.field_15245, 0.6f, 0.8f + world.field_9229.method_43057() * 0.4f);
            }

            timer++;
            // Checked after the move, so stage 4 is stored this tick and the reward is handed out
            // on the next tick.
            if (stand.method_23318() <= targetYHeight) stage = 4;

        } else {
            if (targetPlayer != null && targetPlayer.method_5805()) {
                class_1799 dawnCoreStack = new class_1799(ModItems.DAWN_CORE);
                // When method_7394 returns false, the same stack is dropped at the player with
                // method_6982(0). The sound plays only when method_7394 returns true. If the
                // player is absent or method_5805 is false, the stack is dropped one unit above
                // the anchor instead.
                if (!targetPlayer.method_31548().method_7394(dawnCoreStack)) {
                    class_1542 fallback = new class_1542(world, targetPlayer.method_23317(), targetPlayer.method_23318() + 0.5, targetPlayer.method_23321(), dawnCoreStack);
                    fallback.method_6982(0);
                    world.method_8649(fallback);
                } else {
                    world.method_8396(null, targetPlayer.method_24515(), class_3417.field_15197, class_3419.field_15248, 1.0f, 0.3f);
                }
            } else {
                class_1542 worldFallback = new class_1542(world, stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(), new class_1799(ModItems.DAWN_CORE));
                world.method_8649(worldFallback);
            }
            ritualTimerBar.method_14094();
            ritualHealthBar.method_14094();
            stand.method_31472();
            // Returning here skips the name rewrite, so the finished anchor's state is never
            // written back.
            return;
        }

        // Only stage 0 gets this increment. Stages 1 and 3 advance timer inside their branches,
        // and stage 2 resets it to 0.
        if (stage == 0) timer++;
        // Rebuilds the name in the same seven-part format that is parsed at the top of each tick.
        // targetYHeight is concatenated as a Double string such as "64.0", which parseDouble reads
        // back unchanged.
        stand.method_5665(class_2561.method_43470("DawnCoreRitualAnchor_" + playerUuid.toString() + "_" + stage + "_" + timer + "_" + defenseTimer + "_" + lastHealth + "_" + targetYHeight));
    }
}
