/*
 * A knife item whose hits, on the side where field_9236 is false, may apply an effect to the
 * target and may call method_6025(2.0f) on the attacker, then defer to the parent's method_7873.
 * Its tooltip is fixed text, and its method_7862 returns a fixed constant.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class BoneKnifeSwordItem extends class_1829 {
    public BoneKnifeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // method_43057 is compared against 0.25, which matches the 25% the tooltip states. The
        // effect lasts 60 at amplifier 0.
        if (!attacker.method_37908().field_9236 && attacker.method_6051().method_43057() <= 0.25f) {
            target.method_6092(
                    new class_1293(class_1294.field_5920, 60, 0)
            );
        }
        // This is independent of the roll above, so a single hit can trigger both effects. It runs
        // only when method_29504 is true for the target at this point.
        if (!attacker.method_37908().field_9236 && target.method_29504()) {
            attacker.method_6025(2.0f);
        }
        // The parent's method_7873 still runs, and its result is returned unchanged.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {

        tooltip.add(class_2561.method_43470("Tier: RARE")
                .method_27695(class_124.field_1075, class_124.field_1067));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA crude blade carved from ancient bone,"));
        tooltip.add(class_2561.method_43470("§7§oits edge steeped in marrow‑rot and old hunger."));
        tooltip.add(class_2561.method_43470("§7§oEach cut carries a whisper of decay."));

        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§6§lSPLINTERING"));
        // The 25% here is text only; changing the threshold in method_7873 does not update it.
        tooltip.add(class_2561.method_43470("§7Your strikes have a §f25% §7chance to inflict"));
        tooltip.add(class_2561.method_43470("§7a brief withering curse on your target."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§c§lSIPHON"));
        tooltip.add(class_2561.method_43470("§7Slaying an enemy restores a small portion"));
        tooltip.add(class_2561.method_43470("§7of your vitality."));
        tooltip.add(class_2561.method_43470(""));

        tooltip.add(class_2561.method_43470("§8§oThe bone remembers every kill."));
    }

    @Override
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8903;
    }
}
