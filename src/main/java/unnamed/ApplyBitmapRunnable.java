/*
 * Runnable that puts a bitmap into a workspace ScaleImageView and, when the activity is in edit
 * mode, reapplies the view's stored pan and zoom. The four constructor arguments are only stored,
 * so the activity's content list and edit flag are read when run executes, not when the runnable
 * is built.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ContentItem;
import com.dravorio.maker.instagram.post.views.ScaleImageView;

import java.util.ArrayList;

public final class ApplyBitmapRunnable implements Runnable {
    public final ScaleImageView imageView;
    public final WorkSpaceActivity activity;
    public final WorkSpaceActivity.ImageLoadTask item;
    public final Bitmap bitmap;

    public ApplyBitmapRunnable(ScaleImageView scaleImageView,
                               WorkSpaceActivity workSpaceActivity,
                               WorkSpaceActivity.ImageLoadTask task,
                               Bitmap bitmap) {
        this.imageView = scaleImageView;
        this.activity = workSpaceActivity;
        this.item = task;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        WorkSpaceActivity activity = this.activity;
        Preconditions.checkParameterNotNull("this$0", activity);
        WorkSpaceActivity.ImageLoadTask item = this.item;
        Preconditions.checkParameterNotNull("this$1", item);
        ArrayList<ContentItem> list = activity.contentItems;
        int position = item.position;
        // position indexes the activity's content list directly, so an index outside the list
        // throws from ArrayList.get, while a null slot only skips the getAgl call.
        if (list.get(position) != null) {
            ContentItem contentItem = list.get(position);
            Preconditions.checkNotNull(contentItem);
            contentItem.getAgl();
        }
        ScaleImageView scaleImageView = this.imageView;
        scaleImageView.setImageBitmap(this.bitmap);
        if (activity.isEditMode) {
            boolean atOrigin = scaleImageView.getTranslateX() == 0.0f;
            // scaleAt runs when either translation is nonzero; at exactly (0, 0) it is not called,
            // and the view keeps the position setImageBitmap gave it.
            if (!atOrigin || scaleImageView.getTranslateY() != 0.0f) {
                scaleImageView.scaleAt(scaleImageView.getTranslateX(), scaleImageView.getTranslateY(), scaleImageView.getTempScale());
            }
        }
    }
}
