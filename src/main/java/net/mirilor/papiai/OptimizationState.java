package net.mirilor.papiai;

/**
 * The level, from the system property papiai.level; NORMAL when unset.
 */
public class OptimizationState {

    public enum Level { NORMAL, MEDIUM, AGGRESSIVE }

    private final Level level = Level.valueOf(System.getProperty("papiai.level", "NORMAL"));

    public Level getLevel() {
        return level;
    }
}
