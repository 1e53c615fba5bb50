// Stand-in for Minecraft's LightTexture: tick() counts the ticks that ran.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class LightTexture {
    private final Minecraft f_109876_;
    public int ticks;
    public LightTexture(GameRenderer renderer, Minecraft minecraft) { f_109876_ = minecraft; }
    public void tick() { ticks++; }
}
