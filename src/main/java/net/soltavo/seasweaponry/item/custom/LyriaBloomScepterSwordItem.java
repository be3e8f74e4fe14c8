/*
 * A sword item with two right-click abilities picked by user.method_5715(), a heal while it is
 * held near class_2356 blocks, a display name that changes with the wall clock, and a fixed
 * tooltip. It keeps no fields. Both abilities test and set the user's cooldown tracker
 * (method_7357) keyed by this item, so using either one blocks both until the cooldown runs out.
 * Effects, damage and the move happen only when field_9236 is false; when it is true, the
 * non-method_5715 branch draws a particle trail instead. The passive in method_7888 checks the
 * hands and nearby blocks on each call and heals on every 40th value of the player's field_6012
 * counter.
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
import net.minecraft.class_2338;
import net.minecraft.class_2356;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_5250;

public class LyriaBloomScepterSwordItem extends class_1829 {
    public LyriaBloomScepterSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    public boolean method_7846() {
        return false;
    }

    /**
     * Both this and the next method ignore the stack, so every stack of this item gives the same
     * answer.
     */
    public boolean method_31567(class_1799 stack) {
        return false;
    }

    public int method_31569(class_1799 stack) {
        return 0;
    }

    /**
     * t falls in 0 to 3, giving a four-step loop of 1200 ms. For example, at 1,000,650 ms,
     * 1,000,650 / 300 is 3335 by integer division, and 3335 % 4 is 3, which lands on default. The
     * result depends only on when it is asked, not on the stack, and the § pairs inside each
     * literal are the game's text formatting codes.
     */
    public class_2561 method_7864(class_1799 stack) {
        // Cycles through the name variants every 300 ms
        long t = (System.currentTimeMillis() / 300) % 4;
        class_5250 text;
        // The cast to int loses nothing, since t is below 4.
        switch ((int) t) {
            case 0 -> text = class_2561.method_43470("§b§l✿ Lyria's Blooming Scepter ✿");
            case 1 -> text = class_2561.method_43470("§d§l🌸 Lyria's Petal Scepter 🌸");
            case 2 -> text = class_2561.method_43470("§5§l🌺 Lyria's Final Blossom 🌺");
            default -> text = class_2561.method_43470("§f§l✧ Lyria's Blooming Scepter ✧");
        }
        return text;
    }


    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return super.method_7873(stack, target, attacker);
    }

    /**
     * The method_5715() branch always returns from inside itself: with method_29237 once it has
     * acted on the server, and with method_22431 on the client or while cooling down. The other
     * branch falls through to the client trail and to method_29237 at the end, whether or not it
     * dashed.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_5715()) {
            // Activated ability
            if (!world.field_9236 && !user.method_7357().method_7904(this)) {
                // Set before the effects; 240 is twice the 120 given to each effect, so the
                // effects end halfway through the cooldown.
                user.method_7357().method_7906(this, 240); // 12-second cooldown
                user.method_6092(new class_1293(class_1294.field_5905, 120, 0));
                // Amplifier 1, one level above the other two effects.
                user.method_6092(new class_1293(class_1294.field_5904, 120, 1));
                user.method_6092(new class_1293(class_1294.field_5906, 120, 0));
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_42557, class_3419.field_15248, 1.0F, 1.2F);
                    for (int i = 0; i < 60; i++) {
                        // Each draw from method_43058 is centred by subtracting 0.5 and scaled by
                        // 1.5, so a draw of 0.9 puts the particle 0.6 to the side; y is scaled
                        // without centring and then lifted by 1.0.
                        double offsetX = (serverWorld.field_9229.method_43058() - 0.5) * 1.5;
                        double offsetY = serverWorld.field_9229.method_43058() * 1.2;
                        double offsetZ = (serverWorld.field_9229.method_43058() - 0.5) * 1.5;
                        // Count 1 with zero spread and speed, so each call puts one particle
                        // exactly at the computed point and the loop supplies the scatter.
                        serverWorld.method_14199(
                                class_2398.field_43379,
                                user.method_23317() + offsetX,
                                user.method_23318() + offsetY + 1.0,
                                user.method_23321() + offsetZ,
                                1, 0, 0, 0, 0
                        );
                    }
                }
                // Reached only on the server, so the second argument is the server world's
                // method_8608() value.
                return class_1271.method_29237(stack, world.method_8608());
            }
            return class_1271.method_22431(stack);
        } else {
            // Normal ability
            if (!world.field_9236 && !user.method_7357().method_7904(this)) {
                class_243 dir = user.method_5828(1.0F).method_1029();
                double dashDistance = 6.0;
                // The ray starts 0.3 out along dir from method_33571(), which the comment below
                // treats as eye height, and end lies dashDistance further along the same line.
                class_243 start = user.method_33571().method_1019(dir.method_1021(0.3));
                class_243 end = start.method_1019(dir.method_1021(dashDistance));
                class_239 hit = world.method_17742(new class_3959(
                        start,
                        end,
                        class_3959.class_3960.field_17558,
                        class_3959.class_242.field_1348,
                        user
                ));
                // finalPos stays at eye level until the y step after the if. With feet at 64,
                // method_5751() of 1.6 and a level look, y becomes max(65.6 - 1.6, min(64, 65.6))
                // = 64. A ray end at 61 gives max(59.4, min(64, 61)) = 61.
                class_243 finalPos = end;
                if (hit.method_17783() == class_239.class_240.field_1332) {
                    // On a field_1332 hit the point is pulled back 0.3 along dir from the hit, so
                    // a hit 4 blocks past start leaves finalPos 3.7 past start; any other result
                    // keeps the full end.
                    finalPos = hit.method_17784().method_1020(dir.method_1021(0.3));
                }
                // The ray runs at eye height but the feet are moved, so they go one eye height
                // below its end; as the ray does not see the ground under the eyes, no lower than
                // both the starting feet and the ray's end.
                finalPos = new class_243(finalPos.field_1352, Math.max(finalPos.field_1351 - user.method_5751(),
                        Math.min(user.method_23318(), finalPos.field_1351)), finalPos.field_1350);
                // Sound, damage and the move all sit inside this cast check, while the cooldown
                // after it is set on the server either way.
                if (world instanceof class_3218 serverWorld) {
                    // Play sound at dash start
                    serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_42557, class_3419.field_15248, 1.2F, 1.4F);
                    // Spawn particles at dash start
                    for (int i = 0; i < 40; i++) {
                        double offsetX = (serverWorld.field_9229.method_43058() - 0.5) * 1.5;
                        double offsetY = serverWorld.field_9229.method_43058() * 1.2;
                        double offsetZ = (serverWorld.field_9229.method_43058() - 0.5) * 1.5;
                        serverWorld.method_14199(
                                class_2398.field_43379,
                                user.method_23317() + offsetX,
                                user.method_23318() + offsetY + 1.0,
                                user.method_23321() + offsetZ,
                                1, 0, 0, 0, 0
                        );
                    }
                    // The box reaches one block around the feet sideways and from one below to two
                    // above, and it is taken at the position before the move. method_18804 gets
                    // dir scaled by finalPos.method_1022(user.method_19538()), so the box must be
                    // built before the move changes that position.
                    class_238 hitbox = new class_238(user.method_23317() - 1, user.method_23318() - 1, user.method_23321() - 1,
                            user.method_23317() + 1, user.method_23318() + 2, user.method_23321() + 1)
                            .method_18804(dir.method_1021(finalPos.method_1022(user.method_19538())));
                    // Each class_1309 returned for the box takes 4.0 damage from a source built on
                    // the user's method_48923(); other entity types are skipped.
                    for (class_1297 entity : world.method_8335(user, hitbox)) {
                        if (entity instanceof class_1309 livingEntity) {
                            livingEntity.method_5643(user.method_48923().method_48831(), 4.0F);
                        }
                    }
                    // The move follows the damage, so the hit uses where the user stood; the end
                    // particles use finalPos rather than reading the new position back.
                    user.method_20620(finalPos.field_1352, finalPos.field_1351, finalPos.field_1350);
                    // Spawn particles at dash end
                    for (int i = 0; i < 40; i++) {
                        double offsetX = (serverWorld.field_9229.method_43058() - 0.5) * 1.5;
                        double offsetY = serverWorld.field_9229.method_43058() * 1.2;
                        double offsetZ = (serverWorld.field_9229.method_43058() - 0.5) * 1.5;
                        serverWorld.method_14199(
                                class_2398.field_43379,
                                finalPos.field_1352 + offsetX,
                                finalPos.field_1351 + offsetY + 1.0,
                                finalPos.field_1350 + offsetZ,
                                1, 0, 0, 0, 0
                        );
                    }
                }
                // 160 is two thirds of the other branch's 240 and, like it, is keyed on this item,
                // so a dash also blocks the veil.
                user.method_7357().method_7906(this, 160);
            }
        }

        // Only the non-method_5715 branch reaches this, and the client does not test the cooldown
        // here before drawing.
        if (world.field_9236) {
            // Client-side: spawn trail behind the player
            class_243 dir = user.method_5828(1.0F).method_1029();
            // There are 30 points from the feet backwards along dir in 0.25 steps, so i = 29 sits
            // 7.25 blocks behind. Each point gets (draw - 0.5) * 0.3 jitter per axis and rises at
            // 0.02.
            for (int i = 0; i < 30; i++) {
                class_243 pos = user.method_19538().method_1020(dir.method_1021(i * 0.25));
                world.method_8406(class_2398.field_43379,
                        pos.field_1352 + (world.field_9229.method_43058() - 0.5) * 0.3,
                        pos.field_1351 + 1.0 + (world.field_9229.method_43058() - 0.5) * 0.3,
                        pos.field_1350 + (world.field_9229.method_43058() - 0.5) * 0.3,
                        0, 0.02, 0);
            }
        }

        return class_1271.method_29237(stack, world.method_8608());
    }


    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.field_9236) return;
        if (!(entity instanceof class_1657 player)) return;

        // The == tests compare references, so only this exact stack object in the main or off hand
        // counts, not an equal copy elsewhere.
        boolean holding = player.method_6047() == stack || player.method_6079() == stack;
        if (!holding) return;

        class_2338 pos = player.method_24515();
        boolean nearFlower = false;

        // Stops at the first position whose block is a class_2356; the scan runs on every call,
        // while the heal waits for the tick test below.
        for (class_2338 nearby : class_2338.method_25996(pos, 3, 2, 3)) {
            if (world.method_8320(nearby).method_26204() instanceof class_2356) {
                nearFlower = true;
                break;
            }
        }

        // Heals 1.0 only when field_6012 is a multiple of 40, for example at 120 but not at 121.
        if (nearFlower && player.field_6012 % 40 == 0) {
            player.method_6025(1.0F); // Heal every 2 seconds when near flower
        }
    }


    /**
     * Fixed lines that read neither the stack nor the world; the empty literals add blank
     * separator lines.
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1076, class_124.field_1067));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("§7A relic of Lyria’s last blossom, humming with quiet ancient life."));
        tooltip.add(class_2561.method_43470("§7Petals drift in its wake, carrying the memory of a fallen grove."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lPETAL DASH §8[Right Click]"));
        tooltip.add(class_2561.method_43470("§7Dash forward in a burst of cherry leaves."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lLYRIA’S VEIL §8[Shift + Right Click]"));
        tooltip.add(class_2561.method_43470("§7Wrap yourself in drifting petals and vanish."));
        tooltip.add(class_2561.method_43470("§7Gain invisibility and speed for a short time."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6§lFLORAL GRACE §8[Passive]"));
        tooltip.add(class_2561.method_43470("§7Heal slowly when near flowers."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§9Unbreakable"));
    }

    /**
     * Returns field_8904 for every stack, the same constant the scythe item returns.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
