package net.soltavo.seasweaponry.event;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.soltavo.seasweaponry.block.ModBlocks;

public class InventoryLockHandler {
    /**
     * Use-item check that fails only when the corrupted horns occupy the head slot and the held
     * item is class_1738 armor for the head slot. Head items of any other type still pass.
     */
    public static class_1271<class_1799> onRightClickItem(class_1657 player, class_1937 world, class_1268 hand) {
        // Dead players skip the lock checks
        if (player.method_29504() || player.method_6032() <= 0) {
            return class_1271.method_22430(player.method_5998(hand));
        }

        class_1799 handStack = player.method_5998(hand);
        class_1799 headStack = player.method_6118(class_1304.field_6169);

        // --- DYNAMIC ARMOR PARITY CHECK ---
        // Equipping other headgear is refused while the corrupted horns are worn
        if (headStack.method_31574(ModBlocks.CORRUPTED_HORNS.method_8389())) {
            if (handStack.method_7909() instanceof class_1738 armorItem) {
                if (armorItem.method_7685() == class_1304.field_6169) {
                    return class_1271.method_22431(handStack);
                }
            }
        }
        // Everything else passes through
        return class_1271.method_22430(handStack);
    }
}
