package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Registry of KMS (key management service) clients. */
public final class KmsClientRegistry {

  /**
   * Copy-on-write list: iteration works on a snapshot, so clients added during a lookup cause no
   * ConcurrentModificationException.
   */
  public static final CopyOnWriteArrayList<KeyManagementClient> clients =
      new CopyOnWriteArrayList<>();

  /**
   * Returns the first registered client that supports keyUri, in registration order; with no
   * match it throws.
   */
  public static KeyManagementClient getClient(
      final String keyUri) throws GeneralSecurityException {
    for (KeyManagementClient client : clients) {
      if (client.isSupported(keyUri)) {
        return client;
      }
    }
    throw new GeneralSecurityException("No KMS client does support: "
        + String.valueOf(keyUri));
  }

}
