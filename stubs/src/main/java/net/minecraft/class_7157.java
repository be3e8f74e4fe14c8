// Stand-in for Minecraft's CommandRegistryAccess (command.CommandRegistryAccess), not the game's code.
package net.minecraft;

public class class_7157 {
}
