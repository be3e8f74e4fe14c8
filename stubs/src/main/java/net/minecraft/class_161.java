// Stand-in for Minecraft's Advancement (advancement.Advancement), not the game's code.
// comp_1915 maps each criterion name to its trigger id. Every criterion is required.
// The display part (title, description, frame, announce_to_chat) is null-free only when the
// advancement has a display.
package net.minecraft;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public record class_161(Map<String, String> comp_1915, @Nullable class_2561 title, @Nullable class_2561 description,
                        String frame, boolean announceToChat) { // comp_1915: criteria
}
