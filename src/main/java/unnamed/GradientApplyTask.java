/*
 * Runnable that does one of two jobs, chosen by the mode passed at construction; its three Object
 * arguments are cast to different types in each mode. Mode 0 builds a performance metric message
 * around the given metric and hands it, with a process state, to a recorder. Any other mode
 * applies a content item's gradient setting to an image view. It looks up the named drawable in
 * the app's resources, renders it at the view's current size and uses the bitmap as the view's
 * mask.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ContentItem;
import com.dravorio.maker.instagram.post.views.ObjImageView;

public final class GradientApplyTask implements Runnable {
    /**
     * Selects the branch in run: 0 records a metric and any other value applies a gradient; it
     * also decides how target, data and extra are cast.
     */
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object extra;

    public GradientApplyTask(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.target = obj;
        this.data = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects target to be a MetricsRecorder, data a metric and extra an
                // ApplicationProcessState; any other types throw ClassCastException.
                MetricsRecorder recorder = (MetricsRecorder) this.target;
                com.google.firebase.perf.v1.f metric = (com.google.firebase.perf.v1.f) this.data;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.extra;
                recorder.getClass();
                com.google.firebase.perf.v1.g.b builder = com.google.firebase.perf.v1.g.J();
                builder.q();
                com.google.firebase.perf.v1.g.E(builder.w, metric);
                recorder.record(builder, applicationProcessState);
                return;
            default:
                // Any non-zero mode expects an ObjImageView, a ContentItem and a
                // WorkSpaceActivity, and each is checked for null before use.
                ObjImageView objImageView = (ObjImageView) this.target;
                ContentItem contentItem = (ContentItem) this.data;
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) this.extra;
                int flag = WorkSpaceActivity.DEFAULT_FLAG;
                RuntimeChecks.checkParameter("$imageView", objImageView);
                RuntimeChecks.checkParameter("$contentItem", contentItem);
                RuntimeChecks.checkParameter("this$0", workSpaceActivity);
                // isGradient is an int flag, and only the value 1 enables the gradient.
                objImageView.setGradientEnabled(contentItem.isGradient() == 1);
                objImageView.setGradientResourceName(contentItem.getGradientResourceName());
                Resources resources = workSpaceActivity.getResources();
                androidx.appcompat.app.c activity = workSpaceActivity.getActivity();
                String gradientResourceName = contentItem.getGradientResourceName();
                RuntimeChecks.checkParameter("name", gradientResourceName);
                // Looks up the drawable by name in the activity's package; getIdentifier returns 0
                // when no drawable of that name exists.
                int identifier = activity.getResources().getIdentifier(gradientResourceName, "drawable", activity.getPackageName());
                ThreadLocal<TypedValue> threadLocal = DrawableLoader.threadLocal;
                Drawable drawable = DrawableLoader.ThemedLoader.getDrawable(resources, identifier, null);
                Bitmap bitmap = null;
                if (drawable != null) {
                    // The bitmap is sized to the view's current width and height, which are 0 if
                    // the view has not been laid out yet.
                    bitmap = DrawableBitmapUtils.drawableToBitmap(drawable, objImageView.getWidth(), objImageView.getHeight());
                }
                if (bitmap != null) {
                    // Removes any image tint before the mask is applied; when no drawable or
                    // bitmap is produced, the view keeps its earlier tint and mask.
                    objImageView.setImageTintList(null);
                    objImageView.applyMask(bitmap, objImageView.getWidth(), objImageView.getHeight());
                    return;
                }
                return;
        }
    }
}
