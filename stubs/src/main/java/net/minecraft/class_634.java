// Stand-in for Minecraft's ClientPlayNetworkHandler (client.network.ClientPlayNetworkHandler), not the game's code.
package net.minecraft;

/** The client's end of the connection to the (integrated) server. */
public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    public class_310 getClient() { return client; }
}
