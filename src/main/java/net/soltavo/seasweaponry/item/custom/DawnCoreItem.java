package net.soltavo.seasweaponry.item.custom;

import net.minecraft.class_1792;

/**
 * The Dawn Core given by the ritual; it has no behaviour of its own.
 */
public class DawnCoreItem extends class_1792 {

    public DawnCoreItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
