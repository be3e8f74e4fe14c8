// Stand-in for Minecraft's PacketByteBuf (network.PacketByteBuf), not the game's code. A growable
// byte buffer with a write index and a read index, laid out as the game's packets are: VarInt
// lengths, UTF-8 strings, big-endian ints, nameless NBT.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private static final int MAX_STRING_LENGTH = 32767;
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    public class_2540() { this(new byte[64], 0); }

    private class_2540(byte[] data, int writerIndex) {
        this.data = data;
        this.writerIndex = writerIndex;
    }

    /** A new buffer holding the bytes written so far, to be read from the start (what the other side receives). */
    public class_2540 copyForDelivery() {
        return new class_2540(Arrays.copyOf(data, Math.max(writerIndex, 1)), writerIndex);
    }

    public int readableBytes() { return writerIndex - readerIndex; }
    public int readerIndex() { return readerIndex; }
    public int writerIndex() { return writerIndex; }

    // --- bytes ---

    public class_2540 writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readerIndex + 1 > writerIndex)
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
        return data[readerIndex++];
    }

    public class_2540 writeBytes(byte[] bytes) {
        for (byte b : bytes) writeByte(b);
        return this;
    }

    public byte[] readBytes(int length) {
        if (length < 0 || readerIndex + length > writerIndex)
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + length + ") exceeds writerIndex(" + writerIndex + ")");
        byte[] out = Arrays.copyOfRange(data, readerIndex, readerIndex + length);
        readerIndex += length;
        return out;
    }

    public class_2540 writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    // --- numbers ---

    public class_2540 method_53002(int v) { // writeInt
        return writeByte(v >>> 24).writeByte(v >>> 16).writeByte(v >>> 8).writeByte(v);
    }

    public int readInt() {
        if (readerIndex + 4 > writerIndex)
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(4) exceeds writerIndex(" + writerIndex + ")");
        return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | readByte() & 0xFF;
    }

    public class_2540 method_10804(int v) { // writeVarInt
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int method_10816() { // readVarInt
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    // --- strings and ids ---

    public class_2540 method_10814(String s) { // writeString
        // Throws IllegalArgumentException, where the game's writeString throws Netty's
        // EncoderException for an overlong string.
        if (s.length() > MAX_STRING_LENGTH)
            throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + MAX_STRING_LENGTH + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        return writeBytes(bytes);
    }

    public String method_19772() { return method_10800(MAX_STRING_LENGTH); } // readString

    public String method_10800(int maxLength) { // readString
        int length = method_10816();
        // These checks throw IllegalStateException where the game throws Netty's DecoderException,
        // so handlers that catch that will miss them.
        if (length > maxLength * 3)
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        if (length < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
        String s = new String(readBytes(length), StandardCharsets.UTF_8);
        if (s.length() > maxLength)
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); } // writeIdentifier
    public class_2960 method_10810() { return new class_2960(method_10800(MAX_STRING_LENGTH)); } // readIdentifier

    // --- NBT and item stacks ---

    /** A nameless compound (type byte then payload), or a single 0 byte for null. */
    public class_2540 method_10794(class_2487 nbt) { // writeNbt
        if (nbt == null) return writeByte(0);
        try (DataOutputStream out = new DataOutputStream(asOutput())) {
            out.writeByte(10);
            nbt.method_10713(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /**
     * No byte quota, and a non-compound gives an IOException wrapped as UncheckedIOException; the
     * game's readNbt limits packets to 2097152 bytes and throws DecoderException.
     */
    public class_2487 method_10798() { // readNbt
        try {
            DataInputStream in = new DataInputStream(asInput());
            byte type = in.readByte();
            if (type == 0) return null;
            if (type != 10) throw new IOException("Expected a compound tag, got type " + type);
            return (class_2487) class_2520.read(type, in, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** false for an empty stack; else true and the stack's own NBT (id, Count, tag). */
    public class_2540 method_10793(class_1799 stack) { // writeItemStack
        if (stack == null || stack.method_7960()) return writeBoolean(false);
        writeBoolean(true);
        // The game's writeItemStack sends the item's registry id as a VarInt, a count byte and
        // only the stack's tag, so these bytes differ.
        return method_10794(stack.method_7953(new class_2487()));
    }

    public class_1799 method_10819() { // readItemStack
        if (!readBoolean()) return class_1799.field_8037;
        class_2487 nbt = method_10798();
        return nbt == null ? class_1799.field_8037 : class_1799.method_7915(nbt);
    }

    private OutputStream asOutput() {
        return new OutputStream() {
            @Override public void write(int b) { writeByte(b); }
        };
    }

    private InputStream asInput() {
        return new InputStream() {
            @Override public int read() { return readableBytes() > 0 ? readByte() & 0xFF : -1; }
        };
    }

    @Override
    public String toString() { return "PacketByteBuf(ridx: " + readerIndex + ", widx: " + writerIndex + ")"; }
}
