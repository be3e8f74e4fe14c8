// Stand-in for Minecraft's DamageSource (entity.damage.DamageSource), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A kind of damage ("magic", "player", ...), what dealt it directly and who is behind it. */
public class class_1282 {
    private final String name;
    @Nullable
    private final class_1297 source;
    @Nullable
    private final class_1297 attacker;
    private final boolean bypassesArmor;
    private final boolean fire;
    private final boolean magic;

    public class_1282(String name, @Nullable class_1297 source, @Nullable class_1297 attacker, boolean bypassesArmor, boolean fire, boolean magic) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
        this.bypassesArmor = bypassesArmor;
        this.fire = fire;
        this.magic = magic;
    }

    public String method_5525() { return name; } // getName

    /** The entity that dealt the damage directly, e.g. the arrow. */
    @Nullable
    public class_1297 method_5526() { return source; } // getSource

    /** The entity responsible, e.g. the player who shot the arrow. */
    @Nullable
    public class_1297 method_5529() { return attacker; } // getAttacker

    public boolean bypassesArmor() { return bypassesArmor; }

    public boolean isFire() { return fire; }

    public boolean isMagic() { return magic; }

    public boolean bypassesInvulnerability() { return false; }

    @Override
    public String toString() {
        return "DamageSource (" + name + ")";
    }
}
