// Stand-in for Minecraft's LootContextParameters (loot.context.LootContextParameters), not the game's code.
package net.minecraft;

public class class_181 {
    public static final class_169<class_1297> field_1226 = new class_169<>(new class_2960("minecraft", "this_entity")); // THIS_ENTITY
    public static final class_169<class_243> field_24424 = new class_169<>(new class_2960("minecraft", "origin")); // ORIGIN
}
