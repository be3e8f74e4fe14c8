// Stand-in for Minecraft's DirectionProperty (state.property.DirectionProperty), not the game's code.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    private final List<class_2350> values;

    public class_2753(String name, List<class_2350> values) {
        super(name, class_2350.class);
        this.values = values;
    }

    @Override
    public Collection<class_2350> method_11898() { return values; }
}
