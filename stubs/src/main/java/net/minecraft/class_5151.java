// Stand-in for Minecraft's Equipment (item.Equipment), not the game's code.
package net.minecraft;

public interface class_5151 {
    class_1304 method_7685(); // getSlotType

    /** The slot a stack is worn in: its item's, or its block's when the block is equipment. */
    static class_5151 method_7986(class_1799 stack) { // fromStack
        class_1792 item = stack.method_7909();
        if (item instanceof class_5151 equipment) return equipment;
        if (item instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_5151 equipment) return equipment;
        return null;
    }
}
