package unnamed;

/**
 * Callback with a single signal that some work has finished.
 */
public interface CompletionListener extends BaseCallback {
    void onComplete();
}
