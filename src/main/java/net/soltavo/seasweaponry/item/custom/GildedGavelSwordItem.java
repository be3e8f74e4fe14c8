/*
 * Gives a sword extra magic damage against undead on hit, a right-click launch that ends in an
 * area slam on landing, and a shift-right-click Resistance buff, plus a styled name and tooltip.
 * The slam spans two methods. method_7836 launches the player and sets SLAM_TAG in the stack's
 * NBT. method_7888 runs every tick for the stack: it sets AIRBORNE_TAG once the player leaves the
 * ground, then on the next grounded tick clears both flags, plays the impact effects and damages
 * hostile entities nearby. Both abilities share one item cooldown, so either mode locks out the
 * other.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class GildedGavelSwordItem extends class_1829 {
    /**
     * Boolean NBT key on the stack that arms the slam: set by the plain right-click and cleared at
     * landing. While it is false the tick handler returns at once.
     */
    private static final String SLAM_TAG = "GavelSlamReady";
    /**
     * Set once the launched player is seen off the ground. The server still reports the player
     * grounded for a tick or so after the launch, so only a landing after this counts.
     */
    private static final String AIRBORNE_TAG = "GavelSlamAirborne";

    public GildedGavelSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_2561 method_7848() {
        return class_2561.method_43470("Gilded Gavel").method_27692(class_124.field_1065);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Smoothly animating golden gradient
        String text = "Gilded Gavel";
        // Wall-clock milliseconds divided by 50 give a counter that steps 20 times a second,
        // whether or not the game is ticking, so the gradient moves one letter every 50 ms while
        // the name is drawn.
        long tick = System.currentTimeMillis() / 50; // Animation speed
        class_5250 animatedText = class_2561.method_43473();

        int length = text.length();
        for (int i = 0; i < length; i++) {
            // Shifts letter i by the counter, wraps it into 0..length-1 and scales it to 0..1. For
            // "Gilded Gavel" (length 12) at counter 0, letter 0 gives 0, letter 11 gives 1 and
            // letter 5 gives 5/11 ≈ 0.45. The ternary avoids dividing by zero for a one-letter
            // name.
            float wave = (float) ((i + tick) % length) / (length - 1 == 0 ? 1 : length - 1);

            // Red and green rise along a sine wave, blue stays fixed
            int r = (int) (220 + 35 * Math.sin(wave * Math.PI));
            // sin(wave·π) is 0 at both ends and 1 in the middle, so red runs 220→255 and green
            // 160→235. At wave 0.5 this gives r=255, g=235; at wave 0 it gives r=220, g=160. Both
            // stay within 0..255, so the packing below never spills into the next channel.
            int g = (int) (160 + 75 * Math.sin(wave * Math.PI));
            int b = 25;
            // Packs the channels as 0xRRGGBB. For r=255, g=235, b=25 that is 0xFFEB19.
            int rgb = (r << 16) | (g << 8) | b;

            // Each character becomes its own bold literal appended as a sibling, which is what
            // lets every letter carry its own colour.
            animatedText.method_10852(class_2561.method_43470(String.valueOf(text.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true)));
        }

        return animatedText;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (target.method_5999()) {
            // Bonus magic damage against undead (Smite). The hit just dealt left the target in its
            // hurt cooldown, which would swallow the bonus, so the cooldown is reset first.
            target.field_6008 = 0;
            // The extra 4.0 uses a magic damage source built from the attacker's damage sources.
            // It is dealt before the superclass hit handling, and that call's result is returned
            // unchanged.
            target.method_5643(attacker.method_48923().method_48831(), 4.0f);

            // Particles and sounds are broadcast only through a server world. If the attacker's
            // world is not one, only the bonus damage happens.
            if (attacker.method_37908() instanceof class_3218 serverWorld) {
                // Holy Judgement visual & audio effects
                serverWorld.method_14199(class_2398.field_11213, target.method_23317(), target.method_23323(0.5), target.method_23321(), 150, 0.5, 0.5, 0.5, 0.3);
                serverWorld.method_14199(class_2398.field_11208, target.method_23317(), target.method_23323(0.5), target.method_23321(), 120, 0.4, 0.4, 0.4, 0.5);

                serverWorld.method_14199(class_2398.field_11249, target.method_23317(), target.method_23323(0.5), target.method_23321(), 80, 0.4, 0.4, 0.4, 0.2);
                serverWorld.method_14199(class_2398.field_28479, target.method_23317(), target.method_23323(0.5), target.method_23321(), 60, 0.3, 0.3, 0.3, 0.1);

                serverWorld.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_26980, class_3419.field_15248, 1.4f, 1.3f);
                serverWorld.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15248, 0.5f, 1.9f);
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Both abilities run only on the server. The client just falls through to the return
        // below.
        if (!world.method_8608() && world instanceof class_3218 serverWorld) {
            if (user.method_5715()) {
                // Shift Right-Click: Golden Bulwark (Protective Shield)
                user.method_6092(new class_1293(class_1294.field_5907, 120, 2));

                // Thick, complex, epic golden shield visual
                serverWorld.method_14199(class_2398.field_11220, user.method_23317(), user.method_23318(), user.method_23321(), 300, 0.8, 1.5, 0.8, 0.2);
                serverWorld.method_14199(class_2398.field_28479, user.method_23317(), user.method_23318(), user.method_23321(), 200, 0.6, 1.2, 0.6, 0.1);
                serverWorld.method_14199(class_2398.field_11213, user.method_23317(), user.method_23318(), user.method_23321(), 150, 0.5, 1.0, 0.5, 0.05);
                serverWorld.method_14199(class_2398.field_11215, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 100, 0.4, 0.4, 0.4, 0.1);

                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15150, class_3419.field_15248, 1.2f, 0.7f);
                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14703, class_3419.field_15248, 1.4f, 1.6f);
                // 300 ticks is the 15 seconds shown in the tooltip. The cooldown is keyed on the
                // item, so it also blocks the slam.
                user.method_7357().method_7906(this, 300);
            } else {
                // Normal Right-Click: Judgement Slam
                user.method_18800(user.method_18798().field_1352, 1.4f, user.method_18798().field_1350); // Thrust player upwards
                user.field_6037 = true;
                // Arms the slam for method_7888. AIRBORNE_TAG is left unset here; the tick handler
                // sets it once the player is actually off the ground.
                stack.method_7948().method_10556(SLAM_TAG, true);

                // Launching visual
                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14869, class_3419.field_15248, 1.3f, 0.4f);
                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15231, class_3419.field_15248, 1.0f, 0.6f);

                serverWorld.method_14199(class_2398.field_11221, user.method_23317(), user.method_23318(), user.method_23321(), 3, 0.2, 0.2, 0.2, 0.1);
                serverWorld.method_14199(class_2398.field_11204, user.method_23317(), user.method_23318(), user.method_23321(), 200, 0.6, 0.6, 0.6, 0.2);
                serverWorld.method_14199(class_2398.field_17430, user.method_23317(), user.method_23318(), user.method_23321(), 120, 0.4, 0.4, 0.4, 0.1);

                // 200 ticks is the 10 seconds shown in the tooltip, and it blocks the shift
                // ability too.
                user.method_7357().method_7906(this, 200);
            }
        }
        // Returns success on both sides and passes the client flag as the second argument.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player) {
            // selected is not checked, so an armed slam still resolves on landing if the player
            // switches away from the gavel, as long as the stack keeps ticking in the inventory.
            if (world.method_8608()) return;
            if (!stack.method_7948().method_10577(SLAM_TAG)) return;

            // Falling trail
            if (player.method_18798().field_1351 < 0 && world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_18304, player.method_23317(), player.method_23318(), player.method_23321(), 30, 0.3, 0.5, 0.3, 0.0);
                serverWorld.method_14199(class_2398.field_28802, player.method_23317(), player.method_23318(), player.method_23321(), 25, 0.3, 0.5, 0.3, 0.0);
                serverWorld.method_14199(class_2398.field_27783, player.method_23317(), player.method_23318(), player.method_23321(), 20, 0.2, 0.4, 0.2, 0.05);
            }

            // Runs before the landing check. On any tick where the player is airborne, that check
            // fails, so the earliest landing is the first grounded tick after an airborne one.
            if (!player.method_24828()) stack.method_7948().method_10556(AIRBORNE_TAG, true);
            // Back on the ground after leaving it, with the flag still set, means the slam is
            // resolved now.
            if (player.method_24828() && stack.method_7948().method_10577(AIRBORNE_TAG)) {
                // Both flags are cleared before the effects, so the slam resolves exactly once and
                // needs a new right-click to arm again.
                stack.method_7948().method_10556(SLAM_TAG, false);
                stack.method_7948().method_10556(AIRBORNE_TAG, false);
                // The cast holds because the client case has already returned above.
                class_3218 serverWorld = (class_3218) world;
                // EPIC IMPACT CRASH VFX
                serverWorld.method_14199(class_2398.field_11221, player.method_23317(), player.method_23318(), player.method_23321(), 15, 1.0, 0.5, 1.0, 0.0);
                serverWorld.method_14199(class_2398.field_11236, player.method_23317(), player.method_23318(), player.method_23321(), 60, 0.5, 0.5, 0.5, 0.1);
                serverWorld.method_14199(class_2398.field_17430, player.method_23317(), player.method_23318(), player.method_23321(), 300, 1.5, 0.4, 1.5, 0.04);
                serverWorld.method_14199(class_2398.field_11205, player.method_23317(), player.method_23318(), player.method_23321(), 400, 2.5, 0.8, 2.5, 0.4);
                serverWorld.method_14199(class_2398.field_11239, player.method_23317(), player.method_23318(), player.method_23321(), 150, 2.0, 0.5, 2.0, 0.2);
                serverWorld.method_14199(class_2398.field_11203, player.method_23317(), player.method_23318(), player.method_23321(), 200, 3.0, 0.5, 3.0, 0.15);

                // Expanding rings of particles around the impact point
                for (double r = 1.5; r <= 7.5; r += 1.5) {
                    int count = (int) (r * 16);
                    for (int i = 0; i < count; i++) {
                        double theta = i * 2.0 * Math.PI / count;
                        double xOffset = Math.cos(theta) * r;
                        double zOffset = Math.sin(theta) * r;

                        serverWorld.method_14199(class_2398.field_11237, player.method_23317() + xOffset, player.method_23318(), player.method_23321() + zOffset, 4, 0.1, 0.1, 0.1, 0.02);

                        // Only the outer three rings (4.5, 6 and 7.5) get this second particle.
                        if (r > 4.0) {
                            serverWorld.method_14199(class_2398.field_11227, player.method_23317() + xOffset, player.method_23318(), player.method_23321() + zOffset, 1, 0.0, 0.1, 0.0, 0.0);
                        }
                    }
                }

                serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.4f, 0.6f);
                serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14833, class_3419.field_15248, 1.0f, 0.5f);
                serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14956, class_3419.field_15248, 1.2f, 0.6f);
                serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_28038, class_3419.field_15248, 1.5f, 0.8f);

                // Knockback and damage hostile mobs in a 7 block radius
                class_238 area = new class_238(player.method_24515()).method_1009(7, 4, 7);
                // The player is excluded from the query, so the slam cannot hit its user.
                List<class_1297> targets = world.method_8335(player, area);

                for (class_1297 e : targets) {
                    // Only entities that are both living and class_1588 instances are hit;
                    // anything else in the box is skipped.
                    if (e instanceof class_1309 living && e instanceof class_1588) {
                        // 10 damage from a player-attack source, so the hit is credited to the
                        // player.
                        living.method_5643(player.method_48923().method_48802(player), 10.0f);
                        // Knockback of strength 2.2 along the horizontal offset from the target to
                        // the player.
                        living.method_6005(2.2f, player.method_23317() - living.method_23317(), player.method_23321() - living.method_23321());
                        serverWorld.method_14199(class_2398.field_11209, living.method_23317(), living.method_23323(0.5), living.method_23321(), 25, 0.2, 0.2, 0.2, 0.1);
                    }
                }
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The cooldown texts below must match the tick counts in method_7836 (200 for the slam,
        // 300 for the bulwark) by hand.
        tooltip.add(class_2561.method_43470("---------------------------------").method_27692(class_124.field_1063));

        tooltip.add(class_2561.method_43470("◆ PASSIVE: ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470("Smite").method_27695(class_124.field_1054, class_124.field_1067)));
        tooltip.add(class_2561.method_43470("  Deals bonus magic damage to undead targets.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("◆ RIGHT-CLICK: ").method_27692(class_124.field_1062)
                .method_10852(class_2561.method_43470("Judgment Slam").method_27695(class_124.field_1075, class_124.field_1067)));
        tooltip.add(class_2561.method_43470("  Launch into the air, crashing down to explode.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("  Cooldown: ").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43470("10 seconds").method_27692(class_124.field_1061)));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("◆ SHIFT + RIGHT-CLICK: ").method_27692(class_124.field_1077)
                .method_10852(class_2561.method_43470("Golden Bulwark").method_27695(class_124.field_1060, class_124.field_1067)));
        tooltip.add(class_2561.method_43470("  Gain brief protective Resistance III properties.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("  Cooldown: ").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43470("15 seconds").method_27692(class_124.field_1061)));

        tooltip.add(class_2561.method_43470("---------------------------------").method_27692(class_124.field_1063));
    }
}
