/*
 * Abstract base bound to one key class. Subclasses parse raw zzgqv data into an AdSignalsHolder
 * and validate and normalize such holders. getParams returns an empty map unless it is overridden.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqv;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

public abstract class KeyManagerBase {
  public final Class keyClass;

  public KeyManagerBase(Class keyClass)
  {
    this.keyClass = keyClass;
  }

  public abstract AdSignalsHolder normalizeKey(AdSignalsHolder adSignalsHolder)
          throws GeneralSecurityException;

  public abstract void validateKey(AdSignalsHolder adSignalsHolder)
          throws GeneralSecurityException;

  public Map getParams()
          throws GeneralSecurityException
  {
    // The returned map is immutable.
    return Collections.emptyMap();
  }

  public abstract AdSignalsHolder parseKey(zzgqv data);
}
