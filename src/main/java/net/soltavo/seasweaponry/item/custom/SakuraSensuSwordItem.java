/*
 * Defines a plain sword whose only added behaviour is a fixed flavour tooltip.
 */
package net.soltavo.seasweaponry.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * No use or hit hooks are overridden, so combat comes entirely from the material, damage and speed
 * passed to the constructor.
 */
public class SakuraSensuSwordItem extends class_1829 {
    public SakuraSensuSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tier line uses a single formatting value, while the other lines embed section-sign
        // codes: §7§o is grey italic and §d§l is bold pink.
        tooltip.add(class_2561.method_43470("Tier: COMMON").method_27692(class_124.field_1068));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA delicate folding fan brushed with petals,"));
        tooltip.add(class_2561.method_43470("§7§oits frame whispering with the spirit of spring."));
        tooltip.add(class_2561.method_43470("§7§oEach motion leaves a fleeting trail of blossoms."));
        tooltip.add(class_2561.method_43470(""));
        // This heading describes no ability; nothing in the class implements it.
        tooltip.add(class_2561.method_43470("§d§lSAKURA SPIRIT"));
        tooltip.add(class_2561.method_43470("§7Though fragile in form, the fan carries a gentle"));
        tooltip.add(class_2561.method_43470("§7aura of renewal, echoing the calm of falling petals."));
        tooltip.add(class_2561.method_43470(""));
        // The closing quote is split over two lines because each list entry renders as its own
        // tooltip row.
        tooltip.add(class_2561.method_43470("§8§oBeauty fades—"));
        tooltip.add(class_2561.method_43470("§8§obut its memory lingers like spring wind."));
    }
}
