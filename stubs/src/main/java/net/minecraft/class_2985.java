// Stand-in for Minecraft's PlayerAdvancementTracker (advancement.PlayerAdvancementTracker), not the game's code.
// One per player. Progress is kept by advancement id; writeNbt/readNbt carry it with the
// player's saved data. Completing an advancement with announce_to_chat tells the player in chat.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_2985 {
    @Nullable
    private final class_3222 owner;
    private final Map<class_2960, Map<String, Long>> granted = new LinkedHashMap<>();

    public class_2985(@Nullable class_3222 owner) {
        this.owner = owner;
    }

    public class_167 method_12882(class_8779 advancement) { // getProgress
        return new class_167(advancement.comp_1920().comp_1915().keySet(), granted.computeIfAbsent(advancement.comp_1919(), id -> new LinkedHashMap<>()));
    }

    /** Grants the criterion; true if it was not granted before. */
    public boolean method_12878(class_8779 advancement, String criterion) { // grantCriterion
        class_167 progress = method_12882(advancement);
        boolean wasDone = progress.method_740();
        if (!progress.obtain(criterion)) return false;
        if (!wasDone && progress.method_740()) announce(advancement.comp_1920());
        return true;
    }

    public boolean method_12883(class_8779 advancement, String criterion) { // revokeCriterion
        return method_12882(advancement).reset(criterion);
    }

    private void announce(class_161 advancement) {
        if (owner == null || advancement.title() == null || !advancement.announceToChat()) return;
        String verb = switch (advancement.frame()) {
            case "challenge" -> "has completed the challenge";
            case "goal" -> "has reached the goal";
            default -> "has made the advancement";
        };
        String name = owner.method_7334() != null ? owner.method_7334().getName() : "Player";
        owner.method_7353(class_2561.method_43470(name + " " + verb + " [" + advancement.title().getString() + "]"), false);
    }

    /** The progress as {"<advancement id>": {"<criterion>": granted time ms}}. */
    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        granted.forEach((id, criteria) -> {
            if (criteria.isEmpty()) return;
            class_2487 entry = new class_2487();
            criteria.forEach(entry::method_10544);
            nbt.method_10566(id.toString(), entry);
        });
        return nbt;
    }

    /** Replaces the progress with what writeNbt wrote. */
    public void readNbt(class_2487 nbt) {
        granted.clear();
        for (String key : nbt.method_10541()) {
            class_2960 id = class_2960.method_12829(key);
            if (id == null) continue;
            class_2487 entry = nbt.method_10562(key);
            Map<String, Long> criteria = new LinkedHashMap<>();
            for (String criterion : entry.method_10541()) criteria.put(criterion, entry.method_10537(criterion));
            granted.put(id, criteria);
        }
    }
}
