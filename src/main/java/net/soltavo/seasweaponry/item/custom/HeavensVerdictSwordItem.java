/*
 * Gives a sword abilities built around a command tag stored on living entities. A right-click
 * slows and tags living entities within 6 blocks, and a shift-right-click strikes the same set
 * with lightning, makes them glow and tags them. While the sword is in the selected slot,
 * method_7888 gives the player Strength and Speed at full health. It also scans 32 blocks each
 * tick to draw particles on tagged entities that are alive and strip the tag from dead ones.
 * Crafting the item spawns a visual-only lightning bolt with particles and sounds.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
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
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5743;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class HeavensVerdictSwordItem extends class_1829 {
    /**
     * Command-tag string added by method_7836 and read or removed by method_7888. It lives on the
     * entities, not the stack, so marks stay after the sword is put away.
     */
    private static final String JADE_TAG = "heavens_verdict_judged";

    public HeavensVerdictSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Returns the same rarity for every stack.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }

    // Passive: When at full health: speed & strength
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.field_9236) {
            // Everything below runs only while this stack is in the selected slot of a player.
            if (selected && entity instanceof class_1657 player) {
                class_3218 sWorld = (class_3218) world;

                // Full health passive
                if (player.method_6032() >= player.method_6063()) {
                    // Each effect lasts 20 ticks and is reapplied every tick, so it holds while
                    // the player is at full health and lapses within a second after. The flags
                    // hide the effect's particles but keep its icon.
                    player.method_6092(new class_1293(class_1294.field_5910, 20, 0, false, false, true)); // Strength
                    player.method_6092(new class_1293(class_1294.field_5904, 20, 0, false, false, true)); // Speed

                    // The orbit angle grows 0.2 rad per tick on a 0.8-block circle. Height climbs
                    // 0.1 per tick and resets every 20 ticks: at time 25, y = 5·0.1 = 0.5.
                    double time = world.method_8510() * 0.2;
                    double x = Math.cos(time) * 0.8;
                    double z = Math.sin(time) * 0.8;
                    double y = (world.method_8510() % 20) * 0.1;
                    sWorld.method_14199(new class_5743(new Vector3f(0.0f, 0.8f, 0.4f), new Vector3f(0.8f, 1.0f, 0.9f), 1.0f),
                            player.method_23317() + x, player.method_23318() + y, player.method_23321() + z,
                            1, 0, 0, 0, 0);
                }

                // Expands the player's bounding box by 32 in every direction, and the query runs
                // every tick the sword is selected.
                class_238 searchArea = player.method_5829().method_1014(32.0D);
                List<class_1309> judgedEntities = world.method_8390(class_1309.class, searchArea, e -> e.method_5752().contains(JADE_TAG));

                for (class_1309 target : judgedEntities) {
                    if (target.method_5805()) {
                        sWorld.method_14199(new class_5743(new Vector3f(0.0f, 0.4f, 0.1f), new Vector3f(0.0f, 1.0f, 0.5f), 1.0f),
                                target.method_23317(), target.method_23319(), target.method_23321(), 4, 0.3, 0.5, 0.3, 0.05);
                        sWorld.method_14199(class_2398.field_11211, target.method_23317(), target.method_23319(), target.method_23321(), 2, 0.4, 0.6, 0.4, 0.01);
                    } else {
                        // Dead entities lose the mark, but only ones that are still found inside
                        // this box.
                        target.method_5752().remove(JADE_TAG);
                    }
                }
            }
        }
    }

    // On craft: cosmetic lightning strike
    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            class_3218 sWorld = (class_3218) world;
            // Bolt creation can yield null, and in that case only the particles and sounds happen.
            class_1538 lightning = class_1299.field_6112.method_5883(world);
            if (lightning != null) {
                lightning.method_24203(player.method_23317(), player.method_23318(), player.method_23321());
                lightning.method_29498(true); // Cosmetic only
                world.method_8649(lightning);
            }


            sWorld.method_14199(new class_5743(new Vector3f(0.0f, 0.8f, 0.4f), new Vector3f(0.8f, 1.0f, 0.9f), 2.0f),
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 100, 1.5, 1.5, 1.5, 0.1);
            sWorld.method_14199(class_2398.field_11220, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 50, 1.0, 1.0, 1.0, 0.5);

            // A null player means the sound is played to everyone nearby, including the crafter.
            world.method_8396(null, player.method_24515(), class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);
            world.method_8396(null, player.method_24515(), class_3417.field_14709, class_3419.field_15248, 1.0f, 0.5f);
        }
        // The superclass crafting logic runs after the effects, on both sides.
        super.method_7843(stack, world, player);
    }

    // Active Use
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 sWorld = (class_3218) world;

            // Get nearby entities
            class_238 area = user.method_5829().method_1014(6.0);
            // Every living entity whose box meets the user's box expanded by 6 counts, other
            // players and passive mobs included; only the user is excluded.
            List<class_1309> targets = world.method_8390(class_1309.class, area, other -> other != user);

            if (user.method_5715()) {
                // Shift Right-Click: Calls Down Lightning (Targets & Marks, Cooldown: 20s)
                for (class_1309 entity : targets) {
                    // Summon a lightning strike on them
                    class_1538 lightning = class_1299.field_6112.method_5883(world);
                    if (lightning != null) {
                        lightning.method_24203(entity.method_23317(), entity.method_23318(), entity.method_23321());
                        world.method_8649(lightning);
                    }

                    // Give glowing effect and jade tag
                    entity.method_6092(new class_1293(class_1294.field_5912, 100, 0));
                    // Command tags form a set, so tagging an entity that is already marked changes
                    // nothing.
                    entity.method_5752().add(JADE_TAG);

                    // Particle visual for targeting
                    sWorld.method_14199(new class_5743(new Vector3f(1.0f, 0.8f, 0.0f), new Vector3f(1.0f, 1.0f, 1.0f), 1.5f),
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(), 40, 0.5, 1.5, 0.5, 0.1);
                }

                // Particle burst at the user
                sWorld.method_14199(class_2398.field_17909, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 5, 0.1, 0.1, 0.1, 0.0);
                // 400 ticks is 20 seconds, and the item cooldown also blocks the plain
                // right-click.
                user.method_7357().method_7906(this, 400);
            } else {
                // Right-Click: Jade Resonance (Slowness, Cooldown: 6s)
                for (class_1309 entity : targets) {
                    // Slowness at amplifier 2 (level III) for 100 ticks.
                    entity.method_6092(new class_1293(class_1294.field_5909, 100, 2));
                    entity.method_5752().add(JADE_TAG);

                    // Particle visual for slow
                    sWorld.method_14199(new class_5743(new Vector3f(0.0f, 0.8f, 0.4f), new Vector3f(0.8f, 1.0f, 0.9f), 2.0f),
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(), 50, 0.6, 1.0, 0.6, 0.05);
                }

                sWorld.method_14199(class_2398.field_11208, user.method_23317(), user.method_23318() + 1.0, user.method_23321(), 30, 1.5, 0.2, 1.5, 0.2);
                world.method_8396(null, user.method_24515(), class_3417.field_15081, class_3419.field_15248, 1.0f, 0.5f);
                // 120 ticks is 6 seconds, and it blocks the shift ability too.
                user.method_7357().method_7906(this, 120);
            }
        }

        // Returns success on both sides and passes the client flag as the second argument.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1076, class_124.field_1067));
        tooltip.add(class_2561.method_43470(""));
        // These literals carry their own § formatting codes instead of using the style methods of
        // the other file.
        tooltip.add(class_2561.method_43470("§7§oA blade forged in celestial decree,"));
        tooltip.add(class_2561.method_43470("§7§oits jade light judging all who stand before it."));
        tooltip.add(class_2561.method_43470("§7§oThose marked by its radiance cannot escape fate."));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§e§lPASSIVE: EMPEROR'S PRESENCE"));
        tooltip.add(class_2561.method_43470("§7At full health, divine vigor flows through you,"));
        tooltip.add(class_2561.method_43470("§7granting heightened strength and swift movement."));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§a§lJADE RESONANCE §8[Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Mark nearby foes with a lingering jade seal,"));
        tooltip.add(class_2561.method_43470("§7slowing their steps and binding their fate."));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§6§lDIVINE PUNISHMENT §8[Shift + Right\u2011Click]"));
        tooltip.add(class_2561.method_43470("§7Call down celestial lightning upon all nearby foes,"));
        tooltip.add(class_2561.method_43470("§7branding each with the jade mark of judgment."));
        tooltip.add(class_2561.method_43470(""));
        
        tooltip.add(class_2561.method_43470("§8§oThe heavens do not whisper\u2014"));
        tooltip.add(class_2561.method_43470("§8§othey proclaim their verdict."));
    }
}
