/*
 * Sword item with three electrical effects, all run on the server. On a hit it sends particles and
 * sounds at the target and deals 3.0 extra damage to each other living entity near the target. On
 * use while sneaking it drops a lightning bolt on each living entity around the user. On a plain
 * use it rings the user with particles and gives two timed status effects to each nearby living
 * entity. Each use mode ends by putting the item on cooldown: 800 ticks after the storm, 240 after
 * the burst. The tooltip only adds fixed lines and has no effect on behaviour.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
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
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class VoltaicConduitSwordItem extends class_1829 {
    public VoltaicConduitSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed,
            class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().field_9236) {
            class_3218 serverWorld = (class_3218) attacker.method_37908();

            // Thirty particles spread 0.5 on each axis, centred one block above the target's feet
            // so they show at body height rather than at the ground.
            serverWorld.method_14199(class_2398.field_29644,
                    target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                    30, 0.5, 0.5, 0.5, 0.2);

            serverWorld.method_14199(class_2398.field_29645,
                    target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                    15, 0.3, 0.3, 0.3, 0.1);

            // A null player argument means no listener is left out, so the attacker hears the
            // sounds as well. Pitches above 1.0 raise the tone.
            attacker.method_37908().method_8396(null,
                    target.method_24515(),
                    class_3417.field_14956,
                    class_3419.field_15248, 0.8F, 2.0f);
            attacker.method_37908().method_8396(null,
                    target.method_24515(),
                    class_3417.field_26980,
                    class_3419.field_15248, 1.0F, 1.5f);

            // Arcs jump to every other living entity around the struck target
            class_238 chainArea = target.method_5829().method_1014(4.0);
            // The search box is the target's bounding box grown 4 blocks on every side. The filter
            // leaves out only the attacker and the target, so other players and passive mobs
            // inside the box are struck too.
            List<class_1309> chainTargets = target.method_37908().method_8390(
                    class_1309.class, chainArea,
                    e -> e != attacker && e != target
            );

            for (class_1309 entity : chainTargets) {
                // Each chained entity takes a flat 3.0 damage, credited through the attacker's
                // damage sources. This does not depend on the sword's own damage.
                entity.method_5643(attacker.method_48923().method_48809(), 3.0f);

                serverWorld.method_14199(class_2398.field_29643,
                        entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                        15, 0.2, 0.2, 0.2, 0.05);

                attacker.method_37908().method_8396(null,
                        entity.method_24515(),
                        class_3417.field_20608,
                        class_3419.field_15248, 0.5F, 2.0f);
            }
        }

        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The stack is read first because it is returned on every path, including client calls
        // where nothing else happens.
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // Sneaking picks the storm; otherwise the burst runs.
            if (user.method_5715()) {
                // Targets are gathered before any bolt is spawned, so the bolts are not in the
                // list. Every living entity in the box grown by 8 is hit except the user, with no
                // hostility check.
                class_238 stormArea = user.method_5829().method_1014(8.0);
                List<class_1309> stormTargets = world.method_8390(
                        class_1309.class, stormArea, e -> e != user);

                world.method_8396(null, user.method_24515(),
                        class_3417.field_14671,
                        class_3419.field_15248, 1.0F, 0.5f);
                world.method_8396(null, user.method_24515(),
                        class_3417.field_14703,
                        class_3419.field_15248, 2.0F, 1.0f);

                // Draws 60 random particle columns. Each offset is (random in [0,1) minus 0.5)
                // times 8, which runs from -4 to just under 4 blocks on x and z, and all columns
                // sit 4 blocks above the user's feet. For example, a draw of 0.9 gives an offset
                // of +3.2.
                for (int i = 0; i < 60; i++) {
                    double rx = user.method_23317() + (world.field_9229.method_43058() - 0.5) * 8.0;
                    double rz = user.method_23321() + (world.field_9229.method_43058() - 0.5) * 8.0;
                    serverWorld.method_14199(class_2398.field_11233,
                            rx, user.method_23318() + 4.0, rz,
                            2, 0.1, 0.1, 0.1, 0.02);
                    serverWorld.method_14199(class_2398.field_29644,
                            rx, user.method_23318() + 4.0, rz,
                            1, 0.0, 0.0, 0.0, 0.1);
                }

                for (class_1309 target : stormTargets) {
                    // Creating the bolt can return null, and then that target gets only the
                    // particles. Otherwise the bolt is moved to the target's feet before it
                    // spawns, so it strikes the target and not the position it was created at.
                    class_1538 bolt = class_1299.field_6112.method_5883(world);
                    if (bolt != null) {
                        bolt.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
                        world.method_8649(bolt);
                    }

                    serverWorld.method_14199(class_2398.field_17909,
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                            10, 0.1, 0.1, 0.1, 0.0);
                }

                world.method_8396(null, user.method_24515(),
                        class_3417.field_14865,
                        class_3419.field_15248, 1.5F, 0.5f);

                // Sets 800 ticks, which is 40 seconds at the normal 20 ticks per second, after the
                // storm.
                user.method_7357().method_7906(this, 800);
            }

            else {
                world.method_8396(null, user.method_24515(),
                        class_3417.field_15203,
                        class_3419.field_15248, 0.8F, 2.0f);

                world.method_8396(null, user.method_24515(),
                        class_3417.field_14896,
                        class_3419.field_15248, 1.2F, 1.5f);

                // Ring of particles around the user
                for (int i = 0; i < 360; i += 5) {
                    // i steps 0, 5, ..., 355, giving 72 points on a circle of radius 4 at height
                    // +1 around the user. For example, i = 90 gives x of about 0 and z = 4.
                    double angle = Math.toRadians(i);
                    double x = Math.cos(angle) * 4.0;
                    double z = Math.sin(angle) * 4.0;

                    serverWorld.method_14199(class_2398.field_29644,
                            user.method_23317() + x, user.method_23318() + 1.0, user.method_23321() + z,
                            3, 0.1, 0.1, 0.1, 0.2);

                    serverWorld.method_14199(class_2398.field_28479,
                            user.method_23317() + x, user.method_23318() + 1.0, user.method_23321() + z,
                            2, 0.0, 0.0, 0.0, 0.0);

                    serverWorld.method_14199(class_2398.field_29642,
                            user.method_23317() + x, user.method_23318() + 1.0, user.method_23321() + z,
                            1, 0.0, 0.0, 0.0, 0.0);
                }

                class_238 area = user.method_5829().method_1014(6.0);
                // The burst area is the user's box grown 6 blocks, smaller than the storm's 8.
                List<class_1309> targets = world.method_8390(
                        class_1309.class, area, entity -> entity != user
                );

                for (class_1309 entity : targets) {
                    // Both effects last 160 ticks, which is 8 seconds. Amplifiers count from zero,
                    // so 4 and 2 mean levels V and III.
                    entity.method_6092(new class_1293(
                            class_1294.field_5909, 160, 4));
                    entity.method_6092(new class_1293(
                            class_1294.field_5911, 160, 2));

                    serverWorld.method_14199(class_2398.field_38908,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            1, 0.0, 0.0, 0.0, 0.0);

                    serverWorld.method_14199(class_2398.field_11208,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            25, 0.5, 0.5, 0.5, 0.1);

                    world.method_8396(null, entity.method_24515(),
                            class_3417.field_15177,
                            class_3419.field_15248, 1.0F, 2.0f);
                }

                world.method_8396(null, user.method_24515(),
                        class_3417.field_14785,
                        class_3419.field_15248, 0.5F, 2.0f);
                world.method_8396(null, user.method_24515(),
                        class_3417.field_14931,
                        class_3419.field_15248, 0.2F, 2.0f);

                // The burst gets a shorter 240-tick cooldown, 12 seconds.
                user.method_7357().method_7906(this, 240);
            }
        }

        // Both sides return the stack in the same result type. Passing the client flag makes the
        // hand swing only on the client.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: RARE")
                .method_27695(class_124.field_1075, class_124.field_1067));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§7§oA blade humming with unstable storm‑energy,"));
        tooltip.add(class_2561.method_43470("§7§oits core forged from crystallized lightning."));
        tooltip.add(class_2561.method_43470("§7§oEvery swing crackles with raw voltage."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§b§lPASSIVE: KINETIC LINK"));
        tooltip.add(class_2561.method_43470("§7Strikes discharge arcs of electricity that leap"));
        tooltip.add(class_2561.method_43470("§7between nearby enemies, shocking all in range."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§e§lSTATIC DISCHARGE §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a circular burst of electrical force,"));
        tooltip.add(class_2561.method_43470("§7paralyzing and weakening all nearby foes."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§9§lSTORM CALL §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Summon a localized thunderstorm, striking every"));
        tooltip.add(class_2561.method_43470("§7enemy within range with focused lightning."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oThe storm does not answer—"));
        tooltip.add(class_2561.method_43470("§8§oit obeys."));
    }
}
