/*
 * Callback interface for load events: ready, closed, loaded, retry, finish, and failure with
 * details, message and reason.
 */
package unnamed;

public interface LoadCallback {
    void onReady();

    void onClosed();

    void onLoaded();

    void onRetry();

    void onFinish();

    void onFailure(ErrorDetails details, String message, String reason);
}
