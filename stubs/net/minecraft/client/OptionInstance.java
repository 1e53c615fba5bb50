// Stand-in for Minecraft's OptionInstance.
package net.minecraft.client;

public record OptionInstance<T>(T m_231551_) {}
