// Stand-in for Minecraft's DamageSources (entity.damage.DamageSources), not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_8109 {
    /**
     * Each call here builds a new source, whereas the game makes one shared source each for magic,
     * wither, lightning, fire, fall, freeze and generic and returns it on every call.
     */
    public class_1282 method_48831() { return new class_1282("magic", null, null, true, false, true); } // magic

    public class_1282 method_48815(@Nullable class_1297 source, @Nullable class_1297 attacker) { // indirectMagic
        return new class_1282("indirectMagic", source, attacker, true, false, true);
    }

    public class_1282 method_48832() { return new class_1282("wither", null, null, true, false, true); } // wither

    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker, attacker, false, false, false); } // playerAttack

    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker, attacker, false, false, false); } // mobAttack

    public class_1282 method_48811(class_1297 arrow, @Nullable class_1297 attacker) { return new class_1282("arrow", arrow, attacker, false, false, false); } // arrow

    public class_1282 method_48809() { return new class_1282("lightningBolt", null, null, false, false, false); } // lightningBolt

    public class_1282 method_48813() { return new class_1282("onFire", null, null, true, true, false); } // onFire

    public class_1282 method_48819(@Nullable class_1297 source, @Nullable class_1297 attacker) { // explosion
        return new class_1282("explosion", source, attacker, false, false, false);
    }

    public class_1282 fall() { return new class_1282("fall", null, null, true, false, false); }

    public class_1282 freeze() { return new class_1282("freeze", null, null, true, false, false); }

    public class_1282 method_48830() { return new class_1282("generic", null, null, false, false, false); } // generic
}
