/*
 * Defines a sword whose right-click gives the wielder a timed status effect and starts a cooldown;
 * whether the player is sneaking picks one of two effect-and-cooldown pairs. Hits landed at night
 * also put a short effect on the target before the inherited hit handling runs. The other
 * overrides return fixed tooltip text and a fixed rarity that do not depend on the stack.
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
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class DuskChimeraSwordItem extends class_1829 {

    public DuskChimeraSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // Effects and cooldowns are applied only on the logical server. On the client the call
        // skips straight to the shared success result, so nothing is granted twice.
        if (!world.field_9236) {
            if (user.method_5715()) {
                // Chimera Sight (Shift + Right Click)
                user.method_6092(new class_1293(class_1294.field_5925, 600, 0)); // 30s night vision
                // Durations are in ticks at 20 per second: 600 ticks is the 30 s effect and 400
                // ticks is the 20 s cooldown. Amplifier 0 means level I.
                user.method_7357().method_7906(this, 400); // 20s cooldown
            } else {
                // Twilight Surge (Right Click)
                user.method_6092(new class_1293(class_1294.field_5910, 100, 1)); // 5s strength II
                user.method_7357().method_7906(this, 200); // 10s cooldown
            }
        }

        // Returns a success that carries the unchanged held stack. The flag passed is true only on
        // the client.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Passive Dusk Empowerment: Apply slowness if it's nighttime
        if (!attacker.method_37908().field_9236 && attacker.method_37908().method_23886()) {
            // Runs only server-side and only while the attacker's world reports night. Amplifier 2
            // means level III, and 40 ticks is 2 s.
            target.method_6092(new class_1293(class_1294.field_5909, 40, 2)); // 2s slowness III
        }
        // The inherited result is returned unchanged, so the base sword's own hit behaviour still
        // runs after the extra effect.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The lines are rebuilt on every call. Empty literals are spacer lines. The § prefixes are
        // legacy formatting codes that colour and style the text when it renders, while the first
        // line is styled through explicit formatting values instead.
        tooltip.add(class_2561.method_43470("Tier: LEGENDARY").method_27695(new class_124[]{class_124.field_1064, class_124.field_1067}));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7§oA blade born of twilight’s breath,"));
        tooltip.add(class_2561.method_43470("§7§oits power shifting with the dying of the sun."));
        tooltip.add(class_2561.method_43470("§7§oUnder nightfall, its chimera spirit awakens."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§5§lDUSK EMPOWERMENT"));
        tooltip.add(class_2561.method_43470("§7At night, your strikes burden foes with heavy slowness,"));
        tooltip.add(class_2561.method_43470("§7as the chimera’s shadow coils around them."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d§lTWILIGHT SURGE §8[Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Unleash a burst of raw strength, empowering your blows"));
        tooltip.add(class_2561.method_43470("§7for a short duration."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§9§lCHIMERA SIGHT §8[Shift + Right‑Click]"));
        tooltip.add(class_2561.method_43470("§7Invoke the beast’s nocturnal vision, granting you"));
        tooltip.add(class_2561.method_43470("§7heightened clarity in the darkness."));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§oWhen dusk falls, the chimera stirs."));
    }

    /**
     * Returns the same rarity constant for every stack, whatever its contents.
     */
    public class_1814 method_7862(class_1799 stack) {
        return class_1814.field_8904;
    }
}
