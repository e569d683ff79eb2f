/*
 * Implements the callback contract's start, stop and destroy hooks as no-ops, for callers that
 * need an observer that does nothing.
 */
package unnamed;

public final class EmptyLifecycleObserver implements CallbackContract {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
