/*
 * Dialog button handler that closes the dialog, clears the shared ImageFileUtils state, and then
 * cleans up and finishes the workspace activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final WorkSpaceActivity activity;

    public ResetClickListener(WorkSpaceActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = WorkSpaceActivity.COMPANION;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The null check lets the handler run even when no dialog is passed.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        ImageFileUtils.INSTANCE.reset();
        // -1 is the same value ScrollRunnable2 treats as no position.
        ImageFileUtils.selectedPosition = -1;
        ImageFileUtils.folderName = "";
        ImageFileUtils.pendingFiles.clear();
        this.activity.cleanUp();
        this.activity.finish();
    }
}
