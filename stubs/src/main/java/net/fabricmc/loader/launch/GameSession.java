// Stand-in for the game itself as the loader starts it (Fabric Loader's launcher), not Fabric's or
// Minecraft's code: boots the mod, makes the integrated server and the client, and does the host's
// part of each player action.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/**
 * One single-player game: the integrated server with its overworld and end, one player, and the
 * client playing as that player. The mod is booted once per process, as the loader does.
 */
public final class GameSession {
    private static boolean booted;

    public final Path saveDirectory;
    public final MinecraftServer server;
    public final class_310 client;
    public class_3222 player; // the player at the client's keyboard (see playAs)

    private GameSession(Path saveDirectory, String playerName) {
        this.saveDirectory = saveDirectory;
        this.server = new MinecraftServer(saveDirectory);
        server.start();
        this.player = server.addPlayer(playerName);
        this.client = class_310.method_1551();
        client.joinWorld(player);
    }

    /** Calls the mod's entrypoints (main, client, data generation) once, as the loader does at start. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        // The game's Bootstrap fills the vanilla registries before the mod starts: the status effects' too.
        class_1294.field_5904.getClass();
        FabricLoaderStandIn.runMain();
        FabricLoaderStandIn.runClient();
        FabricLoaderStandIn.runDatagen();
        class_310.method_1551().reloadResources();
    }

    /** A new game in the directory (what is saved there is loaded), with the player of that name. */
    public static GameSession start(Path saveDirectory, String playerName) {
        boot();
        return new GameSession(saveDirectory, playerName);
    }

    /** A new game in a fresh directory. */
    public static GameSession startFresh(Path saveDirectory) {
        deleteTree(saveDirectory);
        return start(saveDirectory, "Player");
    }

    /** Saves, leaves and opens the same world again, as quitting to the title screen and back does. */
    public GameSession reload() {
        server.save();
        client.disconnect();
        return start(saveDirectory, player.method_7334().getName());
    }

    /** A second player joins the integrated server (it has no client of its own). */
    public class_3222 addPlayer(String name) {
        return server.addPlayer(name);
    }

    /**
     * The one client now plays as that player (another person at the keyboard): its screen closes,
     * it joins as them, and the player actions act as them. The mod's client state stays as it is
     * (it is one client program).
     */
    public void playAs(class_3222 other) {
        client.disconnect();
        client.joinWorld(other);
        player = other;
    }

    // --- Time ---

    /**
     * One game tick: the server's (its queued tasks first), then the client's, then one frame of
     * the open screen, as the game draws each frame (here 20 frames a second, so delta 1 tick).
     */
    public void tick() {
        server.tick();
        client.tick();
        client.render(1.0F);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    // --- Player actions (the host's part of each) ---

    /** A command typed in chat by the player. Returns the command's result. */
    public int command(class_3222 who, String command) {
        return server.method_3734().method_44252(class_2168.ofPlayer(server, who), command);
    }

    /** A command run from the server console; its errors are returned. */
    public class_2168 consoleCommand(String command) {
        class_2168 source = class_2168.ofConsole(server);
        server.method_3734().method_44252(source, command);
        return source;
    }

    /**
     * Right-click with the item in the hand, on both sides: the client's copy first, then the
     * server's. A cooling-down item does nothing; Fabric's UseItemCallback may decide; else the
     * item's use, whose resulting stack goes into the hand.
     */
    public class_1269 useItem(class_1657 who, class_1268 hand) {
        if (who == player && client.field_1724 != null) useItemOn(client.field_1724, hand);
        return useItemOn(who, hand);
    }

    private static class_1269 useItemOn(class_1657 who, class_1268 hand) {
        class_1937 world = who.method_37908();
        class_1799 stack = who.method_5998(hand);
        if (stack.method_7960() || who.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(who, world, hand);
        if (result.method_5467() != class_1269.field_5811) return result.method_5467();
        result = stack.method_7913(world, who, hand);
        if (who.method_5998(hand) == stack) who.method_6122(hand, result.method_5466());
        return result.method_5467();
    }

    /** Lets go of the use key: an item being used (a drawn bow, a charged weapon) is released. */
    public void releaseUse(class_1657 who) {
        if (who == player && client.field_1724 != null) client.field_1724.method_6075();
        who.method_6075();
    }

    /**
     * Right-click on a block face, on both sides: UseBlockCallback, then the block's onUse, then
     * (unless on cooldown) the held stack's useOnBlock.
     */
    public class_1269 useBlock(class_1657 who, class_1268 hand, class_2338 pos, class_2350 side) {
        if (who == player && client.field_1724 != null) useBlockOn(client.field_1724, hand, pos, side);
        return useBlockOn(who, hand, pos, side);
    }

    private static class_1269 useBlockOn(class_1657 who, class_1268 hand, class_2338 pos, class_2350 side) {
        class_1937 world = who.method_37908();
        class_243 hitPos = class_243.method_24953(pos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);
        class_3965 hit = new class_3965(hitPos, side, pos, false);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(who, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_1799 stack = who.method_5998(hand);
        boolean skipBlock = who.method_5715() && (!who.method_6047().method_7960() || !who.method_6079().method_7960());
        if (!skipBlock) {
            result = world.method_8320(pos).method_26174(world, who, hand, hit);
            if (result != class_1269.field_5811) return result;
        }
        if (stack.method_7960() || who.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        return stack.method_7981(new class_1838(world, who, hand, stack, hit));
    }

    /** Right-click on an entity: interactAt, then interact. */
    public class_1269 useEntity(class_1657 who, class_1268 hand, class_1297 target) {
        class_1269 result = target.method_5664(who, class_243.field_1353, hand);
        if (result != class_1269.field_5811) return result;
        return target.method_5688(who, hand);
    }

    /** A melee hit on the entity. */
    public void attack(class_1657 who, class_1297 target) {
        who.method_7324(target);
    }

    /**
     * Takes a crafted item out of the result slot: onCraft runs on both sides (the client's copy
     * first, as the crafting screen runs on both), then it goes to the inventory.
     */
    public class_1799 craft(class_1657 who, class_1799 result) {
        if (who == player && client.field_1724 != null) result.method_7909().method_7843(result.method_7972(), client.field_1687, client.field_1724);
        result.method_7909().method_7843(result, who.method_37908(), who);
        class_1799 copy = result.method_7972();
        who.method_31548().method_7398(result);
        return copy;
    }

    static void deleteTree(Path dir) {
        if (!Files.exists(dir)) return;
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path p : paths.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The entities of the player's world, for looking one up by id. */
    public List<class_1297> entities() {
        return List.copyOf(player.method_37908().entities());
    }
}
