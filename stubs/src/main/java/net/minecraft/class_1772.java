// Stand-in for Minecraft's EnchantedBookItem (item.EnchantedBookItem), not the game's code.
// Its enchantments live in the stack's "StoredEnchantments" list, not in "Enchantments".
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; } // hasGlint

    @Override
    public boolean method_7870(class_1799 stack) { return false; } // isEnchantable

    /** Lists the stored enchantments, as the game's tooltip does. */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) { // appendTooltip
        class_1890.method_22445(method_7806(stack)).forEach((enchantment, level) -> tooltip.add(enchantment.method_8179(level)));
    }

    /** The "StoredEnchantments" list; an empty one when the stack has none. */
    public static class_2499 method_7806(class_1799 stack) { // getEnchantmentNbt
        class_2487 nbt = stack.method_7969();
        return nbt != null ? nbt.method_10554("StoredEnchantments", 10) : new class_2499();
    }

    /** Adds the enchantment, or raises its stored level if the entry is higher. */
    public static void method_7807(class_1799 stack, class_1889 entry) { // addEnchantment
        class_2499 list = method_7806(stack);
        class_2960 id = class_7923.field_41176.method_10221(entry.field_9093);
        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            class_2487 existing = list.method_10602(i);
            if (id.equals(class_2960.method_12829(existing.method_10558("id")))) {
                if (existing.method_10550("lvl") < entry.field_9094) existing.method_10575("lvl", (short) entry.field_9094);
                found = true;
                break;
            }
        }
        if (!found) list.add(class_1890.method_37426(id, entry.field_9094));
        stack.method_7948().method_10566("StoredEnchantments", list);
    }

    /** A new enchanted book holding the one entry. */
    public static class_1799 method_7808(class_1889 entry) { // forEnchantment
        class_1799 book = new class_1799(class_1802.field_8598);
        method_7807(book, entry);
        return book;
    }
}
