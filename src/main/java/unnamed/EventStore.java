/*
 * Closeable store of events grouped by TransportContext: persist, batch load, delete and mark
 * failed events, list contexts, check for pending ones, track each context's next call time, and
 * clean up, returning an int.
 */
package unnamed;

import java.io.Closeable;

public interface EventStore extends Closeable {
    int cleanUp();

    void deleteEvents(Iterable<TimestampedEntry> iterable);

    long getNextCallTime(TransportContext transportContext);

    boolean hasPendingEvents(TransportContext transportContext);

    Iterable<TimestampedEntry> loadBatch(TransportContext transportContext);

    Iterable<TransportContext> loadActiveContexts();

    void recordFailure(Iterable<TimestampedEntry> iterable);

    void recordNextCallTime(long j, TransportContext transportContext);

    PersistedEvent persist(TransportContext transportContext, EventInternal eventInternal);
}
