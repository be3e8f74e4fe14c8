/*
 * Exposes the item renderer's field_4732 model holder, so ItemRendererMixin can look up its own
 * models by identifier.
 */
package net.soltavo.seasweaponry.mixin;

import net.minecraft.class_763;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_918.class)
public interface ItemRendererAccessor {
    @Accessor("field_4732")
    class_763 mccourse$getModels();
}
