package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.JsonReader;
import android.view.View;

import com.dravorio.maker.instagram.post.main.ProSaleActivity;

public final class ProSaleCallbacks implements JsonValueReader.Parser, ResultListener, WindowInsetsListener {
    /**
     * Returns a new builder that already holds s.
     */
    public static StringBuilder startBuilder(String s) {
        return new StringBuilder().append(s);
    }

    @Override
    public final void onEvent(ResultEvent resultEvent) {
        int i = BillingBaseActivity.LOCAL_CONSTANT_UNUSED;
        // The result event is accepted and otherwise ignored.
        Intrinsics.checkNotNullParameter(resultEvent, "<anonymous parameter 0>");
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        int i = ProSaleActivity.DEFAULT_RESULT_CODE;
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the bottom padding is zeroed. The other sides keep their values, and the insets are
        // returned unchanged for further listeners.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        return insets;
    }

    @Override
    public final Object readJson(JsonReader jsonReader) {
        return JsonValueReader.readValue(jsonReader);
    }
}
