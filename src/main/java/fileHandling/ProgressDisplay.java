package fileHandling;

/**
 * Dieses Interface wird benötigt um Methoden für eine grafische Ladeleiste anzubieten. Dieses Interface wird von den meisten Klassen in der Package fileHandling verwendet.
 */

public interface ProgressDisplay {

    /**
     * All methods are empty defaults, so an implementation only overrides the notifications it
     * actually shows.
     */
    public default void addProgress(int progress, String name) {}
    public default void addProgress(int progress) {}
    public default void updateProgress(String name) {}

    public default void setProgress(int progress) {} 
    public default void reset() {}

    public default void setIndeterminate(boolean indeterminate) {}
    
    /**
     * Null-safe helper, so callers can pass a missing display without checking it first.
     */
    public static void addProgress(ProgressDisplay log, int progress) {
        if (log != null) log.addProgress(progress);
    }
}
