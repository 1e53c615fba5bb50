// Stand-in for Minecraft's DimensionSpecialEffects.
package net.minecraft.client.renderer;

public class DimensionSpecialEffects {}
