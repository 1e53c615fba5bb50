/*
 * Forge entry point: constructing it reads the current level and registers a SoundCullingHandler
 * on the global event bus.
 */
package net.mirilor.papiai;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("papiai")
public class PapiAI {

    public PapiAI() {
        MinecraftForge.EVENT_BUS.register(new SoundCullingHandler(new OptimizationState()));
    }
}
