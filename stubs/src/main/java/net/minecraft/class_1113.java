// Stand-in for Minecraft's SoundInstance (client.sound.SoundInstance), not the game's code.
package net.minecraft;

public interface class_1113 {
    class_3414 getSound();
    float getVolume();
    float getPitch();
    String getCategory();
}
