/*
 * Defines a sword item with a name whose colours shift over time, a fixed tooltip, and two
 * right-click abilities chosen by method_5715 on the user. Both abilities run only when the world
 * is a server-side class_3218. One pulls, slows and damages other class_1309 entities within 7
 * blocks at once. The other queues twelve delayed ground spikes through TickScheduler, each
 * hurting whatever stands in a small box along the user's horizontal facing. Each ability then
 * puts the item on cooldown, and because the cooldown is keyed on the item it blocks both
 * branches.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.soltavo.seasweaponry.util.TickScheduler;

public class ObsidianDreadbladeSwordItem extends class_1829 {
    public ObsidianDreadbladeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Ignores the stack and returns the same class_1814 constant as OverlordAxeSwordItem.
     */
    public class_1814 method_7862(class_1799 stack) { return class_1814.field_8904; }

    /**
     * Builds the name one bold character at a time, each with its own colour, so repeated calls
     * show a moving wave.
     */
    public class_2561 method_7864(class_1799 stack) {
        String name = "Obsidian Dreadblade";
        class_5250 text = class_2561.method_43473();
        // Milliseconds divided by 60, so this rises by 1 every 60 ms; after the 0.4 and 0.55
        // factors below, that moves the sine by 0.22 radians per step.
        long hue = System.currentTimeMillis() / 60L;
        for (int i = 0; i < name.length(); i++) {
            double h = (i + hue * 0.4);
            double s = 0.55;
            // Adjacent characters differ by 0.55 radians, so the wave repeats about every 11.4
            // characters; red stays between 20 and 140, green is always 0, and a sine of 0 gives r
            // = 80 and b = 20, packed as 0x500014.
            int r = (int) (80 + 60 * Math.sin(h * s));
            int g = 0;
            int b = (int) (20 + 30 * Math.sin(h * s));
            int rgb = (r << 16) | (g << 8) | b;
            text.method_10852(class_2561.method_43470(String.valueOf(name.charAt(i)))
                    .method_27694(style -> style.method_27703(class_5251.method_27717(rgb)).method_10982(true)));
        }
        return text;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Client calls skip straight to the final return with no effect; every sound, particle,
        // damage and cooldown happens only inside this block.
        if (!world.method_8608() && world instanceof class_3218 serverWorld) {
            if (user.method_5715()) {
                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_23116, class_3419.field_15248, 1.4f, 0.5f);
                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14908, class_3419.field_15248, 1.2f, 0.6f);
                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_19344, class_3419.field_15248, 1.5f, 0.5f);
                serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14803, class_3419.field_15248, 0.8f, 0.5f);
                // The user's hitbox grown by 7 blocks on every side; the filter excludes only the
                // user, so every other class_1309 in range is affected.
                class_238 box = user.method_5829().method_1014(7.0);
                List<class_1309> affected = serverWorld.method_8390(class_1309.class, box, e -> e != user);
                serverWorld.method_14199(class_2398.field_11216, user.method_23317(), user.method_23318() + 0.2, user.method_23321(), 160, 0.8, 0.3, 0.8, -0.3);
                serverWorld.method_14199(class_2398.field_11249, user.method_23317(), user.method_23318() + 0.5, user.method_23321(), 90, 1.2, 0.6, 1.2, 0.1);
                serverWorld.method_14199(class_2398.field_11237, user.method_23317(), user.method_23318() + 0.2, user.method_23321(), 40, 1.0, 0.3, 1.0, 0.0);
                for (class_1309 e : affected) {
                    // Points from the entity to the user, so entities are pulled in rather than
                    // pushed; an entity 3 blocks east gets dir (-1, 0, 0) and velocity (-1.4, 0,
                    // 0).
                    class_243 dir = user.method_19538().method_1020(e.method_19538()).method_1029();
                    // The vertical part is scaled by 0.2 against 1.4 horizontally, so the pull
                    // stays mostly level.
                    e.method_18799(dir.method_18805(1.4, 0.2, 1.4));
                    // Flags the velocity set above as changed so the new motion is synced.
                    e.field_6037 = true;
                    e.method_6092(new class_1293(class_1294.field_5909, 40, 4));
                    // 4 damage from a method_48831 source that is built without the user, unlike
                    // the spike damage below.
                    e.method_5643(serverWorld.method_48963().method_48831(), 4.0f);
                }
                // 160 ticks; since the cooldown is on this item, the spike branch is locked as
                // well.
                user.method_7357().method_7906(this, 160);
            } else {
                // The vertical part of the look vector is zeroed and the rest renormalized, so
                // tilting the view up or down does not shorten the one-block spacing.
                class_243 look = user.method_5828(1.0f).method_18805(1, 0, 1).method_1029();
                class_243 start = user.method_19538();
                int spikes = 12;
                // Running total in milliseconds, turned into ticks by integer division by 50 when
                // scheduling: spike 1 at 168 ms lands on tick 3, and spike 2 at 324 ms lands on
                // tick 6.
                int delay = 0;
                for (int i = 1; i <= spikes; i++) {
                    // Copy of i that the lambda can capture, since i itself changes every pass.
                    final int step = i;
                    // Earlier spikes wait longer after the one before. i = 1 adds 168 ms, i = 11
                    // adds 48 ms, and i = 12 would add 36 but is raised to 40, so the last spike
                    // comes 1228 ms (tick 24) after the cast.
                    delay += Math.max(40, 180 - i * 12);
                    // Each spike is a separate task run at the end of its own server tick, so all
                    // 12 run after this method returns, one after another.
                    TickScheduler.schedule(() -> {
                        // Skips the spike if the user has been removed by the time its tick comes.
                        if (user.method_31481()) return;
                        // The line runs from the position captured at cast time, one block per
                        // step. Height is read when the spike fires, so spikes follow the user's
                        // current y.
                        class_243 pos = start.method_1019(look.method_1021(step));
                        double y = user.method_23318();
                        // Eight particle bursts and one sound at the spike's column, raised 0.1 to
                        // 0.3 above the user's height at firing time.
                        serverWorld.method_14199(class_2398.field_11205, pos.field_1352, y + 0.1, pos.field_1350, 35, 0.25, 0.9, 0.25, 0.4);
                        serverWorld.method_14199(class_2398.field_11208, pos.field_1352, y + 0.2, pos.field_1350, 25, 0.15, 0.7, 0.15, 0.2);
                        serverWorld.method_14199(class_2398.field_11251, pos.field_1352, y + 0.3, pos.field_1350, 20, 0.3, 0.5, 0.3, 0.05);
                        serverWorld.method_14199(class_2398.field_11239, pos.field_1352, y + 0.2, pos.field_1350, 10, 0.15, 0.3, 0.15, 0.1);
                        serverWorld.method_14199(class_2398.field_22247, pos.field_1352, y + 0.2, pos.field_1350, 40, 0.4, 0.4, 0.4, 0.01);
                        serverWorld.method_14199(class_2398.field_22246, pos.field_1352, y + 0.1, pos.field_1350, 15, 0.2, 0.2, 0.2, 0.02);
                        serverWorld.method_14199(class_2398.field_11203, pos.field_1352, y + 0.1, pos.field_1350, 12, 0.3, 0.3, 0.3, 0.05);
                        serverWorld.method_14199(class_2398.field_11240, pos.field_1352, y + 0.15, pos.field_1350, 18, 0.2, 0.2, 0.2, 0.03);
                        serverWorld.method_43128(null, pos.field_1352, y, pos.field_1350, class_3417.field_21867, class_3419.field_15248, 1.6f, 0.5f);
                        // Box is 2 blocks wide and 3.5 tall, from 1 below to 2.5 above y; spikes
                        // sit 1 block apart, so neighbouring boxes overlap and a target can be
                        // caught by more than one spike.
                        class_238 box = new class_238(pos.field_1352 - 1, y - 1, pos.field_1350 - 1, pos.field_1352 + 1, y + 2.5, pos.field_1350 + 1);
                        List<class_1309> hit = serverWorld.method_8390(class_1309.class, box, e -> e != user);
                        if (!hit.isEmpty()) {
                            for (class_1309 target : hit) {
                                // 8 damage from a source built with the user, then 60 ticks of the
                                // effect at amplifier 2.
                                target.method_5643(serverWorld.method_48963().method_48802(user), 8.0f);
                                target.method_6092(new class_1293(class_1294.field_5909, 60, 2));
                                // Extra particles and a sound at each target's own position rather
                                // than at the spike.
                                serverWorld.method_14199(class_2398.field_11236, target.method_23317(), target.method_23318(), target.method_23321(), 6, 0.4, 0.4, 0.4, 0.1);
                                serverWorld.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.3f, 0.4f);
                            }
                        }
                    }, delay / 50);
                }
                // 60 ticks, set at the cast; the last spike fires at tick 24, so the whole line
                // ends well before the item can be used again.
                user.method_7357().method_7906(this, 60);
            }
            // Only this server path returns method_22427; the client, and any world that is not a
            // class_3218, return method_22430 without acting.
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27694(style -> style.method_27703(class_5251.method_27717(0x8B0000)).method_10982(true)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Forged from volcanic glass in the deepest abyssal trenches.").method_27694(style -> style.method_27703(class_5251.method_27717(0x4A4A4A)).method_10978(true)));
        tooltip.add(class_2561.method_43470("Its dark edge radiates a quiet dread, trapping all light.").method_27694(style -> style.method_27703(class_5251.method_27717(0x4A4A4A)).method_10978(true)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("PASSIVE: VOID SHIELD").method_27694(style -> style.method_27703(class_5251.method_27717(0xD4AF37)).method_10982(true)));
        tooltip.add(class_2561.method_43470("An unyielding abyssal energy protects you, granting resistance.").method_27694(style -> style.method_27703(class_5251.method_27717(0x4A4A4A))));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("OBSIDIAN SPLINTER [Right\u2011Click]").method_27694(style -> style.method_27703(class_5251.method_27717(0x8B0000)).method_10982(true)));
        tooltip.add(class_2561.method_43470("Unleash a line of erupting dark spikes that shatter and slow.").method_27694(style -> style.method_27703(class_5251.method_27717(0x4A4A4A))));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("DREAD CONVOLUTION [Hold Shift + Right\u2011Click]").method_27694(style -> style.method_27703(class_5251.method_27717(0xD4AF37)).method_10982(true)));
        tooltip.add(class_2561.method_43470("Create a gravity singularity that drags nearby enemies closer.").method_27694(style -> style.method_27703(class_5251.method_27717(0x4A4A4A))));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Unbreakable").method_27694(style -> style.method_27703(class_5251.method_27717(0x4A4A4A))));
    }
}
