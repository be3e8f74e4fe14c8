// Stand-in for Minecraft's UseAction (util.UseAction), not the game's code.
package net.minecraft;

public enum class_1839 {
    field_8952, // NONE
    field_8950, // EAT
    field_8946, // DRINK
    field_8949, // BLOCK
    field_8953, // BOW (the mod's charged weapons)
    field_8951, // SPEAR
    field_8947, // CROSSBOW
    field_27079; // SPYGLASS
}
