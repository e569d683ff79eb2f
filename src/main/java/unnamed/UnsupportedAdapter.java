/*
 * Readiness whose three methods each throw NullPointerException, via throw null, when called.
 */
package unnamed;

public final class UnsupportedAdapter implements Readiness {
    @Override
    public boolean isReady() {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public AdSignalsHolder getConfig() {
        throw null;
    }
}
