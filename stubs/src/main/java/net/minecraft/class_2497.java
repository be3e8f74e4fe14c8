// Stand-in for Minecraft's NbtInt (nbt.NbtInt), not the game's code.
package net.minecraft;

public class class_2497 extends class_2514 {
    private final int value;

    private class_2497(int value) { this.value = value; }

    /**
     * Always new; the game reuses cached tags for -128..1024.
     */
    public static class_2497 method_23247(int value) { return new class_2497(value); } // of

    @Override public byte method_10711() { return 3; }
    @Override public Number method_10702() { return value; }
    @Override public void method_10713(java.io.DataOutput out) throws java.io.IOException { out.writeInt(value); }
    @Override public String toString() { return value + ""; }
}
