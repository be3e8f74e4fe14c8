// Stand-in for Minecraft's NbtIo (nbt.NbtIo), not the game's code. Reads and writes a compound in
// the game's binary NBT layout (a root compound with an empty name), plain or gzipped.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507 {
    private class_2507() { }

    public static void write(class_2487 nbt, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        nbt.method_10713(out);
    }

    public static class_2487 read(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (class_2487) class_2520.read(type, in, 0);
    }

    public static void writeCompressed(class_2487 nbt, OutputStream stream) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)))) {
            write(nbt, out);
        }
    }

    public static class_2487 readCompressed(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)))) {
            return read(in);
        }
    }

    /** Writes the file whole (to a temporary file, then moved over the old one). */
    public static void writeCompressed(class_2487 nbt, Path file) throws IOException {
        // Creates missing folders and swaps in a .tmp sibling; the game's writeCompressed(Path)
        // does neither and writes the file in place with SYNC, WRITE, CREATE and
        // TRUNCATE_EXISTING.
        Path parent = file.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        try (OutputStream out = Files.newOutputStream(tmp)) {
            writeCompressed(nbt, out);
        }
        Files.move(tmp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    public static class_2487 readCompressed(Path file) throws IOException {
        try (InputStream in = Files.newInputStream(file)) {
            return readCompressed(in);
        }
    }

    /** Writes the file uncompressed and whole (to a temporary file, then moved over the old one). */
    public static void write(class_2487 nbt, Path file) throws IOException {
        // Likewise the game's write(Path) writes straight to the file and creates no folders.
        Path parent = file.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            write(nbt, out);
        }
        Files.move(tmp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    public static class_2487 read(Path file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file)))) {
            return read(in);
        }
    }

    /** The compound as uncompressed NBT bytes. */
    public static byte[] toBytes(class_2487 nbt) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(nbt, new DataOutputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    public static class_2487 fromBytes(byte[] bytes) {
        try {
            return read(new DataInputStream(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
