/*
 * Exposes the GameRenderer field darkenWorldAmount for reading, so LightTextureMixin can compare
 * sky darkness across ticks.
 */
package net.mirilor.papiai.mixin;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GameRenderer.class)
public interface GameRendererAccessor {
    @Accessor("darkenWorldAmount")
    float papiai$getDarkenWorldAmount();
}
