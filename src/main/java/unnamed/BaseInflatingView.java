/*
 * Abstract context wrapper that copies one resource value into two fields and looks up the system
 * LayoutInflater once, at construction, through the passed context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseInflatingView extends ContextWrapperBase {
    public final int spanCount;
    public final int layoutIndex;
    public final LayoutInflater inflater;

    @Deprecated
    public BaseInflatingView(Context context, int resource) {
        super(context);
        this.spanCount = resource;
        this.layoutIndex = resource;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }
}
