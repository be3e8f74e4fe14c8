// Stand-in for Minecraft's ParticleEffect (particle.ParticleEffect), not the game's code.
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295(); // getType

    /** The type's id and the effect's parameters, as the game's particle command reads them. */
    String method_10293(); // asString
}
