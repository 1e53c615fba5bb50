// Stand-in for Minecraft's SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundSource;

/**
 * A record, whereas Minecraft's SoundInstance is an interface.
 */
public record SoundInstance(SoundSource m_8070_, boolean m_7796_, double m_7772_, double m_7780_, double m_7778_) {}
