// Stand-in for Minecraft's AbstractNbtNumber (nbt.AbstractNbtNumber), not the game's code.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    public abstract Number method_10702(); // numberValue

    public long method_10699() { return method_10702().longValue(); } // longValue
    public int method_10701() { return method_10702().intValue(); } // intValue
    public short method_10696() { return method_10702().shortValue(); } // shortValue
    public byte method_10698() { return method_10702().byteValue(); } // byteValue
    public double method_10697() { return method_10702().doubleValue(); } // doubleValue
    public float method_10700() { return method_10702().floatValue(); } // floatValue

    @Override
    public String method_10714() { return String.valueOf(method_10702()); }

    @Override
    public class_2520 method_10707() { return this; } // numbers are immutable

    @Override
    public boolean equals(Object o) {
        // Boxed equals: NaN equals NaN, 0.0 differs from -0.0; the game's NbtDouble and NbtFloat
        // use ==.
        return o != null && o.getClass() == getClass() && ((class_2514) o).method_10702().equals(method_10702());
    }

    @Override
    public int hashCode() { return method_10702().hashCode(); }
}
