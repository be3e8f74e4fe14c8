/*
 * Defines an off-hand sword with two right-click abilities chosen by sneaking, a particle slash on
 * each melee hit, a display name that pulses through grey shades, and a fixed tooltip. On
 * right-click, the server side applies damage, effects, block breaking and the cooldown, while the
 * client side only spawns particles along the same geometry. The slashDirection counter is the
 * only mutable state, and only server-side hits advance it.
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
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

import org.joml.Vector3f;

public class PureBladeSwordItem extends class_1829 {
    /**
     * The counter lives on the item object, not on the stack, so every hit handled by this
     * instance advances the same value; the modulo in method_7873 keeps it in 0..4.
     */
    private int slashDirection = 0; // Cycles the slash direction per hit

    public PureBladeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    /**
     * Returning false keeps stacks from taking durability damage, which matches the Unbreakable
     * tooltip line.
     */
    public boolean method_7846() {
        return false;
    }

    /**
     * Returning false hides the durability bar for every stack.
     */
    public boolean method_31567(class_1799 stack) {
        return false;
    }

    /**
     * Returns true after a block is mined and does nothing else.
     */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return true;
    }

    public class_2561 method_7864(class_1799 stack) {
        // Each step lasts 250 ms and six steps repeat every 1.5 s; for example, 1000 ms gives 1000
        // / 250 = 4, and 4 % 6 = 4, which selects case 4.
        long time = System.currentTimeMillis() / 250 % 6;
        class_5250 text;
        switch ((int) time) {
            // Each case is a section-sign colour code followed by §l for bold; the shades run from
            // white to black and back, so cases 4 and default repeat the shades of cases 2 and 1.
            case 0 -> text = class_2561.method_43470("§f§lPURE BLADE");
            case 1 -> text = class_2561.method_43470("§7§lPURE BLADE");
            case 2 -> text = class_2561.method_43470("§8§lPURE BLADE");
            case 3 -> text = class_2561.method_43470("§0§lPURE BLADE");
            case 4 -> text = class_2561.method_43470("§8§lPURE BLADE");
            default -> text = class_2561.method_43470("§7§lPURE BLADE");
        }
        return text;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Main-hand use passes straight through, so both abilities fire only from the off hand.
        if (hand != class_1268.field_5810) return class_1271.method_22430(player.method_5998(hand));
        class_1799 stack = player.method_5998(hand);

        if (player.method_5715()) {
            // Effects run only on the server and only while the item has no cooldown; the client
            // branch below still draws the ring.
            if (!world.field_9236 && !player.method_7357().method_7904(this)) {
                // The box spans 6 by 6 blocks horizontally around the player and runs from one
                // block below the feet to two above.
                class_238 area = new class_238(
                        player.method_23317() - 3, player.method_23318() - 1, player.method_23321() - 3,
                        player.method_23317() + 3, player.method_23318() + 2, player.method_23321() + 3
                );

                // The player is excluded from the query, and only living entities take the 8
                // points of player-attack damage.
                for (class_1297 entity : world.method_8335(player, area)) {
                    if (entity instanceof class_1309 living) {
                        living.method_5643(player.method_48923().method_48802(player), 8.0f);
                    }
                }

                // Cuts a web at the player's own block position and drops it.
                if (world.method_8320(player.method_24515()).method_27852(class_2246.field_10343)) world.method_22352(player.method_24515(), true);
                // Speed for 60 ticks (3 s) at amplifier 2, which is level III.
                player.method_6092(new class_1293(class_1294.field_5904, 60, 2));
                // 600 ticks equals the 30 s cooldown shown in the tooltip.
                player.method_7357().method_7906(this, 600);
            }

            if (world.field_9236) {
                // Blue energy ring
                for (int ring = 1; ring <= 5; ring++) {
                    // Five rings with radii 0.8, 1.6, 2.4, 3.2 and 4.0 blocks.
                    double radius = ring * 0.8;
                    for (int i = 0; i < 40; i++) {
                        // 40 points at 9 degrees each cover the full 360 degrees.
                        double angle = Math.toRadians(i * 9);
                        double x = player.method_23317() + Math.cos(angle) * radius;
                        double z = player.method_23321() + Math.sin(angle) * radius;
                        world.method_8406(new class_2390(new Vector3f(0.7f, 0.7f, 1.0f), 1.8f), x, player.method_23318() + 1.0, z, 0, 0.02, 0);
                    }
                }
            }

            // Returns success on both sides, whether or not the server branch ran.
            return class_1271.method_22427(stack);
        } else {
            if (!world.field_9236 && !player.method_7357().method_7904(this)) {
                // The normalized look vector is sampled 25 times at 0.6-block steps, reaching 14.4
                // blocks. No block check is made, so the line continues through walls.
                class_243 direction = player.method_5828(1.0F).method_1029();
                for (int i = 0; i < 25; i++) {
                    class_243 pos = player.method_19538().method_1019(direction.method_1021(i * 0.6));
                    // Each sample box is a 0.5-block cube anchored at the sample point, so an
                    // entity that overlaps several boxes is damaged once per box.
                    for (class_1297 e : world.method_8335(player, new class_238(pos, pos.method_1031(0.5, 0.5, 0.5)))) {
                        if (e instanceof class_1309 living) {
                            // Deals 10 magic damage, then applies Glowing for 100 ticks (5 s) and
                            // Slowness at amplifier 1 (level II) for 100 ticks, as the tooltip
                            // states.
                            living.method_5643(player.method_48923().method_48831(), 10.0f);
                            living.method_6092(new class_1293(class_1294.field_5912, 100, 0));
                            living.method_6092(new class_1293(class_1294.field_5909, 100, 1));
                        }
                    }
                }
                // A null player argument means the sound is sent to everyone nearby, including the
                // user.
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38830, class_3419.field_15248, 1.5f, 1.0f);
                // 900 ticks equals the 45 s cooldown shown in the tooltip.
                player.method_7357().method_7906(this, 900);
            }

            if (world.field_9236) {
                // Black trail
                class_243 direction = player.method_5828(1.0F).method_1029();
                for (int i = 0; i < 25; i++) {
                    class_243 pos = player.method_19538().method_1019(direction.method_1021(i * 0.6));
                    world.method_8406(new class_2390(new Vector3f(0.1f, 0.0f, 0.2f), 2.0f), pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 0, 0, 0);
                }
            }

            return class_1271.method_22427(stack);
        }
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = attacker.method_37908();
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // Starts at the target's vertical midpoint, using its height.
            class_243 center = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0);
            class_243 look = attacker.method_5828(1.0F).method_1029();
            center = center.method_1019(look.method_1021(0.8)); // Shift forward of target

            for (int i = 0; i < 32; i++) {
                // t runs from 0 to 31/32; at i = 16, t = 0.5, so case 0 offsets x by 1.6 and y by
                // sin(pi/2) = 1.0, the peak of the arc.
                double t = i / 32.0;
                double x = center.field_1352;
                double y = center.field_1351;
                double z = center.field_1350;

                // Offsets follow the world x and y axes rather than the attacker's facing, so the
                // arcs have the same orientation whichever way the attacker looks.
                switch (slashDirection) {
                    case 0 -> {
                        // Arc to the right
                        x += t * 3.2;
                        y += Math.sin(t * Math.PI) * 1.0;
                    }
                    case 1 -> {
                        // Arc to the left
                        x -= t * 3.2;
                        y += Math.sin(t * Math.PI) * 1.0;
                    }
                    case 2 -> {
                        // Vertical arc upward
                        y += t * 3.2;
                        x += Math.sin(t * Math.PI) * 1.0;
                    }
                    case 3 -> {
                        // Vertical arc downward
                        y -= t * 3.2;
                        x += Math.sin(t * Math.PI) * 1.0;
                    }
                    case 4 -> {
                        // Long slash (diagonal up)
                        x += t * 2.6;
                        y += t * 2.6;
                    }
                }

                // One particle per point, with a small vertical spread of 0.05 and zero speed.
                serverWorld.method_14199(
                        class_2398.field_29644,
                        x, y, z,
                        1,
                        0, 0.05, 0, 0
                );
            }

            // Cycle to next direction (5 total)
            slashDirection = (slashDirection + 1) % 5;
        }

        // Returns true whether or not the particles were spawned.
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tooltip gives Slowness II for 5 s, a 45 s cooldown and a 30 s cooldown; these match
        // the 100-tick, 900-tick and 600-tick values in method_7836.
        tooltip.add(class_2561.method_43470("Tier: MYTHIC").method_27695(class_124.field_1076, class_124.field_1067));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("§7Crafted in the outskirts of the City of Tears,"));
        tooltip.add(class_2561.method_43470("§7this weapon grants the wielder the power of the void"));
        tooltip.add(class_2561.method_43470("§7and unmatched swordsmanship."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§6§lSHADE SOUL §8[Offhand]"));
        tooltip.add(class_2561.method_43470("§7Conjure a shadow that pierces enemies and walls."));
        tooltip.add(class_2561.method_43470("§7Applies §eGlowing§7 & §bSlowness II§7 for §f5s§7."));
        tooltip.add(class_2561.method_43470("§8Cooldown: §f45s"));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§6§lCYCLONE SLASH §8[Offhand + Crouch]"));
        tooltip.add(class_2561.method_43470("§7Spinning attack hits all sides, cuts webs, grants speed."));
        tooltip.add(class_2561.method_43470("§8Cooldown: §f30s"));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§9Unbreakable"));
    }

    /**
     * Returns the same rarity constant for every stack.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
