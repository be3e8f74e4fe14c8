// Stand-in for Minecraft's NbtCompound (nbt.NbtCompound), not the game's code.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Named NBT values. Getters return 0 / "" / an empty (unattached) compound or list when the key is
 * missing or holds another type, as the game's do.
 */
public class class_2487 implements class_2520 {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * Keys keep insertion order here, so getKeys and writing follow it; the game keeps entries in
     * a HashMap with no set order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() { }

    public Set<String> method_10541() { return entries.keySet(); } // getKeys
    public int method_10546() { return entries.size(); } // getSize
    public boolean method_33133() { return entries.isEmpty(); } // isEmpty

    public class_2520 method_10566(String key, class_2520 element) { // put
        if (element == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return entries.put(key, element);
    }

    public void method_10567(String key, byte v) { entries.put(key, class_2481.method_23233(v)); } // putByte
    public void method_10575(String key, short v) { entries.put(key, class_2516.method_23254(v)); } // putShort
    public void method_10569(String key, int v) { entries.put(key, class_2497.method_23247(v)); } // putInt
    public void method_10544(String key, long v) { entries.put(key, class_2503.method_23251(v)); } // putLong
    public void method_10548(String key, float v) { entries.put(key, class_2494.method_23244(v)); } // putFloat
    public void method_10549(String key, double v) { entries.put(key, class_2489.method_23241(v)); } // putDouble
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); } // putString
    public void method_10556(String key, boolean v) { entries.put(key, class_2481.method_23234(v)); } // putBoolean
    public void method_10539(String key, int[] v) { entries.put(key, new class_2495(v)); } // putIntArray

    public void method_25927(String key, UUID uuid) { // putUuid
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        entries.put(key, new class_2495(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public boolean method_25928(String key) { // containsUuid
        return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4;
    }

    public UUID method_25926(String key) { // getUuid
        if (!method_25928(key)) throw new IllegalArgumentException("Expected UUID-Tag to be of type 11, but found " + method_10540(key) + ".");
        int[] a = ((class_2495) entries.get(key)).method_10588();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public class_2520 method_10580(String key) { return entries.get(key); } // get

    public byte method_10540(String key) { // getType
        class_2520 e = entries.get(key);
        return e == null ? 0 : e.method_10711();
    }

    public boolean method_10545(String key) { return entries.containsKey(key); } // contains

    /** Type 99 matches any number. */
    public boolean method_10573(String key, int type) { // contains
        byte actual = method_10540(key);
        if (actual == type) return true;
        return type == 99 && actual >= 1 && actual <= 6;
    }

    private class_2514 number(String key) { return entries.get(key) instanceof class_2514 n ? n : null; }

    public byte method_10571(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10698(); } // getByte
    public short method_10568(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10696(); } // getShort
    public int method_10550(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10701(); } // getInt
    public long method_10537(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10699(); } // getLong
    public float method_10583(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10700(); } // getFloat
    public double method_10574(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10697(); } // getDouble
    public boolean method_10577(String key) { return method_10571(key) != 0; } // getBoolean

    public String method_10558(String key) { // getString
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    public int[] method_10561(String key) { // getIntArray
        return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0];
    }

    public class_2487 method_10562(String key) { // getCompound
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under key if its elements have the given type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) { // getList
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type)) return l;
        return new class_2499();
    }

    public void method_10551(String key) { entries.remove(key); } // remove

    /** Deep copy. */
    public class_2487 method_10553() { // copy
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() { return method_10553(); } // copy

    /** Merges source into this compound: nested compounds merge, everything else is replaced by a copy. */
    public class_2487 method_10543(class_2487 source) { // copyFrom
        source.entries.forEach((k, v) -> {
            if (v instanceof class_2487 c && entries.get(k) instanceof class_2487 mine) mine.method_10543(c);
            else entries.put(k, v.method_10707());
        });
        return this;
    }

    @Override public byte method_10711() { return 10; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().method_10711());
            out.writeUTF(e.getKey());
            e.getValue().method_10713(out);
        }
        out.writeByte(0);
    }

    static class_2487 readPayload(DataInput in, int depth) throws IOException {
        class_2487 nbt = new class_2487();
        byte type;
        while ((type = in.readByte()) != 0) {
            String key = in.readUTF();
            nbt.entries.put(key, class_2520.read(type, in, depth + 1));
        }
        return nbt;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Keys are written in insertion order; the game's string form sorts them first, so
        // {b:1,a:2} here prints as {a:2,b:1} in the game.
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String k = e.getKey();
            sb.append(SIMPLE_KEY.matcher(k).matches() ? k : class_2519.method_10706(k)).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
}
