/*
 * Request lifecycle contract: start, clear, pause, status queries and equivalence checks.
 */
package unnamed;

public interface Request2 {

    void begin();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isRecycled();

    boolean isFailed();

    void pause();

    boolean isEquivalentTo(Request2 request);
}
