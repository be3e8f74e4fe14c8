// Stand-in for the game's launcher (Fabric Loader's), not Fabric's code: starts a single-player
// game and reads the player's actions from standard input, one a line, printing what the player
// would see.
package net.fabricmc.loader.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Reads actions such as {@code command /claimdaily}, {@code tick 20}, {@code status} and prints
 * the chat and action-bar lines the player gets after each. {@code help} lists the actions.
 */
public final class Launcher {
    /** One kind of line the player can type. */
    @FunctionalInterface
    public interface Action {
        void run(Launcher console, String[] args) throws Exception;
    }

    private final Map<String, Action> actions = new LinkedHashMap<>();
    private final Map<String, String> usage = new LinkedHashMap<>();
    private final PrintStream out;
    private GameSession session;
    private final Map<class_1657, Integer> seenMessages = new java.util.HashMap<>(); // by player at the keyboard

    public Launcher(GameSession session, PrintStream out) {
        this.session = session;
        this.out = out;
        registerBasics();
        ItemActions.register(this);
        ItemsSZActions.register(this);
        WorldActions.register(this);
        EnchantActions.register(this);
        CrateActions.register(this);
        ItemsFRActions.register(this);
    }

    /**
     * Fabric Loader's own launchers hand control to the game's main class and its window, while
     * this one starts a fresh session in the folder given as the first argument ("run" when there
     * is none). It then runs one action per input line until "quit" or the end of input, skipping
     * blank lines and lines that start with #.
     */
    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args.length > 0 ? args[0] : "run");
        GameSession session = GameSession.startFresh(dir);
        Launcher console = new Launcher(session, System.out);
        System.out.println("Ready: " + session.player.method_5477().getString() + " (#" + session.player.method_5628() + ") in "
                + session.player.method_37908().method_27983().method_29177() + ". Type help for the actions.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (line.trim().equals("quit")) break;
            System.out.println("> " + line.trim());
            console.run(line.trim());
        }
    }

    public GameSession session() { return session; }

    public PrintStream out() { return out; }

    /** Adds an action; later issues add theirs the same way. */
    public void register(String name, String help, Action action) {
        actions.put(name, action);
        usage.put(name, help);
    }

    /** Runs one line, then prints the messages the player got from it. */
    public void run(String line) {
        String[] words = line.split("\\s+");
        Action action = actions.get(words[0]);
        try {
            if (action == null) {
                out.println("Unknown action: " + words[0] + " (type help)");
            } else {
                action.run(this, Arrays.copyOfRange(words, 1, words.length));
            }
        } catch (Exception e) {
            out.println("Error: " + e);
        }
        printNewMessages();
    }

    public void printNewMessages() {
        List<class_1657.Message> messages = session.player.messages();
        for (int i = seenMessages.getOrDefault(session.player, 0); i < messages.size(); i++) {
            class_1657.Message m = messages.get(i);
            out.println((m.actionBar() ? "[action bar] " : "[chat] ") + m.text().getString());
        }
        seenMessages.put(session.player, messages.size());
    }

    // --- Lookups for actions ---

    public class_1297 entity(String idOrPlayer) {
        if (idOrPlayer.equals("player") || idOrPlayer.equals("me")) return session.player;
        int id = Integer.parseInt(idOrPlayer.replace("#", ""));
        for (class_1937 world : session.server.method_3738()) {
            class_1297 found = world.method_8469(id);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("No entity #" + id);
    }

    public static class_1799 stack(String itemId, int count) {
        // A bare item id is looked up under seas-weaponry first and only then under minecraft. The
        // game's own ids take the minecraft namespace for a bare name, so here an id found in both
        // resolves to the mod's item.
        class_2960 id = new class_2960(itemId.contains(":") ? itemId : "seas-weaponry:" + itemId);
        if (!class_7923.field_41178.method_10250(id)) id = new class_2960("minecraft", itemId);
        if (!class_7923.field_41178.method_10250(id)) throw new IllegalArgumentException("Unknown item " + itemId);
        return new class_1799(class_7923.field_41178.method_10223(id), count);
    }

    public static class_2338 pos(String[] args, int from) {
        return new class_2338(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
    }

    public static class_1268 hand(String[] args, int at) {
        return args.length > at && args[at].startsWith("off") ? class_1268.field_5810 : class_1268.field_5808;
    }

    /** One line describing an entity: id, type, place, health, effects and flags. */
    public static String status(class_1297 e) {
        StringBuilder sb = new StringBuilder();
        sb.append('#').append(e.method_5628()).append(' ').append(e.method_5864().id());
        if (e.method_5797() != null) sb.append(" \"").append(e.method_5797().getString()).append('"');
        sb.append(String.format(" at (%.2f, %.2f, %.2f) in %s", e.method_23317(), e.method_23318(), e.method_23321(), e.method_37908().method_27983().method_29177()));
        sb.append(String.format(" vel (%.2f, %.2f, %.2f)", e.method_18798().field_1352, e.method_18798().field_1351, e.method_18798().field_1350));
        if (e instanceof class_1309 living) {
            sb.append(String.format(" health %.1f/%.1f", living.method_6032(), living.method_6063()));
            if (living.method_6067() > 0) sb.append(String.format(" absorption %.1f", living.method_6067()));
            if (living.method_29504()) sb.append(" DEAD");
            for (class_1293 effect : living.method_6026()) sb.append(" [").append(effect).append(']');
        }
        if (e.method_31481()) sb.append(" removed");
        if (e.method_5809()) sb.append(" burning ").append(e.method_20802());
        if (e.method_32312() > 0) sb.append(" frozen ").append(e.method_32312());
        if (e.method_5767()) sb.append(" invisible");
        if (e.method_5715()) sb.append(" sneaking");
        if (!e.method_5752().isEmpty()) sb.append(" tags ").append(e.method_5752());
        if (e instanceof net.minecraft.class_1308 mob && mob.method_5968() != null) sb.append(" target #").append(mob.method_5968().method_5628());
        if (e instanceof class_1657 player) {
            sb.append(" level ").append(player.field_7520);
            sb.append(" holding ").append(player.method_6047()).append(" / ").append(player.method_6079());
            sb.append(" head ").append(player.method_6118(net.minecraft.class_1304.field_6169));
        }
        return sb.toString();
    }

    // --- The basic actions ---

    private void registerBasics() {
        register("help", "lists the actions", (c, a) -> usage.forEach((k, v) -> out.println(k + ": " + v)));
        register("tick", "tick [n]: lets n game ticks pass (1)", (c, a) -> session.tick(a.length > 0 ? Integer.parseInt(a[0]) : 1));
        register("status", "status [#id|player]: one line on the player or an entity", (c, a) -> {
            class_1297 e = entity(a.length > 0 ? a[0] : "player");
            out.println(status(e));
            if (e instanceof class_3222 p) {
                for (class_3213 bar : class_3213.shownTo(p)) {
                    out.println(String.format("  boss bar \"%s\" %.0f%%", bar.method_5414().getString(), bar.method_5412() * 100));
                }
            }
        });
        register("command", "command /text: the player types a command", (c, a) -> {
            int result = session.command(session.player, String.join(" ", a));
            out.println("(result " + result + ")");
        });
        register("console", "console /text: the server console runs a command", (c, a) -> {
            class_2168 source = session.consoleCommand(String.join(" ", a));
            for (class_2561 error : source.errors()) out.println("[console error] " + error.getString());
            for (class_2561 line : source.feedback()) out.println("[console] " + line.getString());
        });
        register("give", "give <item> [count]: puts an item in the inventory", (c, a) -> {
            session.player.method_31548().method_7398(stack(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 1));
        });
        register("hold", "hold <item> [off]: puts an item in the main (or off) hand", (c, a) -> {
            session.player.method_6122(hand(a, 1), a[0].equals("nothing") ? class_1799.field_8037 : stack(a[0], 1));
        });
        register("slot", "slot <0-8>: selects a hotbar slot", (c, a) -> session.player.method_31548().field_7545 = Integer.parseInt(a[0]));
        register("use", "use [off]: right-click with the held item", (c, a) -> out.println("(" + session.useItem(session.player, hand(a, 0)) + ")"));
        register("release", "release: lets go of right-click", (c, a) -> session.releaseUse(session.player));
        register("useon", "useon <x> <y> <z> [side] [off]: right-click a block face (side: up, north...)", (c, a) -> {
            class_2350 side = a.length > 3 && class_2350.method_10168(a[3]) != null ? class_2350.method_10168(a[3]) : class_2350.field_11036;
            out.println("(" + session.useBlock(session.player, hand(a, a.length - 1), pos(a, 0), side) + ")");
        });
        register("interact", "interact <#id> [off]: right-click an entity", (c, a) -> out.println("(" + session.useEntity(session.player, hand(a, 1), entity(a[0])) + ")"));
        register("hit", "hit <#id>: a melee hit with the held item", (c, a) -> {
            class_1297 target = entity(a[0]);
            session.attack(session.player, target);
            out.println(status(target));
        });
        register("sneak", "sneak on|off", (c, a) -> session.player.method_5660(!a[0].equals("off")));
        register("tp", "tp <x> <y> <z>: moves the player", (c, a) -> session.player.method_20620(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2])));
        register("aim", "aim <yaw> <pitch>: turns the player", (c, a) -> {
            session.player.method_36456(Float.parseFloat(a[0]));
            session.player.method_36457(Float.parseFloat(a[1]));
        });
        register("level", "level <n>: sets the player's experience level", (c, a) -> session.player.field_7520 = Integer.parseInt(a[0]));
        register("save", "save: saves the world", (c, a) -> session.server.save());
        register("reload", "reload: saves, leaves and opens the world again", (c, a) -> {
            session = session.reload();
            seenMessages.put(session.player, session.player.messages().size());
        });
        register("tooltip", "tooltip: the held item's name and tooltip, as the client shows them", (c, a) -> {
            session.client.field_1724.syncFromServer();
            for (class_2561 line : session.client.field_1724.method_6047().method_7950(session.client.field_1724, class_1836.field_41070)) out.println("  " + line.getString());
        });
        register("inventory", "inventory: the non-empty slots", (c, a) -> {
            for (int i = 0; i < session.player.method_31548().method_5439(); i++) {
                class_1799 s = session.player.method_31548().method_5438(i);
                if (!s.method_7960()) out.println("  slot " + i + ": " + s + (s.method_7985() ? " " + s.method_7969() : ""));
            }
        });
    }
}
