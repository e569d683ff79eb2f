/*
 * Holds one boolean ad flag, off by default, for recording events.
 */
package unnamed;

public final class LeibnizFlags {
    public static final AdFlag recordEventsFlag = AdFlag.booleanFlag("gads:leibniz:record_events:enable", false);
}
