// Stand-in for Minecraft's ParticleType (particle.ParticleType), not the game's code.
package net.minecraft;

public class class_2396<T extends class_2394> {
    private final class_2960 id;

    protected class_2396(class_2960 id) { this.id = id; }

    /** The type's id (the game keeps it in its particle registry). */
    public class_2960 id() { return id; }

    @Override
    public String toString() { return id.toString(); }
}
