/*
 * A chestplate that, on the server side, renews an effect on the wearer while this exact stack is
 * in the slot from field_41935.method_48399(). When the wearer's field_6235 equals 9 and a 20%
 * roll passes, it strikes every living entity in a box around the wearer. Each target gets a bolt
 * entity at its own position, is set alight for 8, and takes 5.0 damage. The name is animated
 * through AnimatedText.wave.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.soltavo.seasweaponry.util.AnimatedText;

import org.jetbrains.annotations.Nullable;

public class CopperChestplateItem extends class_1738 {
    public CopperChestplateItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        int tick = (int) (System.currentTimeMillis() / 50);
        return AnimatedText.wave("Copper Chestplate", tick);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.method_8608()) return;

        if (!(entity instanceof class_1657 player)) return;
        // The comparison is by reference: only the stack that is really in that slot enables the
        // abilities.
        if (player.method_6118(class_1738.class_8051.field_41935.method_48399()) != stack) return;

        // Always active: Fire Resistance
        player.method_6092(new class_1293(
                class_1294.field_5918,
                40,
                0,
                false,
                false,
                true
        ));

        // Chain Lightning ability
        if (player.field_6235 == 9 && world.method_8409().method_43057() < 0.2f) {

            double radius = 5.0;
            // The box spans ±5 on x and z and ±3 on y around the player's position. It is a
            // rectangle, not a circle, so its corners reach about 7.07 blocks out horizontally.
            class_238 area = new class_238(
                    player.method_23317() - radius, player.method_23318() - 3, player.method_23321() - radius,
                    player.method_23317() + radius, player.method_23318() + 3, player.method_23321() + radius
            );

            // Every living entity in the box except the wearer is included, with no cap. Each gets
            // one strike at its own position: a cosmetic bolt whose fire and damage go to that
            // target alone, so a bolt beside the wearer does not strike the wearer too.
            List<class_1309> nearby = world.method_8390(
                    class_1309.class,
                    area,
                    e -> e != player
            );

            for (class_1309 target : nearby) {
                class_1538 strike = new class_1538(class_1299.field_6112, world);
                strike.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                strike.method_29498(true);
                world.method_8649(strike);
                // The damage source comes from method_48963().method_48809(). Fire and damage are
                // applied directly to the target, in addition to the spawned bolt.
                target.method_5639(8);
                target.method_5643(world.method_48963().method_48809(), 5.0f);
            }
        }
    }



    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("◆ Unique Ability ◆").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470("  » Static Discharge").method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43470("    Permanent fire resistance.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("    Taking damage may release a lightning shockwave.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(""));

        // The ability lines come before whatever the parent's method_7851 appends.
        super.method_7851(stack, world, tooltip, context);
    }
}
