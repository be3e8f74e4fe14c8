/*
 * Implements a sword whose abilities unlock as a kill count grows; the count is stored in the
 * stack's NBT under one key. getKills reads the count, and addKill increments it. Each tick while
 * the stack is selected or in the off hand, the sword refreshes short status effects, and from
 * five kills it also emits dust. Using it while sneaking fires a pulse from the main hand or a
 * leap-and-strike from the off hand. From three kills, a hit fires a mark. All three set the same
 * per-item cooldown, so any one of them blocks the others until it expires. The name and tooltip
 * are rebuilt per character with time-driven colours.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;
import java.util.UUID;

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
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class AncientBladeSwordItem extends class_1829 {
    private final static String KILLS_KEY = "ancient_blade_kills";
    private static final UUID SPEED_UUID = UUID.fromString("d8f34b22-83fc-4b53-9bb1-e377041a94bb");
    /**
     * Dust colour (0, 0.7, 1.0) at scale 1.5, shared by the tick aura, the pulse rings and the hit
     * mark.
     */
    private static final class_2390 SCULK_DUST =
            new class_2390(new Vector3f(0f, 0.7f, 1.0f), 1.5f);

    public AncientBladeSwordItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    /**
     * A stack without a tag reports 0, and a tag lacking the key also reads as 0, so fresh swords
     * start with every ability locked.
     */
    public static int getKills(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null ? nbt.method_10550(KILLS_KEY) : 0;
    }

    /**
     * Creates the tag if it is absent, so the first kill stores 0 + 1 = 1.
     */
    public static void addKill(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        nbt.method_10569(KILLS_KEY, nbt.method_10550(KILLS_KEY) + 1);
    }

    // Name shimmers through three shades of blue over time
    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name is fixed here, so it ignores the item's translation key.
        String name = "Ancient Blade";
        class_5250 out = class_2561.method_43473();
        // Wall-clock milliseconds divided by 40 give 25 steps per second, so the shimmer keeps
        // moving even when game ticks are paused.
        long t = System.currentTimeMillis() / 40L;
        int r1 = 0x00, g1 = 0xC0, b1 = 0xFF;
        int r2 = 0x00, g2 = 0x90, b2 = 0xE0;
        int r3 = 0x00, g3 = 0x60, b3 = 0xA0;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // The 0.25 offset per character shifts each letter along the sine wave, so the colour
            // band travels across the word.
            double wave = Math.sin(t * 0.12 + i * 0.25);
            double n = (wave + 1.0) / 2.0;
            int r, g, b;
            // n in [0,1] blends shade 1 into shade 2 over the lower half and shade 2 into shade 3
            // over the upper half. For example, n = 0.25 gives k = 0.5, so g = 192 + 0.5·(144 −
            // 192) = 168 and b = 255 + 0.5·(224 − 255) = 239.5, truncated to 239. Red stays 0.
            if (n < 0.5) {
                double k = n * 2.0;
                r = (int) (r1 + k * (r2 - r1));
                g = (int) (g1 + k * (g2 - g1));
                b = (int) (b1 + k * (b2 - b1));
            } else {
                double k = (n - 0.5) / 0.5;
                r = (int) (r2 + k * (r3 - r2));
                g = (int) (g2 + k * (g3 - g2));
                b = (int) (b2 + k * (b3 - b2));
            }
            // Packs the channels as 0xRRGGBB. Each channel stays within 0..255 because it is
            // interpolated between the listed shades.
            int rgb = (r << 16) | (g << 8) | b;
            out.method_10852(class_2561.method_43470(String.valueOf(c)).method_10862(class_2583.field_24360.method_36139(rgb)));
        }
        return out;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only players get the passive. Other holders return before the kill lookup matters.
        if (!(entity instanceof class_1657 player)) return;
        int kills = getKills(stack);
        // The off-hand test compares references, so a stack only counts when it is this exact
        // object in the off hand.
        if (!selected && player.method_6079() != stack) return;

        if (kills >= 1) {
            // The 20-tick duration is re-applied every tick, so the effect lapses about a second
            // after the sword is put away.
            player.method_6092(new class_1293(class_1294.field_5904, 20, 0, false, false));
        }
        if (kills >= 3) {
            // Amplifier 1 is the effect's second level.
            player.method_6092(new class_1293(class_1294.field_5910, 20, 1, false, false));
        }
        // Particles are only spawned through the server world, which broadcasts them to clients.
        if (kills >= 5 && world instanceof class_3218 sw) {
            sw.method_14199(SCULK_DUST,
                    player.method_23317(), player.method_23319(), player.method_23321(),
                    4, 0.3, 0.4, 0.3, 0.02);
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        int kills = getKills(stack);

        // The client returns pass without acting, so all ability logic and the cast to the server
        // world below run only on the server.
        if (world.method_8608()) return class_1271.method_22430(stack);

        // The pulse requires at least one kill, the main hand, sneaking and no active cooldown. If
        // any check fails, control falls through to the off-hand check and then to pass.
        if (kills >= 1 && hand == class_1268.field_5808 && player.method_5715()) {
            if (!player.method_7357().method_7904(this)) {
                class_3218 sw = (class_3218) world;
                // Radii run 1.0, 1.4, … 9.8, which makes 23 rings. Each ring has 60 points 6°
                // apart (π/30), so the pulse emits 1380 single motionless dust particles at foot
                // level.
                for (double r = 1.0; r <= 10.0; r += 0.4) {
                    for (int i = 0; i < 60; i++) {
                        double a = i * (Math.PI / 30);
                        double dx = Math.cos(a) * r;
                        double dz = Math.sin(a) * r;
                        sw.method_14199(SCULK_DUST,
                                player.method_23317() + dx, player.method_23318() + 0.1, player.method_23321() + dz,
                                1, 0, 0, 0, 0);
                    }
                }
                sw.method_14199(SCULK_DUST,
                        player.method_23317(), player.method_23320(), player.method_23321(),
                        120, 1.2, 1.2, 1.2, 0.25);
                sw.method_14199(class_2398.field_38002,
                        player.method_23317(), player.method_23320(), player.method_23321(),
                        60, 0.6, 0.6, 0.6, 0.10);

                // Collects every living entity in the player's box grown by 25 blocks, excluding
                // the player and dead entities. Each one is marked and gets its own dust burst.
                List<class_1309> nearby = sw.method_8390(class_1309.class,
                        player.method_5829().method_1014(25.0),
                        e -> e != player && e.method_5805());
                for (class_1309 living : nearby) {
                    living.method_6092(new class_1293(class_1294.field_5912, 200, 0));
                    sw.method_14199(SCULK_DUST,
                            living.method_23317(), living.method_23319(), living.method_23321(),
                            20, 0.4, 0.4, 0.4, 0.05);
                }

                sw.method_8396(null, player.method_24515(),
                        class_3417.field_28081, class_3419.field_15248, 2.2f, 0.2f);
                sw.method_8396(null, player.method_24515(),
                        class_3417.field_38060, class_3419.field_15248, 1.8f, 1.3f);

                // 60 ticks is a 3-second cooldown. It is keyed on this item, so it also delays the
                // leap and the hit mark.
                player.method_7357().method_7906(this, 60);
                return class_1271.method_22427(stack);
            }
        }

        // The leap needs five kills, the off hand and sneaking. Because the pulse branch only
        // accepts the main hand, a single use can never trigger both.
        if (kills >= 5 && hand == class_1268.field_5810 && player.method_5715()) {
            if (!player.method_7357().method_7904(this)) {
                class_3218 sw = (class_3218) world;

                // Launch upward
                player.method_18800(player.method_18798().field_1352, 1.2, player.method_18798().field_1350);
                // Flags the velocity change so it is sent to the player's client; otherwise the
                // launch would not take effect there.
                player.field_6037 = true;

                sw.method_14199(class_2398.field_11216,
                        player.method_23317(), player.method_23320(), player.method_23321(),
                        120, 1.2, 1.2, 1.2, 0.25);

                // Strike every living entity in range
                List<class_1309> targets = sw.method_8390(class_1309.class,
                        player.method_5829().method_1014(35.0),
                        e -> e != player && e.method_5805());

                // Each target gets a particle ring, a trail from the player, an effect and 5
                // damage, all within the same use.
                for (class_1309 target : targets) {
                    double ox = target.method_23317();
                    double oy = target.method_23320();
                    double oz = target.method_23321();

                    for (int i = 0; i < 20; i++) {
                        double angle = i * (Math.PI / 10); // 20 steps around a full circle
                        double r = 2.5;
                        double rx = ox + Math.cos(angle) * r;
                        double rz = oz + Math.sin(angle) * r;
                        // Height uses world time, so every point of one ring shares the same
                        // offset. That offset varies between casts within ±0.6 of eye level.
                        double ry = oy + Math.sin(world.method_8510() * 0.15) * 0.6;

                        // Double-layered ring around the target
                        sw.method_14199(class_2398.field_38002,
                                rx, ry, rz, 1, 0.1, 0.1, 0.1, 0.02);
                        sw.method_14199(class_2398.field_22246,
                                rx, ry, rz, 1, 0.05, 0.05, 0.05, 0.01);
                    }

                    // Particle trail from the player toward the target
                    double dx = ox - player.method_23317();
                    double dy = oy - player.method_23320();
                    double dz = oz - player.method_23321();
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    // Scales the unit direction to 0.7, and each step below advances half of that
                    // (0.35). Sixteen steps therefore cover 5.6 blocks, so trails toward farther
                    // targets stop short of them.
                    double vx = dx / dist * 0.7;
                    double vy = dy / dist * 0.7;
                    double vz = dz / dist * 0.7;

                    double px = player.method_23317();
                    double py = player.method_23320();
                    double pz = player.method_23321();

                    for (int i = 0; i < 16; i++) {
                        sw.method_14199(class_2398.field_38002,
                                px, py, pz, 1, 0.1, 0.1, 0.1, 0.02);
                        px += vx * 0.5;
                        py += vy * 0.5;
                        pz += vz * 0.5;
                        sw.method_14199(class_2398.field_22246,
                                px, py, pz, 1, 0.05, 0.05, 0.05, 0.01);
                    }

                    // 160 ticks is 8 seconds of effect, applied before the 5-point damage.
                    target.method_6092(new class_1293(class_1294.field_5912, 160, 0));
                    target.method_5643(world.method_48963().method_48831(), 5.0f);
                }

                sw.method_8396(null, player.method_24515(),
                        class_3417.field_38075, class_3419.field_15248, 2.8f, 0.6f);

                // 1200 ticks is a 60-second cooldown, shared with the other two abilities.
                player.method_7357().method_7906(this, 1200);
                return class_1271.method_22427(stack);
            }
        }

        // Reached when no ability fired: the cooldown is active, the kill count is too low, the
        // player is not sneaking, or the hand is wrong.
        return class_1271.method_22430(stack);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        int kills = getKills(stack);
        if (attacker instanceof class_1657 player) {
            // The mark only fires for player attackers with three or more kills. It sets a
            // 900-tick (45-second) cooldown on the same item key that the right-click abilities
            // check.
            if (kills >= 3 && !player.method_7357().method_7904(this)) {
                target.method_6092(new class_1293(class_1294.field_38092, 200, 0));
                target.method_6092(new class_1293(class_1294.field_5912, 200, 0));
                // The cast assumes the hit is processed on the server.
                class_3218 sw = (class_3218) player.method_37908();
                sw.method_14199(class_2398.field_38002,
                        target.method_23317(), target.method_23319(), target.method_23321(),
                        80, 0.7, 0.9, 0.7, 0.2);
                // Places 60 dust points 6° apart on a circle of radius 1.4 just above the target's
                // feet.
                for (int i = 0; i < 60; i++) {
                    double a = i * (Math.PI / 30);
                    double dx = Math.cos(a) * 1.4;
                    double dz = Math.sin(a) * 1.4;
                    sw.method_14199(SCULK_DUST,
                            target.method_23317() + dx, target.method_23318() + 0.1, target.method_23321() + dz,
                            1, 0, 0, 0, 0);
                }
                sw.method_14199(SCULK_DUST,
                        target.method_23317(), target.method_23319(), target.method_23321(),
                        60, 0.6, 0.6, 0.6, 0.15);
                sw.method_8396(null, target.method_24515(),
                        class_3417.field_38830, class_3419.field_15248, 2.5f, 0.8f);
                sw.method_8396(null, target.method_24515(),
                        class_3417.field_38060, class_3419.field_15248, 1.8f, 1.2f);
                player.method_7357().method_7906(this, 900);
            }
        }
        // The base behaviour always runs, whether or not the mark fired.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        int kills = getKills(stack);
        tooltip.add(class_2561.method_43470("Tier: MYTHIC")
                .method_10862(class_2583.field_24360.method_36139(0xC8FF).method_10982(true)));

        class_5250 gradient = class_2561.method_43473();
        String title = "S\u1d04\u1d1c\u029f\u1d0b I\u0274\u0493\u1d07s\u1d1b\u1d00\u1d1b\u026a\u1d0f\u0274";
        // Time comes from the given world, then the client's loaded world, then wall-clock
        // milliseconds divided by 50, which approximates 20 ticks per second. The gradient
        // therefore animates even when no world is passed.
        long ticks = world != null
                ? world.method_8510()
                : (class_310.method_1551().field_1687 != null
                ? class_310.method_1551().field_1687.method_8510()
                : System.currentTimeMillis() / 50L);
        for (int i = 0; i < title.length(); i++) {
            // phase lies in [0,1]. At phase 0.5, r = 40, g = 150 and b = 195, so letters move
            // between deep blue (20, 80, 255) and cyan (60, 220, 135).
            float phase = (float) Math.sin(ticks * 0.15 + i * 0.35f) * 0.5f + 0.5f;
            int r = (int) (20 + 40 * phase);
            int g = (int) (80 + 140 * phase);
            int b = (int) (255 - 120 * phase);
            int rgb = (r << 16) | (g << 8) | b;
            gradient.method_10852(class_2561.method_43470(String.valueOf(title.charAt(i)))
                    .method_10862(class_2583.field_24360.method_36139(rgb)));
        }
        tooltip.add(gradient);

        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Souls Consumed: " + kills)
                .method_10862(class_2583.field_24360.method_36139(0xAACC).method_10982(true)));
        tooltip.add(class_2561.method_43473());

        // Each ability heading is drawn in gray 0x555555 until its kill threshold is met, matching
        // the checks in the tick, use and hit methods.
        int ascensionColor = kills >= 1 ? 0xAACC : 0x555555;
        int pulseColor = kills >= 1 ? 0x33FFFF : 0x555555;
        int darknessColor = kills >= 3 ? 0x88AA : 0x555555;
        int leapColor = kills >= 5 ? 0x55FFFF : 0x555555;

        tooltip.add(class_2561.method_43470("Passive: Infested Ascension")
                .method_10862(class_2583.field_24360.method_36139(ascensionColor).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Unlocks at 1 kill — movement speed and strength increase.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        tooltip.add(class_2561.method_43470("Right‑Click: Sculk Pulse")
                .method_10862(class_2583.field_24360.method_36139(pulseColor).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Unlocks at 1 kill — expanding cyan rings reveal nearby entities.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        tooltip.add(class_2561.method_43470("On Hit: Darkness Mark")
                .method_10862(class_2583.field_24360.method_36139(darknessColor).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Unlocks at 3 kills — inflicts darkness and glowing spores.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));

        tooltip.add(class_2561.method_43470("Shift + Right‑Click: Soul‑Seeking Catalyst Leap")
                .method_10862(class_2583.field_24360.method_36139(leapColor).method_10982(true)));
        tooltip.add(class_2561.method_43470(" Unlocks at 5 kills — launch upward and release lingering heat‑seeking sculk souls.")
                .method_10862(class_2583.field_24360.method_36139(0xA0A0A0)));
    }
}
