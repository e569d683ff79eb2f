/*
 * Runs one of three actions chosen by the type code given at construction, reading ownerRef and
 * the two arg fields differently per case. Type 0 builds and shows a bottom sheet in a
 * LogosActivity. Type 1 draws a named drawable resource into an ObjImageView as a bitmap. Any
 * other type hands a Throwable to a CallCallback. Each case casts its three objects to fixed
 * classes, so callers must pass matching types or run throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ContentItem;
import com.dravorio.maker.instagram.post.views.ObjImageView;

public final class TaskRunnable4 implements Runnable {

    /**
     * Only 0 and 1 are handled explicitly; every other value takes the failure-forwarding default.
     */
    public final int type;
    public final Object ownerRef;
    public final Object arg1;
    public final Object arg2;

    public TaskRunnable4(int type, Object instance, Object payload1, Object payload2) {
        this.type = type;
        this.ownerRef = instance;
        this.arg1 = payload1;
        this.arg2 = payload2;
    }

    @Override
    public final void run() {
        Object instance = this.ownerRef;
        Object payload1 = this.arg1;
        Object payload2 = this.arg2;

        switch (this.type) {
            case 0: {
                // Shows a bottom sheet with a title and a message
                LogosActivity activity = (LogosActivity) instance;
                String title = (String) payload1;
                String message = (String) payload2;

                NullChecks.requireParameter("this$0", activity);
                NullChecks.requireParameter("$title", title);
                NullChecks.requireParameter("$message", message);

                // The dialog and the inflated binding both use activity.getActivity() as their
                // context.
                BottomSheetDialog popupDialog = new BottomSheetDialog(activity.getActivity(), DialogThemes.TransparentDialog);

                ViewBinding2 binding = ViewBinding2.inflate(LayoutInflater.from(activity.getActivity()));

                ((AppCompatTextView) binding.titleView).setText(title);
                ((AppCompatTextView) binding.messageView).setText(message);

                ((AppCompatImageView) binding.closeButton).setOnClickListener(new ViewClickRouter(3, popupDialog));

                // Content is set only after the title, message and close listener are wired on the
                // binding views, and show is called last, after the cancel settings.
                popupDialog.setContentView((LinearLayout) binding.root);
                popupDialog.setCancelable(false);
                popupDialog.setCanceledOnTouchOutside(true);
                popupDialog.getBehavior().K = false;
                popupDialog.show();
                return;
            }
            case 1: {
                // Applies the item's gradient drawable to the image view
                ObjImageView view = (ObjImageView) instance;
                ContentItem item = (ContentItem) payload1;
                WorkSpaceActivity activity = (WorkSpaceActivity) payload2;

                NullChecks.requireParameter("$imageView", view);
                NullChecks.requireParameter("$contentItem", item);
                NullChecks.requireParameter("this$0", activity);

                // isGradient returns an int, and only 1 enables the gradient; 0 or any other value
                // disables it.
                view.setGradientEnabled(item.isGradient() == 1);
                view.setGradientResourceName(item.getGradientResourceName());
                Resources resources = activity.getResources();
                AppCompatActivity context = activity.getActivity();
                String gradientResourceName = item.getGradientResourceName();
                NullChecks.requireParameter("name", gradientResourceName);
                // Looks the name up as a drawable in the activity's own package; getIdentifier
                // returns 0 when none exists, so an unknown name gives identifier 0, a null
                // drawable and no change to the view.
                int identifier = context.getResources()
                        .getIdentifier(gradientResourceName, "drawable", context.getPackageName());
                Drawable drawable = identifier != 0
                        ? ResourceHelper.Api21.getDrawable(resources, identifier, null) : null;
                Bitmap bitmap = null;
                if (drawable != null) {
                    // The bitmap is sized to the view's width and height as read when run
                    // executes.
                    bitmap = BitmapUtils.fromDrawable(drawable, view.getWidth(), view.getHeight());
                }
                // Clearing the tint list first keeps an earlier tint from coloring the new bitmap.
                if (bitmap != null) {
                    view.setImageTintList(null);
                    view.applyBitmap(bitmap, view.getWidth(), view.getHeight());
                }
                return;
            }
            default: {
                // Forwards a failure to the wrapped callback
                CallbackExecutorAdapter.ExecutorBoundCall.ForwardingCallback forwarding =
                        (CallbackExecutorAdapter.ExecutorBoundCall.ForwardingCallback) instance;
                CallCallback callback = (CallCallback) payload1;
                Throwable error = (Throwable) payload2;
                // Reports the failure against forwarding.this$0, passing the original Throwable on
                // unchanged.
                callback.onFailure(forwarding.this$0, error);
                return;
            }
        }
    }
}
