/*
 * Reads the papiai.level property once per instance, defaulting to NORMAL; an unknown value makes
 * construction throw.
 */
package net.mirilor.papiai;

public class OptimizationState {

    public enum Level { NORMAL, MEDIUM, AGGRESSIVE }

    private final Level level = Level.valueOf(System.getProperty("papiai.level", "NORMAL"));

    public Level getLevel() {
        return level;
    }
}
