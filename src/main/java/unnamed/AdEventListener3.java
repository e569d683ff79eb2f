/*
 * Forwards overlay lifecycle callbacks to a ListenerSetHolder. onShown dispatches
 * OverlayShownEvent every time. onClosed and onDismissed share completionSent, which is checked
 * and then set, so once either has sent OverlayClosedEvent, later close or dismiss calls send
 * nothing. onResumed, onStopped and onPaused do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdEventListener3 implements AdOverlayListener {

    public final ListenerSetHolder callback;
    public final AtomicBoolean errorSeen = new AtomicBoolean(false);
    public final AtomicBoolean completionSent = new AtomicBoolean(false);

    public AdEventListener3(ListenerSetHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void onShown() {

        this.callback.dispatch(OverlayShownEvent.INSTANCE);
    }

    @Override
    public final void onResumed() {

    }

    @Override
    public final void onStopped() {

    }

    @Override
    public final void onClosed(int reason) {
        // Set on every close, before the completion check, so it becomes true even when a dismiss
        // already sent the closed event; onDismissed never sets it.
        this.errorSeen.set(true);
        if (!this.completionSent.get()) {
            this.completionSent.set(true);
            ListenerSetHolder listenerSetHolder = this.callback;
            OverlayClosedEvent closedEvent = OverlayClosedEvent.INSTANCE;

            listenerSetHolder.dispatch(closedEvent);
        }
    }

    @Override
    public final void onDismissed() {
        if (!this.completionSent.get()) {
            this.completionSent.set(true);
            ListenerSetHolder listenerSetHolder = this.callback;
            OverlayClosedEvent closedEvent = OverlayClosedEvent.INSTANCE;

            listenerSetHolder.dispatch(closedEvent);
        }
    }

    @Override
    public final void onPaused() {

    }
}
