// Stand-in for Minecraft's PlayerEntity (entity.player.PlayerEntity), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import org.jetbrains.annotations.Nullable;

/**
 * A player: inventory (its hands and armor are the equipment), abilities, experience levels,
 * item cooldowns, and a log of the chat and action-bar messages sent to it.
 */
public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    public class_1703 field_7512; // currentScreenHandler
    public int field_7520; // experienceLevel
    protected final List<Message> messages = new ArrayList<>();

    /** A line the player was shown: in chat, or over the hotbar (the action bar). */
    public record Message(class_2561 text, boolean actionBar) {
    }

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile method_7334() { return profile; } // getGameProfile

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }

    public class_1661 method_31548() { return inventory; } // getInventory

    public class_1656 method_31549() { return abilities; } // getAbilities

    public class_1796 method_7357() { return itemCooldownManager; } // getItemCooldownManager

    public boolean method_7337() { return abilities.field_7477; } // isCreative

    public void method_7316(int levels) { // addExperienceLevels
        field_7520 = Math.max(0, field_7520 + levels);
    }

    // --- Messages ---

    public void method_7353(class_2561 message, boolean overlay) { // sendMessage
        messages.add(new Message(message, overlay));
    }

    public List<Message> messages() { return messages; }

    // --- Equipment through the inventory ---

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            default -> inventory.field_7548.get(slot.method_5927());
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.field_7547.set(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            default -> inventory.field_7548.set(slot.method_5927(), stack);
        }
    }

    @Override
    public Iterable<class_1799> method_5661() { return inventory.field_7548; }

    // --- Drops ---

    @Nullable
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { // dropItem
        return method_7329(stack, false, retainOwnership);
    }

    /** Throws the stack from the eyes in the look direction; the thrower cannot pick it up for 2 seconds. */
    @Nullable
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) { // dropItem
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        item.method_18799(method_5720().method_1021(0.3));
        method_37908().method_8649(item);
        return item;
    }

    // --- Combat ---

    /** Creative players take no damage; others as any living entity. */
    @Override
    public boolean method_5679(class_1282 source) {
        return super.method_5679(source) || abilities.field_7477 || abilities.field_7480;
    }

    /**
     * A melee hit: the held item's attack damage (plus strength, minus weakness); when the
     * target takes it, the item's postHit runs.
     */
    public void method_7324(class_1297 target) { // attack
        class_1799 stack = method_6047();
        float damage = stack.method_7909().attackDamage();
        class_1293 strength = method_6112(class_1294.field_5910);
        if (strength != null) damage += 3.0F * (strength.method_5578() + 1);
        class_1293 weakness = method_6112(class_1294.field_5911);
        if (weakness != null) damage -= 4.0F * (weakness.method_5578() + 1);
        method_6104(class_1268.field_5808);
        if (damage > 0 && target.method_5643(method_48923().method_48802(this), damage) && target instanceof class_1309 living) {
            stack.method_7909().method_7873(stack, living, this);
        }
    }

    // --- Tick ---

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.method_7903();
        inventory.method_7381();
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        super.method_5647(nbt);
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
        nbt.method_10569("XpLevel", field_7520);
        nbt.method_10556("Creative", abilities.field_7477);
        return nbt;
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        inventory.method_7397(nbt.method_10554("Inventory", 10));
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
        field_7520 = nbt.method_10550("XpLevel");
        abilities.field_7477 = nbt.method_10577("Creative");
    }
}
