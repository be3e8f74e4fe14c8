// Stand-in for Minecraft's Properties (state.property.Properties), not the game's code.
package net.minecraft;

import java.util.List;

public class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing", // HORIZONTAL_FACING
            List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
}
