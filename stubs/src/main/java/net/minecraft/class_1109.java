// Stand-in for Minecraft's PositionedSoundInstance (client.sound.PositionedSoundInstance), not the game's code.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_3414 sound;
    private final String category;
    private final float volume;
    private final float pitch;

    public class_1109(class_3414 sound, String category, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** A sound heard everywhere alike (not placed in the world), in the MASTER category. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) { // master
        return new class_1109(sound, "master", volume, pitch);
    }

    @Override public class_3414 getSound() { return sound; }
    @Override public float getVolume() { return volume; }
    @Override public float getPitch() { return pitch; }
    @Override public String getCategory() { return category; }
}
