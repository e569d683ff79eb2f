/*
 * A Runnable that processes one measurement event on whatever thread runs it. It captures the
 * processor, event, time, forceUpdate and previous event at construction.
 */
package unnamed;

public final class MeasurementEventRunnable implements Runnable {

    public final boolean forceUpdate;
    public final EventData previousEvent;
    public final EventData event;
    public final EventProcessor service;
    public final long time;

    public MeasurementEventRunnable(EventProcessor eventProcessor, EventData eventData, long time, boolean forceUpdate, EventData previousEvent) {
        this.service = eventProcessor;
        this.event = eventData;
        this.time = time;
        this.forceUpdate = forceUpdate;
        this.previousEvent = previousEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventProcessor eventProcessor = this.service;
        EventData eventData = this.event;
        // prepare must run before dispatchEvent; dispatch always gets false as its fourth argument
        // and the stored forceUpdate as its fifth.
        eventProcessor.prepare(eventData);
        EventProcessor.dispatchEvent(this.service, this.event, this.time, false, this.forceUpdate);
        com.google.android.gms.internal.measurement.k1.b();
        // The previous event is handled only when the flags report previousEventFlag as enabled,
        // with null given as the first argument; otherwise it goes unused.
        if (eventProcessor.config.flags.isEnabled(null, ConfigHolder2.previousEventFlag)) {
            EventProcessor.handlePrevious(eventProcessor, eventData, this.previousEvent);
        }
    }
}
