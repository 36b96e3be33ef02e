package calendar.resources;

/**
 * Callback with no data.
 */
public interface VoidCallback {
    /**
     * Takes no arguments; callers keep any state they need themselves.
     */
    void onTriggered();
}
