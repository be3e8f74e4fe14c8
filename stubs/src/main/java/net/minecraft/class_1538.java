// Stand-in for Minecraft's LightningEntity (entity.LightningEntity), not the game's code. On its
// first tick a real (not cosmetic) bolt hurts and ignites what stands within three blocks; it
// is gone a few ticks later.
package net.minecraft;

import java.util.List;

public class class_1538 extends class_1297 {
    private boolean cosmetic;
    private boolean struck;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; } // setCosmetic

    public boolean isCosmetic() { return cosmetic; }

    @Override
    public void method_5773() {
        method_5670();
        if (!struck) {
            struck = true;
            if (!cosmetic && !method_37908().method_8608()) {
                List<class_1297> hit = method_37908().method_8333(this, method_5829().method_1014(3.0), e -> e.method_5805() && !(e instanceof class_1538));
                for (class_1297 entity : hit) {
                    entity.method_5639(8);
                    entity.method_5643(method_48923().method_48809(), 5.0F);
                }
            }
        }
        if (field_6012 >= 3) method_31472();
    }
}
