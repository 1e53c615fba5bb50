// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    public OptionInstance<Double> m_231927_() { return new OptionInstance<>(0.5); }
}
