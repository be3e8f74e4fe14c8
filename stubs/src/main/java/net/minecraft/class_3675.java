// Stand-in for Minecraft's InputUtil (client.util.InputUtil), not the game's code.
package net.minecraft;

public class class_3675 {
    public static final class_3675.class_306 field_16237 = new class_306(class_307.field_1668, -1); // UNKNOWN_KEY

    /** A key: its kind and its GLFW code (-1 for none). */
    public static class class_306 {
        private final class_307 type;
        private final int code;

        public class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public int method_1444() { return code; } // getCode

        public class_307 getCategory() { return type; }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_306 k && k.type == type && k.code == code;
        }

        @Override
        public int hashCode() { return type.hashCode() * 31 + code; }

        @Override
        public String toString() { return type.name + "." + code; }
    }

    public static enum class_307 {
        field_1668("key.keyboard"), // keyboard key by GLFW key code
        field_1671("scancode"),
        field_1672("key.mouse");

        private final String name;

        class_307(String name) { this.name = name; }

        public class_306 createFromCode(int code) {
            return new class_306(this, code);
        }
    }
}
