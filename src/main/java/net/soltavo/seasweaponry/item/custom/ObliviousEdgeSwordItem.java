/*
 * Defines a sword whose hits mark targets for delayed extra damage, with two right-click abilities
 * and an animated name and tooltip header. A hit adds a string tag to the target. While a player
 * holds the sword in the selected slot, the server does two things. Every 30 game ticks it
 * searches 20 blocks around that player, damages each tagged entity that is alive, and removes the
 * tag. Every tick it also draws an orbiting particle trail. A right-click either damages, slows
 * and heals from nearby entities (when sneaking) or grants the user invisibility and speed, and
 * each branch sets its own cooldown.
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

public class ObliviousEdgeSwordItem extends class_1829 {
    /**
     * This is the tag string shared by the two methods: the hit handler adds it and the inventory
     * tick looks it up and removes it. Because the tag lives on the target entity, any holder of
     * this sword can trigger the damage, not only the player who landed the hit.
     */
    private static final String ECHO_TAG = "oblivious_edge_echo";

    public ObliviousEdgeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Builds the display name from the current wall-clock time each time it is called. Each
     * character gets its own colour, so the gradient shifts as later calls are made.
     */
    public class_2561 method_7864(class_1799 stack) {
        String baseName = "Oblivious Edge";
        class_5250 gradientText = class_2561.method_43473();

        // Dividing milliseconds by 40 gives 25 time units per second. Together with the 0.1 factor
        // below, this gives a phase speed of 2.5 radians per second.
        long time = System.currentTimeMillis() / 40;

        // Deep Void Purple → Shadow Black → Neon Violet
        int c1r = 0x2E, c1g = 0x08, c1b = 0x54; // deep purple
        int c2r = 0x12, c2g = 0x12, c2b = 0x12; // almost black
        int c3r = 0xA3, c3g = 0x4F, c3b = 0xFF; // neon violet

        for (int i = 0; i < baseName.length(); i++) {
            char c = baseName.charAt(i);

            double offset = i * 0.35;
            // Maps the sine into the range 0 to 1. Each character's phase is 0.35 radians ahead of
            // the previous one, which makes the colour wave travel along the word.
            double sine = (Math.sin(time * 0.1 + offset) + 1) / 2;

            int r, g, b;

            // Uses two linear segments. Below 0.5 it blends purple toward near-black, and above
            // 0.5 it blends near-black toward violet. For example, sine 0.75 gives t = 0.5 and the
            // colour (90, 48, 136), since 18 + (163 − 18) × 0.5 truncates to 90.
            if (sine < 0.5) {
                double t = sine * 2;
                r = (int)(c1r + (c2r - c1r) * t);
                g = (int)(c1g + (c2g - c1g) * t);
                b = (int)(c1b + (c2b - c1b) * t);
            } else {
                double t = (sine - 0.5) * 2;
                r = (int)(c2r + (c3r - c2r) * t);
                g = (int)(c2g + (c3g - c2g) * t);
                b = (int)(c2b + (c3b - c2b) * t);
            }

            // Packs the channels as 0xRRGGBB. Each channel stays within 0 to 255 because t never
            // leaves the range 0 to 1.
            int rgb = (r << 16) | (g << 8) | b;

            // Each character is appended as its own bold, italic literal with its own colour. The
            // name is literal text and is never translated.
            gradientText.method_10852(
                    class_2561.method_43470(String.valueOf(c))
                            .method_27694(style -> style.method_36139(rgb).method_10982(true).method_10978(true))
            );
        }

        return gradientText;
    }

    /**
     * On a server-side hit, tags the target and plays particles and sounds at the target.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().field_9236) {
            // The tag collection behaves as a set here, so hitting a target that is already tagged
            // still leaves it with one tag and one pending burst.
            target.method_5752().add(ECHO_TAG);

            if (attacker.method_37908() instanceof class_3218 serverWorld) {
                // Dark purple soul pulse at the target
                serverWorld.method_14199(class_2398.field_23190, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 25, 0.2, 0.5, 0.2, 0.1);
                serverWorld.method_14199(class_2398.field_11208, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 15, 0.3, 0.3, 0.3, 0.2);
                serverWorld.method_14199(class_2398.field_11216, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 10, 0.1, 0.1, 0.1, 0.05);

                attacker.method_37908().method_8396(null, target.method_24515(), class_3417.field_14905, class_3419.field_15248, 0.6f, 1.8f);
                attacker.method_37908().method_8396(null, target.method_24515(), class_3417.field_15086, class_3419.field_15248, 0.4f, 1.5f);
            }
        }
        // Calls the base sword handling after the effects, so its normal behaviour on a hit still
        // runs.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only a player holding the sword in the selected slot drives the echo bursts and
        // particles, and only on the server, which is what makes the cast below valid.
        if (!world.field_9236 && selected && entity instanceof class_1657 player) {

            class_3218 serverWorld = (class_3218) world;

            // Every 30 ticks, tagged targets nearby take the echo damage and lose the tag
            if (world.method_8510() % 30 == 0) {
                // Searches a box that reaches 20 blocks beyond the player's bounding box. The
                // bursts line up with world time, so the delay after a hit is anywhere up to 30
                // ticks rather than a fixed 1.5 s. A tagged entity with no holder in range keeps
                // its tag until a holder comes near.
                class_238 searchArea = player.method_5829().method_1014(20.0);
                List<class_1309> echoedTargets = world.method_8390(class_1309.class, searchArea, e -> e.method_5752().contains(ECHO_TAG));

                for (class_1309 target : echoedTargets) {
                    // Only living targets take damage and get effects. Dead ones still have their
                    // tag removed below.
                    if (target.method_5805()) {
                        // Deals a flat 8 damage, which is 4 hearts, using a source from the
                        // world's damage sources.
                        target.method_5643(world.method_48963().method_48831(), 8.0f);

                        serverWorld.method_14199(class_2398.field_11249, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 50, 0.4, 0.6, 0.4, 0.15);
                        serverWorld.method_14199(class_2398.field_11236, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                        serverWorld.method_14199(class_2398.field_11214, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 40, 0.3, 0.5, 0.3, 0.2);
                        serverWorld.method_14199(class_2398.field_11233, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 30, 0.5, 0.5, 0.5, 0.1);

                        world.method_8396(null, target.method_24515(), class_3417.field_15081, class_3419.field_15248, 1.5f, 0.5f);
                        world.method_8396(null, target.method_24515(), class_3417.field_15152, class_3419.field_15248, 1.2f, 1.6f);
                        world.method_8396(null, target.method_24515(), class_3417.field_19344, class_3419.field_15248, 1.5f, 0.4f);
                    }
                    // Removing the tag makes each hit cause at most one burst. This also stops a
                    // later holder's tick from finding the same target again.
                    target.method_5752().remove(ECHO_TAG);
                }
            }

            // -- Sword glow particle trail --
            double time = world.method_8510() * 0.15;
            // Moves the trail point around a circle of radius 1.3 blocks at 0.15 radians per tick,
            // so one full orbit takes about 42 ticks.
            double offsetX = Math.cos(time) * 1.3;
            double offsetZ = Math.sin(time) * 1.3;
            // Moves the trail point up and down between 0 and 1 block above the feet, with a
            // period of about 79 ticks.
            double offsetY = 0.5 + Math.sin(world.method_8510() * 0.08) * 0.5;

            // Magic glyph purple trail
            serverWorld.method_14199(new class_5743(new Vector3f(0.1f, 0f, 0.3f), new Vector3f(0.6f, 0f, 1.0f), 1.3f), player.method_23317() + offsetX, player.method_23318() + offsetY, player.method_23321() + offsetZ, 3, 0.01, 0.01, 0.01, 0);

            // -- Ground swirl particles --
            if (world.method_8510() % 3 == 0) {
                // The ground swirl runs on every third tick, which limits how many particles it
                // creates.
                serverWorld.method_14199(class_2398.field_11251, player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 4, 0.3, 0.2, 0.3, 0.02);
                serverWorld.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 2, 0.4, 0.5, 0.4, 0.03);
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // Sneaking picks Abyssal Grasp, and otherwise Phantom Mirage runs. The two branches
            // set different cooldowns on the same item, and the last one set applies to both.
            if (user.method_5715()) {
                // Abyssal Grasp: Void tentacles erupt from the ground and trap enemies.

                // Darker, deeper sound palette
                world.method_8396(null, user.method_24515(), class_3417.field_15236, class_3419.field_15248, 1.5f, 0.4f);
                world.method_8396(null, user.method_24515(), class_3417.field_14671, class_3419.field_15248, 1.3f, 0.5f);
                world.method_8396(null, user.method_24515(), class_3417.field_15045, class_3419.field_15248, 1.5f, 0.3f);

                // Burst at the user + wide ground spread
                serverWorld.method_14199(class_2398.field_38908, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                serverWorld.method_14199(class_2398.field_11237, user.method_23317(), user.method_23318() + 0.5, user.method_23321(), 60, 2.0, 0.2, 2.0, 0.05);

                // Uses the bounding box expanded by 8 and catches every living entity except the
                // user, other players included.
                class_238 attackZone = user.method_5829().method_1014(8.0);
                List<class_1309> targets = world.method_8390(class_1309.class, attackZone, entity -> entity != user);

                int hitCount = 0;
                for (class_1309 target : targets) {
                    // Amplifier 9 for 80 ticks means a level-X effect for 4 seconds, followed by a
                    // flat 8 damage.
                    target.method_6092(new class_1293(class_1294.field_5909, 80, 9, false, false));
                    target.method_5643(world.method_48963().method_48832(), 8.0f);

                    // Long black-void tendrils
                    serverWorld.method_14199(new class_5743(new Vector3f(0f, 0f, 0f), new Vector3f(0.5f, 0.0f, 0.8f), 2.0f), target.method_23317(), target.method_23318(), target.method_23321(), 45, 0.5, 0.2, 0.5, 0.03);
                    serverWorld.method_14199(class_2398.field_23190, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 30, 0.4, 0.6, 0.4, 0.05);

                    // Soul shadow spikes
                    serverWorld.method_14199(class_2398.field_23114, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 15, 0.3, 0.5, 0.3, 0.02);

                    world.method_8396(null, target.method_24515(), class_3417.field_14688, class_3419.field_15248, 0.8f, 0.6f);

                    hitCount++;
                }

                // Lifesteal effect
                if (hitCount > 0) {
                    // The heal amount counts every listed entity, whether or not the damage took
                    // effect. For example, 4 entities in range heal 4 × 3 = 12 health.
                    user.method_6025(hitCount * 3.0f); // Heal 1.5 hearts per target
                    world.method_8396(null, user.method_24515(), class_3417.field_14792, class_3419.field_15248, 0.7f, 1.3f);

                    serverWorld.method_14199(class_2398.field_11201, user.method_23317(), user.method_23318() + 1.5, user.method_23321(), 10, 0.4, 0.4, 0.4, 0.1);
                }

                // 200 ticks is 10 seconds.
                user.method_7357().method_7906(this, 200);
            } else {
                // Phantom Mirage: Smoke clone + lunge

                world.method_8396(null, user.method_24515(), class_3417.field_14941, class_3419.field_15248, 1.5f, 0.8f);
                world.method_8396(null, user.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.2f, 0.5f);
                world.method_8396(null, user.method_24515(), class_3417.field_14703, class_3419.field_15248, 1.5f, 0.6f);

                serverWorld.method_14199(class_2398.field_11233, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 70, 0.4, 0.8, 0.4, 0.05);
                serverWorld.method_14199(class_2398.field_11216, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 50, 0.5, 0.7, 0.5, 0.03);
                serverWorld.method_14199(class_2398.field_11204, user.method_23317(), user.method_23318() + 0.2, user.method_23321(), 30, 0.6, 0.2, 0.6, 0.1);

                // Grant invisibility + speed to simulate lunging
                user.method_6092(new class_1293(class_1294.field_5905, 80, 0, false, false));
                // The lunge is only these effects: invisibility and speed at amplifier 4 (level
                // V), each for 80 ticks (4 s). No velocity is applied to the user.
                user.method_6092(new class_1293(class_1294.field_5904, 80, 4, false, false));

                // 160 ticks is 8 seconds.
                user.method_7357().method_7906(this, 160);
            }
        }

        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * Builds a gradient header, then descriptive lines, then whatever the base class appends.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tier Line
        tooltip.add(class_2561.method_43470("Tier: VOID‑MYTHIC").method_27695(class_124.field_1064, class_124.field_1067));

        // Animated Header
        class_5250 gradient = class_2561.method_43473();
        String text = "◆ Sᴛᴀʀʟɪᴛ Cᴏʟʟᴇᴄᴛɪᴏɴ ◆";

        long ticks;

        // Picks a tick count for the animation. It uses the supplied world's time first, then the
        // client world's time, and finally wall-clock milliseconds divided by 50, which is one
        // tick at 20 ticks per second.
        if (world != null) {
            ticks = world.method_8510();
        } else {
            if (class_310.method_1551().field_1687 != null) {
                ticks = class_310.method_1551().field_1687.method_8510();
            } else {
                ticks = System.currentTimeMillis() / 50;
            }
        }

        for (int i = 0; i < text.length(); i++) {
            // Maps the sine into the range 0 to 1. It shifts 0.35 radians per character and 0.15
            // radians per tick.
            float progress = (float)Math.sin((i * 0.35F) + (ticks * 0.15F)) * 0.5F + 0.5F;

            // Blends from (200, 50, 255) at progress 0 to (0, 230, 255) at progress 1. For
            // example, progress 0.5 gives (100, 140, 255).
            int r = (int)(200 - (200 * progress)); // purple → cyan
            int g = (int)(50 + (180 * progress));
            int b = 255;

            int color = (r << 16) | (g << 8) | b;

            gradient.method_10852(
                    class_2561.method_43470(String.valueOf(text.charAt(i)))
                            .method_10862(class_2583.field_24360.method_36139(color).method_10982(false))
            );
        }

        // Saves the tick that was used into the stack's data under a fixed key. It only does this
        // when the supplied world is the client world.
        if (world != null && world.method_8608()) {
            stack.method_7948().method_10544("TooltipAnimTick", ticks);
        }

        tooltip.add(gradient);

        // Spacer
        tooltip.add(class_2561.method_43473());

        // Passive
        tooltip.add(class_2561.method_43470("Passive: Echoing Strikes").method_27692(class_124.field_1062));
        // The 1.5 s in this text matches the 30-tick interval, but the actual delay after a hit
        // depends on where world time falls within that interval.
        tooltip.add(class_2561.method_43470(" Striking enemies inflicts a temporal anomaly that snaps after 1.5s, repeating damage.").method_27692(class_124.field_1080));

        // Right Click
        tooltip.add(class_2561.method_43470("Right-Click: Phantom Mirage").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470(" Leaves behind a dark smoke clone while lunging you forward in perfect invisibility.").method_27692(class_124.field_1080));

        // Shift + Right Click
        tooltip.add(class_2561.method_43470("Shift + Right-Click: Abyssal Grasp").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470(" Erupts shadow tendrils from the earth, pinning targets down and stealing their life force.").method_27692(class_124.field_1080));

        // Calls the base class last, so any lines it adds appear below this sword's own lines.
        super.method_7851(stack, world, tooltip, context);
    }
}
