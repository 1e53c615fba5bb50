/*
 * Stops hostile and neutral sounds on the client when they play farther from the player than a
 * cutoff that depends on the current optimization level. The shared OptimizationState picks the
 * cutoff, and the PlaySoundEvent is changed in place.
 */
package net.mirilor.papiai;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class SoundCullingHandler {

    private final OptimizationState state;

    public SoundCullingHandler(OptimizationState state) {
        this.state = state;
    }

    @SubscribeEvent
    public void onPlaySound(PlaySoundEvent event) {
        // Nothing has been queued yet, so there is nothing to cull.
        if (event.getSound() == null) return;

        Minecraft mc = Minecraft.m_91087_();
        // Returns before any distance work unless both a client level and a local player exist.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        SoundSource source = event.getSound().m_8070_();
        if (source != SoundSource.HOSTILE && source != SoundSource.NEUTRAL) return;

        // A sound for which m_7796_ returns true is always played, whatever its distance.
        if (event.getSound().m_7796_()) return;

        Vec3 soundPos = new Vec3(event.getSound().m_7772_(), event.getSound().m_7780_(), event.getSound().m_7778_());
        double dist = mc.f_91074_.m_20182_().m_82554_(soundPos);

        // For example, at MEDIUM a mob sound 40 blocks away is over 32 and gets dropped, while at
        // NORMAL it is under 48 and plays.
        double maxDist = switch (state.getLevel()) {
            case NORMAL -> 48.0;
            case MEDIUM -> 32.0;
            case AGGRESSIVE -> 16.0;
        };

        if (dist > maxDist) {
            // A null sound on a Forge PlaySoundEvent means nothing is played.
            event.setSound(null);
        }
    }
}
