/*
 * Adds enchantment effects to living entities through three hooks on class_1309. The end of
 * method_5643 runs on-hit effects, the start of method_6078 adds head drops, and the start of
 * method_6132 scales incoming damage. Every hook acts only when source.method_5529() is a player,
 * and it reads levels from that player's method_6047 stack. Spawns, teleports, particles and
 * sounds are guarded by the method_8608 check. The heal, status, frozen-tick and velocity changes
 * in the first hook are not guarded by it.
 */
package net.soltavo.seasweaponry.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1613;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4836;
import net.soltavo.seasweaponry.enchantment.ModEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityDamageMixin {

    /**
     * Uses the amount as passed in. The effects are checked independently in the order Vampiric,
     * Storm Caller, Frostbite, Void Pull, Rift Step, so one hit can trigger several of them.
     */
    @Inject(method = "method_5643", at = @At("TAIL"))
    private void onDamageApplied(class_1282 source, float amount, CallbackInfoReturnable<Boolean> info) {
        class_1309 target = (class_1309) (Object) this;
        class_1937 world = target.method_37908();

        if (source.method_5529() instanceof class_1657 player) {

            // --- VAMPIRIC ---
            int vampLevel = class_1890.method_8225(ModEnchantments.VAMPIRIC, player.method_6047());
            if (vampLevel > 0) {
                // Heals 40% of the hit per level. At level 2 a 10-point hit heals 10 × 0.8 = 8,
                // and from level 3 up the heal exceeds the hit.
                player.method_6025(amount * (vampLevel * 0.4f));
                if (!world.method_8608() && world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11209, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 25, 0.3, 0.5, 0.3, 0.1);
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_19149, class_3419.field_15248, 1.0f, 0.8f);
                }
            }

            // --- STORM CALLER ---
            int stormLevel = class_1890.method_8225(ModEnchantments.STORM_CALLER, player.method_6047());
            // The level only gates the effect, so every level spawns the same two bolts.
            if (stormLevel > 0 && !world.method_8608() && world instanceof class_3218 serverWorld) {
                // Spawns two bolts at the target on every hit; a null result from the factory is
                // skipped. The bolts are cosmetic, so their strike radius spares the attacker in
                // melee range, and each strikes the target alone: fire for 8 seconds and 5 damage.
                for (int i = 0; i < 2; i++) {
                    class_1538 bolt = class_1299.field_6112.method_5883(world);
                    if (bolt != null) {
                        bolt.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
                        bolt.method_29498(true);
                        world.method_8649(bolt);
                        target.method_5639(8);
                        // This nested damage call re-enters method_5643 and so this hook. The
                        // enchantment branches run again only if that source's attacker is a
                        // player.
                        target.method_5643(world.method_48963().method_48809(), 5.0f);
                    }
                }
                serverWorld.method_14199(class_2398.field_29644, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 50, 0.5, 0.5, 0.5, 0.5);
            }

            // --- FROSTBITE ---
            int frostLevel = class_1890.method_8225(ModEnchantments.FROSTBITE, player.method_6047());
            if (frostLevel > 0) {
                // The status effect lasts 100 ticks per level at a fixed amplifier of 3, and the
                // frozen counter grows by 400 per level on top of its current value. Level 2 gives
                // 200 ticks and adds 800.
                target.method_6092(new class_1293(class_1294.field_5909, 100 * frostLevel, 3));
                target.method_32317(target.method_32312() + (400 * frostLevel));

                if (!world.method_8608() && world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_28013, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 60, 0.6, 0.6, 0.6, 0.2);
                    world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.5f, 0.5f);
                }
            }

            // --- VOID PULL (The Singularity) ---
            int pullLevel = class_1890.method_8225(ModEnchantments.VOID_PULL, player.method_6047());
            if (pullLevel > 0) {
                double dx = player.method_23317() - target.method_23317();
                double dy = player.method_23318() - target.method_23318();
                double dz = player.method_23321() - target.method_23321();
                double distance = Math.sqrt(dx*dx + dy*dy + dz*dz);

                // Targets within one block are left alone. Otherwise the pull comes from the
                // offset, not the level, so farther targets are flung harder. With the player 5
                // blocks east at equal height, the velocity becomes (3.0, 0.3, 0).
                if (distance > 1.0) {
                    target.method_18800(dx * 0.6, dy * 0.5 + 0.3, dz * 0.6);
                    target.field_6037 = true;
                    if (!world.method_8608() && world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_11214, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 40, 0.5, 0.5, 0.5, 0.5);
                        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14879, class_3419.field_15248, 1.0f, 1.2f);
                    }
                }
            }

            // --- RIFT STEP (The Blinkstrike) ---
            int riftLevel = class_1890.method_8225(ModEnchantments.RIFT_STEP, player.method_6047());
            // Runs after Void Pull, but the new velocity has not moved the target yet, so the
            // player lands relative to the target's current position.
            if (riftLevel > 0 && !world.method_8608() && world instanceof class_3218 serverWorld) {
                class_243 targetLook = target.method_5720();
                // Steps back 1.5 blocks using only the look vector's x and z parts. A target at
                // (10, 64, 10) looking along +z puts the player at (10, 64, 8.5). A target looking
                // steeply up or down gives a much shorter step.
                double backX = target.method_23317() - targetLook.field_1352 * 1.5;
                double backZ = target.method_23321() - targetLook.field_1350 * 1.5;
                player.method_20620(backX, target.method_23318(), backZ);
                player.method_36456(target.method_36454());

                serverWorld.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.2, 0.5, 0.2, 0.2);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14879, class_3419.field_15248, 1.2f, 1.0f);
            }
        }
    }

    /**
     * Runs before method_6078's own logic and spawns the head as a separate item entity instead of
     * changing any loot list.
     */
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void processDecapitationDrops(class_1282 source, CallbackInfo ci) {
        class_1309 target = (class_1309) (Object) this;
        class_1937 world = target.method_37908();

        if (!world.method_8608() && source.method_5529() instanceof class_1657 player) {
            int decapLevel = class_1890.method_8225(ModEnchantments.DECAPITATOR, player.method_6047());

            if (decapLevel > 0) {
                // The chance is 25% per level against a float from the world's random in [0, 1).
                // Level 2 gives 50%, and level 4 or higher always succeeds.
                if (world.method_8409().method_43057() < (decapLevel * 0.25f)) {
                    // Starts empty. Each recognized target type below swaps in one fixed item, and
                    // any other type keeps it empty, so nothing spawns.
                    class_1799 headDrop = class_1799.field_8037;

                    if (target instanceof class_1657 victimPlayer) {
                        headDrop = new class_1799(class_1802.field_8575);
                        class_2487 nbt = headDrop.method_7948();
                        // A player victim's head is tagged with that victim's profile name under
                        // SkullOwner.
                        nbt.method_10582("SkullOwner", victimPlayer.method_7334().getName());
                    }
                    else if (target instanceof class_1642) {
                        headDrop = new class_1799(class_1802.field_8470);
                    }
                    else if (target instanceof class_1613) {
                        headDrop = new class_1799(class_1802.field_8398);
                    }
                    else if (target instanceof class_1639) {
                        headDrop = new class_1799(class_1802.field_8791);
                    }
                    else if (target instanceof class_1548) {
                        headDrop = new class_1799(class_1802.field_8681);
                    }
                    else if (target instanceof class_4836) {
                        headDrop = new class_1799(class_1802.field_41304);
                    }

                    if (!headDrop.method_7960()) {
                        class_1542 itemEntity = new class_1542(world, target.method_23317(), target.method_23318() + 0.5, target.method_23321(), headDrop);
                        itemEntity.method_6988();
                        world.method_8649(itemEntity);

                        if (world instanceof class_3218 serverWorld) {
                            serverWorld.method_14199(class_2398.field_11205, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 30, 0.2, 0.2, 0.2, 0.1);
                            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15197, class_3419.field_15248, 1.0f, 0.5f);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites the float parameter of method_6132 at its start, so the rest of that method works
     * with the changed value.
     */
    @ModifyVariable(method = "method_6132", at = @At("HEAD"), argsOnly = true)
    private float processDamageModifications(float amount, class_1282 source) {
        if (source.method_5529() instanceof class_1657 player) {
            class_1309 target = (class_1309) (Object) this;

            int sunderLevel = class_1890.method_8225(ModEnchantments.SUNDERING, player.method_6047());
            // Returns at once, so a weapon with both Sundering and Decapitator gets only the flat
            // 1.5× and never the Decapitator bonus.
            if (sunderLevel > 0) {
                return amount * 1.5f;
            }

            int decapLevel = class_1890.method_8225(ModEnchantments.DECAPITATOR, player.method_6047());
            // Applies only when current health is at most half of maximum. At level 2 the factor
            // is 1 + 2 × 0.75 = 2.5, which turns 8 damage into 20.
            if (decapLevel > 0 && target.method_6032() <= target.method_6063() * 0.5f) {
                if (!target.method_37908().method_8608() && target.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11227, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 5, 0.1, 0.1, 0.1, 0.0);
                    target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15016, class_3419.field_15248, 1.5f, 0.5f);
                }
                return amount * (1.0f + (decapLevel * 0.75f));
            }
        }
        return amount;
    }
}
