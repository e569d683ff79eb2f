/*
 * Dispatches clicks on caseId. In case 0, a click that passes the debounce hides the scroll-to-top
 * button and posts a follow-up task that carries the activity and the binding. Any other caseId
 * falls through the switch with no effect.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.dravorio.maker.instagram.post.main.StickersActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * For caseId 0, target is the stickers binding and callback is StickersActivity. For any other id,
 * target is WorkSpaceActivity and callback is the StrokeImageView. (That editor branch is in
 * PanelClickListenerLeftOutParts.java, left out of the build.)
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int caseId;
    public final KeyEvent.Callback callback;
    public final Object target;

    /**
     * The arguments arrive as target, callback and then id, which is not the order of the fields.
     */
    public PanelClickListener(Object obj, KeyEvent.Callback callback, int i) {
        this.caseId = i;
        this.target = obj;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        boolean z2 = true;
        boolean z3 = false;
        switch (this.caseId) {
            case 0:
                ActivityStickersBinding binding = (ActivityStickersBinding) this.target;
                StickersActivity stickersActivity = (StickersActivity) this.callback;
                int i = StickersActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(stickersActivity, "this$0");
                try {
                    // Uses the same 600 ms window on Constants.lastClickTime as the other
                    // debounced handlers, so a recent click in another handler also blocks this
                    // one.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                        z2 = false;
                    }
                    if (z2) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                        binding.fabToTheTop.hide();
                        // The follow-up runs later on the button's message queue, not inside this
                        // click.
                        binding.fabToTheTop.post(new DispatchRunnable8(stickersActivity, 2, binding));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
