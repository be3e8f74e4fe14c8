// Stand-in for the game's part of some player inputs (Fabric Loader's launcher), not Fabric's code:
// session actions for the open screen (click, look, Esc), the client's sounds, real time passing,
// the entities about and the client playing as another player.
package net.fabricmc.loader.launch;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1297;
import net.minecraft.class_332;
import net.minecraft.class_3222;

final class CrateActions {
    private CrateActions() {
    }

    static void register(Launcher l) {
        l.register("clickat", "clickat <x> <y>: a left click on the open screen at x,y", (c, a) -> c.out().println(
                c.session().client.click(Double.parseDouble(a[0]), Double.parseDouble(a[1]), 0) ? "(taken)" : "(not taken)"));
        l.register("screen", "screen: draws a frame of the open screen and prints its draw calls", (c, a) -> {
            class_332 frame = c.session().client.render(1.0F);
            if (frame == null) {
                c.out().println("  no screen open");
                return;
            }
            c.out().println("  " + c.session().client.field_1755.getClass().getSimpleName() + " \"" + c.session().client.field_1755.getTitle().getString() + "\"");
            for (class_332.Call call : frame.calls()) c.out().println("  " + call);
            if (!frame.missingTextures().isEmpty()) c.out().println("  missing textures " + frame.missingTextures());
        });
        l.register("esc", "esc: presses Escape (the open screen may refuse to close)", (c, a) -> {
            c.session().client.pressKey(256);
            c.out().println("  screen: " + (c.session().client.field_1755 == null ? "none" : c.session().client.field_1755.getClass().getSimpleName()));
        });
        l.register("sounds", "sounds: the sounds the client played since last asked, by name", (c, a) -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (class_1113 s : c.session().client.method_1483().played()) counts.merge(class_1144.describe(s).split(" ")[0], 1, Integer::sum);
            counts.forEach((k, n) -> c.out().println("  " + k + " x" + n));
            c.session().client.method_1483().clear();
        });
        l.register("wait", "wait <seconds>: real time passes, the game ticking 20 times a second", (c, a) -> {
            long start = System.currentTimeMillis();
            int ticks = (int) Math.round(Double.parseDouble(a[0]) * 20);
            for (int i = 1; i <= ticks; i++) {
                c.session().tick();
                // A tick that runs late is followed by the next at once, with no limit, so every
                // tick asked for runs. The game's server instead skips ticks once it falls more
                // than two seconds behind.
                long late = start + i * 50L - System.currentTimeMillis();
                if (late > 0) Thread.sleep(late);
            }
        });
        l.register("count", "count: how many entities of each type are in the player's world", (c, a) -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (class_1297 e : c.session().entities()) counts.merge(e.method_5864().id(), 1, Integer::sum);
            counts.forEach((k, n) -> c.out().println("  " + k + " x" + n));
        });
        l.register("playas", "playas <name>: the client now plays as that (joined) player", (c, a) -> {
            for (class_3222 p : c.session().server.method_3760().method_14571()) {
                if (p.method_5477().getString().equals(a[0])) {
                    c.session().playAs(p);
                    return;
                }
            }
            throw new IllegalArgumentException("No player " + a[0] + " (join first)");
        });
    }
}
