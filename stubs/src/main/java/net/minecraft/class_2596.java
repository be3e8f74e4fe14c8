// Stand-in for Minecraft's Packet (network.packet.Packet), not the game's code.
package net.minecraft;

public interface class_2596<T> {
}
