// Stand-in for Minecraft's NbtList (nbt.NbtList), not the game's code.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of NBT values that all have one type (fixed by the first one added). */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();
    private byte type;

    public class_2499() { }

    @Override public class_2520 get(int i) { return values.get(i); }
    @Override public int size() { return values.size(); }

    @Override
    public class_2520 set(int i, class_2520 element) {
        check(element);
        return values.set(i, element);
    }

    @Override
    public void add(int i, class_2520 element) {
        check(element);
        values.add(i, element);
    }

    @Override
    public class_2520 remove(int i) {
        class_2520 old = values.remove(i);
        if (values.isEmpty()) type = 0;
        return old;
    }

    @Override
    public void clear() {
        values.clear();
        type = 0;
    }

    private void check(class_2520 element) {
        if (element.method_10711() == 0) throw new UnsupportedOperationException("Invalid tag type 0");
        if (type == 0) type = element.method_10711();
        else if (type != element.method_10711())
            throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + type);
    }

    public byte method_10601() { return type; } // getHeldType

    public class_2487 method_10602(int i) { // getCompound
        return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10603(int i) { // getList
        return i >= 0 && i < size() && get(i) instanceof class_2499 l ? l : new class_2499();
    }

    public String method_10608(int i) { // getString
        if (i < 0 || i >= size()) return "";
        class_2520 e = get(i);
        return e instanceof class_2519 ? e.method_10714() : e.toString();
    }

    public int method_10600(int i) { return i >= 0 && i < size() && get(i) instanceof class_2497 n ? n.method_10701() : 0; } // getInt
    public short method_10609(int i) { return i >= 0 && i < size() && get(i) instanceof class_2516 n ? n.method_10696() : 0; } // getShort
    public float method_10604(int i) { return i >= 0 && i < size() && get(i) instanceof class_2494 n ? n.method_10700() : 0; } // getFloat
    public double method_10611(int i) { return i >= 0 && i < size() && get(i) instanceof class_2489 n ? n.method_10697() : 0; } // getDouble

    @Override public byte method_10711() { return 9; }

    @Override
    public class_2520 method_10707() { return method_10612(); } // copy

    public class_2499 method_10612() { // copy
        class_2499 copy = new class_2499();
        for (class_2520 e : values) copy.add(e.method_10707());
        return copy;
    }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(values.isEmpty() ? 0 : type);
        out.writeInt(values.size());
        for (class_2520 e : values) e.method_10713(out);
    }

    /**
     * Only nesting depth is limited here; the game's reader also charges the bytes it reads to a
     * size tracker and throws once its quota is passed.
     */
    static class_2499 readPayload(DataInput in, int depth) throws IOException {
        byte type = in.readByte();
        int size = in.readInt();
        if (type == 0 && size > 0) throw new IOException("Missing type on ListTag");
        class_2499 list = new class_2499();
        for (int i = 0; i < size; i++) list.add(class_2520.read(type, in, depth + 1));
        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) sb.append(i == 0 ? "" : ",").append(values.get(i));
        return sb.append(']').toString();
    }
}
