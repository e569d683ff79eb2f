/*
 * Holder whose final fields copy eight ad components from an EventPayloadBuilder. dispose signals
 * dismissal through the event emitter and then unregisters this payload from the event registry.
 */
package unnamed;

public class EventPayload {
    public final AdRequestConfig requestConfig;
    public final AdResponseInfo responseInfo;
    public final AdListenerSet listenerSet;
    public final AdEventEmitter eventEmitter;
    public final AdLoaderConfig loaderConfig;
    public final AdClickHandler clickHandler;
    public final AdImpressionTracker impressionTracker;
    public final AdEventRegistry eventRegistry;


    public EventPayload(EventPayloadBuilder builder)
    {
        // Only references are copied, so later reassignment of the builder's fields does not
        // change this payload.
        this.requestConfig = builder.requestConfig;
        this.responseInfo = builder.responseInfo;
        this.listenerSet = builder.listenerSet;
        this.eventEmitter = builder.eventEmitter;
        this.loaderConfig = builder.loaderConfig;
        this.clickHandler = builder.clickHandler;
        this.impressionTracker = builder.impressionTracker;
        this.eventRegistry = builder.eventRegistry;
    }



    /**
     * eventEmitter and eventRegistry are used without null checks, so both must have been set by
     * the builder.
     */
    public void dispose() {
       eventEmitter.onDismiss();
       eventRegistry.unregister(this);
    }
}
