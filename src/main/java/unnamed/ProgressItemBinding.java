package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding of layout adapter_item_progress, the "loading more" row at the end of a paged list.
 */
public final class ProgressItemBinding {
    public final LinearLayout rootView;

    public ProgressItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the row for the given parent without attaching it; the RecyclerView adds it.
     */
    public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.adapter_item_progress, parent, false));
    }

    public static ProgressItemBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ProgressItemBinding((LinearLayout) view);
    }
}
