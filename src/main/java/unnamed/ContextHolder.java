/*
 * Keeps the Context given at construction in a public final field.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {

    public ContextHolder(Context context) {
        this.context = context;
    }

    public final Context context;
}
