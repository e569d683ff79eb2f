/*
 * Binder-facing listener that receives either a list of items or an error message.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface ListenerInterface extends IInterface {
   void onItems(final List p0);
   void onError(final String p0);
}
