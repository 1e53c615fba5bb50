// Stand-in for the client's start: loads the mod, ticks a still lightmap, plays each SOURCE:X:Y:Z argument.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.mirilor.papiai.PapiAI;

public class Main {
    /**
     * Unlike the real client entry point, takes no launcher options: every argument is read as a
     * sound to post.
     */
    public static void main(String[] args) throws Exception {
        new PapiAI();
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = new LocalPlayer();
        ClientLevel level = minecraft.f_91073_ = new ClientLevel();
        LightTexture lightTexture = new LightTexture(new GameRenderer(), minecraft);
        for (; level.gameTime < 100; level.gameTime++) lightTexture.tick();
        System.out.println("lightmap: " + lightTexture.ticks + " of 100 ticks ran");
        for (String arg : args) {
            String[] part = arg.split(":");
            PlaySoundEvent event = new PlaySoundEvent(new SoundInstance(SoundSource.valueOf(part[0]), false,
                    Double.parseDouble(part[1]), Double.parseDouble(part[2]), Double.parseDouble(part[3])));
            MinecraftForge.EVENT_BUS.post(event);
            System.out.println(arg + (event.getSound() == null ? " culled" : " plays"));
        }
    }
}
