/*
 * Contract reporting a count, an AdSignalsHolder config and a ready flag.
 */
package unnamed;

public interface Readiness {
    int getCount();

    AdSignalsHolder getConfig();

    boolean isReady();
}
