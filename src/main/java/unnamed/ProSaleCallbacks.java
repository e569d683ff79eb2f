package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The Play review flow's completion listener (the result is ignored) and the insets listener put
 * on the pro-sale snackbar. (A merged library JSON value parser is kept in the excluded
 * ProSaleCallbacksLibraryParts.java.)
 */
public final class ProSaleCallbacks implements OnCompleteListener, OnApplyWindowInsetsListener {
    /**
     * Returns a new builder that already holds s.
     */
    public static StringBuilder startBuilder(String s) {
        return new StringBuilder().append(s);
    }

    @Override
    public final void onComplete(Task resultEvent) {
        // The result event is accepted and otherwise ignored.
        Intrinsics.checkNotNullParameter(resultEvent, "<anonymous parameter 0>");
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the bottom padding is zeroed. The other sides keep their values, and the insets are
        // returned unchanged for further listeners.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        return insets;
    }
}
