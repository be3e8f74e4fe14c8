/*
 * Adds a sword with one on-hit bonus and two right-click abilities, chosen by the method_5715
 * test. A hit gives the attacker a timed status effect and puts a dust puff on the target. A plain
 * use sends a ring of particles outward from the user, pushes nearby living entities away, and
 * slows them. The other branch launches the user along their facing direction. The two abilities
 * set different cooldowns on the same item.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class EmeraldGaleSwordItem extends class_1829 {

    /**
     * One dust particle effect is shared by the hit, dash and burst visuals, so changing it
     * changes all three.
     */
    private static final class_2390 EMERALD_DUST =
            new class_2390(new Vector3f(0.2f, 0.9f, 0.4f), 1.5f);

    public EmeraldGaleSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The effect is applied only on the server, where the world can be cast for the particle
        // call. The super call still runs on both sides.
        if (!attacker.method_37908().field_9236) {
            class_3218 serverWorld = (class_3218) attacker.method_37908();

            // Every hit applies class_1294.field_5904 for 80 ticks at amplifier 1, whatever the
            // target or damage.
            attacker.method_6092(new class_1293(class_1294.field_5904, 80, 1));

            serverWorld.method_14199(EMERALD_DUST,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(),
                    15, 0.3, 0.5, 0.3, 0.1);
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // The method_5715 branch is the one the tooltip labels Shift + Right-Click. The other
            // branch is the plain-click ability.
            if (user.method_5715()) {
                // Cloud Dash
                class_243 lookVec = user.method_5828(1.0F);
                // The horizontal push follows the look vector scaled by 2.2, and the upward push
                // is always 0.9. Looking level along x adds (2.2, 0.9, 0). Looking straight up
                // adds only (0, 0.9, 0).
                user.method_5762(lookVec.field_1352 * 2.2, 0.9, lookVec.field_1350 * 2.2);
                // field_6037 is set after each velocity change here and in the knockback loop
                // below.
                user.field_6037 = true;

                serverWorld.method_14199(class_2398.field_11203,
                        user.method_23317(), user.method_23318(), user.method_23321(),
                        20, 0.5, 0.5, 0.5, 0.1);

                serverWorld.method_14199(EMERALD_DUST,
                        user.method_23317(), user.method_23318(), user.method_23321(),
                        45, 0.5, 0.5, 0.5, 0.2);

                world.method_8396(null, user.method_24515(), class_3417.field_14550, class_3419.field_15248, 1.0F, 1.8F);
                // Dash and burst share this item's cooldown, so either one also blocks the other
                // until it expires.
                user.method_7357().method_7906(this, 120); // 6 second cooldown
            } else {
                // Gale Burst
                serverWorld.method_14199(class_2398.field_11221,
                        user.method_23317(), user.method_23318(), user.method_23321(),
                        1, 0.0, 0.0, 0.0, 0.0);

                // Each of the 80 iterations picks a random speed in [0.5, 1.5) and a random angle
                // in [0, 2π). Together they form a scattered horizontal ring of outward
                // velocities.
                for (int i = 0; i < 80; i++) {
                    double speed = 0.5 + world.field_9229.method_43058();
                    double angle = world.field_9229.method_43058() * Math.PI * 2;
                    double vx = Math.cos(angle) * speed;
                    double vz = Math.sin(angle) * speed;

                    // With a particle count of 0, the server treats the three offset values as one
                    // particle's velocity, scaled by the final argument. The dust flies outward at
                    // full speed, and the second particle moves at half the horizontal speed with
                    // more lift.
                    serverWorld.method_14199(EMERALD_DUST,
                            user.method_23317(), user.method_23318() + 0.5, user.method_23321(),
                            0, vx, 0.1, vz, 1.0);

                    serverWorld.method_14199(class_2398.field_11204,
                            user.method_23317(), user.method_23318() + 0.5, user.method_23321(),
                            0, vx * 0.5, 0.2, vz * 0.5, 1.0);
                }

                // The bounding box is grown by 7 blocks on every side. Unlike the claymore, this
                // filter excludes only the user, so every living entity inside the box is
                // affected.
                class_238 area = user.method_5829().method_1014(7.0);
                List<class_1309> mobs = world.method_8390(class_1309.class, area, entity -> entity != user);
                for (class_1309 entity : mobs) {
                    // The direction is normalized in 3D, but only its x and z parts are used, and
                    // the vertical push is a fixed 0.6. A mob 4 blocks east and 3 blocks above
                    // gets dir (0.8, 0.6, 0), so its eastward push is 2.4 rather than 3.0.
                    class_243 dir = entity.method_19538().method_1020(user.method_19538()).method_1029();
                    entity.method_5762(dir.field_1352 * 3.0, 0.6, dir.field_1350 * 3.0);
                    entity.field_6037 = true;
                    // Pushed entities also get class_1294.field_5902 for 25 ticks at amplifier 3.
                    entity.method_6092(new class_1293(class_1294.field_5902, 25, 3));
                }

                world.method_8396(null, user.method_24515(), class_3417.field_15152, class_3419.field_15248, 1.0F, 2.0F);
                world.method_8396(null, user.method_24515(), class_3417.field_14572, class_3419.field_15248, 1.2F, 0.5F);
                user.method_7357().method_7906(this, 200); // 10 second cooldown
            }
        }
        // The result's flag comes from the client check, matching the other items' use handlers.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * The tooltip is fixed text that describes the passive and both abilities. It reads no stack
     * or world state.
     */
    @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
            // Legendary Tier Header
            tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(class_124.field_1065, class_124.field_1067));
            tooltip.add(class_2561.method_43470(""));

            // Description
            tooltip.add(class_2561.method_43470("§7§oA blade infused with the breath of ancient winds,"));
            tooltip.add(class_2561.method_43470("§7§oits emerald currents swirling with untamed speed."));
            tooltip.add(class_2561.method_43470("§7§oEach strike stirs the air into a rising gale."));
            tooltip.add(class_2561.method_43470(""));

            // Passive: Gale Force
            tooltip.add(class_2561.method_43470("§2§lPASSIVE: GALE FORCE"));
            tooltip.add(class_2561.method_43470("§7Your blows sharpen the winds around you,"));
            tooltip.add(class_2561.method_43470("§7granting bursts of speed with every hit."));
            tooltip.add(class_2561.method_43470(""));

            // Right-Click Ability
            tooltip.add(class_2561.method_43470("§a§lGALE BURST §8[Right\u2011Click]"));
            tooltip.add(class_2561.method_43470("§7Unleash a devastating shockwave of compressed air,"));
            tooltip.add(class_2561.method_43470("§7sending foes flying on a violent emerald gust."));
            tooltip.add(class_2561.method_43470(""));

            // Shift + Right-Click Ability
            tooltip.add(class_2561.method_43470("§f§lCLOUD DASH §8[Shift + Right\u2011Click]"));
            tooltip.add(class_2561.method_43470("§7Ride a concentrated updraft, propelling yourself"));
            tooltip.add(class_2561.method_43470("§7forward and upward in a swift aerial surge."));
            tooltip.add(class_2561.method_43470(""));

            // Flavor Quote
            tooltip.add(class_2561.method_43470("§8§oThe wind answers only those swift enough to follow."));
        }
}
