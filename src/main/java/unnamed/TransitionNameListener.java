/*
 * Forwards transition start and end events to its owner, passing tag on both. The start passes a
 * description built from the event, and the end passes name.
 */
package unnamed;

public final class TransitionNameListener extends TransitionCallback {
    public final TransitionHost owner;
    public final String name;
    public final String tag;

    public TransitionNameListener(final TransitionHost owner, final String name, final String tag) {
        this.owner = owner;

        this.name = name;
        this.tag = tag;
    }

    @Override
    public final void onTransitionStart(final TransitionEvent self) {
        final String method;

        method = TransitionHost.describe(self);
        owner.handleStart(method, tag);
    }

    @Override
    public final void onTransitionEnd(final Object transition) {
        // The end object is cast to TransitionResult, so only that type may arrive here.
        owner.handleEnd(name, tag, (TransitionResult) transition);
    }
}
