/*
 * Gives a class_1829 subclass three behaviours: a name recoloured letter by letter from the wall
 * clock, a hold effect in method_7888, and two area abilities in method_7836 chosen by
 * method_5715. World changes in both hooks run only when field_9236 is false, and those paths cast
 * the world to class_3218 to emit particles. Both abilities act on one shared target list and then
 * start a cooldown on this item through method_7357: 600 ticks for the method_5715 branch and 100
 * ticks otherwise. The tooltip, method_7886 and method_7862 return fixed content.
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
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5743;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class ExcaliburSwordItem extends class_1829 {
    public ExcaliburSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    // --- Animated RGB item name ---
    @Override
    public class_2561 method_7864(class_1799 stack) {
        String name = "Excalibur";
        class_5250 result = class_2561.method_43473();
        // Nothing is cached, so each call recomputes the colours from the current time in seconds,
        // and the name shifts every time it is rebuilt.
        double time = System.currentTimeMillis() / 1000.0;

        for (int i = 0; i < name.length(); i++) {
            // Each letter runs 0.15 s ahead of the one before it, so the colour wave moves across
            // the word and repeats every 3 s. For example, at time 10.2 the letter at index 2 gets
            // (10.2 + 0.3) % 3 = 1.5, which falls in the second segment with t = 0.5.
            double phase = (time + i * 0.15) % 3.0;
            int color;
            // The three segments run gold to red, red to white and white back to gold, and each
            // ends on the colour the next one starts from. The colour therefore does not jump when
            // phase wraps from 3 back to 0.
            if (phase < 1.0)
                color = lerpColor(0xFFD700, 0xFF0000, phase);
            else if (phase < 2.0)
                color = lerpColor(0xFF0000, 0xFFFFFF, phase - 1.0);
            else
                color = lerpColor(0xFFFFFF, 0xFFD700, phase - 2.0);

            // Each character becomes its own bold literal with its own colour, appended in order
            // to the empty root text.
            result.method_10852(class_2561.method_43470(String.valueOf(name.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(color).method_10982(true)));
        }
        return result;
    }

    /**
     * Interpolates each 8-bit channel separately and truncates toward zero. For example,
     * lerpColor(0xFF0000, 0xFFFFFF, 0.5) gives r = 255, g = (int)127.5 = 127 and b = 127, which is
     * 0xFF7F7F.
     */
    private int lerpColor(int c1, int c2, double t) {
        int r1 = (c1 >> 16) & 0xFF, g1 = (c1 >> 8) & 0xFF, b1 = c1 & 0xFF;
        int r2 = (c2 >> 16) & 0xFF, g2 = (c2 >> 8) & 0xFF, b2 = c2 & 0xFF;
        int r = (int) (r1 + (r2 - r1) * t);
        int g = (int) (g1 + (g2 - g1) * t);
        int b = (int) (b1 + (b2 - b1) * t);
        // Callers pass t in [0, 1), so every channel stays within 0 to 255 and packs without
        // spilling into a neighbouring byte. No alpha byte is set.
        return (r << 16) | (g << 8) | b;
    }

    // --- Passive "King's Grace" ---
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs only while selected, only for a class_1657 holder, and only when field_9236 is
        // false. Resistance has duration 20 and is renewed on every call. Regeneration heals when
        // its remaining duration is a multiple of 50, so it is given for 50 only once the last one
        // has run out: it heals once every 50 ticks. Both lapse soon after the sword is deselected.
        if (!world.field_9236 && selected && entity instanceof class_1657 player) {
            player.method_6092(new class_1293(class_1294.field_5907, 20, 0, false, false, true));
            if (!player.method_6059(class_1294.field_5924))
                player.method_6092(new class_1293(class_1294.field_5924, 50, 0, false, false, true));

            // Every 10 ticks, 4 particles spread around a point 1.8 above the player's feet. The
            // cast relies on the non-field_9236 world being a class_3218.
            if (world.method_8510() % 10 == 0) {
                class_3218 serverWorld = (class_3218) world;
                serverWorld.method_14199(
                        new class_5743(new Vector3f(1.0f, 0.85f, 0.2f), new Vector3f(1f, 1f, 1f), 1.2f),
                        player.method_23317(), player.method_23318() + 1.8, player.method_23321(), 4, 0.3, 0.4, 0.3, 0.02);
                // This check is nested inside the 10-tick check, and 40 is a multiple of 10, so
                // the sound plays on every fourth particle burst.
                if (world.method_8510() % 40 == 0)
                    world.method_8396(null, player.method_24515(), class_3417.field_26980,
                            class_3419.field_15248, 0.4f, 1.8f);
            }
        }
    }

    // --- Dual Ability System ---
    // Right-Click: Holy Slash
    // Shift + Right-Click: Avalon's Sanctuary
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The same stack is returned in the result on both the field_9236 side and the server
        // side.
        class_1799 itemStack = user.method_5998(hand);
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // The search area is a box grown by 8 on every axis, not a sphere, so a target at a
            // box corner can be about 13.9 blocks away horizontally.
            class_238 area = user.method_5829().method_1014(8.0);
            // The predicate excludes only the user, so every other class_1309 in the box is a
            // target, including other class_1657 entities.
            List<class_1309> targets = world.method_8390(class_1309.class, area, e -> e != user);

            // Shift + Right-Click: Avalon's Sanctuary
            if (user.method_5715()) {
                // Self-buff and healing
                user.method_6092(new class_1293(class_1294.field_5898, 200, 1));
                // The user gets a flat 4.0 from method_6025 on every use, however many targets
                // there are.
                user.method_6025(4.0f);

                // Repel all enemies nearby
                for (class_1309 target : targets) {
                    // Strength 2.0 is passed together with the user-minus-target offset in x and
                    // z. The push therefore depends only on where the target stands relative to
                    // the user.
                    target.method_6005(2.0D, user.method_23317() - target.method_23317(), user.method_23321() - target.method_23321());
                    serverWorld.method_14199(class_2398.field_17909,
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 2, 0, 0, 0, 0);
                }

                // Golden healing dome
                serverWorld.method_14199(
                        new class_5743(new Vector3f(1.0f, 0.9f, 0.0f), new Vector3f(1f, 1f, 1f), 2.5f),
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 200, 2.5, 1.5, 2.5, 0.1);
                // The three bursts at the user are 200, 40 and 1 particles, all centred 1.0 above
                // the user's feet.
                serverWorld.method_14199(class_2398.field_11207,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 40, 1.2, 1.0, 1.2, 0.02);
                serverWorld.method_14199(class_2398.field_38908,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 1, 0, 0, 0, 0);

                // Four sounds play together at the user's block position, each with its own volume
                // and pitch.
                world.method_8396(null, user.method_24515(), class_3417.field_15152,
                        class_3419.field_15248, 1.0f, 1.3f);
                world.method_8396(null, user.method_24515(), class_3417.field_14703,
                        class_3419.field_15248, 1.5f, 1.0f);
                world.method_8396(null, user.method_24515(), class_3417.field_15119,
                        class_3419.field_15248, 1.0f, 1.8f);
                world.method_8396(null, user.method_24515(), class_3417.field_35343,
                        class_3419.field_15248, 0.3f, 1.0f);

                // The cooldown goes on the item passed as this, not on the stack, so it covers the
                // item as a whole.
                user.method_7357().method_7906(this, 600);
            }

            // Right-Click: Holy Slash
            else {
                for (class_1309 target : targets) {
                    // Every target takes the same 8.0 regardless of distance, using the source
                    // built from method_48963().method_48831().
                    target.method_5643(world.method_48963().method_48831(), 8.0f);
                    serverWorld.method_14199(class_2398.field_28479,
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 20, 0.4, 0.6, 0.4, 0.05);
                    serverWorld.method_14199(
                            new class_5743(
                                    new Vector3f(1.0f, 0.9f, 0.3f), new Vector3f(1f, 1f, 1f), 1.5f),
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 15, 0.3, 0.5, 0.3, 0.05);
                }

                // The single field_38908 particle at the user is the same call the method_5715
                // branch makes.
                serverWorld.method_14199(class_2398.field_38908,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 1, 0, 0, 0, 0);

                // Angles 0 to 350 in steps of 10 give 36 points on a circle of radius 2.5, 0.1
                // above the feet. With 3 particles at each point, that is 108 particles.
                for (int i = 0; i < 360; i += 10) {
                    double radians = Math.toRadians(i);
                    double radius = 2.5;
                    double offsetX = Math.cos(radians) * radius;
                    double offsetZ = Math.sin(radians) * radius;

                    serverWorld.method_14199(
                            new class_5743(new Vector3f(1.0f, 0.85f, 0.2f), new Vector3f(1f, 1f, 1f), 1.2f),
                            user.method_23317() + offsetX, user.method_23318() + 0.1, user.method_23321() + offsetZ,
                            3, 0.05, 0.05, 0.05, 0.01);
                }

                world.method_8396(null, user.method_24515(), class_3417.field_14706,
                        class_3419.field_15248, 1.0f, 0.6f);
                world.method_8396(null, user.method_24515(), class_3417.field_15045,
                        class_3419.field_15248, 0.7f, 2.0f);
                world.method_8396(null, user.method_24515(), class_3417.field_26942,
                        class_3419.field_15248, 0.8f, 1.4f);

                // This branch's 100-tick cooldown is shorter than the 600 ticks set by the
                // method_5715 branch.
                user.method_7357().method_7906(this, 100);
            }
        }

        // The swing runs on both sides, outside the field_9236 check, so the client also animates
        // it.
        user.method_6104(hand);
        // method_8608 is passed as the flag to method_29237, so the value differs between client
        // and server while the stack stays the same.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    // --- Tooltip ---
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tier
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY")
                .method_27695(class_124.field_1076, class_124.field_1067, class_124.field_1056));
        // Empty literals act as spacer lines between the tooltip sections.
        tooltip.add(class_2561.method_43470(""));

        // Flavor text
        tooltip.add(class_2561.method_43470("§7§oA sacred blade born of celestial decree,"));
        tooltip.add(class_2561.method_43470("§7§oits jade radiance branding all who stand before it."));
        tooltip.add(class_2561.method_43470("§7§oThose judged by its light cannot escape their fate."));
        tooltip.add(class_2561.method_43470(""));

        // Passive
        tooltip.add(class_2561.method_43470("§e§lPASSIVE: KING'S GRACE"));
        tooltip.add(class_2561.method_43470("§7While held, divine favor grants constant"));
        tooltip.add(class_2561.method_43470("§7resilience and gentle regeneration."));
        tooltip.add(class_2561.method_43470(""));

        // Holy Slash
        tooltip.add(class_2561.method_43470("§b§lHOLY SLASH §8[Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Release a sweeping wave of consecrated light,"));
        tooltip.add(class_2561.method_43470("§7damaging all foes caught in its radiant arc."));
        tooltip.add(class_2561.method_43470(""));

        // Avalon's Sanctuary
        tooltip.add(class_2561.method_43470("§d§lAVALON'S SANCTUARY §8[Shift + Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a divine burst that heals your wounds"));
        tooltip.add(class_2561.method_43470("§7and repels all enemies with celestial force."));
        tooltip.add(class_2561.method_43470(""));

        // Flavor quote
        tooltip.add(class_2561.method_43470("§8§oThe heavens do not whisper\u2014"));
        tooltip.add(class_2561.method_43470("§8§othey deliver their verdict."));
    }

    // --- Item properties ---
    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, whatever its state.
        return true;
    }

    @Override
    public class_1814 method_7862(class_1799 stack) {
        // Always field_8904, so the rarity does not depend on the stack.
        return class_1814.field_8904;
    }
}
