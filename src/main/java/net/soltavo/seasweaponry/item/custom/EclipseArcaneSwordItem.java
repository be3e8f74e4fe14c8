/*
 * Defines a sword with an animated coloured name, an aura while held, a crafting burst, two
 * right-click abilities and an animated tooltip. Both right-click branches add one string to each
 * nearby target's command tags. The inventory tick then finds tagged living entities around a
 * player who has the sword selected, draws particles on them, and deals one point of damage on
 * every twentieth game tick; dead entities lose the tag. The tag links the use and tick code, and
 * it is acted on only while some player has the sword selected nearby. Name and tooltip colours
 * are recomputed from a clock on each call.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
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
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5743;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class EclipseArcaneSwordItem extends class_1829 {

    /**
     * Command-tag string written by both abilities and read by the tick handler. All three places
     * must use the same value, or marks would no longer be found or removed.
     */
    private static final String ECLIPSE_TAG = "eclipse_arcane_eclipsed";

    public EclipseArcaneSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name is rebuilt from scratch on every call, so its colours shift each time it is
        // requested.
        String itemName = "Eclipse Arcane";
        class_5250 animatedName = class_2561.method_43473();
        // Wall-clock milliseconds divided by 40 give 25 steps per second, independent of any world
        // time.
        long gameTime = System.currentTimeMillis() / 40; // speed of animation

        // Define aurora colors
        int r1 = 58, g1 = 0, b1 = 120;   // violet
        int r2 = 230, g2 = 57, b2 = 0;   // red-orange
        int r3 = 255, g3 = 179, b3 = 0;  // amber

        for (int i = 0; i < itemName.length(); i++) {
            char c = itemName.charAt(i);

            // Smooth animated transition
            double wave = Math.sin((gameTime * 0.12) + (i * 0.25));
            // Each letter's phase is shifted by 0.25 radians, so the colour band travels along the
            // name. The result lies in [0, 1].
            double normalized = (wave + 1) / 2; // Bring from [-1,1] to [0,1]

            int r, g, b;
            // Two-segment blend: the lower half runs from violet to red-orange, the upper half
            // from red-orange to amber. Example: normalized 0.25 gives t = 0.5, so the colour is
            // (144, 28, 60) = 0x901C3C.
            if (normalized < 0.5) {
                double t = normalized * 2;
                r = (int) (r1 + t * (r2 - r1));
                g = (int) (g1 + t * (g2 - g1));
                b = (int) (b1 + t * (b2 - b1));
            } else {
                // Example: normalized 0.75 gives t = 0.5, so the colour is (242, 118, 0) =
                // 0xF27600. Both segments meet at red-orange at 0.5, so the colour never jumps.
                double t = (normalized - 0.5) / 0.5;
                r = (int) (r2 + t * (r3 - r2));
                g = (int) (g2 + t * (g3 - g2));
                b = (int) (b2 + t * (b3 - b2));
            }

            // Packs the channels as 0xRRGGBB. Each channel stays within 0..255 because every blend
            // stays between its two endpoint values.
            int finalColor = (r << 16) | (g << 8) | (b);

            // Each character becomes its own bold literal with its own colour, appended in order
            // to the empty root text.
            animatedName.method_10852(
                    class_2561.method_43470(String.valueOf(c)).method_27694(style ->
                            style.method_36139(finalColor).method_10982(true))
            );
        }

        return animatedName;
    }


    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs only on the server, only for players, and only while this stack is in the selected
        // slot. The cast below depends on the server-side check.
        if (!world.field_9236 && selected && entity instanceof class_1657 player) {
            class_3218 serverWorld = (class_3218) world;

            // Three effects are reapplied every tick with durations of 40, 20 and 20 ticks, so
            // they run out within one or two seconds of switching away. The first hides its icon,
            // and all three hide particles.
            player.method_6092(new class_1293(class_1294.field_5925, 40, 0, false, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 20, 0, false, false, true));
            player.method_6092(new class_1293(class_1294.field_5904, 20, 0, false, false, true));

            // Violet-to-orange orbiting dust
            double time1 = world.method_8510() * 0.12;
            double x1 = Math.cos(time1) * 1.5;
            double z1 = Math.sin(time1) * 1.5;
            double y1 = 0.4 + Math.sin(world.method_8510() * 0.08) * 0.6;

            // The dust colour fades from the first vector to the second. Each orbit adds two
            // lightly spread particles per tick.
            serverWorld.method_14199(
                    new class_5743(
                            new Vector3f(0.15f, 0.02f, 0.25f), // fade from soft violet-black
                            new Vector3f(1.0f, 0.35f, 0.0f),   // to cinnabar orange
                            1.2f                             // slightly bolder size
                    ),
                    player.method_23317() + x1,
                    player.method_23318() + 1.0 + y1,
                    player.method_23321() + z1,
                    2, 0.05, 0.05, 0.05, 0.0
            );

            // Orbiting cinnabar dust from the opposite side
            double time2 = -world.method_8510() * 0.10; // Slower orbit in opposite direction
            // The negated time turns this orbit the other way at 0.10 rad per tick. Its height
            // stays 0.9 to 1.9 blocks above the feet.
            double x2 = Math.cos(time2) * 1.3; // Slightly smaller radius
            double z2 = Math.sin(time2) * 1.3;
            double y2 = 0.4 + Math.cos(world.method_8510() * 0.07) * 0.5; // Different Y wave

            serverWorld.method_14199(
                    new class_5743(
                            new Vector3f(1.0f, 0.35f, 0.0f),     // cinnabar orange start
                            new Vector3f(0.15f, 0.02f, 0.25f),   // soft violet-black end
                            1.0f
                    ),
                    player.method_23317() + x2,
                    player.method_23318() + 1.0 + y2,
                    player.method_23321() + z2,
                    2, 0.05, 0.05, 0.05, 0.0
            );

            // Extra particles every other tick
            if (world.method_8510() % 2 == 0) {
                // An extra particle appears at the second orbit's position, only on even ticks.
                serverWorld.method_14199(
                        class_2398.field_11214,
                        player.method_23317() + x2,
                        player.method_23318() + 1.0 + y2,
                        player.method_23321() + z2,
                        1, 0.1, 0.1, 0.1, 0.02
                );
            }

            // --- Handle marked entities here ---
            class_238 searchArea = player.method_5829().method_1014(32);  // Bigger search area, adjust if needed
            // Searches a box grown by 32 blocks on every side of the player's bounding box for
            // living entities that carry the tag. The scan repeats every tick while the sword is
            // selected.
            List<class_1309> eclipsedEntities = world.method_8390(
                    class_1309.class,
                    searchArea,
                    e -> e.method_5752().contains(ECLIPSE_TAG)
            );

            for (class_1309 target : eclipsedEntities) {
                // Living targets get three particle bursts at their position every tick.
                if (target.method_5805()) {
                    serverWorld.method_14199(class_2398.field_23190, target.method_23317(), target.method_23319(), target.method_23321(), 6, 0.3, 0.5, 0.3, 0.03);
                    serverWorld.method_14199(class_2398.field_11251, target.method_23317(), target.method_23319(), target.method_23321(), 3, 0.2, 0.4, 0.2, 0.01);
                    serverWorld.method_14199(class_2398.field_11249, target.method_23317(), target.method_23319(), target.method_23321(), 2, 0.3, 0.3, 0.3, 0.01);

                    // Damage lands only when the world time is a multiple of 20, which is once per
                    // second. Each holder runs this loop separately, so a target near several
                    // holders is hit by each of them.
                    if (world.method_8510() % 20 == 0) {
                        target.method_5643(world.method_48963().method_48831(), 1.0f);
                    }
                } else {
                    // Clean up if they're dead
                    target.method_5752().remove(ECLIPSE_TAG);
                }
            }
        }
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // Runs server-side only. Particles and sounds are emitted from the server world so nearby
        // clients receive them.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // Burst effect when crafted
            serverWorld.method_14199(
                    new class_5743(
                            new Vector3f(0.0f, 0.0f, 0.0f),    // Absolute black
                            new Vector3f(0.3f, 0.0f, 0.4f),    // Fade into soft royal purple
                            2.5f                             // Slightly bigger
                    ),
                    player.method_23317(),
                    player.method_23318() + 1.0,
                    player.method_23321(),
                    160, 2.0, 1.5, 2.0, 0.05
            );

            serverWorld.method_14199(
                    class_2398.field_11249,
                    player.method_23317(),
                    player.method_23318() + 1.0,
                    player.method_23321(),
                    90, 1.2, 1.5, 1.2, 0.15
            );

            serverWorld.method_14199(
                    class_2398.field_11233,
                    player.method_23317(),
                    player.method_23318() + 1.0,
                    player.method_23321(),
                    50, 1.0, 1.0, 1.0, 0.1
            );

            // Deep mystical sounds
            world.method_8396(
                    null,
                    player.method_24515(),
                    class_3417.field_14792,
                    class_3419.field_15248,
                    0.8f,
                    1.2f
            );

            world.method_8396(
                    null,
                    player.method_24515(),
                    class_3417.field_14703,
                    class_3419.field_15248,
                    1.0f,
                    0.7f
            );

            world.method_8396(
                    null,
                    player.method_24515(),
                    class_3417.field_14671,
                    class_3419.field_15248,
                    0.5f,
                    0.5f
            );
        }

        // The inherited crafting handling still runs after the effects, on both sides.
        super.method_7843(stack, world, player);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // Effects, tags and cooldowns happen only on the server. The client call only returns the
        // success result.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            // Targets are all living entities in the user's bounding box grown by 7 blocks each
            // way, excluding the user. If none are found, the ability still plays its sounds and
            // starts its cooldown.
            class_238 area = user.method_5829().method_1014(7.0);
            List<class_1309> targets = world.method_8390(class_1309.class, area, e -> e != user);

            // Sneaking selects the longer ability. Both branches put the cooldown on this item, so
            // either one locks out the other.
            if (user.method_5715()) {
                // Shift + Right Click: Abyssal Grasp
                user.method_6092(new class_1293(class_1294.field_5905, 100, 0, false, false));

                // The user's 100-tick effect above has particles hidden. Each target then gets
                // effects of 120 ticks at amplifier 0, 140 ticks at amplifier 1 and 120 ticks at
                // amplifier 3, plus the tag that the tick handler later turns into periodic
                // damage.
                for (class_1309 entity : targets) {
                    entity.method_6092(new class_1293(class_1294.field_5919, 120, 0));
                    entity.method_6092(new class_1293(class_1294.field_5920, 140, 1));
                    entity.method_6092(new class_1293(class_1294.field_5909, 120, 3));
                    entity.method_5752().add(ECLIPSE_TAG);

                    // The particle calls are centred one block above each target's feet.
                    serverWorld.method_14199(
                            new class_5743(
                                    new Vector3f(0.05f, 0.0f, 0.1f),
                                    new Vector3f(0.8f, 0.2f, 0.0f),
                                    1.8f),
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            60, 0.5, 1.2, 0.5, 0.05);

                    serverWorld.method_14199(
                            class_2398.field_11237,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            5, 0.2, 0.5, 0.2, 0.02);

                    serverWorld.method_14199(
                            class_2398.field_38908,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            1, 0.0, 0.0, 0.0, 0.0);
                }

                serverWorld.method_14199(
                        class_2398.field_11233,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(),
                        80, 1.5, 0.5, 1.5, 0.08);

                world.method_8396(null, user.method_24515(), class_3417.field_14908, class_3419.field_15248, 1.0f, 0.5f);
                world.method_8396(null, user.method_24515(), class_3417.field_14803, class_3419.field_15248, 0.8f, 0.6f);
                world.method_8396(null, user.method_24515(), class_3417.field_15136, class_3419.field_15248, 0.4f, 0.2f);

                // 400 ticks is 20 s.
                user.method_7357().method_7906(this, 400); // 20s cooldown
            } else {
                // Right Click Only: Phantom Mirage
                for (class_1309 entity : targets) {
                    // Each target is passed 8 here, then gets a 40-tick effect at amplifier 2 and
                    // the shared tag, so these targets also take the periodic tag damage.
                    entity.method_5639(8);
                    entity.method_6092(new class_1293(class_1294.field_5902, 40, 2));
                    entity.method_5752().add(ECLIPSE_TAG);

                    serverWorld.method_14199(
                            class_2398.field_11240,
                            entity.method_23317(), entity.method_23318() + 0.5, entity.method_23321(),
                            60, 0.6, 1.2, 0.6, 0.08);

                    serverWorld.method_14199(
                            class_2398.field_11239,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            18, 0.4, 0.5, 0.4, 0.0);

                    serverWorld.method_14199(
                            class_2398.field_11236,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            1, 0.0, 0.0, 0.0, 0.0);
                }

                serverWorld.method_14199(
                        class_2398.field_11216,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(),
                        75, 1.5, 0.2, 1.5, 0.15);

                world.method_8396(null, user.method_24515(), class_3417.field_15231, class_3419.field_15248, 0.9f, 0.6f);
                world.method_8396(null, user.method_24515(), class_3417.field_15152, class_3419.field_15248, 0.7f, 0.8f);
                world.method_8396(null, user.method_24515(), class_3417.field_15013, class_3419.field_15248, 1.2f, 0.4f);

                // 160 ticks is 8 s.
                user.method_7357().method_7906(this, 160); // 8s cooldown
            }
        }

        // Returns a success with the same stack. The flag is true only on the client.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // --- Tier ---
        tooltip.add(class_2561.method_43470("Tier: VOID‑MYTHIC")
                .method_10862(class_2583.field_24360.method_36139(0x7A00FF).method_10982(true)));

        // --- Animated Title (soft bluish-violet shimmer) ---
        class_5250 animatedTitle = class_2561.method_43473();
        String title = "◆ Sᴛᴀʀʟɪᴛ Cᴏʟʟᴇᴄᴛɪᴏɴ ◆";
        // The animation clock uses the supplied world's time if there is one, otherwise the time
        // of the client instance's loaded world, otherwise wall-clock milliseconds divided by 50.
        // The last keeps the 20-steps-per-second rate of game ticks.
        long ticks = (world != null) ? world.method_8510() :
                (class_310.method_1551().field_1687 != null) ? class_310.method_1551().field_1687.method_8510() :
                        System.currentTimeMillis() / 50;

        for (int i = 0; i < title.length(); i++) {
            // Maps the sine wave to [0, 1]. Each character is offset by 0.32 radians, and the
            // pattern moves 0.18 rad per tick. Example: phase 0.5 gives (100, 20, 200) = 0x6414C8.
            float phase = (float) Math.sin(i * 0.32f + ticks * 0.18) * 0.5f + 0.5f;
            int r = (int)(40 + 120 * phase);   // 40–160
            int g = (int)(0 + 40 * phase);     // 0–40
            // Without the clamp, blue would reach 280 at phase 1 and spill into the green bits of
            // the packed colour. Clipping starts once phase passes about 0.84.
            int b = Math.min(255, (int)(120 + 160 * phase));  // 120–255
            int rgb = (r << 16) | (g << 8) | b;

            animatedTitle.method_10852(
                    class_2561.method_43470(String.valueOf(title.charAt(i)))
                            .method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true))
            );
        }
        // The title is a single line built from per-character bold segments.
        tooltip.add(animatedTitle);

        // --- Passives ---
        tooltip.add(class_2561.method_43473());
        // The remaining entries use fixed 0xRRGGBB colours. The gray entries are description lines
        // under each bold heading.
        tooltip.add(class_2561.method_43470("Passive: Echoing Strikes")
                .method_10862(class_2583.field_24360.method_36139(0x8A2BE2).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Inflicts an echo mark that detonates after a delay, repeating damage.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        tooltip.add(class_2561.method_43470("Passive: Void Resonance")
                .method_10862(class_2583.field_24360.method_36139(0x5F00FF).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Echo‑marked enemies erupt with void particles and suffer arcane backlash.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        // --- Actives ---
        tooltip.add(class_2561.method_43470("Right‑Click: Phantom Mirage")
                .method_10862(class_2583.field_24360.method_36139(0xAA44FF).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Dash cloaked in void smoke, gaining invisibility and extreme speed.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        tooltip.add(class_2561.method_43470("Shift + Right‑Click: Abyssal Grasp")
                .method_10862(class_2583.field_24360.method_36139(0xD000FF).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Unleashes a crushing void pulse, slowing and damaging all nearby foes.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        tooltip.add(class_2561.method_43470("Abyssal Drain")
                .method_10862(class_2583.field_24360.method_36139(0xFF55FF).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Each affected enemy restores your vitality through void siphoning.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        // --- Animated Rune Divider ---
        tooltip.add(class_2561.method_43473());
        String runes = "✦✧✦✧✦✧✦✧✦";
        class_5250 animatedRunes = class_2561.method_43473();
        // Uses the same wave and clock as the title, so the divider and title move in step. The
        // ranges here give red 60–200, green 0–30 and blue 160–255 after clamping, and clipping
        // starts above about phase 0.79.
        for (int i = 0; i < runes.length(); i++) {
            float phase = (float) Math.sin(i * 0.32f + ticks * 0.18) * 0.5f + 0.5f;
            int r = (int)(60 + 140 * phase);
            int g = (int)(0 + 30 * phase);
            int b = Math.min(255, (int)(160 + 120 * phase));
            int rgb = (r << 16) | (g << 8) | b;

            animatedRunes.method_10852(
                    class_2561.method_43470(String.valueOf(runes.charAt(i)))
                            .method_10862(class_2583.field_24360.method_36139(rgb).method_10982(true))
            );
        }
        // The divider is appended as the last line.
        tooltip.add(animatedRunes);
    }
}
