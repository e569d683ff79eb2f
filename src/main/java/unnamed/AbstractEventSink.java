/*
 * Base for event sinks that creates one EventBuffer per instance in its constructor and leaves
 * onEvent to subclasses.
 */
package unnamed;

public abstract class AbstractEventSink implements EventSink {

    public final EventBuffer buffer;

    public AbstractEventSink() {
        this.buffer = new EventBuffer();
    }

    public abstract void onEvent(int i, long j);
}
