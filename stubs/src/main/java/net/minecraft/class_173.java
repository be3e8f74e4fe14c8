// Stand-in for Minecraft's LootContextTypes (loot.context.LootContextTypes), not the game's code.
package net.minecraft;

import java.util.Set;

public class class_173 {
    /** GIFT (guess from the daily crate's use): needs the origin, may name the entity. */
    public static final class_176 field_16235 = new class_176(Set.of(class_181.field_24424), Set.of(class_181.field_24424, class_181.field_1226));
    /** Host-only: BLOCK, for a broken block's table; only the origin (the game's adds the state and tool, which no table here reads). */
    public static final class_176 BLOCK = new class_176(Set.of(class_181.field_24424), Set.of(class_181.field_24424));
}
