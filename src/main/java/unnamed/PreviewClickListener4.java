/*
 * Click handler for a 3x3 cover template that opens PreviewActivity. It debounces clicks through
 * the shared static Constants.lastClickTime, computes a row count and an aspect ratio from
 * ContentData, and passes them as intent extras with the image and thumbnail URLs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.main.PreviewActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.Image;

public final class PreviewClickListener4 implements View.OnClickListener {

    public final TemplateListAdapter.Covers3x3ViewHolder holder;
    public final ContentData contentData;

    public PreviewClickListener4(TemplateListAdapter.Covers3x3ViewHolder viewHolder, ContentData contentData, TemplateListAdapter templateListAdapter) {
        this.holder = viewHolder;
        this.contentData = contentData;
        this.owner = templateListAdapter;
    }

    public final TemplateListAdapter owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateListAdapter.Covers3x3ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        ContentData contentData = this.contentData;
        Intrinsics.checkNotNullParameter(contentData, "$contentData");
        TemplateListAdapter templateListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(templateListAdapter, "this$1");
        Activity activity = templateListAdapter.activity;
        try {
            // ignore clicks that follow the previous one within 600 ms
            boolean clickAllowed;
            // The timestamp is shared by every user of Constants.lastClickTime, so a click
            // anywhere within 600 ms blocks this one. It is updated before the position check, so
            // a click on an unbound holder still restarts the window.
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                Constants.lastClickTime = SystemClock.elapsedRealtime();
                clickAllowed = true;
            } else {
                clickAllowed = false;
            }
            // A binding position of -1 means the holder is not bound to an item, and the click
            // does nothing.
            if (clickAllowed && viewHolder.getBindingAdapterPosition() != -1) {
                // Integer division: a post count of "10" gives 3 rows. A non-numeric count throws
                // NumberFormatException, which is caught below.
                int parseInt = Integer.parseInt(contentData.getPost_count()) / 3;
                Image previewImage = contentData.getPreview_image();
                Intrinsics.checkNotNull(previewImage);
                // The cast to double keeps the fraction: a height of 1350 and a width of 1080 give
                // 1.25.
                double ratio = (double) previewImage.getFiles().getOriginal().getHeight()
                        / contentData.getPreview_image().getFiles().getOriginal().getWidth();
                activity.startActivity(new Intent(activity, PreviewActivity.class).putExtra("cols", 3).putExtra("row", parseInt)
                        .putExtra("path", ContentUrls.imageUrl(contentData)).putExtra("thumb", ContentUrls.thumbnailUrl(contentData))
                        .putExtra("ratio", ratio).putExtra("deleteFile", false));
                activity.overridePendingTransition(AnimationResources.fade_in_1, AnimationResources.fade_out_1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
