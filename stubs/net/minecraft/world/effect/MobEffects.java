// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Bare objects without Minecraft's effect behavior.
     */
    public static final MobEffect f_19611_ = new MobEffect(), f_19592_ = new MobEffect(), f_216964_ = new MobEffect();
}
