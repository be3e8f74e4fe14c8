// Stand-in for Minecraft's BlockPos (util.math.BlockPos), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0); // ORIGIN

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338(class_2382 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260()); }

    public static class_2338 method_49637(double x, double y, double z) { // ofFloored
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_243 pos) { return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215()); } // ofFloored

    public class_2338 method_10069(int dx, int dy, int dz) { // add
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10081(class_2382 o) { return method_10069(o.method_10263(), o.method_10264(), o.method_10260()); } // add
    public class_2338 method_10084() { return method_10086(1); } // up
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); } // up
    public class_2338 method_10074() { return method_10087(1); } // down
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); } // down
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); } // north
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); } // south
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); } // west
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); } // east
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); } // offset

    public class_2338 method_10079(class_2350 d, int n) { // offset
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }

    public class_243 method_46558() { return class_243.method_24953(this); } // toCenterPos

    public class_2338 method_10062() { return this; } // toImmutable

    /**
     * Every position within the given radii of center, nearest first (by the sum of the axis
     * distances), as the game walks them.
     */
    public static Iterable<class_2338> method_25996(class_2338 center, int rx, int ry, int rz) { // iterateOutwards
        // The game walks these positions lazily and hands out one reused mutable position; this
        // stub builds the whole list up front instead, so each element is a separate position that
        // can be kept without calling method_10062.
        List<class_2338> out = new ArrayList<>();
        for (int dx = -rx; dx <= rx; dx++)
            for (int dy = -ry; dy <= ry; dy++)
                for (int dz = -rz; dz <= rz; dz++)
                    out.add(center.method_10069(dx, dy, dz));
        // The sort is stable, so positions at equal distance keep the dx, then dy, then dz loop
        // order, and the zero offset yields center itself rather than a copy.
        out.sort(Comparator.comparingInt(p -> p.method_19455(center)));
        return out;
    }
}
