/*
 * Runnable that captures two ContentItem2 values, a timestamp and a replace flag, and hands them
 * to ActionDispatcher.dispatch when run, so the call can be queued and run later.
 */
package unnamed;

public final class DeferredUpdateTask implements Runnable {

    public final long timestamp;

    public final boolean replaceExisting;

    public final ContentItem2 first;

    public final ContentItem2 second;
    public final ActionDispatcher owner;

    public DeferredUpdateTask(ActionDispatcher owner, ContentItem2 first, ContentItem2 second, long timestamp, boolean replaceExisting) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.replaceExisting = replaceExisting;
    }

    @Override
    public final void run() {
        // The final argument is null every time this task runs.
        this.owner.dispatch(this.first, this.second, this.timestamp, this.replaceExisting, null);
    }
}
