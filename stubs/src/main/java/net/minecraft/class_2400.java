// Stand-in for Minecraft's DefaultParticleType (particle.DefaultParticleType), not the game's code.
package net.minecraft;

/** A particle without parameters: the type is its own effect. */
public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(class_2960 id) { super(id); }

    @Override public class_2400 method_10295() { return this; }
    @Override public String method_10293() { return id().toString(); }
}
