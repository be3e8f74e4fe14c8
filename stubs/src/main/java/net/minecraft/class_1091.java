// Stand-in for Minecraft's ModelIdentifier (client.util.ModelIdentifier), not the game's code.
package net.minecraft;

/** Names a model: an id plus a variant; "inventory" is the variant of item models. */
public class class_1091 extends class_2960 {
    private final String variant;

    public class_1091(String namespace, String path, String variant) {
        super(namespace, path);
        this.variant = variant;
    }

    public class_1091(class_2960 id, String variant) {
        this(id.method_12836(), id.method_12832(), variant);
    }

    public String getVariant() { return variant; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1091 m && super.equals(m) && m.variant.equals(variant);
    }

    @Override
    public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
