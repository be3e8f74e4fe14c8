/*
 * Adds no behavior: the constructor only forwards its settings to class_2248.
 */
package net.soltavo.seasweaponry.block.custom;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class ChargedSoulSoilBlock extends class_2248 {

    public ChargedSoulSoilBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
