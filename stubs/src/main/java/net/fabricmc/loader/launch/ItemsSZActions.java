// Stand-in for the game's part of some player inputs (Fabric Loader's launcher), not Fabric's code:
// session actions for pressing a bound key, a second player, an arrow in flight and the model a
// held stack is drawn with.
package net.fabricmc.loader.launch;

import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

final class ItemsSZActions {
    private ItemsSZActions() {
    }

    static void register(Launcher l) {
        l.register("key", "key <binding name>: presses a bound key (e.g. key.seasweaponry.awaken); a tick handles it",
                (c, a) -> c.out().println(c.session().client.pressKeyBinding(a[0]) ? "(pressed)" : "(no binding " + a[0] + ")"));
        l.register("presskey", "presskey <GLFW key code>: presses a keyboard key (88 is X); with no screen open, the one binding that holds the key counts it",
                (c, a) -> c.session().client.pressKey(Integer.parseInt(a[0])));
        l.register("join", "join <name> <x> <y> <z>: a second player joins and stands there", (c, a) -> {
            class_3222 other = c.session().addPlayer(a[0]);
            other.method_20620(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            c.out().println("  " + Launcher.status(other));
        });
        l.register("arrow", "arrow <x> <y> <z> <vx> <vy> <vz>: an arrow flies from there (as a dispenser shoots one)", (c, a) -> {
            class_1667 arrow = new class_1667(net.minecraft.class_1299.field_6122, c.session().player.method_37908());
            arrow.method_5814(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            arrow.method_18800(Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
            c.session().player.method_37908().method_8649(arrow);
            c.out().println("  " + Launcher.status(arrow));
        });
        l.register("model", "model: draws the held stack in the hand and in an inventory slot, with the model used", (c, a) -> {
            class_1799 held = c.session().player.method_6047();
            c.out().println("  in hand: " + c.session().client.method_1480().renderInHand(held, false));
            c.out().println("  in GUI: " + c.session().client.method_1480().renderInGui(held));
        });
    }
}
