/*
 * Defines a sword item with a gradient-coloured name, splash damage on hit, a particle orbit while
 * held, two right-click abilities chosen by sneaking, and a tooltip describing them. Gameplay
 * effects run only on the server: the hit, held-tick and use handlers each check the world's
 * client flag before they spawn particles, damage entities or set cooldowns. Both abilities set
 * the cooldown on this same item, so whichever fires blocks both until it expires. The name and
 * tooltip gradients are rebuilt from a clock value on every call, which makes them shift each time
 * the text is redrawn.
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
import net.minecraft.class_243;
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

public class AstraeasTessenSwordItem extends class_1829 {

    /* ================================================== */
    /* Hit Impact & Stardust Construction                 */
    /* ================================================== */
    public AstraeasTessenSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // Material, damage, speed and settings pass straight to the sword base class; the item
        // keeps no fields of its own.
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Builds the display name one character at a time, each a bold literal coloured by a sine wave
     * over a three-stop gradient. The phase comes from wall-clock time rather than game ticks, so
     * the colours keep moving even when no world time advances.
     */
    public class_2561 method_7864(class_1799 stack) {
        String itemName = "Astraea's Tessen";
        class_5250 animatedName = class_2561.method_43473();
        // Dividing milliseconds by 40 gives 25 steps per second; each step moves the wave 0.12
        // radians, and each character is offset a further 0.4 radians, so the colour ripples along
        // the name.
        long gameTime = System.currentTimeMillis() / 40;

        // Color transition keypoints: Deep Indigo (#2C1A53) -> Violet (#7A1E9E) -> Celestial Cyan (#00F2FE)
        int r1 = 44, g1 = 26, b1 = 83;
        int r2 = 122, g2 = 30, b2 = 158;
        int r3 = 0, g3 = 242, b3 = 254;

        for (int i = 0; i < itemName.length(); i++) {
            char c = itemName.charAt(i);

            double wave = Math.sin(gameTime * 0.12 + i * 0.4);
            // Maps the sine range −1..1 onto 0..1; values below 0.5 blend the first stop into the
            // second, the rest blend the second into the third. For example, normalized 0.25 gives
            // t 0.5 and the colour (83, 28, 120).
            double normalized = (wave + 1.0) / 2.0;

            int r, g, b;
            if (normalized < 0.5) {
                double t = normalized * 2.0;
                r = (int) (r1 + t * (r2 - r1));
                g = (int) (g1 + t * (g2 - g1));
                b = (int) (b1 + t * (b2 - b1));
            } else {
                // t restarts at 0 at the midpoint, so normalized 0.5 lands exactly on the middle
                // stop and 1.0 on the third.
                double t = (normalized - 0.5) / 0.5;
                r = (int) (r2 + t * (r3 - r2));
                g = (int) (g2 + t * (g3 - g2));
                b = (int) (b2 + t * (b3 - b2));
            }

            // Packs the channels into a 0xRRGGBB integer; each channel stays within 0..255 because
            // t never leaves 0..1 and every stop is within that range.
            int finalColor = (r << 16) | (g << 8) | b;
            animatedName.method_10852(class_2561.method_43470(String.valueOf(c)).method_27694(style -> style.method_36139(finalColor).method_10982(true)));
        }
        return animatedName;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Effects run only on a server world; the pattern match also yields the server world
        // needed to spawn particles that clients receive.
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11207, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 30, 0.4, 0.6, 0.4, 0.15);
            serverWorld.method_14199(class_2398.field_28479, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 20, 0.3, 0.5, 0.3, 0.05);

            serverWorld.method_14199(class_2398.field_11248, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 15, 0.5, 0.5, 0.5, 0.1);

            // The splash zone is the target's bounding box grown by 4.5 blocks on every side; the
            // attacker and the struck target are excluded, so only bystanders take the extra 4
            // damage.
            class_238 splashArea = target.method_5829().method_1014(4.5);
            List<class_1309> nearby = serverWorld.method_8390(class_1309.class, splashArea, e -> e != attacker && e != target);
            for (class_1309 entity : nearby) {
                entity.method_5643(serverWorld.method_48963().method_48831(), 4.0f);

                serverWorld.method_14199(class_2398.field_29644, entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(), 10, 0.2, 0.3, 0.2, 0.02);

                serverWorld.method_14199(class_2398.field_11213, entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(), 5, 0.1, 0.2, 0.1, 0.01);
            }

            serverWorld.method_8396(null, target.method_24515(), class_3417.field_26942, class_3419.field_15248, 1.2f, 1.3f);
            serverWorld.method_8396(null, target.method_24515(), class_3417.field_15016, class_3419.field_15248, 1.0f, 1.5f);
        }
        // The custom effects happen first, then the base sword handling still runs and supplies
        // the return value.
        return super.method_7873(stack, target, attacker);
    }

    /* ================================================== */
    /* Cosmic Orbit Animation                             */
    /* ================================================== */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs each tick only on the server, only for a player, and only while this stack is in
        // the selected slot.
        if (!world.field_9236 && selected && entity instanceof class_1657 player) {
            class_3218 serverWorld = (class_3218) world;
            // At 0.15 radians per tick one orbit takes about 42 ticks; the height bob uses 0.06
            // radians per tick, about 105 ticks per cycle, ranging from 0.2 to 1.0 blocks above
            // the feet.
            double time = world.method_8510() * 0.15;
            double radius = 1.3;

            double x1 = Math.cos(time) * radius;
            double z1 = Math.sin(time) * radius;
            double y1 = 0.6 + Math.sin(world.method_8510() * 0.06) * 0.4;

            // Adding π places the second mote directly opposite the first on the 1.3-block circle,
            // and its bob is half a cycle out of phase too.
            double x2 = Math.cos(time + Math.PI) * radius;
            double z2 = Math.sin(time + Math.PI) * radius;
            double y2 = 0.6 + Math.sin(world.method_8510() * 0.06 + Math.PI) * 0.4;

            // Each dust effect fades from its first RGB colour to its second, at particle scale
            // 1.2.
            class_5743 color1 = new class_5743(
                    new Vector3f(0.0f, 0.9f, 1.0f), new Vector3f(0.6f, 0.0f, 0.9f), 1.2f);
            class_5743 color2 = new class_5743(
                    new Vector3f(1.0f, 0.3f, 0.8f), new Vector3f(0.1f, 0.2f, 0.8f), 1.2f);

            serverWorld.method_14199(color1, player.method_23317() + x1, player.method_23318() + y1, player.method_23321() + z1, 2, 0.02, 0.02, 0.02, 0.0);
            serverWorld.method_14199(color2, player.method_23317() + x2, player.method_23318() + y2, player.method_23321() + z2, 2, 0.02, 0.02, 0.02, 0.0);

            // Limits the extra sparkles to one tick in four; the first lands at a random point up
            // to 0.4 blocks off horizontally and up to 1.8 blocks up.
            if (world.method_8510() % 4 == 0) {
                serverWorld.method_14199(class_2398.field_11207, player.method_23317() + (world.field_9229.method_43058() - 0.5) * 0.8,
                        player.method_23318() + world.field_9229.method_43058() * 1.8, player.method_23321() + (world.field_9229.method_43058() - 0.5) * 0.8,
                        1, 0.0, 0.0, 0.0, 0.01);

                serverWorld.method_14199(class_2398.field_28479, player.method_23317(), player.method_23318() + 0.8, player.method_23321(),
                        2, 0.4, 0.6, 0.4, 0.01);
            }
        }
    }

    /* ================================================== */
    /* Active Cast Triggers                               */
    /* ================================================== */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // Not sneaking selects the comet with a 70-tick cooldown; sneaking selects the
            // supernova with 140 ticks.
            if (!user.method_5715()) {
                // ==========================================
                // 1. STANDARD PRESS: Ethereal Comet Strike
                // ==========================================
                world.method_8396(null, user.method_24515(), class_3417.field_14873, class_3419.field_15248, 1.2f, 0.4f);
                world.method_8396(null, user.method_24515(), class_3417.field_15155, class_3419.field_15248, 1.5f, 1.2f);

                // Unit direction from the player's pitch and yaw, used to march the comet forward.
                class_243 lookDir = user.method_5828(1.0f);
                boolean hitRegistered = false;

                // Marches outward in 1-block steps for up to 15 blocks, starting 1.2 blocks above
                // the feet; each step checks a 1.5-block cube for living entities other than the
                // user, and the first step that finds one ends the march. Only entities are tested
                // at each step.
                for (int i = 1; i <= 15; i++) {
                    double distance = i * 1.0;
                    double px = user.method_23317() + (lookDir.field_1352 * distance);
                    double py = user.method_23318() + 1.2 + (lookDir.field_1351 * distance);
                    double pz = user.method_23321() + (lookDir.field_1350 * distance);

                    serverWorld.method_14199(class_2398.field_28013, px, py, pz, 4, 0.1, 0.1, 0.1, 0.01);
                    serverWorld.method_14199(class_2398.field_11207, px, py, pz, 2, 0.05, 0.05, 0.05, 0.02);

                    class_238 hitScanBox = new class_238(px - 0.75, py - 0.75, pz - 0.75, px + 0.75, py + 0.75, pz + 0.75);
                    List<class_1309> struckFoes = world.method_8390(class_1309.class, hitScanBox, entity -> entity != user);

                    if (!struckFoes.isEmpty()) {
                        // Impact sounds and particles play at the step position, not at the entity
                        // that was found.
                        serverWorld.method_43128(null, px, py, pz, class_3417.field_15081, class_3419.field_15248, 1.5f, 1.6f);
                        serverWorld.method_43128(null, px, py, pz, class_3417.field_14800, class_3419.field_15248, 1.3f, 1.2f);
                        serverWorld.method_14199(class_2398.field_17909, px, py, pz, 2, 0.1, 0.1, 0.1, 0.0);
                        serverWorld.method_14199(class_2398.field_11248, px, py, pz, 40, 1.5, 1.5, 1.5, 0.1);
                        serverWorld.method_14199(class_2398.field_28479, px, py, pz, 30, 1.0, 1.0, 1.0, 0.05);

                        // The detonation hits every living entity in a 6-block cube around the
                        // impact point except the user, so the entity that stopped the comet is
                        // damaged here as well.
                        class_238 explosionArea = new class_238(px - 3.0, py - 3.0, pz - 3.0, px + 3.0, py + 3.0, pz + 3.0);
                        List<class_1309> blastTargets = world.method_8390(class_1309.class, explosionArea, entity -> entity != user);
                        for (class_1309 victim : blastTargets) {
                            // 6.0f damage (3 hearts) plus a short slowdown
                            victim.method_5643(world.method_48963().method_48831(), 6.0f);
                            // Applies the status effect for 40 ticks (two seconds) at amplifier 1,
                            // the second level.
                            victim.method_6092(new class_1293(class_1294.field_5909, 40, 1));
                        }
                        hitRegistered = true;
                        break;
                    }
                }

                // A miss means all 15 steps ran, so the fizzle effect goes at that same 15-block
                // endpoint.
                if (!hitRegistered) {
                    double fx = user.method_23317() + (lookDir.field_1352 * 15.0);
                    double fy = user.method_23318() + 1.2 + (lookDir.field_1351 * 15.0);
                    double fz = user.method_23321() + (lookDir.field_1350 * 15.0);
                    serverWorld.method_14199(class_2398.field_11251, fx, fy, fz, 15, 0.3, 0.3, 0.3, 0.02);
                }

                // 70 ticks is 3.5 seconds during which the cooldown manager blocks further use of
                // this item.
                user.method_7357().method_7906(this, 70);

            } else {
                // ==========================================
                // 2. SHIFT PRESS: Astral Supernova
                // ==========================================
                world.method_8396(null, user.method_24515(), class_3417.field_15188, class_3419.field_15248, 1.5f, 0.9f);
                world.method_8396(null, user.method_24515(), class_3417.field_19344, class_3419.field_15248, 1.6f, 1.3f);
                world.method_8396(null, user.method_24515(), class_3417.field_15152, class_3419.field_15248, 1.2f, 1.5f);

                serverWorld.method_14199(class_2398.field_11221, user.method_23317(), user.method_23318() + 0.5, user.method_23321(), 3, 0.5, 0.1, 0.5, 0.0);
                serverWorld.method_14199(class_2398.field_17909, user.method_23317(), user.method_23318() + 0.5, user.method_23321(), 8, 0.8, 0.2, 0.8, 0.0);
                serverWorld.method_14199(class_2398.field_11248, user.method_23317(), user.method_23318() + 0.5, user.method_23321(), 150, 6.0, 1.5, 6.0, 0.2);
                serverWorld.method_14199(class_2398.field_11207, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 100, 5.5, 2.0, 5.5, 0.1);
                serverWorld.method_14199(class_2398.field_11216, user.method_23317(), user.method_23318() + 0.5, user.method_23321(), 80, 4.5, 1.0, 4.5, 0.05);

                // Visual rings around the user
                for (int ring = 1; ring <= 3; ring++) {
                    double r = ring * 2.0;
                    for (int i = 0; i < 24; i++) {
                        double angle = (Math.PI * 2.0 * i) / 24.0;
                        double px = user.method_23317() + Math.cos(angle) * r;
                        double pz = user.method_23321() + Math.sin(angle) * r;
                        serverWorld.method_14199(class_2398.field_11213, px, user.method_23318() + 0.2, pz, 1, 0.0, 0.1, 0.0, 0.0);
                    }
                }

                // Blast area: user's box expanded by 8 blocks horizontally and 4 vertically
                class_238 blastZone = user.method_5829().method_1009(8.0, 4.0, 8.0);
                List<class_1309> targets = world.method_8390(class_1309.class, blastZone, entity -> entity != user);

                for (class_1309 entity : targets) {
                    // Damage, then push away: horizontal multiplier 2.2, vertical multiplier 0.6
                    entity.method_5643(world.method_48963().method_48831(), 8.0f);
                    // The push is the unit vector from the user to the entity, scaled per axis, so
                    // lift comes only from a height difference. An entity 4 blocks east and 3
                    // above gets (1.76, 0.36, 0); one level with the user gets no lift.
                    class_243 pushVector = entity.method_19538().method_1020(user.method_19538()).method_1029().method_18805(2.2, 0.6, 2.2);
                    entity.method_5762(pushVector.field_1352, pushVector.field_1351, pushVector.field_1350);
                    // Marks the velocity as changed so the new motion is sent to clients.
                    entity.field_6037 = true;
                }

                // Longer cooldown
                user.method_7357().method_7906(this, 140);
            }
        }

        // Both branches end here; passing the client flag gives a swinging success on the client
        // and a consume result on the server.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * Adds a tier line, an animated label, a blank spacer, and three ability headings with
     * descriptions, all ahead of the base class's tooltip lines.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // TIER SECTION
        tooltip.add(class_2561.method_43470("Tier: VOID‑MYTHIC").method_27695(class_124.field_1064, class_124.field_1067));

        // ANIMATED GRADIENT LABEL
        class_5250 gradientText = class_2561.method_43473();
        String text = "◆ Sᴛᴀʀʟɪᴛ Cᴏʟʟᴇᴄᴛɪᴏɴ ◆";

        // Animation logic
        long ticks = 0;
        // Takes the tick from the given world, otherwise from the client's current world,
        // otherwise from milliseconds divided by 50, which counts at 20 per second like game
        // ticks.
        if (world != null) ticks = world.method_8510();
        else if (class_310.method_1551().field_1687 != null)
            ticks = class_310.method_1551().field_1687.method_8510();
        else ticks = System.currentTimeMillis() / 50;

        for (int i = 0; i < text.length(); i++) {
            // Phase runs from 0 to 1 with characters 0.35 radians apart; phase 0 gives (200, 50,
            // 255) and phase 1 gives (0, 230, 255), with blue fixed.
            float phase = (float) Math.sin(i * 0.35f + ticks * 0.15) * 0.5f + 0.5f;
            int r = (int) (200 - (200 * phase));
            int g = (int) (50 + (180 * phase));
            int b = 255;
            int rgb = (r << 16) | (g << 8) | b;

            class_2583 charStyle = class_2583.field_24360.method_36139(rgb).method_10982(false);
            gradientText.method_10852(class_2561.method_43470(String.valueOf(text.charAt(i))).method_10862(charStyle));
        }

        // Only when the world is a client world is the tick written to the stack's NBT under the
        // key TooltipAnimTick.
        if (world != null && world.method_8608()) stack.method_7948().method_10544("TooltipAnimTick", ticks);
        tooltip.add(gradientText);

        // An empty text line separates the label from the ability descriptions.
        tooltip.add(class_2561.method_43473());

        // ABILITIES DESCRIPTIONS
        tooltip.add(class_2561.method_43470("Passive: Stardust Resonance").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470(" Striking an enemy triggers a celestial spark, radiating magical splash damage to near targets.").method_27692(class_124.field_1080));

        tooltip.add(class_2561.method_43470("Right-Click: Comet Strike").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470(" Fires a high-velocity orbital comet forward that detonates on impact, freezing and damaging groups.").method_27692(class_124.field_1080));

        tooltip.add(class_2561.method_43470("Shift + Right-Click: Astral Supernova").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470(" Releases a pressurized burst of cosmic force that deals high damage and blows away all threats.").method_27692(class_124.field_1080));

        super.method_7851(stack, world, tooltip, context);
    }
}
