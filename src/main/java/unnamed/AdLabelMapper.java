package unnamed;

import android.text.TextUtils;

/**
 * Maps an AdLabelSource to its label. A null or empty label becomes the empty string, never null.
 */
public final class AdLabelMapper implements Callback {

    public static final AdLabelMapper INSTANCE = new AdLabelMapper();

    @Override
    public final Object apply(Object obj) {
        String str;
        AdLabelSource source = (AdLabelSource) obj;
        if (TextUtils.isEmpty(source.label)) {
            str = "";
        } else {
            // While ad debug logging is on, the real value is replaced by a placeholder.
            if (AdDebugLogFlags.isEnabled()) {
                str = "fakeForAdDebugLog";
            } else {
                str = source.label;
            }
        }
        return str;
    }
}
