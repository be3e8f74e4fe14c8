// Stand-in for Minecraft's PlayerScreenHandler (screen.PlayerScreenHandler), not the game's code:
// the player's own inventory screen. Slots: 0 craft result, 1-4 craft grid, 5-8 armor (head to
// feet), 9-35 main inventory, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1657 player) {
        super(0);
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < 5; i++) method_7621(new class_1735());
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inventory, 39 - i));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(inventory, i));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i));
        method_7621(new class_1735(inventory, 40));
    }
}
