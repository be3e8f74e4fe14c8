// Stand-in for Minecraft's ItemStack (item.ItemStack), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps an item, a count and NBT as the game's ItemStack does, with fewer side effects: wear
 * ignores Unbreaking, block use skips the adventure-mode check and statistics, and the tooltip is
 * shorter.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0); // EMPTY

    @Nullable
    private final class_1792 item;
    private int count;
    @Nullable
    private class_2487 nbt;
    /** The styled custom name last set, kept beside its plain text in the NBT. */
    @Nullable
    private class_2561 customName;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { // getItem
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() { // isEmpty
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) { return method_7909() == other; } // isOf

    public int method_7947() { return method_7960() ? 0 : count; } // getCount

    public void method_7939(int count) { this.count = count; } // setCount

    public void method_7934(int amount) { this.count -= amount; } // decrement

    public void method_7933(int amount) { this.count += amount; } // increment

    public int method_7914() { return method_7909().method_7882(); } // getMaxCount

    public class_1799 method_7972() { // copy
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10553();
        copy.customName = customName;
        return copy;
    }

    // --- NBT ---

    @Nullable
    public class_2487 method_7969() { return nbt; } // getNbt

    public boolean method_7985() { return nbt != null; } // hasNbt

    public class_2487 method_7948() { // getOrCreateNbt
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public void method_7980(@Nullable class_2487 nbt) { this.nbt = nbt; } // setNbt

    /** Writes {id, Count, tag}. */
    public class_2487 method_7953(class_2487 out) { // writeNbt
        out.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        out.method_10567("Count", (byte) count);
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    /** Reads a stack written by writeNbt; an unknown id gives EMPTY. */
    public static class_1799 method_7915(class_2487 in) { // fromNbt
        class_2960 id = new class_2960(in.method_10558("id"));
        if (!class_7923.field_41178.method_10250(id)) return field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), in.method_10571("Count"));
        if (in.method_10545("tag")) stack.nbt = in.method_10562("tag").method_10553();
        return stack;
    }

    // --- Damage ---

    public boolean method_7963() { return method_7909().method_7846() && !(nbt != null && nbt.method_10577("Unbreakable")); } // isDamageable

    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); } // getDamage

    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); } // setDamage

    public int method_7936() { return method_7909().method_7841(); } // getMaxDamage

    public boolean method_7986() { return method_7963() && method_7919() > 0; } // isDamaged

    /**
     * Wears the stack; creative players take no wear. When the wear reaches the maximum the
     * stack breaks: the callback runs and one item is used up.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) { // damage
        if (entity.method_37908().method_8608() || !method_7963()) return;
        if (entity instanceof class_1657 player && player.method_31549().field_7477) return;
        // The game's ItemStack may cancel part of this wear for each Unbreaking level, while this
        // stub always adds the full amount.
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    // --- Enchantments ---

    /** The "Enchantments" list, empty when the stack has none. */
    public class_2499 method_7921() { // getEnchantments
        return nbt != null ? nbt.method_10554("Enchantments", 10) : new class_2499();
    }

    public boolean method_7942() { // hasEnchantments
        return nbt != null && nbt.method_10573("Enchantments", 9) && !method_7921().isEmpty();
    }

    public void method_7978(class_1887 enchantment, int level) { // addEnchantment
        class_2487 tag = method_7948();
        if (!tag.method_10573("Enchantments", 9)) tag.method_10566("Enchantments", new class_2499());
        class_2499 list = tag.method_10554("Enchantments", 10);
        class_2487 entry = new class_2487();
        entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
        entry.method_10575("lvl", (short) level);
        list.add(entry);
    }

    // --- Names and tooltip ---

    public boolean method_7938() { // hasCustomName
        return nbt != null && nbt.method_10562("display").method_10573("Name", 8);
    }

    public class_2561 method_7964() { // getName
        if (method_7938()) {
            return customName != null ? customName : class_2561.method_43470(nbt.method_10562("display").method_10558("Name"));
        }
        return method_7909().method_7864(this);
    }

    public class_1799 method_7977(@Nullable class_2561 name) { // setCustomName
        class_2487 display = method_7948().method_10562("display");
        if (name == null) {
            display.method_10551("Name");
            customName = null;
        } else {
            // Only the plain text goes into the NBT here, and the styled text is kept in a field
            // that writeNbt and fromNbt drop; the game stores the whole text as JSON.
            display.method_10582("Name", name.getString());
            customName = name;
        }
        method_7948().method_10566("display", display);
        return this;
    }

    public class_1814 method_7932() { return method_7909().method_7862(this); } // getRarity

    /** Name (in its rarity's colour, italic when renamed), the item's own lines, then enchantments. */
    public List<class_2561> method_7950(@Nullable class_1657 player, class_1836 context) { // getTooltip
        // Unlike the game's tooltip, this ignores HideFlags and adds no lore, attribute,
        // unbreakable or advanced lines.
        List<class_2561> list = new ArrayList<>();
        class_5250 name = class_2561.method_43473().method_10852(method_7964()).method_27692(method_7932().field_8908);
        if (method_7938()) name.method_27692(class_124.field_1056);
        list.add(name);
        method_7909().method_7851(this, player == null ? null : player.method_37908(), list, context);
        class_2499 enchantments = method_7921();
        for (int i = 0; i < enchantments.size(); i++) {
            class_2487 entry = enchantments.method_10602(i);
            class_1887 enchantment = class_7923.field_41176.method_10223(class_2960.method_12829(entry.method_10558("id")));
            if (enchantment != null) list.add(enchantment.method_8179(entry.method_10550("lvl")));
        }
        return list;
    }

    // --- Use ---

    public class_1269 method_7981(class_1838 context) { // useOnBlock
        // Passes straight to the item, while the game's ItemStack first refuses blocks an
        // adventure-mode player may not place on and counts the use as a statistic.
        return method_7909().method_7884(context);
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { // use
        return method_7909().method_7836(world, user, hand);
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { // inventoryTick
        if (!method_7960()) method_7909().method_7888(this, world, entity, slot, selected);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
