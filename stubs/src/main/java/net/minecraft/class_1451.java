// Stand-in for Minecraft's CatEntity (entity.passive.CatEntity), not the game's code; it also
// carries TameableEntity's tamed flag and PassiveEntity's age.
package net.minecraft;

public class class_1451 extends class_1308 {
    private boolean tamed;
    private int breedingAge;

    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() { return tamed; } // isTamed

    public void method_6173(boolean tamed) { this.tamed = tamed; } // setTamed

    /** Negative age is a kitten. */
    public void method_5614(int age) { this.breedingAge = age; } // setBreedingAge

    @Override
    public boolean method_6109() { return breedingAge < 0; }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return super.method_5992(player, hand);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (breedingAge < 0) breedingAge++;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Tame", tamed);
        nbt.method_10569("Age", breedingAge);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        tamed = nbt.method_10577("Tame");
        breedingAge = nbt.method_10550("Age");
    }
}
