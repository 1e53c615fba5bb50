// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /**
     * Created when the class loads, unlike Minecraft, whose instance is set by its constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public Options f_91066_ = new Options();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public static Minecraft m_91087_() { return INSTANCE; }
}
