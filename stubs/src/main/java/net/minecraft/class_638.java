// Stand-in for Minecraft's ClientWorld (client.world.ClientWorld), not the game's code. In
// single-player the client sees the integrated server's world: blocks, entities and time are
// read from it; block entities come from their update packets; particles and sounds are the
// client's own.
package net.minecraft;

import java.util.Collection;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_638 extends class_1937 {
    private class_3218 source;

    /** Joining loads the chunks: each block entity there comes with its initial chunk data. */
    public class_638(class_3218 source) {
        super(source.method_27983(), true);
        this.source = source;
        for (class_2586 be : source.blockEntities()) {
            if (method_8320(be.method_11016()).method_26204() instanceof class_2237 provider) {
                class_2586 copy = provider.method_10123(be.method_11016(), method_8320(be.method_11016()));
                if (copy == null) continue;
                method_8438(copy);
                copy.method_11014(be.method_16887());
            }
        }
    }

    public class_3218 source() { return source; }

    @Nullable
    @Override
    public MinecraftServer method_8503() { return null; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return source.method_8320(pos); }

    @Override
    public long method_8510() { return source.method_8510(); }

    @Override
    public long method_8532() { return source.method_8532(); }

    @Override
    public boolean method_8419() { return source.method_8419(); }

    @Override
    public boolean method_8546() { return source.method_8546(); }

    @Nullable
    @Override
    public class_1297 method_8469(int id) { return source.method_8469(id); }

    @Override
    public Collection<class_1297> entities() { return source.entities(); }

    @Override
    public List<? extends class_1657> method_18456() { return source.method_18456(); }

    /** Applies a block entity update: the client's copy of the block entity reads the sent data. */
    public void applyUpdate(class_2622 packet) {
        class_2586 be = method_8321(packet.method_11293());
        class_2680 state = method_8320(packet.method_11293());
        if (be == null && state.method_26204() instanceof class_2237 provider) {
            be = provider.method_10123(packet.method_11293(), state);
            if (be != null) method_8438(be);
        }
        if (be != null) be.method_11014(packet.method_11290());
    }

    /** The sky's colour at the camera: blue by day, dark by night. */
    public class_243 method_23777(class_243 cameraPos, float tickDelta) { // getSkyColor
        float brightness = method_8530() ? 1.0F : 0.1F;
        return new class_243(0.47 * brightness, 0.65 * brightness, 1.0 * brightness);
    }

    @Override
    public void tick() {
        time = source.method_8510();
        timeOfDay = source.method_8532();
        tickBlockEntities();
    }
}
