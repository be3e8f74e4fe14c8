// Stand-in for Minecraft's SoundManager (client.sound.SoundManager), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Records the sounds played on the client, in order (nothing is heard). */
public class class_1144 {
    private final List<class_1113> played = new ArrayList<>();

    public void method_4873(class_1113 sound) { // play
        played.add(sound);
    }

    /** Host: the sounds played so far, oldest first. */
    public List<class_1113> played() { return played; }

    public void clear() { played.clear(); }

    /** Host: one line a sound, e.g. "ui.button.click master pitch=0.50 volume=0.60". */
    public static String describe(class_1113 s) {
        return String.format(java.util.Locale.ROOT, "%s %s pitch=%.2f volume=%.2f",
                soundName(s.getSound()), s.getCategory(), s.getPitch(), s.getVolume());
    }

    static String soundName(class_3414 sound) {
        return sound == null ? "null" : String.valueOf(sound.method_14833());
    }
}
