/*
 * Selects or deselects a sticker in the workspace and finishes its setup. It takes the activity's
 * current sticker out of edit mode, clears the selection, and, when asked, selects the given
 * sticker and puts it into edit mode. For gradient stickers it renders the named drawable to a
 * bitmap the size of the view. It may post a text update for image stickers, and finally registers
 * a global layout listener on the sticker.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.app.c;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

public final class StickerSetupTask implements Runnable {
    public final WorkSpaceActivity activity;
    public final boolean selected;
    public final StickerView stickerView;

    public StickerSetupTask(WorkSpaceActivity workSpaceActivity, boolean z, StickerView stickerView) {
        this.activity = workSpaceActivity;
        this.selected = z;
        this.stickerView = stickerView;
    }

    @Override
    public final void run() {
        int i = WorkSpaceActivity.REQUEST_CODE;
        ux0.f("this$0", this.activity);
        ux0.f("$stickerView", this.stickerView);
        // The activity's current sticker leaves edit mode before clearSelection, so the old
        // sticker is not left in edit mode once the selection is cleared.
        StickerView stickerView = this.activity.stickerView;
        if (stickerView != null) {
            stickerView.setInEditMode(false);
        }
        this.activity.clearSelection();
        if (this.selected) {
            this.activity.selectSticker(this.stickerView);
            // Edit mode is turned on for the activity's sticker as it stands after selectSticker,
            // not directly on the task's own stickerView.
            StickerView stickerView2 = this.activity.stickerView;
            ux0.c(stickerView2);
            stickerView2.setInEditMode(true);
        }
        if (this.stickerView.gradientEnabled) {
            Resources stickerResources = this.activity.getResources();
            String gradientResourceName = this.stickerView.getGradientResourceName();
            ux0.f("name", gradientResourceName);
            c appCompatActivity = this.activity.getAppCompatActivity();
            // getIdentifier looks up the drawable by name in the app package and returns 0 when no
            // drawable has that name.
            int identifier = appCompatActivity.getResources().getIdentifier(gradientResourceName, "drawable", appCompatActivity.getPackageName());
            Resources res = stickerResources;
            int resId = identifier;
            ThreadLocal<TypedValue> threadLocal = DrawableLoader.typedValueCache;
            Drawable drawable = DrawableLoader.loader.load(res, resId, null);
            // A bitmap is made only for a loaded drawable and a view with positive width and
            // height. Before the first layout both sizes are 0, so no gradient bitmap is set then.
            if (drawable != null && this.stickerView.getWidth() > 0 && this.stickerView.getHeight() > 0) {
                StickerView stickerView3 = this.stickerView;
                int width = stickerView3.getWidth();
                int height = this.stickerView.getHeight();
                stickerView3.setGradientBitmap(DrawableBitmapUtils.drawableToBitmap(drawable, width, height));
            }
        }
        StickerView stickerView4 = this.activity.stickerView;
        // A WorkSpaceTextRunnable with argument 4 is posted to the UI thread only when the
        // activity's current sticker has image 1.
        if (stickerView4 != null && stickerView4.image == 1) {
            this.activity.runOnUiThread(new WorkSpaceTextRunnable(4, this.activity));
        }
        StickerView stickerView5 = this.stickerView;
        StickerLayoutListener layoutListener = new StickerLayoutListener(stickerView5);
        // The layout listener is added on every run, whether or not the sticker was selected.
        stickerView5.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
