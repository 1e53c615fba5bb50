// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    public boolean underWater;
    public int waterVisionTime;
    public Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    /**
     * Always the origin, unlike Minecraft, which returns the player's actual position.
     */
    public Vec3 m_20182_() { return new Vec3(0, 0, 0); }
    public boolean m_5842_() { return underWater; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
}
