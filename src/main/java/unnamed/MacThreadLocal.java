package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/** Creates a {@link ThreadLocal} Mac for the specified {@link MacKeyParams} parameters. */
public final class MacThreadLocal extends ThreadLocal {
  public final MacKeyParams params;

  public MacThreadLocal(MacKeyParams params) {
    this.params = params;
  }

  /**
   * Initializes this thread-local value.
   *
   * @return a new thread-local Mac instance
   */
  @Override
  public final Object initialValue() {
    MacKeyParams params = this.params;
    try {
      Mac mac = (Mac) MacFactory.MAC.getInstance(params.algorithm);
      mac.init(params.key);
      return mac;
    } catch (GeneralSecurityException e) {
      // Rethrow as a runtime exception.
      throw new IllegalStateException(e);
    }
  }
}
