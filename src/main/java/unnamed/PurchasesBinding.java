/*
 * Binds the purchases layout. inflate inflates fragment_purchases and passes the result to bind.
 * bind casts the root and fetches the list, the empty message and the progress bar by id through
 * required. If any of these is absent, required throws a NullPointerException naming the id, so no
 * half-filled binding is ever built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the purchases tab layout fragment_purchases: the list of bought templates, its empty
 * message and the progress shown while purchases are checked.
 */
public final class PurchasesBinding {
    /**
     * rootView and constraintLayout are the same object: bind passes the one cast root view to
     * both.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerViewPurchases;
    public final AppCompatTextView textViewEmptyPurchases;
    public final ProgressBar progressBarPurchases;

    public PurchasesBinding(ConstraintLayout rootView,
                            ConstraintLayout constraintLayout,
                            RecyclerView recyclerViewPurchases,
                            AppCompatTextView textViewEmptyPurchases,
                            ProgressBar progressBarPurchases) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.recyclerViewPurchases = recyclerViewPurchases;
        this.textViewEmptyPurchases = textViewEmptyPurchases;
        this.progressBarPurchases = progressBarPurchases;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater's result goes straight to bind, so whatever it returns must be a
     * ConstraintLayout or the cast in bind throws ClassCastException.
     */
    public static PurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_purchases, parent, attachToParent));
    }

    /**
     * The root is the constraintLayout itself; every other id must exist or this throws, naming the
     * first absent view.
     */
    public static PurchasesBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Java evaluates these arguments left to right, so if several views are absent the message
        // names the first in this order: list, empty text, progress bar.
        return new PurchasesBinding(root, root,
                required(rootView, R.id.recyclerViewPurchases),
                required(rootView, R.id.textViewEmptyPurchases),
                required(rootView, R.id.progressBarPurchases));
    }

    /**
     * T is inferred from the constructor parameter that each call fills, so the found view is
     * returned as that type without a written cast.
     */
    private static <T extends View> T required(View rootView, int viewId) {
        T view = rootView.findViewById(viewId);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return view;
    }
}
