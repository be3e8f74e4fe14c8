// Stand-in for Minecraft's NbtElement (nbt.NbtElement), not the game's code.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One NBT value. Type ids as the game numbers them: 1 byte, 2 short, 3 int, 4 long, 5 float,
 * 6 double, 8 string, 9 list, 10 compound, 11 int array; 99 in a contains check means "any number".
 */
public interface class_2520 {
    byte method_10711(); // getType

    class_2520 method_10707(); // copy

    /** The value as plain text (a string's own text, a number's digits, else the SNBT form). */
    default String method_10714() { return toString(); } // asString

    /** Writes the payload (no type byte, no name), in the game's binary NBT layout. */
    void method_10713(DataOutput out) throws IOException; // write

    /** Reads a payload of the given type, as written by method_10713. */
    static class_2520 read(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        return switch (type) {
            case 1 -> class_2481.method_23233(in.readByte());
            case 2 -> class_2516.method_23254(in.readShort());
            case 3 -> class_2497.method_23247(in.readInt());
            case 4 -> class_2503.method_23251(in.readLong());
            case 5 -> class_2494.method_23244(in.readFloat());
            case 6 -> class_2489.method_23241(in.readDouble());
            case 8 -> class_2519.method_23256(in.readUTF());
            case 9 -> class_2499.readPayload(in, depth);
            case 10 -> class_2487.readPayload(in, depth);
            case 11 -> {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                yield new class_2495(values);
            }
            default -> throw new IOException("Unknown NBT type " + type);
        };
    }
}
