/*
 * Contract for a server-side action run for one player in one world.
 */
package net.soltavo.seasweaponry.skill;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public interface Skill {
    void execute(class_3218 world, class_3222 player);
}
