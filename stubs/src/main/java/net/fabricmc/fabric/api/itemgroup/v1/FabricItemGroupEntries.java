// Stand-in for Fabric API's FabricItemGroupEntries (itemgroup.v1), not Fabric's code.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** A tab's list of stacks, in display order. */
public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> stacks = new ArrayList<>();

    public FabricItemGroupEntries(List<class_1799> initial) {
        stacks.addAll(initial);
    }

    @Override
    public void method_45420(class_1799 stack) { // add
        stacks.add(stack);
    }

    /** Puts the new items right after the last stack of the given item, or at the end if it is absent. */
    public void addAfter(class_1935 after, class_1935... newItems) {
        class_1792 anchor = after.method_8389();
        int index = -1;
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).method_7909() == anchor) index = i;
        }
        int at = index < 0 ? stacks.size() : index + 1;
        for (class_1935 item : newItems) {
            stacks.add(at++, new class_1799(item));
        }
    }

    public List<class_1799> getDisplayStacks() {
        return stacks;
    }
}
