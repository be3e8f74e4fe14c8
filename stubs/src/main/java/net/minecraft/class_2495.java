// Stand-in for Minecraft's NbtIntArray (nbt.NbtIntArray), not the game's code.
package net.minecraft;

import java.util.Arrays;

/**
 * Not a list here, unlike the game's NbtIntArray, which is a list of NbtInt elements.
 */
public class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) { this.value = value; }

    public int[] method_10588() { return value; } // getIntArray

    @Override public byte method_10711() { return 11; }
    @Override public class_2520 method_10707() { return new class_2495(value.clone()); }

    @Override
    public void method_10713(java.io.DataOutput out) throws java.io.IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < value.length; i++) sb.append(i == 0 ? "" : ",").append(value[i]);
        return sb.append(']').toString();
    }

    @Override public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
}
