/*
 * Implements a sword item whose per-stack Heat, stored as an int in the stack's compound under
 * HEAT_KEY and clamped to 0..MAX_HEAT, drives everything else. Melee hits raise Heat and, once it
 * is full, set targets burning. While the sword is selected at full Heat, the holder gets a status
 * effect. Right-click spends Heat on a forward crescent slash that cycles through a four-step
 * combo counter kept under SLASH_KEY. Shift-right-click spends more Heat on a nova that sends four
 * ring pulses outward, each hitting only entities near its own radius. The tooltip and name read
 * the same Heat value to draw a bar and switch colour sets.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

public class KatanaSwordItem extends class_1829 {

   /**
    * Cooldown in ticks set by the plain slash; the nova uses NOVA_COOLDOWN_TICKS. Both are applied
    * through player.method_7357().method_7906 on the whole item, so either ability blocks the
    * other until it expires.
    */
   private static final int COOLDOWN_TICKS = 80;
   private static final int NOVA_COOLDOWN_TICKS = 120;
   /**
    * Upper clamp for Heat and the threshold for the full-Heat effects in method_7873, method_7888,
    * the tooltip and the name colour. The tooltip text "/100" and the cost figures are literal
    * strings and must be edited by hand if these constants change.
    */
   private static final int MAX_HEAT = 100;
   private static final int ABILITY_HEAT_COST = 25;
   private static final int NOVA_HEAT_COST = 40;
   /**
    * Added on every melee hit; with clamping, seven hits take an empty stack from 0 to 100 (15 × 7
    * = 105, clamped).
    */
   private static final int HIT_HEAT_GAIN = 15;
   /**
    * NBT keys on the stack itself, so Heat and the combo step travel with the item rather than
    * with the player.
    */
   private static final String HEAT_KEY = "KatanaHeat";
   private static final String SLASH_KEY = "KatanaSlash";

   public KatanaSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
      super(toolMaterial, attackDamage, attackSpeed, settings);
   }

   /**
    * Returns 0 when method_10545 reports the key absent, so a fresh stack starts cold without any
    * setup.
    */
   public int getHeat(class_1799 stack) {
      class_2487 nbt = stack.method_7948();
      return nbt.method_10545(HEAT_KEY) ? nbt.method_10550(HEAT_KEY) : 0;
   }

   /**
    * Clamps before writing, so callers may pass out-of-range sums: 90 + 15 stores 100, and 10 − 25
    * would store 0.
    */
   public void setHeat(class_1799 stack, int heat) {
      class_2487 nbt = stack.method_7948();
      nbt.method_10569(HEAT_KEY, Math.max(0, Math.min(MAX_HEAT, heat)));
   }

   /**
    * Reads Heat before adding, so the ignite only fires on a hit that starts at 100. Heat 90 → no
    * ignite, stored 100; the next hit ignites for 5 and stays at 100.
    */
   @Override
   public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
      int currentHeat = this.getHeat(stack);
      if (currentHeat >= MAX_HEAT) {
         target.method_5639(5);
      }

      // The gain is written before delegating to the superclass, and the superclass result is
      // returned unchanged.
      this.setHeat(stack, currentHeat + HIT_HEAT_GAIN);
      return super.method_7873(stack, target, attacker);
   }

   /**
    * Runs every call for this stack; it acts only when the stack is selected, field_9236 is false,
    * Heat is at MAX_HEAT and the holder is a class_1309.
    */
   @Override
   public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
      if (selected && !world.field_9236 && this.getHeat(stack) >= MAX_HEAT && entity instanceof class_1309) {
         class_1309 livingOwner = (class_1309)entity;
         
           // The effect lasts only 20 ticks and is reapplied on each qualifying call, so it lapses
           // shortly after Heat drops below 100 or the sword is deselected.
           livingOwner.method_6092(new class_1293(class_1294.field_5918, 20, 0, false, false, true)); // Fire Resistance

         
          // method_43048(5) yields 0..4, so roughly one call in five spawns the single particle
          // one block above the holder's feet.
          if (world.method_8409().method_43048(5) == 0
              && world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(
                  class_2398.field_27783,
                  livingOwner.method_23317(),
                  livingOwner.method_23318() + 1.0,
                  livingOwner.method_23321(),
                  1, 0.2, 0.5, 0.2, 0.01);
         }
      }
   }

   /**
    * Heat is checked before the cooldown, so a stack short of Heat gets the message and sound even
    * while cooling down. Heat is only spent once both checks pass. Shift selects the nova,
    * otherwise the slash; both branches end by returning field_5812.
    */
   @Override
   public class_1271<class_1799> method_7836(
         class_1937 world,
         class_1657 player,
         class_1268 hand) {
      class_1799 stack = player.method_5998(hand);
      int currentHeat = this.getHeat(stack);
      boolean sneaking = player.method_5715();
      // Example: 30 Heat while sneaking fails (30 < 40); the same 30 without sneaking passes and
      // leaves 5.
      int requiredHeat = sneaking ? NOVA_HEAT_COST : ABILITY_HEAT_COST;
      if (currentHeat < requiredHeat) {
         // The chat message is gated on field_9236 being true, but the sound at the next step runs
         // whatever field_9236 holds.
         if (world.field_9236) {
            player.method_7353(
                  class_2561.method_43470("Not enough Heat!").method_27692(class_124.field_1061),
                  true);
         }

         player.method_5783(
               class_3417.field_15102, 0.6F, 1.2F);
         return new class_1271(class_1269.field_5814, stack);
      } else if (player.method_7357().method_7904(this)) {
         return new class_1271(class_1269.field_5814, stack);
      } else {
         // Heat is deducted before branching and outside any field_9236 check, so both sides
         // subtract the same cost from their copy of the stack.
         this.setHeat(stack, currentHeat - requiredHeat);
         if (sneaking) {
            // The cooldown is set before the field_9236 check, so it is applied on both sides.
            player.method_7357().method_7906(this, NOVA_COOLDOWN_TICKS);

            // Everything that changes the world (durability, particles, entity damage) runs only
            // when field_9236 is false and the world is a class_3218.
            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
               // Apply durability damage to the katana: 2 points
               stack.method_7956(2, player, p -> p.method_20236(hand));

               // ==== REFINED AUDIO: Charged compression swell + shockwave burst ====
               world.method_43128(
                     null,
                     player.method_23317(),
                     player.method_23318(),
                     player.method_23321(),
                     class_3417.field_14550,
                     class_3419.field_15248,
                     1.5F,
                     0.5F);
               world.method_43128(
                     null,
                     player.method_23317(),
                     player.method_23318(),
                     player.method_23321(),
                     class_3417.field_15152,
                     class_3419.field_15248,
                     1.0F,
                     1.2F);

                 // ==== FOUR-PULSE SHOCKWAVES WITH DELAYED IMPACTS ====
          for (int iteration = 1; iteration <= 4; iteration++) {
              // Pulse radii are 1.3, 2.6, 3.9 and 5.2. pulseNumber is a separate effectively-final
              // copy because the lambdas below cannot capture the loop variable.
              double pulseRadiusOutward = iteration * 1.3;
              int pulseNumber = iteration;

              // Each nova starts four short-lived threads. Each one only sleeps; all particle,
              // sound and entity work is handed to serverWorld.method_8503().execute and runs
              // there.
              new Thread(() -> {
                 try {

                    // Delays of 75, 150, 225 and 300 ms make the pulses fire in order from the
                    // innermost ring outward.
                    Thread.sleep(pulseNumber * 75L);

                    serverWorld.method_8503().execute(() -> {
                        // Ring point count grows with radius: (int)(1.3 × 14) = 18, then 36, 54
                        // and 72, which keeps point spacing roughly even.
                        int steps = (int) (pulseRadiusOutward * 14);
                        // The origin is read when the pulse runs, not when the ability was used,
                        // so later pulses centre on wherever the player has moved.
                        class_243 origin = player.method_19538();

                        // Particles: Pulse ripple + muted elemental overlays
                        for (int circleIndex = 0; circleIndex < steps; circleIndex++) {
                           // Angles step evenly from 0 up to just under 2π, so points never double
                           // up at the seam.
                           double deltaAngle = ((double) circleIndex / steps) * Math.PI * 2.0;
                           double marginX = origin.field_1352 + Math.cos(deltaAngle) * pulseRadiusOutward;
                           double marginZ = origin.field_1350 + Math.sin(deltaAngle) * pulseRadiusOutward;
                           double marginY = origin.field_1351 + 0.15;

                           // Clean white/gray shockwave
                           serverWorld.method_14199(
                                 class_2398.field_11240,
                                 marginX,
                                 marginY,
                                 marginZ,
                                 1, 0.02, 0.05, 0.02, 0.01);

                           // Very restrained elemental tint every other pulse: soft ember sparks
                           if (pulseNumber % 2 == 0) {
                              serverWorld.method_14199(
                                    class_2398.field_11239,
                                    marginX,
                                    marginY,
                                    marginZ,
                                    1, 0.0, 0.0, 0.0, 0.0);
                           }
                        }

                        // Impact cue scaled quietly
                        world.method_43128(
                              null,
                              origin.field_1352,
                              origin.field_1351,
                              origin.field_1350,
                              class_3417.field_15013,
                              class_3419.field_15248,
                              0.4F,
                              0.6F + (pulseNumber * 0.15F));

                        // Damage, ignite and knock back anything caught in this ripple
                           List<class_1297> rawTargets = serverWorld.method_8335(
                              player, player.method_5829().method_1014(pulseRadiusOutward + 0.5));

                              // The box expanded by radius + 0.5 only prefilters. The ring test
                              // below picks the actual hits, and non-living entities are skipped.
                              for (class_1297 rawTarget : rawTargets) {
                                 if (rawTarget instanceof class_1309) {
                                 class_1309 hitTarget = (class_1309) rawTarget;
                                 // The distance is measured between positions as returned by
                                 // method_19538 on both sides, so height differences count too.
                                 double distanceFromCenter = origin.method_1022(hitTarget.method_19538());

                                 // Allow a slight +/-0.6 tolerance around the ripple radius
                                 if (distanceFromCenter >= pulseRadiusOutward - 0.6 &&
                                     distanceFromCenter <= pulseRadiusOutward + 0.6) {
                                    // Each ring hit deals 5.0 through a damage source built from
                                    // the player, then sets a 6-second burn.
                                    hitTarget.method_5643(player.method_48923().method_48802(player), 5.0F);
                                    hitTarget.method_5639(6); // fire seconds

                                    // Push is away from the origin: unit direction × 0.7 plus 0.2
                                    // upward. A target 3 blocks due east gets (0.7, 0.2, 0).
                                    class_243 repulsionVector = hitTarget.method_19538()
                                          .method_1020(origin)
                                          .method_1029()
                                          .method_1021(0.7)
                                          .method_1031(0, 0.2, 0);
                                    hitTarget.method_5762(
                                          repulsionVector.field_1352,
                                          repulsionVector.field_1351,
                                          repulsionVector.field_1350);
                                    // Set after method_5762 on every pushed entity, both in the
                                    // nova and in the slash, as the flag accompanying the velocity
                                    // change.
                                    hitTarget.field_6037 = true;
                                 }
                              }
                           }
                        });
                     } catch (InterruptedException interruptedException) {
                        // An interrupted sleep only prints the trace, and that pulse's execute is
                        // never scheduled.
                        interruptedException.printStackTrace();
                     }
                  }).start();
              }
              // ==== ENHANCED FRIENDLY GROUND VISUALS ====

              for (int radiusLevel = 1; radiusLevel <= 4; radiusLevel++) {
                 // Ground rings sit at 1.1, 2.2, 3.3 and 4.4 with 12, 24, 36 and 48 points. They
                 // are spawned at once, unlike the delayed damage pulses, and cause no damage.
                 double outwardRadius = radiusLevel * 1.1;
                 int particleDensity = radiusLevel * 12;

                 for (int brushIndex = 0; brushIndex < particleDensity; brushIndex++) {
                    double ringRotation = ((double) brushIndex / particleDensity) * Math.PI * 2.0;
                    double coordinateX = player.method_23317() + Math.cos(ringRotation) * outwardRadius;
                    double coordinateZ = player.method_23321() + Math.sin(ringRotation) * outwardRadius;
                    double coordinateY = player.method_23318() + 0.2;

                    // These are clean, white ground rings
                    serverWorld.method_14199(
                          class_2398.field_11240,
                          coordinateX,
                          coordinateY,
                          coordinateZ,
                          1, 0.05, 0.1, 0.05, 0.02);

                    // Soft fire sparkle ONLY on every other ring
                    if (radiusLevel % 2 == 0) {
                       // Only rings 2 and 4 (even radiusLevel) get the extra field_22246 particle
                       // on each point.
                       serverWorld.method_14199(
                             class_2398.field_22246,
                             coordinateX,
                             coordinateY,
                             coordinateZ,
                             1, 0.05, 0.1, 0.05, 0.02);
                    }
                 }
              }

              // Center anchor mark for strong impact feel
              serverWorld.method_14199(
                    class_2398.field_11221,
                    player.method_23317(),
                    player.method_23318() + 0.5,
                    player.method_23321(),
                    1, 0, 0, 0, 0);
            }

            // ==== SUBDUED "CINDER SNAP" RELEASE CUE ====
            world.method_43128(
                  null,
                  player.method_23317(),
                  player.method_23318(),
                  player.method_23321(),
                  class_3417.field_14550,
                  class_3419.field_15248,
                  1.5F,
                  0.6F);

            // These two release sounds are outside the field_9236 check, so they are issued on
            // both sides after the nova setup.
            world.method_43128(
                  null,
                  player.method_23317(),
                  player.method_23318(),
                  player.method_23321(),
                  class_3417.field_15152,
                  class_3419.field_15248,
                  0.8F,
                  1.3F);
         } else {
              // The step is always taken from the stored count, even on a side that does not raise
              // it, so both sides shape the slash from the same phase.
              player.method_7357().method_7906(this, COOLDOWN_TICKS);
              // Each stack keeps its own slash count in its NBT, so every player's katana runs its
              // own combo; only the server, which reads the phase, raises it. It is raised before
              // the modulo, so slashes run phase 1, 2, 3, 0, 1, ...
              class_2487 slashNbt = stack.method_7948();
              if (!world.field_9236) slashNbt.method_10569(SLASH_KEY, slashNbt.method_10550(SLASH_KEY) + 1);
              int staggerPhase = slashNbt.method_10550(SLASH_KEY) % 4;

              // Fan the slash out slightly in a 4-step rotation
              double arcOffsetAngle = staggerPhase * 0.39269908169872414; // 22.5° arc per step

              // Facing includes pitch. It drives the forward thrust, the hit cone and the crescent
              // depth, while staggeredRight is kept flat.
              class_243 playerFacing = player.method_5720().method_1029();

              // Compute a planar right/left vector on XZ plane for crisp horizontal slicing
              class_243 baseRight = new class_243(playerFacing.field_1350, 0, -playerFacing.field_1352).method_1029();

              // Rotate baseRight slightly around Y for stagger shaping without complex trig nesting
              double cosRot = Math.cos(arcOffsetAngle);
              // Rotates the flat right vector toward backward by the phase angle. Phase 0 leaves
              // it as baseRight. Phase 1 uses cos ≈ 0.924 and sin ≈ 0.383, tilting the crescent's
              // sideways axis by 22.5°.
              double sinRot = Math.sin(arcOffsetAngle);
              class_243 staggeredRight = new class_243(
                    baseRight.field_1352 * cosRot - playerFacing.field_1352 * sinRot,
                    0,
                    baseRight.field_1350 * cosRot - playerFacing.field_1350 * sinRot).method_1029();

              // Forward momentum with light vertical lift
              class_243 slashThrustForward = playerFacing.method_1021(0.55).method_1031(0, 0.15, 0);
              // The lunge is applied on both sides, outside the field_9236 check. It is the unit
              // facing × 0.55 plus 0.15 up; looking level north gives (0, 0.15, −0.55).
              player.method_5762(slashThrustForward.field_1352, slashThrustForward.field_1351, slashThrustForward.field_1350);
              player.field_6037 = true;

            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
               // The cone test aims from 1.2 above the player's feet toward 1.0 above each
               // victim's feet.
               class_243 attackOrigin = player.method_19538().method_1031(0.0, 1.2, 0.0);

               // Widened target scan
               List<class_1297> targets = world.method_8335(player, player.method_5829().method_1014(5.5));

               // Damage curve: earlier stages subtle, finisher hits hard
                float slashDamage = 8.0f + (staggerPhase * 2.0f);

               // Only class_1309 entities count, and each is tested against both a range and a
               // facing cone before anything is applied.
               for (class_1297 rawEntity : targets) {
                  if (rawEntity instanceof class_1309) {
                     class_1309 victim = (class_1309) rawEntity;

                     class_243 impactVector = victim.method_19538()
                         .method_1031(0.0, 1.0, 0.0)
                         .method_1020(attackOrigin)
                         .method_1029();

                     // This is the full 3D distance from the raised origin, 1.2
                     // above the feet, to the victim's feet.
                     double distance = attackOrigin.method_1022(victim.method_19538());
                     // Both vectors are unit length, so this dot product is the cosine of the
                     // angle between facing and target. Above 0.6 means within about 53° of where
                     // the player looks.
                     double alignmentDotToAttack = playerFacing.method_1026(impactVector);

                     // A victim must pass both tests. One 5 blocks ahead but 70° off to the side
                     // has a dot of about 0.34 and is skipped.
                     if (distance <= 5.5 && alignmentDotToAttack > 0.6) {
                        victim.method_5643(
                            player.method_48923().method_48802(player),
                            slashDamage);

                        // Stacking ignite ticks slightly per combo step
                        victim.method_5639(5 + staggerPhase);

                        // Directional knock impulse with a light Y lift
                        class_243 slashKnock = impactVector.method_1021(0.65).method_1031(0, 0.25, 0);

                        // Knockback follows the aim line to the victim, scaled 0.65 with 0.25
                        // added upward. It runs after the damage and the 5 + phase burn (5 to 8).
                        victim.method_5762(
                            slashKnock.field_1352,
                            slashKnock.field_1351,
                            slashKnock.field_1350);
                        victim.field_6037 = true;

                        // Hit anchor particles
                        serverWorld.method_14199(
                              class_2398.field_11239,
                            victim.method_23317(),
                              victim.method_23323(0.5),
                              victim.method_23321(),
                              5, 0.2, 0.2, 0.2, 0.1);
                     }
                  }
               }

               // ==== ELEGANT THIN CRESCENT SLASH (refined geometry) ====
               stack.method_7956(1, player, p -> p.method_20236(hand));

               // Five arcs step outward 0.9 blocks each along facing, at 1.1 above the feet, with
               // radius 1.25 up to 2.25.
               for (int ring = 1; ring <= 5; ring++) {

                   double forwardDistance = ring * 0.9; // compact crescent
                   class_243 arcCenter = player.method_19538()
                       .method_1019(playerFacing.method_1021(forwardDistance))
                       .method_1031(0.0, 1.1, 0.0);

                   double crescentRadius = 1.0 + (ring * 0.25);

                   for (int sparkIndex = 0; sparkIndex < 20; sparkIndex++) {

                      // sparkIndex 0..19 maps to −0.5..0.5, spreading the 20 points over arcAngle
                      // ±1.178 rad.
                      double slicePercent = ((double) sparkIndex / 19.0) - 0.5;
                      double arcAngle = slicePercent * 2.356194490192345; // 135° total sweep

                      // Build crescent shape
                      class_243 cutWidth = staggeredRight.method_1021(Math.sin(arcAngle) * crescentRadius)
                            .method_1019(playerFacing.method_1021(Math.cos(arcAngle) * crescentRadius * 0.4));

                      // On ring 1 (r = 1.25), a point near the centre lies 0.5 forward and about 0
                      // sideways; the ends lie about 1.155 sideways and 0.19 forward, so the
                      // middle bulges ahead of the tips.
                      class_243 particlePos = arcCenter.method_1019(cutWidth);

                      // Clean white/silver core line
                      serverWorld.method_14199(
                            class_2398.field_11240,
                            particlePos.field_1352,
                            particlePos.field_1351,
                            particlePos.field_1350,
                            1, 0.01, 0.01, 0.01, 0.01);

                      // Soft fire tint on every 3rd point
                      if (sparkIndex % 3 == 0) {
                         // Indices 0, 3, …, 18 give 7 tinted points per arc.
                         serverWorld.method_14199(
                               class_2398.field_22246,
                               particlePos.field_1352,
                               particlePos.field_1351,
                               particlePos.field_1350,
                               1, 0.02, 0.02, 0.02, 0.02);
                      }

                      // Finisher gets an extra ember sweep for drama
                      if (staggerPhase == 3 && sparkIndex % 5 == 0) {
                         // On phase 3 only, indices 0, 5, 10 and 15 add an ember particle, 4 per
                         // arc.
                         serverWorld.method_14199(
                               class_2398.field_11239,
                               particlePos.field_1352,
                               particlePos.field_1351,
                               particlePos.field_1350,
                               1, 0, 0, 0, 0);
                      }
                   }
                     // Placed inside the arc loop, so on phase 3 this particle is spawned once per
                     // ring, five times at the same spot 3 blocks ahead in X and Z.
                     if (staggerPhase == 3) {
                        serverWorld.method_14199(
                              class_2398.field_11236,
                              player.method_23317() + playerFacing.field_1352 * 3.0,
                              player.method_23318() + 1.0,
                              player.method_23321() + playerFacing.field_1350 * 3.0,
                              1, 0, 0, 0, 0);
                  }
               }

               // Audio — pitch rises with each combo step
               float basePitch = 0.75f + (staggerPhase * 0.12f); 

               // Base pitch runs 0.75, 0.87, 0.99, 1.11 over phases 0–3. The two following sounds
               // sit 0.3 above and 0.1 below it.
               world.method_43128(
                     null,
                     player.method_23317(),
                     player.method_23318(),
                     player.method_23321(),
                     class_3417.field_14706,
                     class_3419.field_15248,
                     1.2F,
                     basePitch);

               world.method_43128(
                     null,
                     player.method_23317(),
                     player.method_23318(),
                     player.method_23321(),
                     class_3417.field_14803,
                     class_3419.field_15248,
                     0.4F,
                     basePitch + 0.3F);

               world.method_43128(
                     null,
                     player.method_23317(),
                     player.method_23318(),
                     player.method_23321(),
                     class_3417.field_15013,
                     class_3419.field_15248,
                     0.8F,
                     basePitch - 0.1F);
            }
         }

         // Reached by both the slash and nova branches on either side once Heat and cooldown
         // checks pass.
         return new class_1271(class_1269.field_5812, stack);
      }
   }

   /**
    * Rebuilds the whole tooltip from current Heat on every call. Only the bar, its colour, the
    * numeric readout and the Overheat label colour depend on the stack.
    */
   @Override
   public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
      int heat = this.getHeat(stack);
      boolean isMax = heat >= MAX_HEAT;
      tooltip.add(
            class_2561.method_43470("Tier: ")
                  .method_27692(class_124.field_1080)
                  .method_10852(
                        class_2561.method_43470("EPIC")
                              .method_27695(class_124.field_1064, class_124.field_1067)));
      tooltip.add(class_2561.method_43473());
      // Integer division fills one segment per full 10 Heat: 45 → 4 filled, 9 → 0, 100 → 10.
      int barProgress = heat / 10;
      class_5250 chargeBar = class_2561.method_43470("HEAT BAR: ").method_27692(class_124.field_1080);
      // One styled empty component holds all ten segment characters, so a single colour, switched
      // at full Heat, covers the whole bar.
      class_5250 barSegments = class_2561.method_43470("").method_27692(isMax ? class_124.field_1065
            : class_124.field_1061);

      for (int i = 0; i < 10; i++) {
         barSegments.method_27693(i < barProgress ? "█" : "░");
      }

      chargeBar
            .method_10852(barSegments)
            .method_10852(class_2561.method_43470(" " + heat + "/100").method_27692(class_124.field_1063));
      tooltip.add(chargeBar);
      tooltip.add(class_2561.method_43473());
      tooltip.add(class_2561.method_43470("ELEMENTAL PASSIVES:")
            .method_27695(class_124.field_1079, class_124.field_1067));
      tooltip.add(
            class_2561.method_43470("• Ignition: ")
                  .method_27692(class_124.field_1061)
                  .method_10852(
                        class_2561.method_43470("Basic attacks build +15 Heat.")
                              .method_27692(class_124.field_1080)));
      // Only this label's colour reflects Heat; its description text stays the same.
      class_5250 fullyHeatedText = class_2561.method_43470("• Overheat (100 Heat): ")
            .method_27692(isMax ? class_124.field_1065 : class_124.field_1063);
      fullyHeatedText.method_10852(
            class_2561.method_43470("Grants Fire Resistance & ignites foes via standard attacks.")
                  .method_27692(class_124.field_1080));
      tooltip.add(fullyHeatedText);
      tooltip.add(class_2561.method_43473());
      tooltip.add(
            class_2561.method_43470("BLAZING CRESCENT SLASH ")
                  .method_27695(class_124.field_1065, class_124.field_1067)
                  .method_10852(class_2561.method_43470("[Right‑Click]").method_27692(class_124.field_1063)));
      tooltip.add(class_2561.method_43470("Unleash a sweeping arc of flame that cuts forward.")
            .method_27692(class_124.field_1080));
      // The 25 and 40 here are literal text kept in step with ABILITY_HEAT_COST and NOVA_HEAT_COST
      // by hand.
      tooltip.add(class_2561.method_43470("Costs 25 Heat. Builds escalating combo damage.")
            .method_27692(class_124.field_1079));
      tooltip.add(class_2561.method_43473());
      tooltip.add(
            class_2561.method_43470("BLAZING NOVA ")
                  .method_27695(class_124.field_1075, class_124.field_1067)
                  .method_10852(
                        class_2561.method_43470("[Shift + Right‑Click]")
                              .method_27692(class_124.field_1063)));
      tooltip.add(class_2561.method_43470("Erupt into an expanding shockwave circle of thermal energy.")
            .method_27692(class_124.field_1080));
      tooltip.add(class_2561.method_43470("Costs 40 Heat. Ignites and knocks back all nearby targets.")
            .method_27692(class_124.field_1079));
      tooltip.add(class_2561.method_43473());
      tooltip.add(class_2561.method_43470("The blade burns brightest in motion.")
            .method_27695(class_124.field_1061, class_124.field_1056));
   }

   /**
    * Returns the same class_1814 constant for every stack, whatever its Heat.
    */
   public class_1814 method_7862(class_1799 stack) {
      return class_1814.field_8904;
   }

   /**
    * Builds the name from separately styled pieces so each letter can take its own colour. Every
    * piece is set bold through method_10982(true).
    */
   public class_2561 method_7864(class_1799 stack) {
      // Each colour set is chosen by overheat state.
      boolean overheated = this.getHeat(stack) >= MAX_HEAT;
      // Each pair is (full Heat, below full): all three colours switch together on the same
      // getHeat test, and a single hit that brings Heat to 100 flips the whole name.
      int edgeColor = overheated ? 16777215 : 16711680;
      int innerColor = overheated ? 16772693 : 16720384;
      int middleColor = overheated ? 16768256 : 16737792;
      return class_2561.method_43470("⚔ ")
            .method_27694(s -> s.method_36139(edgeColor).method_10982(true))
            .method_10852(
                  class_2561.method_43470("K")
                        .method_27694(s -> s.method_36139(innerColor).method_10982(true)))
            .method_10852(
                  class_2561.method_43470("a").method_27694(s -> s.method_36139(middleColor).method_10982(true)))
            .method_10852(
                  class_2561.method_43470("t").method_27694(s -> s.method_36139(middleColor).method_10982(true)))
            .method_10852(
                  class_2561.method_43470("a").method_27694(s -> s.method_36139(middleColor).method_10982(true)))
            .method_10852(
                  class_2561.method_43470("n").method_27694(s -> s.method_36139(innerColor).method_10982(true)))
            .method_10852(
                  class_2561.method_43470("a").method_27694(s -> s.method_36139(edgeColor).method_10982(true)))
            .method_10852(
                  class_2561.method_43470(" ⚔")
                        .method_27694(s -> s.method_36139(edgeColor).method_10982(true)));
   }
}
