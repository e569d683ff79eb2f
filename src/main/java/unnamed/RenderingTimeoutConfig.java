/*
 * Holds one long flag, the rendering timeout, which is 60000 ms by default.
 */
package unnamed;

public final class RenderingTimeoutConfig {

    public static final AdFlag renderingTimeoutMs = AdFlag.longFlag("gads:rendering:timeout_ms", 60000L);
}
