/*
 * Makes a melee staff item with a per-stack hit combo, a two-mode right-click, passive effects
 * while held, and a name and tooltip whose colours shift over time. Each hit by a player raises
 * the "ComboRings" count on the stack; the hit that brings it to six deals area damage, heals the
 * wielder and writes 0 back. Sneak-use spawns an anonymous class_1531 ward that holds a copy of
 * the staff, pulses rings for 600 of its ticks, then hands the staff back to its owner. Plain use
 * leaps, then queues a dash task that in turn queues a slam task, and starts a 60-tick cooldown.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class ShakujoSwordItem extends class_1829 {
    /**
     * The ring count lives on each staff's stack (NBT "ComboRings"), so every wielder builds their
     * own combo. The flag is set and used within one hit.
     */
    private boolean finisherReady = false;

    /**
     * Passes material, damage, speed and settings unchanged to class_1829, so this class adds only
     * behaviour on top of the base weapon.
     */
    public ShakujoSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Only player attackers touch the combo; any other attacker goes straight to the super call.
     * Trace: stored 2 becomes 3 and 3 is written; stored 5 becomes 6, is capped, sets the flag,
     * and the same call consumes it, so the finisher fires on the sixth counted hit and 0 is
     * written.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player) {
            int comboRings = stack.method_7948().method_10550("ComboRings") + 1;
            // Clamping makes any count of six or more act as exactly six, so the finisher triggers
            // at the threshold even if a larger value was stored.
            if (comboRings >= 6) {
                comboRings = 6;
                finisherReady = true;
            }

            // The flag is only ever set just above, so this branch runs in the same call that
            // reached six and clears the flag before anything else can see it.
            if (finisherReady) {
                finisherReady = false;
                comboRings = 0;

                class_1937 world = player.method_37908();
                // The blast and heal run only when method_8608 is false, the side where the world
                // can be cast to class_3218 for particle spawning; the count update below runs on
                // both sides.
                if (!world.method_8608()) {
                    class_3218 sWorld = (class_3218) world;

                    // 1. Visual & Audio FX
                    sWorld.method_14199(class_2398.field_38908, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 1.2, 0.4, 1.2, 0.1);
                    // A null first argument with the player's feet coordinates plays the sound at
                    // the wielder's position.
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38830, class_3419.field_15248, 2.0F, 1.0F);

                    // 2. Calculate AoE Radius (6 block radius), excluding the player
                    double radius = 6.0;
                    // The query box is the player's bounding box grown by 6 on every axis, so it
                    // reaches farther at its corners than a true 6-block sphere. The struck target
                    // is inside it and takes the 10 bonus on top of the normal hit; only the
                    // wielder is excluded.
                    List<class_1309> entities = world.method_8390(class_1309.class, player.method_5829().method_1014(radius), (entity) -> entity != player);

                    float bonusDamage = 10.0F;

                    // 3. Apply bonus damage to every living entity in radius
                    for (class_1309 entity : entities) {
                        // Damage is dealt as a player attack from the wielder
                        entity.method_5643(player.method_48923().method_48802(player), bonusDamage);
                    }

                    // 4. Heal the player three hearts (6.0 HP)
                    float healAmount = 6.0F;
                    // The heal of 6 runs once per finisher, however many entities were caught,
                    // including none.
                    player.method_6025(healAmount);
                }
            }
            // Written after the branch so it stores either the incremented count or the 0 left by
            // a finisher.
            stack.method_7948().method_10569("ComboRings", comboRings);
        }
        // Called after the combo logic, so the normal hit still happens on finisher hits, and its
        // result is returned unchanged.
        return super.method_7873(stack, target, attacker);
    }

    /**
     * Sneaking picks the ward branch and always returns from inside it; the leap branch runs
     * otherwise. Both return the same held stack with method_8608 passed in, and only the leap
     * branch sets a cooldown.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // SHIFT + RIGHT CLICK: Plant Shakujo and create a safe zone
        if (user.method_5715()) {
            // The ward is built only on the side that can be cast to class_3218; the other side
            // just returns the result below.
            if (!world.method_8608() && world instanceof class_3218 sWorld) {
                // The ward keeps only the caster's UUID and looks the owner up again when it ends,
                // rather than holding the player object for 600 ticks.
                UUID casterId = user.method_5667();

                // Base: Cinematic "Rise and Plant" Sound Sequence
                sWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14908, class_3419.field_15248, 1.2F, 0.6F);
                sWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14981, class_3419.field_15248, 1.0F, 1.4F);
                sWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_19167, class_3419.field_15248, 2.0F, 0.7F);

                // Burst of holy particles
                for (int i = 0; i < 80; i++) {
                    double rx = user.method_23317() + (world.field_9229.method_43058() - 0.5) * 4.0;
                    double ry = user.method_23318() + world.field_9229.method_43058() * 3.0;
                    double rz = user.method_23321() + (world.field_9229.method_43058() - 0.5) * 4.0;
                    sWorld.method_14199(class_2398.field_22246, rx, ry, rz, 3, 0.1, 0.1, 0.1, 0.15);
                    sWorld.method_14199(class_2398.field_11248, rx, ry, rz, 2, 0.1, 0.1, 0.1, 0.1);
                    sWorld.method_14199(class_2398.field_17909, rx, ry, rz, 1, 0.0, 0.0, 0.0, 0.0);
                }

                // Create the safe zone ward as an armor stand holding a copy of the staff
                double initialX = user.method_23317();
                double initialY = user.method_23318();
                double initialZ = user.method_23321();

                // The anonymous subclass keeps its own tick counter starting at 0, which drives
                // every periodic effect and the 600-tick lifetime below.
                class_1531 ward = new class_1531(world, initialX, initialY, initialZ) {
                    private int ticks = 0;
                    private final UUID ownerUuid = casterId;
                    private final double startX = initialX;
                    private final double startY = initialY;
                    private final double startZ = initialZ;

                    // Returns class_1269.field_5814 for every interaction without calling super,
                    // so the base class's handling of the interaction, including the equipped
                    // staff, never runs.
                    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
                        return class_1269.field_5814;
                    }

                    public boolean method_6086() {
                        return false;
                    }

                    @Override
                    public void method_5773() {
                        // The base tick runs first; the position set below then overrides whatever
                        // movement it applied.
                        super.method_5773();

                        // Only the class_3218 side continues, so the counter, effects and expiry
                        // all advance on that side alone.
                        if (this.method_37908().method_8608()) return;

                        // Control position: Hover slightly and spin 25 degrees per tick
                        double shakeX = (this.method_37908().method_8409().method_43058() - 0.5) * 0.05;
                        double shakeZ = (this.method_37908().method_8409().method_43058() - 0.5) * 0.05;
                        double hoverY = Math.sin(ticks * 0.4) * 0.03;
                        this.method_5808(startX + shakeX, startY + hoverY, startZ + shakeZ, this.method_36454() + 25.0F, this.method_36455());

                        class_3218 sWorld = (class_3218) this.method_37908();

                        // Continuous holy aura at the center
                        if (ticks % 2 == 0) {
                            sWorld.method_14199(class_2398.field_29643, startX, startY + 1.1, startZ, 3, 0.1, 0.2, 0.1, 0.15);
                            sWorld.method_14199(class_2398.field_23114, startX, startY + 0.5, startZ, 1, 0.05, 0.5, 0.05, 0.05);
                        }

                        // Every 4 ticks, expand a concentric sound wave perimeter
                        if (ticks % 4 == 0) {
                            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_17265, class_3419.field_15248, 1.8F, 1.3F);
                            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14785, class_3419.field_15248, 0.5F, 1.9F);
                            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15082, class_3419.field_15248, 0.6F, 1.6F);

                            // Occasional soft chant underlying the safe zone hum
                            if (ticks % 20 == 0) {
                                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15045, class_3419.field_15248, 1.5F, 0.8F);
                            }

                            // Ring expanding horizontally, capped at a radius of 20 blocks
                            double ringRadius = ((ticks % 40) / 4.0) * 4.0;
                            if (ringRadius > 20.0) ringRadius = 20.0;

                            // Draw circle of particles
                            for (int i = 0; i < 90; i++) {
                                double angle = i * 4.0 * Math.PI / 180.0;
                                double px = startX + Math.cos(angle) * ringRadius;
                                double pz = startZ + Math.sin(angle) * ringRadius;

                                // Draw ring at the ward's height
                                sWorld.method_14199(class_2398.field_22246, px, startY + 0.6, pz, 2, 0.05, 0.3, 0.05, 0.02);
                                sWorld.method_14199(class_2398.field_11248, px, startY + 0.3, pz, 1, 0.02, 0.1, 0.02, 0.01);
                                sWorld.method_14199(class_2398.field_28479, px, startY + this.method_37908().method_8409().method_43058() * 1.5, pz, 2, 0.1, 0.2, 0.1, 0.01);

                                // Extra particles on every eighth tick
                                if (ticks % 8 == 0) {
                                    sWorld.method_14199(class_2398.field_11245, px, startY + 0.5, pz, 2, 0.2, 0.5, 0.2, 0.05);
                                }
                            }

                            // Push non-player entities inside the ring away from the center
                            class_238 area = this.method_5829().method_1009(20.0, 5.0, 20.0);
                            List<class_1309> targets = this.method_37908().method_8390(class_1309.class, area, (entity) -> entity != this);
                            for (class_1309 target : targets) {
                                if (target instanceof class_1657) continue; // Players are never pushed

                                // Distance is horizontal only and measured from the planted point,
                                // not the jittered current position.
                                double dx = target.method_23317() - startX;
                                double dz = target.method_23321() - startZ;
                                double distance = Math.sqrt(dx * dx + dz * dz);

                                // If the target is within the ring radius (plus 2 blocks), bounce it outward
                                if (distance > 0.1 && distance <= ringRadius + 2.0) {
                                    target.method_6005(2.2F, -dx, -dz);
                                }
                            }
                        }

                        // Incremented after the effects, so the first tick runs with 0 and fires
                        // every periodic branch with a zero-radius ring.
                        ticks++;

                        // End ward at 30 seconds (600 ticks)
                        if (ticks >= 600) {
                            // Return the staff to the owner's inventory or drop it on the ground
                            class_1799 staff = this.method_6118(class_1304.field_6173);
                            // Returns null when no player with that UUID is in the ward's world,
                            // which sends the staff to the else branch.
                            class_1657 owner = this.method_37908().method_18470(ownerUuid);
                            this.method_37908().method_43128(null, startX, startY, startZ, class_3417.field_15197, class_3419.field_15248, 1.0F, 1.0F);
                            this.method_37908().method_43128(null, startX, startY, startZ, class_3417.field_14627, class_3419.field_15248, 1.0F, 0.8F);
                            // A living owner gets the staff in their inventory, or at their feet
                            // through method_7328 when insertion fails; otherwise it is dropped at
                            // the ward, and the ward is removed only after the staff has been
                            // handed off.
                            if (owner != null && owner.method_5805()) {
                                if (!owner.method_31548().method_7394(staff)) {
                                    owner.method_7328(staff, false);
                                }
                            } else {
                                this.method_5775(staff);
                            }
                            this.method_31472();
                        }
                    }
                };

                // Equip held staff
                ward.method_5673(class_1304.field_6173, itemStack.method_7972());
                ward.method_5648(true);
                ward.method_5875(true);
                ward.method_5684(true);
                // Reads the flag byte and clears only bit 0x01, keeping the others; e.g. 0x05
                // becomes 0x04.
                byte wardFlags = ward.method_5841().method_12789(class_1531.field_7107);
                ward.method_5841().method_12778(class_1531.field_7107, (byte) (wardFlags & ~0x01));
                ward.method_5665(class_2561.method_43470("Shakujo Ward"));
                ward.method_5880(false);

                // Spawned only after equipment, flags and name are set, so its first tick already
                // sees the finished setup.
                world.method_8649(ward);

                // Consume 1 staff from stack
                itemStack.method_7934(1);
            }
            return class_1271.method_29237(itemStack, world.method_8608());
        }

        // RIGHT CLICK: Ascendant Divine Crash finisher
        if (!world.method_8608() && world instanceof class_3218 sWorld) {
            // 1. Leap upward and work out the horizontal dash direction
            class_243 facing = user.method_5828(1.0F).method_1029();
            class_243 horizontalFacing = new class_243(facing.field_1352, 0.0, facing.field_1350).method_1029();

            // Adds 1.2 to upward velocity at once, before either queued task runs.
            user.method_5762(0.0, 1.2, 0.0);
            user.field_6037 = true;

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.8F, 0.6F);

            // Energy rushing upward launch particles
            for (int i = 0; i < 40; i++) {
                double rx = user.method_23317() + (world.field_9229.method_43058() - 0.5) * 1.2;
                double ry = user.method_23318() + world.field_9229.method_43058() * 2.0;
                double rz = user.method_23321() + (world.field_9229.method_43058() - 0.5) * 1.2;
                sWorld.method_14199(class_2398.field_28479, rx, ry, rz, 4, 0.1, 0.1, 0.1, 0.1);
                sWorld.method_14199(class_2398.field_11215, rx, ry, rz, 3, 0.1, 0.1, 0.1, 0.05);
                sWorld.method_14199(class_2398.field_22246, rx, ry, rz, 2, 0.1, 0.1, 0.1, 0.05);
            }

            // 2. Hand the forward dash to the server executor
            world.method_8503().execute(() -> {
                // Calculate forward destination (dash forward 14 blocks on horizontal plane)
                class_243 dashTarget = user.method_19538().method_1019(horizontalFacing.method_1021(14.0));
                // A wall or hill at eye height ends the dash 0.3 short of it, so the player is not
                // put inside it; a one-block step is left to the ground scan below.
                class_3965 wall = world.method_17742(new class_3959(user.method_33571(), user.method_33571().method_1019(horizontalFacing.method_1021(14.0)), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user));
                // The ray runs level from the eyes, so the hit distance is horizontal and is
                // applied from the feet; e.g. a wall 5 blocks from the eyes gives a 4.7-block
                // dash.
                if (wall.method_17783() == class_239.class_240.field_1332) dashTarget = user.method_19538().method_1019(horizontalFacing.method_1021(wall.method_17784().method_1022(user.method_33571()) - 0.3));

                // Trigger forward burst
                sWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14550, class_3419.field_15248, 2.0F, 1.2F);

                // Forward whoosh trailing particles
                for (int i = 0; i < 50; i++) {
                    // t runs from 0 to 0.98 in 50 steps, computed before the teleport so the trail
                    // starts where the player still stands.
                    double t = i / 50.0;
                    class_243 p = user.method_19538().method_35590(dashTarget, t);
                    sWorld.method_14199(class_2398.field_11207, p.field_1352, p.field_1351 + 1.0, p.field_1350, 3, 0.1, 0.1, 0.1, 0.05);
                    sWorld.method_14199(class_2398.field_28479, p.field_1352, p.field_1351 + 0.5, p.field_1350, 3, 0.1, 0.1, 0.1, 0.05);
                    sWorld.method_14199(class_2398.field_23190, p.field_1352, p.field_1351 + 0.2, p.field_1350, 2, 0.1, 0.1, 0.1, 0.05);
                }

                // Teleport player forward
                user.method_20620(dashTarget.field_1352, dashTarget.field_1351, dashTarget.field_1350);

                // 3. Hand the ground slam to the server executor
                world.method_8503().execute(() -> {
                    // Find safe ground level under dashed position to slam on
                    double groundY = user.method_37908().method_31607();
                    double checkY = user.method_23318();
                    while (checkY > groundY && user.method_37908().method_8320(new class_2338((int) Math.floor(user.method_23317()), (int) Math.floor(checkY), (int) Math.floor(user.method_23321()))).method_26215()) {
                        checkY -= 1.0;
                    }
                    double safeY = checkY + 1.0;

                    // Trigger slam sounds
                    sWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_38830, class_3419.field_15248, 2.0F, 0.7F);

                    // Slam impact burst
                    for (int i = 0; i < 60; i++) {
                        double rx = user.method_23317() + (world.field_9229.method_43058() - 0.5) * 3.5;
                        double rz = user.method_23321() + (world.field_9229.method_43058() - 0.5) * 3.5;
                        sWorld.method_14199(class_2398.field_17909, rx, safeY, rz, 1, 0.1, 0.1, 0.1, 0.0);
                        sWorld.method_14199(class_2398.field_22246, rx, safeY, rz, 4, 0.3, 0.3, 0.3, 0.1);
                        sWorld.method_14199(class_2398.field_11236, rx, safeY, rz, 1, 0.2, 0.2, 0.2, 0.1);
                    }

                    // Snap down to ground
                    user.method_20620(user.method_23317(), safeY, user.method_23321());

                    // Draw a glorious ring around impact
                    double radius = 8.0;
                    // Steps of 6 degrees give 60 points on a circle of radius 8 around the landing
                    // spot.
                    for (int i = 0; i < 360; i += 6) {
                        double rad = Math.toRadians(i);
                        double px = user.method_23317() + Math.cos(rad) * radius;
                        double pz = user.method_23321() + Math.sin(rad) * radius;
                        sWorld.method_14199(class_2398.field_28479, px, safeY, pz, 3, 0.2, 0.2, 0.2, 0.1);
                        sWorld.method_14199(class_2398.field_22246, px, safeY, pz, 2, 0.2, 0.2, 0.2, 0.1);
                    }

                    // Apply 16 damage and knockback to everything around the impact
                    List<class_1309> hitList = world.method_8390(class_1309.class, user.method_5829().method_1014(radius), (e) -> e != user);
                    for (class_1309 hit : hitList) {
                        hit.method_5643(user.method_48923().method_48802(user), 16.0F);
                        hit.method_6005(2.5, user.method_23317() - hit.method_23317(), user.method_23321() - hit.method_23321());
                    }
                });
            });

            // Cooldown in ticks
            user.method_7357().method_7906(this, 60);
        }
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * Works only on the class_3218-castable side, while this item is the selected slot, and only
     * for players.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608() && selected && entity instanceof class_1657 player) {
            // 1. PASSIVE: Spiritual Awareness (Speed I and Proximity Glow)
            if (player.field_6012 % 20 == 0) {
                // Apply Speed I for a 2-second buffer
                player.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false, false));

                // If hostile mobs are within 6 blocks, make the player glow
                double radius = 6.0;
                class_238 area = player.method_5829().method_1014(radius);
                // Any class_1588 in the player's box grown by 6 keeps the 40-tick glow renewed;
                // with none it runs out on its own.
                List<class_1588> hostiles = world.method_8390(class_1588.class, area, (h) -> true);
                if (!hostiles.isEmpty()) {
                    player.method_6092(new class_1293(class_1294.field_5912, 40, 0, false, false, false));
                }
            }

            // 2. Projectile reflection while sneaking
            if (player.method_5715()) {
                // Find projectiles within 2.5 blocks heading toward the player and reverse their
                // velocity; one already reflected, or shot away by the player, heads away
                List<class_1297> projectiles = world.method_8390(class_1297.class, player.method_5829().method_1014(2.5), (e) -> e instanceof class_1676 && e.method_18798().method_1026(player.method_19538().method_1020(e.method_19538())) > 0);
                for (class_1297 proj : projectiles) {
                    // Reverse velocity at 1.2x speed
                    class_243 reverse = proj.method_18798().method_1021(-1.2);
                    proj.method_18799(reverse);
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_19167, class_3419.field_15248, 1.4F, 1.8F);
                }
            }
        }
        // The base method always runs, whether or not any passive applied.
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * Rebuilt on every call, so the colours move only as often as the name is requested.
     * Wall-clock milliseconds / 50 give about 20 steps a second; phase 0 gives 0x00B4DC and phase
     * 1 gives 0xFFFF32, and each letter is offset by 0.25 radians from the previous one.
     */
    public class_2561 method_7864(class_1799 stack) {
        class_5250 nameGradient = class_2561.method_43473();
        String itemName = "Shakujō of the Soul Fire";
        long ticks = System.currentTimeMillis() / 50;
        for (int i = 0; i < itemName.length(); i++) {
            float phase = (float) Math.sin(i * 0.25f + ticks * 0.12) * 0.5f + 0.5f;
            int r = (int) (0 + phase * (255 - 0));
            int g = (int) (180 + phase * (255 - 180));
            int b = (int) (220 + phase * (50 - 220));
            int rgb = (r << 16) | (g << 8) | b;
            nameGradient.method_10852(class_2561.method_43470(String.valueOf(itemName.charAt(i))).method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true)));
        }
        return nameGradient;
    }

    /**
     * The title uses the same gradient as the name, but follows the world's time when a world is
     * passed and the wall clock only when it is null.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1065, class_124.field_1067));

        class_5250 gradient = class_2561.method_43473();
        String title = "◆ Sʜᴀᴋᴜᴊō Oғ Tʜᴇ Sᴏᴜʟ Fɪʀᴇ ◆";
        long ticks = world != null ? world.method_8510() : System.currentTimeMillis() / 50;
        for (int i = 0; i < title.length(); i++) {
            float phase = (float) Math.sin(i * 0.25f + ticks * 0.12) * 0.5f + 0.5f;
            int r = (int) (0 + phase * (255 - 0));
            int g = (int) (180 + phase * (255 - 180));
            int b = (int) (220 + phase * (50 - 220));
            int rgb = (r << 16) | (g << 8) | b;
            gradient.method_10852(class_2561.method_43470(String.valueOf(title.charAt(i))).method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true)));
        }
        tooltip.add(gradient);
        tooltip.add(class_2561.method_43473());

        // These lines use an inline § formatting code inside the literal instead of the
        // method_27692 styling used further down.
        tooltip.add(class_2561.method_43470("§7Forged with bells of pure brass,"));
        tooltip.add(class_2561.method_43470("§7its chiming repels the lost dead."));
        tooltip.add(class_2561.method_43470("§7A sacred staff planted into the earth"));
        tooltip.add(class_2561.method_43470("§7to command defensive barriers of soul fire."));
        tooltip.add(class_2561.method_43473());

        // Ability 1: Passive
        tooltip.add(class_2561.method_43470("Passive: Spiritual Awareness").method_27692(class_124.field_1062));
        tooltip.add(class_2561.method_43470(" Permanent Speed I. Reveals local threats via Glowing aura.").method_27692(class_124.field_1080));

        // Ability 2: Normal
        tooltip.add(class_2561.method_43470("Right-Click: Ascendant Divine Crash").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470(" Leap skyward, dash forward, and slam down with holy force.").method_27692(class_124.field_1080));

        // Ability 3: Shift
        tooltip.add(class_2561.method_43470("Shift + Right-Click: Purifying Resonance").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43470(" Plant weapon firmly into the ground to emit massive, expanding").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" 40x40 perimeter wave barriers for 30 seconds.").method_27692(class_124.field_1080));

        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("⚔ Special Combat Mechanics").method_27695(class_124.field_1061, class_124.field_1067));

        tooltip.add(class_2561.method_43470("The Six Perfections").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470(" Build up six glowing rings by hitting or parrying.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" When full, your next strike unleashes a sweeping blast").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" and restores your vitality.").method_27692(class_124.field_1080));

        tooltip.add(class_2561.method_43470("Parry & Counter").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470(" Sneak just before impact to parry. Reflects projectiles").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" back at their source.").method_27692(class_124.field_1080));

        // Called last, so any entries the base class adds appear below all of these lines.
        super.method_7851(stack, world, tooltip, context);
    }
}
