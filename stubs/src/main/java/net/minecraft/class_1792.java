// Stand-in for Minecraft's Item (item.Item), not the game's code.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps an item's stack size, durability, rarity and translation key as the game's Item does, but
 * without its food handling.
 */
public class class_1792 implements class_1935 {
    private final int maxCount;
    private final int maxDamage;
    private final class_1814 rarity;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.rarity = settings.rarity;
    }

    @Override
    public class_1792 method_8389() { return this; } // asItem

    public int method_7882() { return maxCount; } // getMaxCount

    public int method_7841() { return maxDamage; } // getMaxDamage

    public boolean method_7846() { return maxDamage > 0; } // isDamageable

    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; } // canRepair

    /** "item.<ns>.<path>" from the registry id, as the game builds it. */
    public String method_7876() { // getTranslationKey
        if (translationKey == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            translationKey = "item." + id.method_12836() + "." + id.method_12832();
        }
        return translationKey;
    }

    public String method_7866(class_1799 stack) { return method_7876(); } // getTranslationKey(stack)

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); } // getName

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7866(stack)); } // getName(stack)

    /**
     * Always passes here, while the game's Item first starts eating when the item is a food.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; } // useOnBlock

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { } // onStoppedUsing

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; } // finishUsing

    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) { } // onCraft

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) { } // appendTooltip

    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; } // getUseAction

    public int method_7881(class_1799 stack) { return 0; } // getMaxUseTime

    /** Enchanted stacks move up one rarity step, as the game shows them. */
    public class_1814 method_7862(class_1799 stack) { // getRarity
        if (!stack.method_7942()) return rarity;
        return switch (rarity) {
            case field_8906, field_8907 -> class_1814.field_8903;
            case field_8903 -> class_1814.field_8904;
            default -> rarity;
        };
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; } // postHit

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; } // postMine

    public boolean method_7886(class_1799 stack) { return stack.method_7942(); } // hasGlint

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { } // inventoryTick

    public boolean method_31567(class_1799 stack) { return stack.method_7986(); } // isItemBarVisible

    public int method_31569(class_1799 stack) { // getItemBarStep
        return Math.round(13.0F - stack.method_7919() * 13.0F / maxDamage);
    }

    /** Only single, damageable items take enchantments at the table. */
    public boolean method_7870(class_1799 stack) { return maxCount == 1 && method_7846(); } // isEnchantable

    public int method_7837() { return 0; } // getEnchantability

    /** The attack damage a melee hit with this item deals, the hand's 1 included. */
    public float attackDamage() { return 1.0F; }

    @Override
    public String toString() {
        // Gives the full namespace:path id here, where the game's Item gives only the path.
        return class_7923.field_41178.method_10221(this).toString();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1814 rarity = class_1814.field_8906;

        /**
         * No check here, while the game's Settings throws when a max damage was set before.
         */
        public class_1793 method_7889(int maxCount) { // maxCount
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) { // maxDamage
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) { // rarity
            this.rarity = rarity;
            return this;
        }
    }
}
