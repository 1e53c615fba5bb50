/*
 * Exposes LocalPlayer's waterVisionTime for reading, so LightTextureMixin can keep updating while
 * underwater vision fades in.
 */
package net.mirilor.papiai.mixin;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LocalPlayer.class)
public interface LocalPlayerAccessor {
    @Accessor("waterVisionTime")
    int papiai$getWaterVisionTime();
}
