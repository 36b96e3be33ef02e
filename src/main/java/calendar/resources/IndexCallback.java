package calendar.resources;

/**
 * Callback that receives an index.
 */
public interface IndexCallback {
    /**
     * The range of index is set by the caller; nothing here checks it.
     */
    void onIndexSelected(int index);
}
