/*
 * Confirms the deletion of a workspace element from a dialog. When the child is a ScaleImageView,
 * the work is done on the activity's selectedImageView rather than on the child itself. That
 * branch resets the image, clears its slot and pending file entry, drops the selection and
 * refreshes the panels. Any other view goes to removeElement. The dialog is dismissed afterwards
 * when it is non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.View;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.ScaleImageView;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final View childView;
    public final WorkSpaceActivity activity;

    public DialogConfirmListener(View childView, WorkSpaceActivity activity) {
        this.childView = childView;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int staticMarker = WorkSpaceActivity.STATIC_MARKER;
        View child = this.childView;
        WorkSpaceActivity workSpace = this.activity;
        if (child instanceof ScaleImageView) {
            ScaleImageView imageView = workSpace.selectedImageView;
            // With no selected image view the image branch does nothing, and only the dismissal
            // below runs.
            if (imageView != null) {
                imageView.setThumbX(30.0F);
                View selectedView = workSpace.selectedImageView;
                Intrinsics.checkNotNull(selectedView);
                selectedView.setAlpha(1.0F);
                imageView = workSpace.selectedImageView;
                Intrinsics.checkNotNull(imageView);
                imageView.reset();
                // selectedPosition must still hold the slot index here. It is set to -1 only after
                // clearImageSlot and the pendingFiles write have used it, so moving that reset
                // earlier would pass -1 to both.
                workSpace.clearImageSlot(ImageFileUtils.selectedPosition, true);
                // set() needs selectedPosition to be a valid index into pendingFiles.
                ImageFileUtils.pendingFiles.set(ImageFileUtils.selectedPosition, "");
                ImageFileUtils.selectedPosition = -1;
                workSpace.selectedImageView = null;
                workSpace.showSubPanel(SubPanelType.NONE);
                workSpace.selectedElementType = ElementType.NONE;
                WorkSpaceActivity.refreshLayers(workSpace, -1, false, false, 30);
                WorkSpaceActivity.refreshTools(workSpace, -1, false, 6);
            }
        } else {
            workSpace.removeElement(child);
        }

        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
