// Stand-in for Minecraft's ServerBossBar (entity.boss.ServerBossBar), not the game's code. Every
// bar made is listed so the session can show the bars a player sees.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_3213 extends class_1259 {
    private static final List<class_3213> ALL = Collections.synchronizedList(new ArrayList<>());

    private final Set<class_3222> players = new LinkedHashSet<>();
    private boolean visible = true;

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(UUID.randomUUID(), name, color, style);
        ALL.add(this);
    }

    public void method_14088(class_3222 player) { players.add(player); } // addPlayer

    public void method_14089(class_3222 player) { players.remove(player); } // removePlayer

    public void method_14094() { players.clear(); } // clearPlayers

    public Collection<class_3222> method_14092() { return Collections.unmodifiableCollection(players); } // getPlayers

    public boolean method_14093() { return visible; } // isVisible

    public void method_14091(boolean visible) { this.visible = visible; } // setVisible

    /** The visible bars this player is on, oldest first. */
    public static List<class_3213> shownTo(class_3222 player) {
        List<class_3213> shown = new ArrayList<>();
        synchronized (ALL) {
            for (class_3213 bar : ALL) if (bar.visible && bar.players.contains(player)) shown.add(bar);
        }
        return shown;
    }
}
