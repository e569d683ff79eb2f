/*
 * Callback contract with three no-argument hooks for start, stop and finish.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onFinish();
    void onStart();
    void onStop();
}
