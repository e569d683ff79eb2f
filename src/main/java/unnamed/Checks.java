/*
 * Throws zzed with the given message when the expression is false, and otherwise returns without
 * effect.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzed;

public final class Checks
{
  public static void checkArgument(String message, boolean expression)
          throws zzed
  {
    if (!expression) {
      throw new zzed(message);
    }
  }
}
