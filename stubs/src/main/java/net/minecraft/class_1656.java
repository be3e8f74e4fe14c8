// Stand-in for Minecraft's PlayerAbilities (entity.player.PlayerAbilities), not the game's code.
package net.minecraft;

public class class_1656 {
    public boolean field_7477; // creativeMode
    public boolean field_7480; // invulnerable
}
