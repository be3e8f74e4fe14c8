// Stand-in for Minecraft's SpawnReason (entity.SpawnReason), not the game's code.
package net.minecraft;

public enum class_3730 {
    field_16467, // guess: MOB_SUMMONED
    field_16462  // COMMAND
}
