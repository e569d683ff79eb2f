/*
 * Single-method listener called with a ComponentHolder event.
 */
package unnamed;

public interface ResultListener {
    void onEvent(ComponentHolder event);
}
