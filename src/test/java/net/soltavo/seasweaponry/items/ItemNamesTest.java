/*
 * Walks the whole item registry, keeps the entries in the "seas-weaponry" namespace, and checks
 * that each one's display name is a real name rather than a translation key and that the same
 * string opens its tooltip. It then checks the count of such items and a few known tooltip lines.
 */
package net.soltavo.seasweaponry.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_7923;
import net.soltavo.seasweaponry.item.ModItems;

/** F0: every item of the mod shows a name (never a bare translation key) heading its tooltip. */
class ItemNamesTest extends ItemTest {
    @Test
    void everyItemShowsItsNameAndTooltip() {
        int items = 0;
        for (class_1792 item : class_7923.field_41178) {
            // The registry holds every item in the game, so entries whose id namespace is not
            // "seas-weaponry" are skipped; only the rest are counted toward the 75 checked below.
            if (!class_7923.field_41178.method_10221(item).method_12836().equals("seas-weaponry")) continue;
            items++;
            class_1799 stack = new class_1799(item);
            String name = stack.method_7964().getString();
            // A name beginning "item." or "block." is what the text looks like when no translation
            // was found for the key.
            assertFalse(name.isBlank() || name.startsWith("item.") || name.startsWith("block."), name);
            assertEquals(name, tooltip(stack).get(0));
        }
        // This count must change whenever a mod item is added or removed.
        assertEquals(75, items);
        assertEquals("Tier: LEGENDARY", tooltip(new class_1799(ModItems.AIR_ORB)).get(1));
        assertEquals("Grants Dragon Eyes: Permanent Night Vision.", tooltip(new class_1799(ModItems.DRAGON_NETHERITE_HELMET)).get(1));
        assertEquals(List.of("Jade Ore"), tooltip(new class_1799(class_7923.field_41178.method_10223(new net.minecraft.class_2960("seas-weaponry", "jade_ore")))));
    }

    /**
     * Builds the tooltip for the client's player with the class_1836.field_41070 flag and turns
     * each line into a plain string.
     */
    private List<String> tooltip(class_1799 stack) {
        return stack.method_7950(game.client.field_1724, class_1836.field_41070).stream().map(class_2561::getString).toList();
    }
}
