/*
 * Defines a sword item with a passive effect and two right-click abilities, and all of them run
 * only on the server. While the sword is in the selected slot and its holder is in water, two
 * short status effects are refreshed every tick. A right-click gathers every other living entity
 * near the user. It then either pulls them in and slows them (when sneaking) or knocks them back,
 * and afterwards puts the item on a cooldown.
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
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class NeptunesAegisSwordItem extends class_1829 {
    public NeptunesAegisSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs only on the server, only when the stack is in the selected slot, and only when the
        // holder is a living entity.
        if (!world.field_9236 && selected && entity instanceof class_1309 living) {
            if (living.method_5799()) {
                // Each effect lasts 20 ticks (1 s) at amplifier 0 with no particles. Because it is
                // reapplied every tick, it stays active while the holder is in water and ends
                // within a second of leaving the water or switching items.
                living.method_6092(new class_1293(class_1294.field_5907, 20, 0, false, false));
                living.method_6092(new class_1293(class_1294.field_5900, 20, 0, false, false));
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // Every living entity within 4 blocks except the user
            class_238 area = user.method_5829().method_1014(4.0);
            List<class_1309> targets = world.method_8390(class_1309.class, area, e -> e != user);

            // Sneaking selects Whirlpool, and otherwise Tidal Shield runs. Both set the same item
            // cooldown, so using one ability also blocks the other.
            if (user.method_5715()) {
                // Whirlpool
                for (class_1309 entity : targets) {
                    // Amplifier 3 is level IV, and it lasts 100 ticks (5 s).
                    entity.method_6092(new class_1293(class_1294.field_5909, 100, 3));
                    // Replaces the target's motion with the unit vector from the target to the
                    // user, scaled by 0.5. For example, a target 3 blocks east of the user moves
                    // west at 0.5 blocks per tick.
                    entity.method_18799(user.method_19538().method_1020(entity.method_19538()).method_1029().method_1021(0.5));
                }
                serverWorld.method_14199(class_2398.field_11247, user.method_23317(), user.method_23318() + 1, user.method_23321(), 100, 1, 0.5, 1, 0.1);
                // Passing a null player lets every nearby player hear the sound, the user
                // included.
                world.method_8396(null, user.method_24515(), class_3417.field_14737, class_3419.field_15248, 1.0f, 0.5f);
                // 300 ticks is 15 seconds.
                user.method_7357().method_7906(this, 300);
            } else {
                // Tidal Shield
                for (class_1309 entity : targets) {
                    // Passing the offset from the target to the user, the same way vanilla damage
                    // knockback does, pushes the target away from the user with strength 1.5.
                    entity.method_6005(1.5, user.method_23317() - entity.method_23317(), user.method_23321() - entity.method_23321());
                }
                serverWorld.method_14199(class_2398.field_11202, user.method_23317(), user.method_23318() + 1, user.method_23321(), 150, 1.5, 0.5, 1.5, 0.1);
                world.method_8396(null, user.method_24515(), class_3417.field_14834, class_3419.field_15248, 1.0f, 1.0f);
                // 100 ticks is 5 seconds, a third of the Whirlpool cooldown.
                user.method_7357().method_7906(this, 100);
            }
        }

        // Reports success on both sides. The client flag is passed as the swing flag, so the hand
        // swing plays only on the client.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /**
     * Adds fixed lines to the tooltip. The § codes in the strings are Minecraft formatting codes
     * (for example §7 is gray and §o is italic), and the empty literals act as spacer lines.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Rarity Line
        tooltip.add(class_2561.method_43470("Tier: RARE").method_27695(class_124.field_1075, class_124.field_1067));

        // Spacer
        tooltip.add(class_2561.method_43470(""));

        // Flavor Text
        tooltip.add(class_2561.method_43470("§7§oA blade blessed by the tides themselves,"));
        tooltip.add(class_2561.method_43470("§7§oits edge shimmering with ancient oceanic power."));
        tooltip.add(class_2561.method_43470("§7§oIt moves with the rhythm of the deep."));

        // Spacer
        tooltip.add(class_2561.method_43470(""));

        // Passive Line
        tooltip.add(class_2561.method_43470("§b§lPASSIVE: OCEAN'S BLESSING"));
        tooltip.add(class_2561.method_43470("§7While submerged, the sea fortifies your body,"));
        tooltip.add(class_2561.method_43470("§7granting resilience and swift aquatic movement."));

        // Spacer
        tooltip.add(class_2561.method_43470(""));

        // Active Ability 1: Tidal Shield
        tooltip.add(class_2561.method_43470("§9§lTIDAL SHIELD §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a burst of pressurized water, knocking"));
        tooltip.add(class_2561.method_43470("§7back all nearby foes with tidal force."));

        // Spacer
        tooltip.add(class_2561.method_43470(""));

        // Active Ability 2: Whirlpool
        tooltip.add(class_2561.method_43470("§3§lWHIRLPOOL §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Pull enemies inward with a spiraling current,"));
        tooltip.add(class_2561.method_43470("§7slowing their movements as the waters bind them."));

        // Spacer
        tooltip.add(class_2561.method_43470(""));

        // Atmosphere / Lore Line
        tooltip.add(class_2561.method_43470("§8§oThe sea protects its chosen—"));
        tooltip.add(class_2561.method_43470("§8§oand punishes those who stand against it."));
    }

    /**
     * Returns the same rarity constant for every stack, whatever data the stack holds.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8903;
    }
}
