// A result forwarder (the androidx activity-result internals' holder) and the Material text field's
// touch-exploration listener (it sets the end icon's accessibility importance), both merged into
// FontPickCallback.java by the decompiler. The app only registers FontPickCallback for picked fonts, so
// nothing reaches these; this file is left out of the build (pom exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;

final class FontPickCallbackLibraryParts implements ResultListener, TouchExplorationListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onResult(final Object p0) {
            final int mode = this.mode;
            final Object target = this.target;
            switch (mode) {
                // The result passes through unchanged. It is dropped when no callback is set.
                case 1: {
                    final ResultHolder holder = (ResultHolder) target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    final ResultHolder.ResultCallback callback = holder.callback;
                    if (callback != null) {
                        callback.onResult(p0);
                    }
                    return;
                }
            }
    }

    FontPickCallbackLibraryParts(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        // This cast fails with ClassCastException if the instance was built with any other target
        // type.
        final Runnable_Task runnable_Task = (Runnable_Task)this.target;
        final TextView editText = runnable_Task.editText;
        if (editText == null) {
            return;
        }
        final int inputType = editText.getInputType();
        // Only input type 0 (InputType.TYPE_NULL) is affected. Views with any other input type
        // keep their accessibility importance.
        if (inputType == 0) {
            // The value is 2 while touch exploration is on and 1 when it is off.
            final int importance = b ? 2 : 1;
            final WeakHashMap<View, ViewPropertyState> animatorMap = ViewUtils3.animatorMap;
            ViewUtils3.accessibility.setImportance(runnable_Task.view, importance);
        }
    }
}
