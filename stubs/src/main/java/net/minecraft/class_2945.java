// Stand-in for Minecraft's DataTracker (entity.data.DataTracker), not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) { // get
        return values.containsKey(data) ? (T) values.get(data) : data.defaultValue();
    }

    public <T> void method_12778(class_2940<T> data, T value) { // set
        values.put(data, value);
    }
}
