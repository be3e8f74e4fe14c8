// Stand-in for the game's part of what the client shows (Fabric Loader's launcher), not Fabric's
// code: the client's own copy of the held item, and what the worlds on both sides drew and played.
package net.fabricmc.loader.launch;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;

final class ItemsFRActions {
    private ItemsFRActions() {
    }

    static void register(Launcher l) {
        l.register("client", "client: the client's copy of the held item: its name and its first letter's style", (c, a) -> {
            class_310 client = c.session().client;
            class_1799 held = client.field_1724.method_6047();
            class_2561 name = held.method_7964();
            List<class_2561> letters = name.method_10855();
            c.out().println("  in " + client.field_1687.method_27983().method_29177() + " holds " + held + " named \"" + name.getString() + "\""
                    + (letters.isEmpty() ? "" : " first letter " + letters.get(0).method_10866()));
        });
        l.register("fx", "fx: the sounds and particles of the player's world (server) and of the client's world since the last look", (c, a) -> {
            print(c, "server", c.session().player.method_37908());
            print(c, "client", c.session().client.field_1687);
        });
    }

    private static void print(Launcher c, String side, class_1937 world) {
        Map<String, Long> sounds = new TreeMap<>();
        for (String s : world.sounds()) sounds.merge(s, 1L, Long::sum);
        c.out().println("  " + side + " sounds " + sounds);
        c.out().println("  " + side + " particles " + new TreeMap<>(world.particles()));
        world.clearEffects();
    }
}
