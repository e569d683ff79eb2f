/*
 * Focus listener for the workspace color hex field that sets its hint to the enter_hex string on
 * each focus change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.CustomEditText;

/**
* An OnFocusChangeListener that ensures the color hex editText has the proper hint.
*/
public final class HexHintFocusListener implements View.OnFocusChangeListener {
    public final WorkSpaceActivity activity;

    /**
     * Keeps the activity whose cached views and string resources are used when focus changes.
     */
    public HexHintFocusListener(WorkSpaceActivity workSpaceActivity) {
        this.activity = workSpaceActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = WorkSpaceActivity.classInitMarker;
        WorkSpaceActivity workSpaceActivity = this.activity;
        // Throws if the activity reference is null, before any view lookup.
        Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
        // Both branches set the same enter_hex hint, so the result does not depend on whether
        // focus was gained or lost.
        if (z) {
            ((CustomEditText) workSpaceActivity.findCachedViewById(ViewIds.editTextColor)).setHint(workSpaceActivity.getString(StringResources.enter_hex));
        } else {
            ((CustomEditText) workSpaceActivity.findCachedViewById(ViewIds.editTextColor)).setHint(workSpaceActivity.getString(StringResources.enter_hex));
        }
    }
}
