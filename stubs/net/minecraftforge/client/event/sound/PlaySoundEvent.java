// Stand-in for Forge's PlaySoundEvent.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;

public class PlaySoundEvent {
    private SoundInstance sound;
    /**
     * Keeps no original sound, unlike Forge's event, which also keeps the sound it was created
     * with.
     */
    public PlaySoundEvent(SoundInstance sound) { this.sound = sound; }
    public SoundInstance getSound() { return sound; }
    public void setSound(SoundInstance sound) { this.sound = sound; }
}
