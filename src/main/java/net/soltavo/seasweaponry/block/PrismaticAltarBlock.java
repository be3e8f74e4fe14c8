/*
 * An altar block that owns a PrismaticAltarBlockEntity and forwards ticking, removal and
 * right-clicks to it. On the server, a main-hand click hands the held item to the entity's
 * tryAddIngredient; an accepted item costs the player one (outside Creative), plays sounds and
 * reports progress, and the ninth accepted item starts the entity's cinematic ritual with the
 * player's UUID. While craftProgress is -1 (idle), breaking the block drops one stack of each
 * required item already placed. Once a ritual runs, new insertions are refused and removal drops
 * nothing.
 */
package net.soltavo.seasweaponry.block;

import net.minecraft.class_124;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.soltavo.seasweaponry.block.entity.PrismaticAltarBlockEntity;

public class PrismaticAltarBlock extends class_2237 {

    public PrismaticAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PrismaticAltarBlockEntity(pos, state);
    }

    // Binds the altar's tick callback to its block entity type
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The identity check guards the cast below; any other entity type gets null, meaning no
        // ticker, and the world side is not checked here.
        if (type == ModBlocks.PRISMATIC_ALTAR_ENTITY) {
            return (lvlWorld, lpos, lstate, blockEntity) -> PrismaticAltarBlockEntity.tick(lvlWorld, lpos, lstate, (PrismaticAltarBlockEntity) blockEntity);
        }
        return null;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block itself is replaced; a state change on the same block keeps the
        // entity and its placed ingredients.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof PrismaticAltarBlockEntity altar) {
                // If not crafting, drop any placed ingredients
                if (altar.craftProgress == -1) {
                    class_2371<class_1799> drops = class_2371.method_10211();
                    // Slots 0 to 8 map by index onto REQUIRED_ITEMS, so slots 2 and 5 placed yield
                    // one fresh stack each of REQUIRED_ITEMS.get(2) and get(5).
                    for (int i = 0; i < 9; i++) {
                        if (altar.isIngredientPlaced(i)) {
                            drops.add(new class_1799(PrismaticAltarBlockEntity.REQUIRED_ITEMS.get(i)));
                        }
                    }
                    if (!drops.isEmpty()) {
                        class_1264.method_17349(world, pos, drops);
                    }
                }
                world.method_8455(pos, this);
            }
            // Called after the drops so the entity could still be read above.
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Off-hand clicks return early, so each click is acted on once, for the main hand.
        if (hand == class_1268.field_5810) return class_1269.field_5811;

        // Only the server changes the altar; the client skips straight to the final return.
        if (!world.field_9236) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof PrismaticAltarBlockEntity altar) {

                // Block insertion while the ritual is running
                if (altar.craftProgress != -1) {
                    // A running ritual consumes the click without taking the item.
                    return class_1269.field_5812;
                }

                class_1799 heldItem = player.method_5998(hand);
                class_1792 item = heldItem.method_7909();

                // Attempt to deposit the held item
                if (altar.tryAddIngredient(item)) {
                    // Deduct one item if player is not in Creative mode
                    if (!player.method_7337()) {
                        // Removed only after the altar accepted it, so a rejected item is never
                        // used up.
                        heldItem.method_7934(1);
                    }

                    // Audio cues
                    world.method_8396(null, pos, class_3417.field_26940, class_3419.field_15245, 1.0f, 1.0f);
                    world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15245, 0.5f, 0.8f);

                    // Read after adding, so the ninth item reports 9/9 and triggers the ritual
                    // below.
                    int totalPlaced = altar.getPlacedCount();
                    String itemName = item.method_7848().getString();

                    // Feedback message with placement progress
                    player.method_7353(class_2561.method_43470("§d[Altar] Placed " + itemName + " into orbit (" + totalPlaced + "/9)").method_27692(class_124.field_1076), false);

                    if (totalPlaced == 9) {
                        // Start the cinematic ritual and play its sound
                        altar.startCinematic(player.method_5667());
                        world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15245, 1.0f, 0.5f);
                        player.method_7353(class_2561.method_43470("§6§lThe 9 Relics resonate. The 2-minute conversion ritual has begun!").method_27692(class_124.field_1065), true);
                    }

                    return class_1269.field_5812;
                } else {
                    // Check if the specific item is wrong or already placed
                    if (PrismaticAltarBlockEntity.REQUIRED_ITEMS.contains(item)) {
                        player.method_7353(class_2561.method_43470("§cThis item has already been embedded in the ritual pattern.").method_27692(class_124.field_1061), true);
                    } else {
                        player.method_7353(class_2561.method_43470("§cThe altar rejects this material. It holds no prismatic value.").method_27692(class_124.field_1061), true);
                    }
                }
            }
        }
        // Also reached on the client, for a mismatched block entity and for refused items.
        return class_1269.field_5812;
    }
}
