/*
 * Lets a player shear a tamed adult cat for one yarn skein, with a cooldown for each cat. On the
 * server, the interaction hook drops the item, wears the shears and starts a 6000-tick countdown.
 * The tick hook counts it down on the server, and the save and load hooks keep it under
 * "SeasweaponryYarnCooldown" so it survives reloads.
 */
package net.soltavo.seasweaponry.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.soltavo.seasweaponry.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1451.class)
public class CatEntityMixin {

    /**
     * Ticks left before this cat can be sheared again; 0 means ready. Only the server sets and
     * lowers it here, so on the client it stays 0.
     */
    @Unique
    private int seasweaponry$yarnCooldown = 0;

    /**
     * Runs at HEAD and can cancel. Once the shears-on-tamed-adult condition holds, setting a
     * return value skips the cat's normal interaction, even while on cooldown.
     */
    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void shearCatForYarn(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1451 cat = (class_1451)(Object)this;
        class_1799 itemStack = player.method_5998(hand);

        if (cat.method_6181() && !cat.method_6109() && itemStack.method_31574(class_1802.field_8868)) {

            if (seasweaponry$yarnCooldown <= 0) {
                if (!cat.method_37908().method_8608()) {
                    cat.method_5870(ModItems.YARN_SKEIN, 1);
                    itemStack.method_7956(1, player, (p) -> p.method_20236(hand));

                    cat.method_37908().method_43128(null, cat.method_23317(), cat.method_23318(), cat.method_23321(),
                            class_3417.field_14975, class_3419.field_15248, 1.0F, 1.0F);

                    // 6000 ticks is 300 seconds at 20 ticks per second.
                    seasweaponry$yarnCooldown = 6000;
                }
                // The result depends on the side flag, so client and server return different
                // results for the same click.
                cir.setReturnValue(class_1269.method_29236(cat.method_37908().method_8608()));
            } else {
                cir.setReturnValue(class_1269.field_5811);
            }
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tickYarnCooldown(CallbackInfo ci) {
        class_1451 cat = (class_1451)(Object)this;
        if (!cat.method_37908().method_8608() && this.seasweaponry$yarnCooldown > 0) {
            this.seasweaponry$yarnCooldown--;
        }
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void writeYarnCooldownNbt(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10569("SeasweaponryYarnCooldown", this.seasweaponry$yarnCooldown);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void readYarnCooldownNbt(class_2487 nbt, CallbackInfo ci) {
        // Type 3 is the NBT int tag written above. If the key is absent, the field keeps its
        // current value, which is 0 for a new cat.
        if (nbt.method_10573("SeasweaponryYarnCooldown", 3)) {
            this.seasweaponry$yarnCooldown = nbt.method_10550("SeasweaponryYarnCooldown");
        }
    }
}
