/*
 * Defines a sword item whose behaviour is split across game hooks. A per-call inventory check
 * buffs the holder in darkness. The use hook chooses between a forward leap and an area slash
 * depending on method_5715. The hit hook draws one of five particle slash shapes, and two text
 * hooks build a per-character animated gray name and a tooltip. Use and inventory effects act only
 * when world.method_8608() is false. The only mutable state is slashForm, which the hit hook
 * advances after each drawn strike.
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
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class ShadowBladeSwordItem extends class_1829 {
    /**
     * The passive buff applies only when the light value at the player's block position is
     * strictly below 7, so a reading of 7 or more gives nothing.
     */
    private static final int PASSIVE_LIGHT_LEVEL = 7;
    /**
     * Passed to method_7906 after the leap. The sever uses the longer 240 below.
     */
    private static final int LEAP_COOLDOWN_TICKS = 60;
    private static final int UMBRAL_SEVER_COOLDOWN = 240;

    // === Umbral Veil Particle Effects ===
    private static final class_2390 BLACK_DUST = new class_2390(new Vector3f(0.0F, 0.0F, 0.0F), 1.2F);
    private static final class_2390 GREY_DUST  = new class_2390(new Vector3f(0.4F, 0.4F, 0.4F), 1.2F);

    /**
     * Index of the next slash shape, kept in 0..4 by the modulo in method_7873. It lives on the
     * item object rather than in the stack, so every strike made through this instance shares it.
     */
    private int slashForm = 0;


    public ShadowBladeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Builds the display name one character at a time. Each character is its own bold segment with
     * its own gray, so the shading rolls along the name as the clock advances.
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        String itemName = "S\u029c\u1d00\u1d05\u1d0f\u1d21 B\u029f\u1d00\u1d05\u1d07";
        class_5250 animatedName = class_2561.method_43473();

        // Wall-clock milliseconds divided by 40 give a counter that rises 25 times a second. It is
        // read on every call, so the name differs each time it is rebuilt.
        long time = System.currentTimeMillis() / 40;

        // Grayscale palette without pure black
        int r1 = 255,  g1 = 255,  b1 = 255;
        int r2 = 220, g2 = 220, b2 = 220;
        int r3 = 180,  g3 = 180,  b3 = 180;

        // The three gray stops above run from 255 at the low end of the wave, through 220 in the
        // middle, to 180 at the top.
        for (int i = 0; i < itemName.length(); i++) {
            char c = itemName.charAt(i);

            // The phase shifts 0.25 radians per character, so neighbouring letters differ
            // slightly, and the whole pattern drifts 0.12 radians per time step.
            double wave = Math.sin(time * 0.12 + i * 0.25);
            // Maps the sine's -1..1 range onto 0..1.
            double normalized = (wave + 1.0) / 2.0;

            int r, g, b;
            // This is a two-segment blend: below 0.5 the color moves from the first stop to the
            // second, above it from the second to the third. For example, normalized 0.25 gives t
            // = 0.5 and r = (int)(255 + 0.5 × -35) = 237.
            if (normalized < 0.5) {
                double t = normalized * 2.0;
                r = (int) (r1 + t * (r2 - r1));
                g = (int) (g1 + t * (g2 - g1));
                b = (int) (b1 + t * (b2 - b1));
            } else {
                double t = (normalized - 0.5) / 0.5;
                r = (int) (r2 + t * (r3 - r2));
                g = (int) (g2 + t * (g3 - g2));
                b = (int) (b2 + t * (b3 - b2));
            }

            // Packs the channels as 0xRRGGBB; with all three at 237 this gives 0xEDEDED.
            int finalColor = (r << 16) | (g << 8) | b;

            animatedName.method_10852(
                    class_2561.method_43470(String.valueOf(c))
                            .method_27694(style -> style.method_36139(finalColor).method_10982(true))
            );
        }


        return animatedName;
    }

    /**
     * Only a server-side player holding this stack as the selected one, in light below
     * PASSIVE_LIGHT_LEVEL, gets two effects of duration 40. They are renewed on every call while
     * those conditions hold, so they lapse soon after the player leaves the dark.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608() && entity instanceof class_1657 player) {
            if (selected && world.method_22339(player.method_24515()) < PASSIVE_LIGHT_LEVEL) {
                player.method_6092(new class_1293(class_1294.field_5904, 40, 0, true, false));
                player.method_6092(new class_1293(class_1294.field_5910, 40, 0, true, false));

                // Particle spawning needs the server world type, so this branch spawns nothing if
                // world is another subclass, though the effects above are still given.
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11251, player.method_23317(), player.method_23319(), player.method_23321(), 4, 0.15, 0.15, 0.15, 0.01);
                    serverWorld.method_14199(class_2398.field_22247, player.method_23317(), player.method_23319(), player.method_23321(), 2, 0.1, 0.1, 0.1, 0.02);
                }
            }
        }
    }
    /**
     * When method_5715 is true (labelled Shift + Right-Click in the tooltip), this runs Umbral
     * Sever with a 240 cooldown; otherwise it runs Shadow Leap with a 60 cooldown. Both act only
     * on the server, and both return the stack with a flag taken from method_8608.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (user.method_5715()) {
            if (!world.method_8608()) {
                performUmbralSever(world, user);
                // The cooldown is set even if performUmbralSever returned early for a non-server
                // world type.
                user.method_7357().method_7906(this, UMBRAL_SEVER_COOLDOWN);
            }
            return class_1271.method_29237(stack, world.method_8608());
        }

        if (!world.method_8608()) {
            executeShadowLeap(world, user);
            user.method_7357().method_7906(this, LEAP_COOLDOWN_TICKS);
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    // === Umbral Sever: Dark Slash AOE ===
    private void performUmbralSever(class_1937 world, class_1657 user) {
        // A non-server world type ends the ability here, so no sound, particles or damage occur.
        // Otherwise the steps run as sound, visual slash, then damage.
        if (!(world instanceof class_3218 serverWorld)) return;


        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.2F, 0.4F);

        spawnUmbralSlashParticles(serverWorld, user);

        applyUmbralSeverDamage(serverWorld, user);
    }

    /**
     * Draws four particle layers around a point raised by 0.6 times method_5751: a forward arc, a
     * ring, eight vertical columns and a random cloud. It changes no entity.
     */
    private void spawnUmbralSlashParticles(class_3218 serverWorld, class_1657 user) {
        class_243 origin = user.method_19538().method_1031(0.0, user.method_5751() * 0.6, 0.0);
        class_243 forward = user.method_5828(1.0F);

        // Large horizontal slash in front of player
        for (int i = -60; i <= 60; i += 3) {
            // The arc spans -60° to 60° in 3° steps, giving 41 points. Each is the look vector
            // turned by that angle through method_1024 and scaled by 2.2.
            double angle = Math.toRadians(i);
            class_243 offset = forward.method_1024((float) angle).method_1021(2.2);
            class_243 pos = origin.method_1019(offset);

            serverWorld.method_14199(class_2398.field_22247, pos.field_1352, pos.field_1351, pos.field_1350, 6, 0.12, 0.12, 0.12, 0.01);
            serverWorld.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.02, 0.02, 0.02, 0.01);
            // A new dust effect is built on every pass; it matches BLACK_DUST's color but is
            // larger, at 1.4.
            serverWorld.method_14199(new class_2390(new Vector3f(0.0F, 0.0F, 0.0F), 1.4F), pos.field_1352, pos.field_1351, pos.field_1350, 8, 0.15, 0.15, 0.15, 0.0);
        }

        // Circular shockwave AoE
        for (int i = 0; i < 360; i += 10) {
            // This layer is 36 points, every 10°, on a radius of 3.2, all at origin height.
            double rad = Math.toRadians(i);
            double x = origin.field_1352 + Math.cos(rad) * 3.2;
            double z = origin.field_1350 + Math.sin(rad) * 3.2;
            serverWorld.method_14199(class_2398.field_22247, x, origin.field_1351, z, 4, 0.1, 0.1, 0.1, 0.02);
            serverWorld.method_14199(class_2398.field_29644, x, origin.field_1351, z, 2, 0.05, 0.05, 0.05, 0.01);
        }

        // Vertical shockwave bursts around player
        for (int i = 0; i < 8; i++) {
            // Eight columns at 45° steps sit 1.2 from origin, each stacked upward in 0.2 steps to
            // just under 2.2.
            double angle = Math.toRadians(i * 45);
            double x = origin.field_1352 + Math.cos(angle) * 1.2;
            double z = origin.field_1350 + Math.sin(angle) * 1.2;
            for (double y = 0; y < 2.2; y += 0.2) {
                serverWorld.method_14199(
                        new class_2390(new Vector3f(0.1F, 0.1F, 0.1F), 1.6F),
                        x, origin.field_1351 + y, z, 1, 0.05, 0.05, 0.05, 0.0
                );
            }
        }

        // Random drifting dark particles
        for (int i = 0; i < 40; i++) {
            // Each point is offset by (r - 0.5) × 3.5 on x and z and by r × 2.0 upward, with r
            // drawn separately from method_43058 for each axis.
            double ox = origin.field_1352 + (serverWorld.field_9229.method_43058() - 0.5) * 3.5;
            double oy = origin.field_1351 + serverWorld.field_9229.method_43058() * 2.0;
            double oz = origin.field_1350 + (serverWorld.field_9229.method_43058() - 0.5) * 3.5;
            serverWorld.method_14199(class_2398.field_22247, ox, oy, oz, 1, 0.05, 0.05, 0.05, 0.01);
            serverWorld.method_14199(class_2398.field_11207, ox, oy, oz, 1, 0.02, 0.02, 0.02, 0.01);
        }
    }

    /**
     * Hits every living entity other than the user inside the player's bounding box grown by 8 on
     * each side. Each takes 6 damage from the source method_48831 returns, plus an effect of
     * duration 60 and level value 1, then gets a small particle burst. The box is a cuboid, so
     * entities in its corners can be farther than 8 blocks away.
     */
    private void applyUmbralSeverDamage(class_3218 serverWorld, class_1657 user) {
        double radius = 8.0;
        for (class_1297 entity : serverWorld.method_8335(user, user.method_5829().method_1014(radius))) {
            // The entity != user test keeps the caster out regardless of how method_8335 treats
            // its first argument.
            if (entity instanceof class_1309 living && entity != user) {
                living.method_5643(serverWorld.method_48963().method_48831(), 6.0F);
                living.method_6092(new class_1293(class_1294.field_5920, 60, 1));

                // Spawn miniature shadow shockwave at impact
                spawnShadowShockwave(serverWorld, living);
            }
        }
    }

    /**
     * Visual only: one particle at the feet raised by 0.2, a 24-point ring of radius 0.5 every
     * 15°, and a column rising in 0.2 steps up to the target's method_17682 height.
     */
    private void spawnShadowShockwave(class_3218 serverWorld, class_1309 target) {
        class_243 pos = target.method_19538();

        // Shockwave burst at the target's feet
        serverWorld.method_14199(class_2398.field_11221, pos.field_1352, pos.field_1351 + 0.2, pos.field_1350, 1, 0, 0, 0, 0);

        // Concentric dark rings
        for (int i = 0; i < 360; i += 15) {
            double rad = Math.toRadians(i);
            double x = pos.field_1352 + Math.cos(rad) * 0.5;
            double z = pos.field_1350 + Math.sin(rad) * 0.5;
            serverWorld.method_14199(class_2398.field_22247, x, pos.field_1351 + 0.1, z, 2, 0.05, 0.05, 0.05, 0.02);
            serverWorld.method_14199(BLACK_DUST, x, pos.field_1351 + 0.1, z, 2, 0.05, 0.05, 0.05, 0.0);
        }

        // Rising dark energy
        for (double y = 0; y < target.method_17682(); y += 0.2) {
            serverWorld.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351 + y, pos.field_1350, 1, 0.01, 0.01, 0.01, 0.01);
        }
    }

    /**
     * Like the sever, this does nothing unless world is a server world. Otherwise it plays a
     * sound, bursts particles around the player, sets the player's motion and adds an effect of
     * duration 12.
     */
    private void executeShadowLeap(class_1937 world, class_1657 user) {
        if (!(world instanceof class_3218 serverWorld)) return;

        // Sound profile: whoosh + shadow implosion
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.0F, 0.5F);

        // === Shadow core blast ===
        serverWorld.method_14199(class_2398.field_11214,
                user.method_23317(), user.method_23319(), user.method_23321(),
                60, 0.5, 0.5, 0.5, 0.2);

        serverWorld.method_14199(class_2398.field_22247,
                user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                30, 0.3, 0.4, 0.3, 0.02);

        serverWorld.method_14199(new class_2390(new Vector3f(0.0F, 0.0F, 0.0F), 1.4F),
                user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                20, 0.25, 0.25, 0.25, 0.0);

        serverWorld.method_14199(class_2398.field_29644,
                user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                20, 0.2, 0.2, 0.2, 0.1);

        // === Shadow leap motion ===
        class_243 dir = user.method_5828(1.0F).method_1029();
        // Only the horizontal part of the normalized look vector is scaled, by 2.4, while vertical
        // speed is fixed at 0.75. Looking along +x gives (2.4, 0.75, 0). Looking steeply up or
        // down shrinks the forward push, because x and z of the unit vector become small.
        class_243 leapVelocity = new class_243(dir.field_1352 * 2.4, 0.75, dir.field_1350 * 2.4);
        user.method_18799(leapVelocity);
        user.field_6037 = true;
        user.field_6017 = 0.0F;

        // Brief cloak for visual immersion
        user.method_6092(new class_1293(class_1294.field_5905, 12, 0, false, false, false));
    }

    /**
     * Always returns true. On the client, or when world is not a server world, it returns before
     * drawing anything and slashForm does not advance; otherwise it draws the current form and
     * moves to the next.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = attacker.method_37908();
        if (world.field_9236 || !(world instanceof class_3218 serverWorld)) return true;

        // The shape's center is the target's mid-height point pushed 0.8 along the attacker's
        // normalized look direction.
        class_243 center = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0);
        class_243 look = attacker.method_5828(1.0F).method_1029().method_1021(0.8);
        center = center.method_1019(look);

        switch (this.slashForm) {
            // Form 0 places 32 points across 3.4 along +x, arching up to 1.2 at t = 0.5 and back
            // down. The x axis is fixed in world terms, not turned to the attacker's facing.
            case 0 -> {
                for (int i = 0; i < 32; i++) {
                    double t = i / 32.0;
                    double x = center.field_1352 + t * 3.4;
                    double y = center.field_1351 + Math.sin(t * Math.PI) * 1.2;
                    double z = center.field_1350;
                    serverWorld.method_14199(class_2398.field_29644, x, y, z, 4, 0.05, 0.05, 0.05, 0.01);
                }
            }
            // Form 1 places 40 points at 9° steps to close a full ring. x and z use radius 1.8 and
            // y uses 0.6, giving a tilted loop.
            case 1 -> {
                for (int i = 0; i < 40; i++) {
                    double angle = Math.toRadians(i * 9);
                    double x = center.field_1352 + Math.cos(angle) * 1.8;
                    double y = center.field_1351 + Math.sin(angle) * 0.6;
                    double z = center.field_1350 + Math.sin(angle) * 1.8;
                    serverWorld.method_14199(class_2398.field_29644, x, y, z, 3, 0.05, 0.05, 0.05, 0.01);
                }
            }
            // Form 2 rises 2.6 upward while bowing out up to 1.4 along +x.
            case 2 -> {
                for (int i = 0; i < 32; i++) {
                    double t = i / 32.0;
                    double x = center.field_1352 + Math.sin(t * Math.PI) * 1.4;
                    double y = center.field_1351 + t * 2.6;
                    double z = center.field_1350;
                    serverWorld.method_14199(class_2398.field_29644, x, y, z, 4, 0.05, 0.05, 0.05, 0.01);
                }
            }
            // Form 3 is a half circle of radius 1.6 that starts 1.6 above center (cos 0 = 1) and
            // ends near 1.6 below it, bulging toward +x.
            case 3 -> {
                for (int i = 0; i < 32; i++) {
                    double t = i / 32.0;
                    double x = center.field_1352 + Math.sin(t * Math.PI) * 1.6;
                    double y = center.field_1351 + Math.cos(t * Math.PI) * 1.6;
                    double z = center.field_1350;
                    serverWorld.method_14199(class_2398.field_29644, x, y, z, 4, 0.05, 0.05, 0.05, 0.01);
                }
            }
            // Form 4 is a spiral whose radius grows 0.08 per point, reaching 2.8 at the last one.
            // It rises by half the radius, so that point sits 1.4 above center.
            case 4 -> {
                for (int i = 0; i < 36; i++) {
                    double angle = Math.toRadians(i * 10);
                    double radius = i * 0.08;
                    double x = center.field_1352 + Math.cos(angle) * radius;
                    double y = center.field_1351 + radius * 0.5;
                    double z = center.field_1350 + Math.sin(angle) * radius;
                    serverWorld.method_14199(class_2398.field_29644, x, y, z, 3, 0.05, 0.05, 0.05, 0.01);
                }
            }
        }

        // Cycles 0, 1, 2, 3, 4 and back; for example, after form 4, (4 + 1) % 5 = 0.
        this.slashForm = (this.slashForm + 1) % 5;
        return true;
    }

    /**
     * Adds fixed tier, lore and ability lines around one animated title line, then lets the
     * superclass append its own lines last.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1064, class_124.field_1067));

        // --- Animated Grayscale Gradient Label ---
        class_5250 gradient = class_2561.method_43473();
        String title = "◆ S\u029c\u1d00\u1d05\u1d0f\u1d21\u0299\u029f\u1d00\u1d05\u1d07 A\u0280\u1d1b\u026a\u0493\u1d00\u1d04\u1d1b ◆";
        // With a world, its time counter drives the animation; with a null world, it falls back to
        // milliseconds divided by 50.
        long ticks = (world != null) ? world.method_8510() : System.currentTimeMillis() / 50;

        for (int i = 0; i < title.length(); i++) {
            // phase maps a sine onto 0..1, so value spans 20 to 255. For example, phase 0.5 gives
            // (int)(20 + 117.5) = 137, a mid gray with equal channels.
            float phase = (float) Math.sin((i * 0.35f) + ticks * 0.15) * 0.5f + 0.5f;
            int value = (int) (20 + 235 * phase); // Controlled high-contrast range (white ↔ dark gray)
            int rgb = (value << 16) | (value << 8) | value;
            gradient.method_10852(class_2561.method_43470(String.valueOf(title.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb)));
        }

        tooltip.add(gradient);
        tooltip.add(class_2561.method_43473());

        // --- Lore Section ---
        tooltip.add(class_2561.method_43470("§7Forged in the hollow between realms,"));
        tooltip.add(class_2561.method_43470("§7its edge drinks the light around it."));
        tooltip.add(class_2561.method_43470("§7Legends say it chooses its wielder"));
        tooltip.add(class_2561.method_43470("§7and abandons those who fear the dark."));
        tooltip.add(class_2561.method_43473());

        // --- Abilities ----
        tooltip.add(class_2561.method_43470("Passive: Shadow Veil").method_27692(class_124.field_1062));
        tooltip.add(class_2561.method_43470(" Gain Speed and Strength while standing in darkness.").method_27692(class_124.field_1080));

        tooltip.add(class_2561.method_43470("Right-Click: Shadow Leap").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470(" Leap forward through the void.").method_27692(class_124.field_1080));

        tooltip.add(class_2561.method_43470("Shift + Right-Click: Umbral Sever").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43470(" Slash the shadows of all nearby enemies.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" Deals true damage and Wither II.").method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }
}
