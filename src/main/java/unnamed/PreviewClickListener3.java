/*
 * Click handler for a 3x2 cover row that opens the preview screen. It debounces clicks through a
 * shared last-click time and drops clicks from unbound holders. It passes 3 columns, a row count,
 * image and thumbnail URLs and the image's height-to-width ratio. Any exception is printed and
 * swallowed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.PreviewActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.Image;

public final class PreviewClickListener3 implements View.OnClickListener {
    public final TemplateListAdapter.Covers3x2ViewHolder holder;
    public final ContentData contentData;
    public final TemplateListAdapter adapter;

    public PreviewClickListener3(TemplateListAdapter.Covers3x2ViewHolder holder, TemplateListAdapter adapter, ContentData contentData) {
        this.holder = holder;
        this.contentData = contentData;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        ContentData contentData = this.contentData;
        TemplateListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(contentData, "$contentData");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Activity activity = adapter.activity;
        boolean allowed = false;
        try {
            // Ignore clicks that come within 600 ms of the previous one
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= ((long) 600)) {
                // The timestamp changes only when a click is accepted, so a burst of clicks is
                // measured from the last accepted one.
                Constants.lastClickTime = SystemClock.elapsedRealtime();
                allowed = true;
            }
            if (allowed) {
                int position = holder.getBindingAdapterPosition();
                // -1 means the holder is not bound to an adapter position, for example while it is
                // being removed; such a click is dropped.
                if (position != -1) {
                    // The row count is the post count divided by 3 using integer division, so "7"
                    // gives 2. A non-numeric count throws NumberFormatException, which the catch
                    // absorbs.
                    int parseInt = Integer.parseInt(contentData.getPost_count()) / 3;
                    Image preview_image = contentData.getPreview_image();
                    Intrinsics.checkNotNull(preview_image);
                    // The ratio is height over width in double arithmetic, so 1350/1080 gives
                    // 1.25. A zero width yields Infinity or NaN rather than throwing.
                    double height = (double)preview_image.getFiles().getOriginal().getHeight() / (double)contentData.getPreview_image().getFiles().getOriginal().getWidth();
                    Intent putExtra = new Intent(activity, PreviewActivity.class).putExtra("cols", 3).putExtra("row", parseInt).putExtra("path", ContentUrls.imageUrl(contentData)).putExtra("thumb", ContentUrls.thumbnailUrl(contentData)).putExtra("ratio", height).putExtra("deleteFile", false);
                    activity.startActivity(putExtra);
                    // Replaces the default activity transition with a fade-in and fade-out pair.
                    activity.overridePendingTransition(AnimationResources.fade_in_1, AnimationResources.fade_out_1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
