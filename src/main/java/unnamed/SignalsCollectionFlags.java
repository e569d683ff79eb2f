/*
 * Declares one AdFlag for signals collection on the service, created with true.
 */
package unnamed;

public final class SignalsCollectionFlags {
    public static final AdFlag signalsCollectionEnabled = AdFlag.create("gads:signals_collection_on_service:enabled", true);
}
