package net.mirilor.papiai;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge constructs the mod, which registers the sound culling.
 */
@Mod("papiai")
public class PapiAI {

    public PapiAI() {
        MinecraftForge.EVENT_BUS.register(new SoundCullingHandler(new OptimizationState()));
    }
}
