/*
 * Binder-facing callback reporting a string result along with two VideoController values.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback3 extends IInterface
{
    void onResult(final String p0, final VideoController p1, final VideoController p2);
}
