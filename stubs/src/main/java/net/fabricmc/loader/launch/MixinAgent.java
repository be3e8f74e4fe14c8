// Stand-in for Fabric Loader's launcher (the part that starts Mixin), not Fabric's code.
package net.fabricmc.loader.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Java agent: starts Mixin with the mixin configs of fabric.mod.json and applies them as Minecraft's classes load. */
public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        JsonObject mod = FabricLoaderStandIn.readModJson();
        if (mod.has("mixins")) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        // Single-player runs both sides in one process; without a side the "client" list is skipped.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        if (StandInMixinService.phaseConsumer == null || StandInMixinService.transformerFactory == null) {
            throw new IllegalStateException("Mixin did not wire/offer the stand-in service");
        }
        StandInMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                    ProtectionDomain protectionDomain, byte[] classfileBuffer) {
                if (className == null || classBeingRedefined != null || !className.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String name = className.replace('/', '.');
                    return transformer.transformClassBytes(name, name, classfileBuffer);
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unmixed.
                    System.err.println("Mixin failed on " + className + "; halting.");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
