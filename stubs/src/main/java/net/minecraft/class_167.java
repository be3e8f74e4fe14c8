// Stand-in for Minecraft's AdvancementProgress (advancement.AdvancementProgress), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class class_167 {
    private final List<String> criteria;
    /** Criterion name to the time (ms) it was granted; shared with the tracker that saves it. */
    private final Map<String, Long> obtained;

    public class_167(Collection<String> criteria, Map<String, Long> obtained) {
        this.criteria = List.copyOf(criteria);
        this.obtained = obtained;
    }

    /** Done when it has criteria and every one is granted. */
    public boolean method_740() { // isDone
        return !criteria.isEmpty() && obtained.keySet().containsAll(criteria);
    }

    public boolean isAnyObtained() {
        return criteria.stream().anyMatch(obtained::containsKey);
    }

    /** Grants a criterion of this advancement; false when unknown or already granted. */
    public boolean obtain(String name) {
        if (!criteria.contains(name) || obtained.containsKey(name)) return false;
        obtained.put(name, System.currentTimeMillis());
        return true;
    }

    public boolean reset(String name) {
        return obtained.remove(name) != null;
    }

    public List<String> obtainedCriteria() {
        List<String> list = new ArrayList<>();
        for (String name : criteria) if (obtained.containsKey(name)) list.add(name);
        return list;
    }

    public List<String> unobtainedCriteria() {
        List<String> list = new ArrayList<>();
        for (String name : criteria) if (!obtained.containsKey(name)) list.add(name);
        return list;
    }
}
