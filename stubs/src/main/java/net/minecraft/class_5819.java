// Stand-in for Minecraft's Random (util.math.random.Random), not the game's code.
package net.minecraft;

/** A seeded random; create(seed) gives the same numbers for the same seed. */
public interface class_5819 {
    int method_43054(); // nextInt
    int method_43048(int bound); // nextInt
    long method_43055(); // nextLong
    boolean method_43056(); // nextBoolean
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble
    double method_43059(); // nextGaussian
    void method_43052(long seed); // setSeed

    /** min..max, both included. */
    default int method_43051(int min, int max) { return min + method_43048(max - min + 1); } // nextBetween

    default double method_43385(double mode, double deviation) { return mode + deviation * (method_43058() - method_43058()); } // nextTriangular

    class_5819 method_43053(); // split

    static class_5819 method_43047() { return new Seeded(new java.util.Random().nextLong()); } // create

    static class_5819 method_43049(long seed) { return new Seeded(seed); } // create

    final class Seeded implements class_5819 {
        private final java.util.Random random;

        /**
         * Backed by java.util.Random, which allows use from several threads at once, whereas the
         * game's seeded random crashes when two threads draw from it together.
         */
        Seeded(long seed) { this.random = new java.util.Random(seed); }

        @Override public int method_43054() { return random.nextInt(); }

        @Override
        public int method_43048(int bound) {
            if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
            return random.nextInt(bound);
        }

        @Override public long method_43055() { return random.nextLong(); }
        @Override public boolean method_43056() { return random.nextBoolean(); }
        @Override public float method_43057() { return random.nextFloat(); }
        @Override public double method_43058() { return random.nextDouble(); }
        @Override public double method_43059() { return random.nextGaussian(); }
        @Override public void method_43052(long seed) { random.setSeed(seed); }
        @Override public class_5819 method_43053() { return new Seeded(random.nextLong()); }
    }
}
