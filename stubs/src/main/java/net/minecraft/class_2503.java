// Stand-in for Minecraft's NbtLong (nbt.NbtLong), not the game's code.
package net.minecraft;

public class class_2503 extends class_2514 {
    private final long value;

    private class_2503(long value) { this.value = value; }

    /**
     * Always new; the game reuses cached tags for -128..1024.
     */
    public static class_2503 method_23251(long value) { return new class_2503(value); } // of

    @Override public byte method_10711() { return 4; }
    @Override public Number method_10702() { return value; }
    @Override public void method_10713(java.io.DataOutput out) throws java.io.IOException { out.writeLong(value); }
    @Override public String toString() { return value + "L"; }
}
