// Stand-in for Minecraft's ClientPlayerEntity (client.network.ClientPlayerEntity), not the game's
// code. In single-player the client's player mirrors the integrated server's player: each client
// tick it copies its position, look, health, level, effects' flags, item cooldowns, the end of an
// item use and a copy of each inventory stack; what is shown to it lands in the same message log
// as the server player's.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_7334());
        this.serverPlayer = serverPlayer;
        syncFromServer();
    }

    public class_3222 serverPlayer() { return serverPlayer; }

    /** What the server would have sent this tick. */
    public void syncFromServer() {
        method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), serverPlayer.method_36454(), serverPlayer.method_36455());
        method_18799(serverPlayer.method_18798());
        method_24830(serverPlayer.method_24828());
        method_5660(serverPlayer.method_5715());
        method_5648(serverPlayer.method_5767());
        method_5996(class_5134.field_23716).method_6192(serverPlayer.method_5996(class_5134.field_23716).method_6201());
        method_6033(serverPlayer.method_6032());
        field_7520 = serverPlayer.field_7520;
        method_31549().field_7477 = serverPlayer.method_31549().field_7477;
        class_1661 mine = method_31548(), theirs = serverPlayer.method_31548();
        mine.field_7545 = theirs.field_7545;
        for (int i = 0; i < theirs.method_5439(); i++) mine.method_5447(i, theirs.method_5438(i).method_7972());
        method_7357().copyFrom(serverPlayer.method_7357());
        if (!serverPlayer.method_6115()) clearActiveItem();
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        serverPlayer.method_7353(message, overlay);
    }

    /** The client player ticks its item use, its items and its own item cooldowns on the client side only; the server owns its state. */
    @Override
    public void method_5773() {
        field_6012++;
        tickActiveItem();
        method_7357().method_7903();
        method_31548().method_7381();
    }
}
