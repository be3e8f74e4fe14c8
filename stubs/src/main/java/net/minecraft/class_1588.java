// Stand-in for Minecraft's HostileEntity (entity.mob.HostileEntity), not the game's code.
package net.minecraft;

/** A hostile mob: one that is hurt by a living attacker turns on it (takes it as its target). */
public abstract class class_1588 extends class_1308 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean hurt = super.method_5643(source, amount);
        if (hurt && source.method_5529() instanceof class_1309 attacker && attacker != this && method_5805()) method_5980(attacker);
        return hurt;
    }
}
