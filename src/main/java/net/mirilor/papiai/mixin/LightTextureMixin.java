/*
 * Cancels the start of LightTexture's tick when the lighting inputs it watches have not changed
 * since the last recorded snapshot. It watches gamma, dimension effects, night vision, conduit
 * power, sky darkness, rain and thunder. The constructor hook stores a GameRenderer accessor
 * first. Each tick then either cancels or calls papiai$updateState, which records the inputs and
 * lets the tick run. The snapshot fields are this instance's only shared state, and they only
 * change in papiai$updateState.
 */
package net.mirilor.papiai.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public class LightTextureMixin {

    @Shadow
    @Final
    private Minecraft f_109876_; // minecraft

    /**
     * Stays null until the constructor hook runs. While it is null, papiai$onTick returns without
     * cancelling, so the tick runs as normal.
     */
    @Unique
    private GameRendererAccessor papiai$gameRendererAccessor = null;

    /**
     * The -1 values are only placeholders. Because papiai$lastUpdateTime starts at -1, the first
     * tick always goes to papiai$updateState before any comparison uses them.
     */
    @Unique
    private double papiai$lastGamma = -1;
    @Unique
    private DimensionSpecialEffects papiai$lastDimension = null;
    @Unique
    private boolean papiai$lastNightVision = false;
    @Unique
    private boolean papiai$lastConduitPower = false;
    @Unique
    private float papiai$lastSkyDarkness = -1;
    @Unique
    private long papiai$lastUpdateTime = -1;
    @Unique
    private float papiai$lastRainLevel = -1;
    @Unique
    private float papiai$lastThunderLevel = -1;

    @Inject(method = "<init>(Lnet/minecraft/client/renderer/GameRenderer;Lnet/minecraft/client/Minecraft;)V", at = @At("TAIL"))
    private void papiai$onInit(GameRenderer renderer, Minecraft client, CallbackInfo ci) {
        this.papiai$gameRendererAccessor = (GameRendererAccessor) renderer;
    }

    @Inject(method = "tick()V", at = @At("HEAD"), cancellable = true)
    private void papiai$onTick(CallbackInfo ci) {
        if (this.papiai$gameRendererAccessor == null) return;
        LocalPlayer player = this.f_109876_.f_91074_;
        ClientLevel level = this.f_109876_.f_91073_;
        if (player == null || level == null) return;

        // This level time is the clock for the 20-tick skip window below.
        long currentTime = level.m_46467_();

        // Keep updating every tick while the underwater vision is still fading in
        if (player.m_5842_()) {
            // This value comes through LocalPlayerAccessor, because the field is not otherwise
            // reachable here.
            int waterVisionTime = ((LocalPlayerAccessor) player).papiai$getWaterVisionTime();
            if (waterVisionTime < 600) { // first 600 ticks underwater
                papiai$updateState(player, level, currentTime);
                return;
            }
        }

        // Keep updating every tick while night vision is about to run out
        boolean hasNightVision = player.m_21023_(MobEffects.f_19611_);
        if (hasNightVision) {
            MobEffectInstance effect = player.m_21124_(MobEffects.f_19611_);
            if (effect != null && effect.m_19557_() < 200) {
                papiai$updateState(player, level, currentTime);
                return;
            }
        }

        // Skipping is considered only within 20 ticks of the last snapshot. If the last snapshot
        // was at 100, a tick at 115 is compared and a tick at 120 forces a refresh. If the time
        // went backwards, below 100, the tick also refreshes. Cancelled ticks do not move
        // papiai$lastUpdateTime, so a refresh happens at least every 20 ticks.
        if (this.papiai$lastUpdateTime != -1 && currentTime >= this.papiai$lastUpdateTime && currentTime - this.papiai$lastUpdateTime < 20) {

            double gamma = this.f_109876_.f_91066_.m_231927_().m_231551_();
            DimensionSpecialEffects dimension = level.m_104583_();
            boolean hasConduitPower = player.m_21023_(MobEffects.f_19592_);
            boolean hasDarkness = player.m_21023_(MobEffects.f_216964_);
            float rainLevel = level.m_46722_(1.0f);
            float thunderLevel = level.m_46661_(1.0f);
            float skyDarkness = this.papiai$gameRendererAccessor.papiai$getDarkenWorldAmount();

            // Any darkness effect blocks cancelling outright, and darkness is not stored in the
            // snapshot. Rain and thunder allow drift up to 0.01: for example, a rain level of
            // 0.500 against 0.508 differs by 0.008 and counts as unchanged.
            if (!hasDarkness &&
                    gamma == this.papiai$lastGamma &&
                    dimension == this.papiai$lastDimension &&
                    hasNightVision == this.papiai$lastNightVision &&
                    hasConduitPower == this.papiai$lastConduitPower &&
                    skyDarkness == this.papiai$lastSkyDarkness &&
                    !(Math.abs(rainLevel - this.papiai$lastRainLevel) > 0.01f) &&
                    !(Math.abs(thunderLevel - this.papiai$lastThunderLevel) > 0.01f)) {
                // Cancelling at HEAD skips the whole body of the vanilla tick for this frame.
                ci.cancel();
            } else {
                papiai$updateState(player, level, currentTime);
            }
        } else {
            papiai$updateState(player, level, currentTime);
        }
    }

    /**
     * Refreshes every compared input and the timestamp together, and never cancels, so each path
     * that calls it lets the vanilla tick run.
     */
    @Unique
    private void papiai$updateState(LocalPlayer player, ClientLevel level, long currentTime) {
        this.papiai$lastGamma = this.f_109876_.f_91066_.m_231927_().m_231551_();
        this.papiai$lastDimension = level.m_104583_();
        this.papiai$lastNightVision = player.m_21023_(MobEffects.f_19611_);
        this.papiai$lastConduitPower = player.m_21023_(MobEffects.f_19592_);
        this.papiai$lastSkyDarkness = this.papiai$gameRendererAccessor.papiai$getDarkenWorldAmount();
        this.papiai$lastRainLevel = level.m_46722_(1.0f);
        this.papiai$lastThunderLevel = level.m_46661_(1.0f);
        this.papiai$lastUpdateTime = currentTime;
    }
}
