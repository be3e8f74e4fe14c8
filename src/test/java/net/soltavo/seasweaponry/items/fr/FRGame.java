package net.soltavo.seasweaponry.items.fr;

import java.util.List;

import net.fabricmc.loader.launch.GameSession;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.soltavo.seasweaponry.TestGame;

/** A fresh game per test (JUnit makes one instance per test) and the player's inputs. */
abstract class FRGame {
    final GameSession g = TestGame.start();
    final class_3222 p = g.player;
    final class_3218 w = p.method_51469();

    class_1642 zombie(int x, int z) {
        return class_1299.ZOMBIE.method_47821(w, new class_2338(x, 64, z), class_3730.field_16462);
    }

    /** Puts the item in the hand; a tick lets the client copy it. */
    class_1799 hold(class_1792 item, class_1268 hand) {
        p.method_6122(hand, new class_1799(item));
        g.tick();
        return p.method_5998(hand);
    }

    class_1799 hold(class_1792 item) {
        return hold(item, class_1268.field_5808);
    }

    class_1269 use(boolean sneak) {
        p.method_5660(sneak);
        return g.useItem(p, class_1268.field_5808);
    }

    /** A melee hit, then the 10 ticks after which the target can be hurt again. */
    void hit(class_1309 target) {
        g.attack(p, target);
        g.tick(10);
    }

    boolean cooling(class_1792 item) {
        return p.method_7357().method_7904(item);
    }

    static int amp(class_1309 e, class_1291 effect) {
        class_1293 s = e.method_6112(effect);
        return s == null ? -1 : s.method_5578();
    }

    List<String> shown() {
        return p.messages().stream().map(class_1657.Message::text).map(t -> t.getString()).toList();
    }
}
