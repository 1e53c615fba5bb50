// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.DimensionSpecialEffects;

public class ClientLevel {
    public long gameTime;
    public float rain, thunder;
    public DimensionSpecialEffects effects = new DimensionSpecialEffects();
    public long m_46467_() { return gameTime; }
    public DimensionSpecialEffects m_104583_() { return effects; }
    /**
     * Ignores partialTick, unlike Minecraft, which interpolates between the previous tick's value
     * and the current one.
     */
    public float m_46722_(float partialTick) { return rain; }
    public float m_46661_(float partialTick) { return thunder; }
}
