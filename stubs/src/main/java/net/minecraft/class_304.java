// Stand-in for Minecraft's KeyBinding (client.option.KeyBinding), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A named binding of a key. Each press the host delivers to it is counted; wasPressed takes one
 * counted press at a time.
 */
public class class_304 {
    private static final Map<String, class_304> ALL = new LinkedHashMap<>();

    private final String translationKey;
    private final String category;
    private final class_3675.class_306 defaultKey;
    private class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
        this.defaultKey = type.createFromCode(code);
        this.boundKey = defaultKey;
        ALL.put(translationKey, this);
    }

    public boolean method_1436() { // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String getTranslationKey() { return translationKey; }
    public String getCategory() { return category; }
    public class_3675.class_306 getDefaultKey() { return defaultKey; }
    public class_3675.class_306 getBoundKey() { return boundKey; }
    public void setBoundKey(class_3675.class_306 key) { this.boundKey = key; }
    public int pendingPresses() { return timesPressed; }

    /** Host: one press of this binding's key, queued for wasPressed. */
    public void press() { timesPressed++; }

    /** Host: every binding created so far, by translation key. */
    public static class_304 byName(String translationKey) { return ALL.get(translationKey); }

    public static Collection<class_304> all() { return ALL.values(); }

    /**
     * Host: a keyboard key went down while no screen was open. As in the game, a key holds one
     * binding, the one made last with that key, and only it counts the press. Returns it (none
     * when the key is unbound).
     */
    public static List<class_304> onKeyPressed(class_3675.class_306 key) {
        List<class_304> hit = new ArrayList<>();
        for (class_304 binding : ALL.values()) {
            if (binding.boundKey.equals(key)) {
                hit = List.of(binding);
            }
        }
        hit.forEach(class_304::press);
        return hit;
    }

    @Override
    public String toString() { return translationKey + " [" + boundKey + ", " + category + "]"; }
}
