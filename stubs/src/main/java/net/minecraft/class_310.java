// Stand-in for Minecraft's MinecraftClient (client.MinecraftClient), not the game's code.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * The one client. The host joins it to the integrated server (its player, world and the server's
 * player it plays as), then drives it: tick, render, key presses and mouse clicks.
 */
public class class_310 {
    private static class_310 instance;

    public class_638 field_1687; // world
    public class_315 field_1690 = new class_315(); // options
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public final class_327 textRenderer = new class_327();

    private final class_1041 window = new class_1041(854, 480);
    private final class_918 itemRenderer = new class_918(new class_763(new class_1092()));
    private final class_1144 soundManager = new class_1144();
    private final class_976 headFeatureRenderer = new class_976();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_3222 serverPlayer;
    private class_634 networkHandler;
    private class_332 lastFrame;
    private int mouseX;
    private int mouseY;

    protected class_310() { }

    public static synchronized class_310 method_1551() { // getInstance
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_918 method_1480() { return itemRenderer; } // getItemRenderer
    public class_1144 method_1483() { return soundManager; } // getSoundManager
    public class_1041 method_22683() { return window; } // getWindow

    public void method_1507(class_437 screen) { // setScreen
        class_437 old = field_1755;
        if (old != null && old != screen) old.removed();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    /** Queues a task for the client thread; the host runs queued tasks at the start of each client tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** The integrated server's player that this client plays as (null when not in a world). */
    public class_3222 serverPlayer() { return serverPlayer; }

    public class_634 networkHandler() { return networkHandler; }

    // ----- host -----

    /** Host: joins the integrated server's world as this server player (the client's world and player mirror it). */
    public void joinWorld(class_3222 serverPlayer) {
        class_638 world = new class_638(serverPlayer.method_51469());
        joinWorld(new class_746(world, serverPlayer), world, serverPlayer);
    }

    /** Host: joins the world as the given players (the client's own and the server's one for it). */
    public void joinWorld(class_746 player, class_638 world, class_3222 serverPlayer) {
        this.field_1724 = player;
        this.field_1687 = world;
        this.serverPlayer = serverPlayer;
        this.networkHandler = new class_634(this);
    }

    /** Host: leaves the world; the screen closes. */
    public void disconnect() {
        method_1507(null);
        this.field_1724 = null;
        this.field_1687 = null;
        this.serverPlayer = null;
        this.networkHandler = null;
    }

    /** Host: (re)loads resources, i.e. the models, running the model loading plugins. */
    public void reloadResources() {
        itemRenderer.getModels().method_3303().reload();
    }

    /** Host: runs queued tasks in order while the queue has any, as the server does. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /**
     * Host: one client tick: the queued tasks, the open screen's tick, the client world (its player
     * takes the server player's state, then ticks), then Fabric's END_CLIENT_TICK.
     */
    public void tick() {
        runTasks();
        // The server moved the player into another world (a portal): the client joins that world anew.
        if (serverPlayer != null && field_1687 != null && field_1687.source() != serverPlayer.method_51469()) joinWorld(serverPlayer);
        if (field_1755 != null) field_1755.method_25393();
        if (field_1687 != null) {
            if (field_1724 != null) {
                field_1724.syncFromServer();
                field_1724.method_5773();
            }
            field_1687.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host: draws one frame of the open screen at the mouse position; returns its draw calls (null with no screen). */
    public class_332 render(float delta) {
        if (field_1755 == null) return null;
        class_332 context = new class_332(this);
        field_1755.method_25394(context, mouseX, mouseY, delta);
        lastFrame = context;
        return context;
    }

    /**
     * Host: draws the client player's held items as a world frame does: main hand right, off hand
     * left, in first or third person as the perspective option says. Returns what was drawn.
     */
    public java.util.List<class_918.Drawn> renderHands() {
        java.util.List<class_918.Drawn> out = new java.util.ArrayList<>();
        if (field_1724 == null) return out;
        boolean firstPerson = field_1690.getPerspective().isFirstPerson();
        class_918.Drawn main = itemRenderer.renderAs(field_1724.method_6047(), firstPerson ? class_811.field_4322 : class_811.field_4320, false);
        class_918.Drawn off = itemRenderer.renderAs(field_1724.method_6079(), firstPerson ? class_811.field_4321 : class_811.field_4323, true);
        if (main != null) out.add(main);
        if (off != null) out.add(off);
        return out;
    }

    /** Host: runs the head layer of an entity's renderer for one frame; returns the head stack drawn, or null. */
    public class_1799 renderHeadLayer(class_1309 entity) {
        return headFeatureRenderer.renderFor(entity);
    }

    /** Host: the last frame drawn by render. */
    public class_332 lastFrame() { return lastFrame; }

    public void moveMouse(int x, int y) {
        this.mouseX = x;
        this.mouseY = y;
    }

    /** Host: a mouse click on the open screen at x,y (0 = left button); false when nothing took it. */
    public boolean click(double x, double y, int button) {
        moveMouse((int) x, (int) y);
        return field_1755 != null && field_1755.method_25402(x, y, button);
    }

    /**
     * Host: a keyboard key (GLFW key code) goes down. An open screen gets it (Esc closes it when it
     * allows); with no screen open, the key bindings bound to it count a press.
     */
    public void pressKey(int keyCode) {
        if (field_1755 != null) {
            field_1755.keyPressed(keyCode, 0, 0);
        } else if (keyCode != class_3675.field_16237.method_1444()) {
            class_304.onKeyPressed(class_3675.class_307.field_1668.createFromCode(keyCode));
        }
    }

    /**
     * Host: the player presses the named binding (e.g. "key.seas-weaponry.open_skills"), as if it
     * alone were bound to the key pressed: with a screen open the screen gets its key; otherwise
     * only that binding counts the press, so bindings that share a default key can each be pressed.
     * Returns false for an unknown name.
     */
    public boolean pressKeyBinding(String translationKey) {
        class_304 binding = class_304.byName(translationKey);
        if (binding == null) return false;
        int code = binding.getBoundKey().method_1444();
        if (field_1755 != null) {
            if (code != class_3675.field_16237.method_1444()) pressKey(code);
        } else {
            binding.press();
        }
        return true;
    }

    /** Host: resizes the window; an open screen is laid out again for the new size. */
    public void setWindowSize(int scaledWidth, int scaledHeight) {
        window.setScaledSize(scaledWidth, scaledHeight);
        if (field_1755 != null) field_1755.method_25423(this, scaledWidth, scaledHeight);
    }
}
