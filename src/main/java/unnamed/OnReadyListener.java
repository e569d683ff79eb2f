/*
 * Declares a single callback, onReady, which takes no arguments and returns nothing.
 */
package unnamed;

public interface OnReadyListener {
    void onReady();
}
