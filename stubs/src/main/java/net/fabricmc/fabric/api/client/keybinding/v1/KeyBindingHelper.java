// Stand-in for Fabric API's KeyBindingHelper (client.keybinding.v1), not Fabric's code.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : REGISTERED) {
            if (existing.getTranslationKey().equals(keyBinding.getTranslationKey())) {
                throw new IllegalArgumentException("Attempted to register two key bindings with equal ID: " + keyBinding.getTranslationKey() + "!");
            }
        }
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.getBoundKey();
    }

    /**
     * Not in Fabric's KeyBindingHelper: returns the live registration list.
     */
    public static List<class_304> registered() {
        return REGISTERED;
    }
}
