// Stand-in for the game's part of world handling (Fabric Loader's launcher), not Fabric's code:
// session actions for blocks, time and weather, mobs' state, killing, inventory clicks, block
// entity data, the client's block entity and head layer drawing, and what a world recorded.
package net.fabricmc.loader.launch;

import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

final class WorldActions {
    private WorldActions() {
    }

    static void register(Launcher l) {
        // This calls the world's breakBlock with drops on and no breaking entity. A player's break
        // in the game goes through the player and the held tool, so none of that counts here.
        l.register("break", "break <x> <y> <z>: the player breaks the block", (c, a) -> world(c).method_22352(Launcher.pos(a, 0), true));
        l.register("block", "block <x> <y> <z>: the block state there", (c, a) -> c.out().println("  " + world(c).method_8320(Launcher.pos(a, 0))));
        l.register("weather", "weather clear|rain|thunder", (c, a) -> world(c).method_27910(0, 6000, !a[0].equals("clear"), a[0].equals("thunder")));
        l.register("speed", "speed [#id]: the movement speed attribute, its base and its modifiers", (c, a) -> {
            var speed = ((class_1309) c.entity(a.length > 0 ? a[0] : "player")).method_5996(net.minecraft.class_5134.field_23719);
            c.out().println(String.format("  movement speed %.3f (base %.3f)", speed.method_6194(), speed.method_6201()));
            for (var m : speed.method_6195()) c.out().println("  modifier " + m.method_6185() + " " + m.method_6186() + " " + m.method_6182());
        });
        // The amplifier defaults to 0 as with /effect give. Unlike that command, which takes 30
        // seconds when none are given, the seconds here must be given and are turned into ticks at
        // 20 a second.
        l.register("effect", "effect <id> <seconds> [amplifier] [#id]: gives the player (or the mob) the effect, as /effect give does", (c, a) -> {
            class_1309 target = (class_1309) c.entity(a.length > 3 ? a[3] : "player");
            target.method_6092(new net.minecraft.class_1293(effect(a[0]), Integer.parseInt(a[1]) * 20, a.length > 2 ? Integer.parseInt(a[2]) : 0));
        });
        l.register("haseffect", "haseffect <#id|player> <id> ...: whether the entity has each effect (shown or not)", (c, a) -> {
            class_1309 target = (class_1309) c.entity(a[0]);
            for (int i = 1; i < a.length; i++) c.out().println("  " + a[i] + ": " + (target.method_6059(effect(a[i])) ? "yes" : "no"));
        });
        l.register("biome", "biome <id> [nether|end]: the placed features added to that biome", (c, a) -> {
            var key = net.minecraft.class_5321.method_29179(net.minecraft.class_5321.method_29180(new class_2960("worldgen/biome")), new class_2960(a[0]));
            for (String f : BiomeModifications.featuresOf(new BiomeSelectionContext(key, a.length == 1))) c.out().println("  " + f);
        });
        l.register("sky", "sky: the time of day and the weather of the player's world", (c, a) -> {
            class_3218 w = world(c);
            c.out().println("  time of day " + w.method_8532() + (w.method_8530() ? " (day)" : " (night)") + (w.method_8546() ? ", thunder" : w.method_8419() ? ", rain" : ", clear"));
        });
        l.register("goto", "goto <overworld|the_end> <x> <y> <z>: moves the player to that world", (c, a) -> {
            class_3218 target = null;
            for (class_3218 w : c.session().server.method_3738()) if (w.method_27983().method_29177().method_12832().equals(a[0])) target = w;
            c.session().player.method_48105(target, Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), java.util.Set.of(), 0, 0);
        });
        // Only the tamed flag is set and no owner is recorded. Taming by a player in the game also
        // makes that player the owner.
        l.register("tame", "tame <#id>: the player tames the mob", (c, a) -> ((class_1451) c.entity(a[0])).method_6173(true));
        l.register("baby", "baby <#id>: makes the mob young", (c, a) -> ((class_1451) c.entity(a[0])).method_5614(-24000));
        // Only the custom name is set. A name tag used in the game also makes a mob persistent and
        // uses up the tag.
        l.register("name", "name <#id> <text>: names the mob (as a name tag does)", (c, a) -> c.entity(a[0]).method_5665(class_2561.method_43470(String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)))));
        l.register("kill", "kill <#id>: the player lands a killing blow", (c, a) -> {
            class_1309 target = (class_1309) c.entity(a[0]);
            target.method_5643(target.method_48923().method_48802(c.session().player), target.method_6032() + target.method_6067());
            c.out().println("  " + Launcher.status(target));
        });
        l.register("click", "click <slot> [button]: clicks a slot of the open inventory (pick up or put down)", (c, a) -> {
            var handler = c.session().player.field_7512;
            int syncs = handler.syncCount();
            handler.method_7593(Integer.parseInt(a[0]), a.length > 1 ? Integer.parseInt(a[1]) : 0, class_1713.field_7790, c.session().player);
            c.out().println("  slot " + a[0] + ": " + handler.method_7611(Integer.parseInt(a[0])).method_7677() + ", cursor: " + handler.method_34255()
                    + (handler.syncCount() > syncs ? " (screen resynced)" : ""));
        });
        l.register("nbt", "nbt <x> <y> <z> | nbt <#id>: the saved data of a block entity or an entity", (c, a) -> {
            if (a.length >= 3) {
                class_2586 be = world(c).method_8321(Launcher.pos(a, 0));
                c.out().println("  " + (be == null ? "no block entity" : be.method_38244()));
            } else {
                c.out().println("  " + c.entity(a[0]).method_5647(new class_2487()));
            }
        });
        l.register("entities", "entities: a status line of every entity in the player's world but the player", (c, a) -> {
            for (class_1297 e : world(c).entities()) if (e != c.session().player) c.out().println("  " + Launcher.status(e) + (e instanceof net.minecraft.class_1542 item ? " stack " + item.method_6983() : ""));
        });
        l.register("renderblock", "renderblock <x> <y> <z> [tickDelta]: the client draws that block entity for one frame", (c, a) -> {
            class_310 client = c.session().client;
            class_2586 be = client.field_1687.method_8321(Launcher.pos(a, 0));
            int before = client.method_1480().drawn().size();
            boolean drawn = be != null && class_5616.render(be, a.length > 3 ? Float.parseFloat(a[3]) : 0);
            c.out().println("  " + (be == null ? "no block entity on the client" : drawn ? "drawn" : "no renderer"));
            var list = client.method_1480().drawn();
            for (int i = before; i < list.size(); i++) c.out().println("  " + list.get(i));
        });
        l.register("headlayer", "headlayer: the client draws the player's head layer for one frame", (c, a) -> {
            class_1799 drawn = c.session().client.renderHeadLayer(c.session().client.field_1724);
            c.out().println("  head layer drew " + (drawn == null ? "nothing" : drawn));
        });
    }

    private static net.minecraft.class_1291 effect(String id) {
        class_2960 key = new class_2960(id.contains(":") ? id : "minecraft:" + id);
        if (!class_7923.field_41174.method_10250(key)) throw new IllegalArgumentException("Unknown effect " + id);
        return class_7923.field_41174.method_10223(key);
    }

    private static class_3218 world(Launcher c) {
        return c.session().player.method_51469();
    }

    /** The state with the properties given as name=value in a[from..] (for the place action). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static class_2680 withProperties(class_2680 state, String[] a, int from) {
        for (int i = from; i < a.length; i++) {
            String[] kv = a[i].split("=");
            class_2769 property = state.method_11656().keySet().stream().filter(p -> p.method_11899().equals(kv[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No property " + kv[0]));
            Object value = ((java.util.Collection<?>) property.method_11898()).stream().filter(v -> v.toString().equals(kv[1])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No value " + kv[1] + " for " + kv[0]));
            state = state.method_11657(property, (Comparable) value);
        }
        return state;
    }
}
