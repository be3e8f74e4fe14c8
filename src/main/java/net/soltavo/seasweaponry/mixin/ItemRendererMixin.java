/*
 * Replaces the model passed to the item renderer's method_23179 with a dedicated 3D model when the
 * stack is one of this mod's weapons and the render mode is not field_4317. Every handler is a
 * @ModifyVariable at HEAD on the same class_1087 argument. Each one receives the value left by any
 * handler applied before it and returns it unchanged unless its own item matches. Replacement
 * models come from the renderer's model holder through ItemRendererAccessor, keyed by a
 * seas-weaponry identifier with the inventory variant.
 */
package net.soltavo.seasweaponry.mixin;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.soltavo.seasweaponry.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    /**
     * At HEAD with argsOnly, this handler rewrites the class_1087 parameter of method_23179 before
     * the body runs. The later parameters mirror that method's signature so the stack and render
     * mode can be read; they are never changed.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useBoneKnifeModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.BONE_KNIFE) &&
                        renderMode != class_811.field_4317
        ) {
            // Builds the id seas-weaponry:bone_knife_3d with variant inventory and fetches that
            // model through method_3303 and then method_4742.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "bone_knife_3d", "inventory"));
        }
        // Any other item, or the field_4317 mode, gets back the incoming model untouched, which
        // may already be a replacement from another handler.
        return value;
    }

    /**
     * Keyed on ModItems.SCARLET_COIL. As in every handler here, the item is tested first, so a
     * stack that does not match never reaches the mode comparison.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useScarletCoilModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.SCARLET_COIL) &&
                        renderMode != class_811.field_4317
        ) {
            // The cast to ItemRendererAccessor works because this mixin and the accessor both
            // apply to class_918, so the running renderer implements the accessor.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "scarlet_coil_3d", "inventory"));
        }
        // Returning value unchanged is what lets all these handlers share one argument without
        // undoing each other's replacement.
        return value;
    }

    /**
     * Keyed on ModItems.MOLTEN_FORGE. Example: a MOLTEN_FORGE stack drawn in field_4317 keeps its
     * passed-in model, while in any other mode it gets molten_forge_3d.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useMoltenForgeModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.MOLTEN_FORGE) &&
                        renderMode != class_811.field_4317
        ) {
            // The model is looked up again on every matching render call; nothing is cached in the
            // mixin.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "molten_forge_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.RAVENS_FALLING, which is passed to method_31574 as the item to compare the
     * stack against.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useRavensFallingModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.RAVENS_FALLING) &&
                        renderMode != class_811.field_4317
        ) {
            // Loads ravens_falling_3d under the seas-weaponry namespace, with variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "ravens_falling_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.SHADOWREND_HALBRED, while the model it loads is named
     * shadowrend_halberd_3d. Renaming either one means keeping the item constant and the model
     * name in step.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useShadowrendHalberdModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.SHADOWREND_HALBRED) &&
                        renderMode != class_811.field_4317
        ) {
            // The seas-weaponry namespace string must match the one the model is registered under
            // for this lookup to resolve to the 3D model.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "shadowrend_halberd_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.VERDANT_VARNISH. The returned model replaces the argument for the rest of
     * method_23179, so everything that method does afterwards uses the 3D model.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useVerdantVarnishModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.VERDANT_VARNISH) &&
                        renderMode != class_811.field_4317
        ) {
            // Fetches verdant_varnish_3d, variant inventory, through the accessor.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "verdant_varnish_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.PURE_BLADE. The leftHanded, matrices, vertexConsumers, light and overlay
     * parameters are captured only to match the target signature and are not read.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 usePureBladeModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.PURE_BLADE) &&
                        renderMode != class_811.field_4317
        ) {
            // The variant is always inventory for these 3D models, whichever render mode caused
            // the swap.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "pure_blade_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.LYRIA_BLOOM_SCEPTER. To add a weapon, copy a handler, change the item
     * constant and the model name, and keep the annotation identical so it hooks the same
     * argument.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useLyriaBloomScepterModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.LYRIA_BLOOM_SCEPTER) &&
                        renderMode != class_811.field_4317
        ) {
            // Resolves lyria_bloom_scepter_3d in the seas-weaponry namespace.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "lyria_bloom_scepter_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.DAGGER. Example: a DAGGER stack rendered in any mode other than field_4317
     * receives the model for seas-weaponry dagger_3d, variant inventory.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useDaggerModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.DAGGER) &&
                        renderMode != class_811.field_4317
        ) {
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "dagger_3d", "inventory"));
        }
        // Otherwise value passes on unchanged.
        return value;
    }

    /**
     * Keyed on ModItems.KATANA. The handler only reads its captured parameters, so it changes none
     * of the other arguments method_23179 works with.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useKatanaModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.KATANA) &&
                        renderMode != class_811.field_4317
        ) {
            // Requests katana_3d, variant inventory, in the seas-weaponry namespace.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "katana_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.SAKURA_SENSU. The mode test excludes only field_4317, so every other
     * class_811 mode gets the 3D model.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useSakuraSensuModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.SAKURA_SENSU) &&
                        renderMode != class_811.field_4317
        ) {
            // Fetches sakura_sensu_3d through the accessor's model holder.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "sakura_sensu_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.NEPTUNES_AEGIS. As long as the ModItems constants are different items, the
     * order in which the handlers run does not change which model a stack ends up with.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useNeptunesAegisModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.NEPTUNES_AEGIS) &&
                        renderMode != class_811.field_4317
        ) {
            // Loads neptunes_aegis_3d, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "neptunes_aegis_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.VOLTAIC_CONDUIT. The handler only reads from the model holder and swaps
     * the local argument.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useVoltaicConduitModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.VOLTAIC_CONDUIT) &&
                        renderMode != class_811.field_4317
        ) {
            // Requests voltaic_conduit_3d under seas-weaponry.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "voltaic_conduit_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.HEAVENS_VERDICT. The return type must stay class_1087, the type of the
     * modified argument, for ModifyVariable to accept the handler.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useHeavensVerdictModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.HEAVENS_VERDICT) &&
                        renderMode != class_811.field_4317
        ) {
            // Loads heavens_verdict_3d, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "heavens_verdict_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.EMERALD_GALE. Each handler needs its own method name in this class, even
     * though all of them share the same injection settings.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useEmeraldGaleModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.EMERALD_GALE) &&
                        renderMode != class_811.field_4317
        ) {
            // Fetches emerald_gale_3d in the seas-weaponry namespace.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "emerald_gale_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.EXCALIBUR. Example: one EXCALIBUR stack keeps its incoming model under
     * field_4317 and shows excalibur_3d in every other mode.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useExcaliburModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.EXCALIBUR) &&
                        renderMode != class_811.field_4317
        ) {
            // Requests excalibur_3d, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "excalibur_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.ECLIPSE_ARCANE. The GUI exclusion compares render modes by identity
     * against field_4317.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useEclipseArcaneModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.ECLIPSE_ARCANE) &&
                        renderMode != class_811.field_4317
        ) {
            // Loads eclipse_arcane_3d through the accessor.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "eclipse_arcane_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.OBLIVIONS_EDGE. Only stacks of that item, outside field_4317, get a
     * replacement.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useOblivionsEdgeModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.OBLIVIONS_EDGE) &&
                        renderMode != class_811.field_4317
        ) {
            // Fetches oblivions_edge_3d under seas-weaponry.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "oblivions_edge_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.ASTRAEAS_TESSEN. It follows the same item-then-mode test as the others.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useAstraeasTessenModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.ASTRAEAS_TESSEN) &&
                        renderMode != class_811.field_4317
        ) {
            // Requests astraeas_tessen_3d, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "astraeas_tessen_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.SHADOW_BLADE. Example: a SHADOW_BLADE stack outside field_4317 ends with
     * shadow_blade_3d.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useShadowBladeModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.SHADOW_BLADE) &&
                        renderMode != class_811.field_4317
        ) {
            // Loads shadow_blade_3d in the seas-weaponry namespace.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "shadow_blade_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.BLOODLUST_HARVESTER. Any other stack, or the GUI mode, leaves value as it
     * came in.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useBloodlustHarvesterModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.BLOODLUST_HARVESTER) &&
                        renderMode != class_811.field_4317
        ) {
            // Fetches bloodlust_harvester_3d, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "bloodlust_harvester_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.ANCIENT_BLADE. The model name must match the one the item's 3D model is
     * registered under.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useAncientBladeModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.ANCIENT_BLADE) &&
                        renderMode != class_811.field_4317
        ) {
            // Requests ancient_blade_3d through the accessor.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "ancient_blade_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.OBSIDIAN_DREADBLADE. The replacement is chosen again on every render call,
     * not once per stack.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useObsidianDreadbladeModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.OBSIDIAN_DREADBLADE) &&
                        renderMode != class_811.field_4317
        ) {
            // Loads obsidian_dreadblade_3d under seas-weaponry.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "obsidian_dreadblade_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.GILDED_GAVEL. In field_4317 the stack keeps the model the renderer passed
     * in.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useGildedGavelModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.GILDED_GAVEL) &&
                        renderMode != class_811.field_4317
        ) {
            // Fetches gilded_gavel_3d, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "gilded_gavel_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.KARMIC_KHAKKHARA. It has the same annotation as every other handler, so it
     * hooks the same model argument.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useKarmicKhakkharaModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.KARMIC_KHAKKHARA) &&
                        renderMode != class_811.field_4317
        ) {
            // Requests karmic_khakkhara_3d in the seas-weaponry namespace.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "karmic_khakkhara_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.SHAKUJO. Example: a SHAKUJO stack outside field_4317 gets shakujo_3d, and
     * any other stack passes through.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useShakujoModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.SHAKUJO) &&
                        renderMode != class_811.field_4317
        ) {
            // Loads shakujo_3d, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "shakujo_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.WILDERNESS_TRAVERSER. Its result becomes the value seen by any handler
     * applied after it.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useWildernessTraverserModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.WILDERNESS_TRAVERSER) &&
                        renderMode != class_811.field_4317
        ) {
            // Fetches wilderness_traverser_3d through the accessor.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "wilderness_traverser_3d", "inventory"));
        }
        return value;
    }

    /**
     * Keyed on ModItems.JADEBOUND_SABER. This is the last handler declared, and it follows the
     * same item-then-mode test as the rest.
     */
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useJadeboundSaberModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Use the 3D model everywhere except in the GUI
        if (
                stack.method_31574(ModItems.JADEBOUND_SABER) &&
                        renderMode != class_811.field_4317
        ) {
            // Requests jadebound_saber_3d under seas-weaponry, variant inventory.
            return ((ItemRendererAccessor) this).mccourse$getModels()
                    .method_3303()
                    .method_4742(new class_1091("seas-weaponry", "jadebound_saber_3d", "inventory"));
        }
        // Whatever is returned here is the model method_23179 goes on to render with.
        return value;
    }
}
