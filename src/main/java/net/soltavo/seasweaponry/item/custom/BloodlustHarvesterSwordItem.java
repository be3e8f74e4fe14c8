/*
 * A sword whose name is redrawn on every call as a moving red-to-black gradient, and which has two
 * active abilities. The first is a straight-line blood wave: on the side where field_9236 is false
 * it damages and applies effects to each living entity found along the look direction, and on the
 * other side it draws a particle line. The second is a held charge started when method_5715 is
 * true. While the charge is held, method_7888 draws a ring that widens with it. When the hold
 * ends, method_7840 (or method_7861 for a full hold) moves the player forward in half-block steps
 * and stops at the first living entity it finds. Both abilities derive charge from the 40 returned
 * by method_7881. Both are gated by the same method_7357 entry keyed to this item.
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
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

import org.joml.Vector3f;

public class BloodlustHarvesterSwordItem extends class_1829 {
    public BloodlustHarvesterSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }
    @Override
    public boolean method_7846() {
        return false;
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        return false;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Each character of this string becomes its own text part below, so that each one can
        // carry its own colour.
        String itemName = "Bʟᴏᴏᴅʟᴜsᴛ Hᴀʀᴠᴇsᴛᴇʀ";
        class_5250 animatedName = class_2561.method_43473();
        // Wall-clock milliseconds divided by 40 give a counter that steps 25 times a second. The
        // name keeps no stored state and is rebuilt on each call, so its colours shift from one
        // call to the next.
        long gameTime = System.currentTimeMillis() / 40;

        // Gradient stops: dark red -> black -> bright red
        int r1 = 138, g1 = 0, b1 = 0;
        int r2 = 0, g2 = 0, b2 = 0;
        int r3 = 255, g3 = 0, b3 = 0;

        for (int i = 0; i < itemName.length(); i++) {
            char c = itemName.charAt(i);

            // Wave offset per character, mapped to 0..1
            double wave = Math.sin(gameTime * 0.12 + i * 0.25);
            // Each character's phase lags the previous one by 0.25 radians, so the colour band
            // travels along the name. Example: when the sine is 0, normalized is 0.5 and the else
            // branch gives t = 0, which is pure black.
            double normalized = (wave + 1.0) / 2.0;

            int r, g, b;
            // Below 0.5 the colour blends stop 1 into stop 2. Example: normalized 0.25 gives t =
            // 0.5, so r = (int)(138 + 0.5 * (0 - 138)) = 69.
            if (normalized < 0.5) {

                double t = normalized * 2.0;
                r = (int) (r1 + t * (r2 - r1));
                g = (int) (g1 + t * (g2 - g1));
                b = (int) (b1 + t * (b2 - b1));
            } else {

                // At or above 0.5 the colour blends stop 2 into stop 3. Example: normalized 0.75
                // gives t = 0.5, so r = (int)(0 + 0.5 * 255) = 127 after truncation.
                double t = (normalized - 0.5) / 0.5;
                r = (int) (r2 + t * (r3 - r2));
                g = (int) (g2 + t * (g3 - g2));
                b = (int) (b2 + t * (b3 - b2));
            }

            // Packs the colour as 0xRRGGBB; each component stays within 0 to 255. Every stop has
            // zero green and blue, so only the red channel ever varies.
            int finalColor = (r << 16) | (g << 8) | b;
            animatedName.method_10852(class_2561.method_43470(String.valueOf(c))
                    .method_27694(style -> style.method_36139(finalColor).method_10982(true)));
        }

        return animatedName;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Non-players are ignored. The effect and the ring apply only while selected is true.
        if (!(entity instanceof class_1657 player)) return;

        if (!selected) return;

        // The duration of 10 is renewed on every call that gets this far, so the effect persists
        // while the sword stays selected and lapses shortly after the calls stop.
        player.method_6092(new class_1293(class_1294.field_5924, 10, 0, true, false, false));

        // The ring is drawn only where field_9236 is true. It also needs an active use of this
        // exact stack with method_5715 true, which are the conditions under which method_7836
        // starts the hold.
        if (world.field_9236 && player.method_6115() && player.method_6030() == stack && player.method_5715()) {
            // Example: with 25 remaining, useTicks = 40 - 25 = 15, so charge = 0.5 and radius =
            // 0.4 + 0.3 = 0.7. Charge reaches 1 at 30, which gives the widest radius of 1.0.
            int useTicks = method_7881(stack) - player.method_6014();
            float charge = Math.min(useTicks / 30f, 1f);

            // Four particles go out per call, each at a random angle on the circle and 1.0 to 1.2
            // above the player's position.
            for (int i = 0; i < 4; i++) {
                double angle = world.field_9229.method_43058() * Math.PI * 2;
                double radius = 0.4 + charge * 0.6;

                double x = player.method_23317() + Math.cos(angle) * radius;
                double z = player.method_23321() + Math.sin(angle) * radius;
                double y = player.method_23318() + 1.0 + (world.field_9229.method_43058() * 0.2);

                world.method_8406(
                        new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                        x, y, z,
                        0.0, 0.02, 0.0
                );
            }
        }

    }

    /**
     * The hold length is 40, and both method_7888 and method_7840 subtract the remaining count
     * from this value. Because charge caps at 30, the last 10 of the 40 add nothing. Changing the
     * value changes every charge figure.
     */
    @Override
    public int method_7881(class_1799 stack) {
        return 40;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Sneaking starts a held charge instead of the wave. It is refused while method_7904 holds
        // for this item, and the release (or the end of the 40 ticks) is handled in method_7840.
        if (user.method_5715()) {
            if (!user.method_7357().method_7904(this)) {
                user.method_6019(hand);
                return class_1271.method_22428(stack);
            }
            return class_1271.method_22431(stack);
        }
        // Damage, effects, sound and cooldown all happen here, only where field_9236 is false and
        // method_7904 is false for this item.
        if (!world.field_9236 && !user.method_7357().method_7904(this)) {
            class_243 dir = user.method_5828(1.0f).method_1029();

            // The search takes 40 samples at 0.6 spacing along the unit look vector, from 0 out to
            // 23.4. At each sample it checks a 0.6-sized box whose minimum corner sits at that
            // point.
            for (int i = 0; i < 40; i++) {
                class_243 pos = user.method_19538().method_1019(dir.method_1021(i * 0.6));
                List<class_1297> hitEntities = world.method_8335(user, new class_238(pos, pos.method_1031(0.6, 0.6, 0.6)));

                for (class_1297 e : hitEntities) {
                    if (e instanceof class_1309 living) {
                        // Each living entity found in a box takes 14 damage. It also gets one
                        // effect for 80 at amplifier 2 and another for 40 at amplifier 0.
                        living.method_5643(user.method_48923().method_48831(), 14f);

                        living.method_6092(new class_1293(class_1294.field_5909, 80, 2));
                        living.method_6092(new class_1293(class_1294.field_5919, 40, 0));
                    }
                }
            }
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_38830, class_3419.field_15248, 1.6f, 0.8f); //blood reap sfx
            // A cooldown of 20 * 20 = 400 goes to method_7906 for this item. The dash stores 120
            // under the same key, so either cooldown blocks both method_7904 checks.
            user.method_7357().method_7906(this, 20 * 20); //cd
        }

        // The client-side line uses 50 samples at 0.5 spacing, reaching 24.5. Each sample spawns
        // three particles, at heights 1.0, 1.1 and 0.8 above the position.
        if (world.field_9236) {
            class_243 dir = user.method_5828(1.0f).method_1029();

            for (int i = 0; i < 50; i++) {
                class_243 pos = user.method_19538().method_1019(dir.method_1021(i * 0.5));

                // Core blood wave
                world.method_8406(
                        new class_2390(new Vector3f(0.9f, 0.0f, 0.0f), 2.4f),
                        pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                        0.0, 0.0, 0.0
                );

                // Soft trailing blood cloud
                world.method_8406(
                        class_2398.field_11205,
                        pos.field_1352, pos.field_1351 + 1.1, pos.field_1350,
                        0.0, 0.0, 0.0
                );

                // Blood drop
                world.method_8406(
                        class_2398.field_22246,
                        pos.field_1352, pos.field_1351 + 0.8, pos.field_1350,
                        0.0, 0.01, 0.0
                );
            }
        }

        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if(!(user instanceof class_1657 player)) return;
        // The dash runs only for players, and only where field_9236 is false.
        if (world.field_9236) return;

        int useTicks = method_7881(stack) - remainingUseTicks;
        // A hold of 5 or fewer returns early, setting no cooldown. Example: released with 28
        // remaining, useTicks is 12, charge is 0.4 and distance is 5 + 6 = 11. That gives 22
        // half-block steps, reaching 10.5, and 16.8 damage on a hit.
        if (useTicks <= 5) return;

        float charge = Math.min(useTicks / 30f, 1f);
        // At full charge, distance is 20, which gives 40 steps reaching 19.5 and damage of 24.
        double distance = 5.0f + (charge * 15.0f);

        class_243 dir = player.method_5828(1.0f).method_1029();
        class_243 start = player.method_19538();

        for (int i = 0; i < distance * 2; i++) {
            class_243 pos = start.method_1019(dir.method_1021(i * 0.5));
            // A block that the feet or head would stand in ends the dash at the point before it.
            class_2338 feet = class_2338.method_49638(pos);
            if (!world.method_8320(feet).method_26220(world, feet).method_1110() || !world.method_8320(feet.method_10084()).method_26220(world, feet.method_10084()).method_1110()) break;
            // The player is moved to every sample point in turn. This happens before the entity
            // search at that point, so a hit leaves the player at the last point reached.
            player.method_20620(pos.field_1352, pos.field_1351, pos.field_1350);

            List<class_1297> hits = world.method_8335(player, new class_238(pos, pos.method_1031(1.0, 1.0, 1.0)));
            // Only the first living entity found is damaged. Its branch sets the cooldown and
            // returns, so no later entity or sample is handled.
            for (class_1297 e : hits) {
                if (e instanceof class_1309 living) {
                    float damage = 12f + (charge * 12f);
                    living.method_5643(player.method_48923().method_48831(), damage);

                    living.method_6092(new class_1293(class_1294.field_5909, 60, 3));

                    if (world instanceof class_3218 sw) {
                        // There are 40 calls with a count of 1 each, spread 0.2 on each axis,
                        // around a point 1.0 above the target.
                        for (int p = 0; p < 40; p++) {
                            sw.method_14199(
                                    new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.8f),
                                    living.method_23317(), living.method_23318() + 1.0, living.method_23321(),
                                    1, 0.2, 0.2, 0.2, 0.1
                            );
                        }
                    }
                    world.method_43128(
                            null,
                            living.method_23317(), living.method_23318(), living.method_23321(),
                            class_3417.field_15152,
                            class_3419.field_15248,
                            1.2f,
                            1.0f
                    );
                    player.method_7357().method_7906(this, 120); //sneak cd

                    return;
                }
            }
        }
        // This is reached when every step runs without a hit, or when a block stops the dash. The
        // same 120 cooldown applies as on a hit.
        player.method_7357().method_7906(this, 120); //sneak cd

    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // A hold that lasts all 40 ticks ends here instead of in method_7840; it dashes at full
        // charge all the same.
        method_7840(stack, world, user, 0);
        return stack;
    }


    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = attacker.method_37908();

        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // The effect centres on the target's position, raised by half of method_17682.
            class_243 center = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0);

            // --- BLOOD SLICE PARTICLES ---
            for (int i = 0; i < 40; i++) {
                // As t goes from 0 to 0.975, x and z trace one circle of radius 1.2 while y climbs
                // from 0.7 below the centre to 0.675 above it, forming a spiral.
                double t = i / 40.0;

                double x = center.field_1352 + Math.sin(t * Math.PI * 2) * 1.2;
                double y = center.field_1351 + (t - 0.5) * 1.4;
                double z = center.field_1350 + Math.cos(t * Math.PI * 2) * 1.2;

                serverWorld.method_14199(
                        new class_2390(
                                new Vector3f(0.9f, 0.0f, 0.0f), // deep blood red
                                1.8f
                        ),
                        x, y, z,
                        1,
                        0.0, 0.05, 0.0,
                        0.0
                );
            }
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Every line here is fixed text, and none of it reads the stack or the world. Figures such
        // as cooldowns and damage must be kept in step with the code above by hand.
        tooltip.add(class_2561.method_43470("Tier: MYTHIC")
                .method_27695(class_124.field_1079, class_124.field_1067));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oForged in a forgotten ritual where blood became light."));
        tooltip.add(class_2561.method_43470("§8§oIts edge hums with ancient hunger, waiting to be awakened."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§4§lPASSIVE: BLOOD ASCENSION"));
        tooltip.add(class_2561.method_43470("§7A subtle aura of blood surrounds you, granting regeneration."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§c§lBLOOD REAP §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a slicing wave of condensed blood energy."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§4§lBLOOD DASH §8[Hold Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Charge up a devastating dash that stops on first hit."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§9Unbreakable"));
    }
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
