/*
 * Opens PreviewActivity for a template when its list item is clicked, laid out as a three-column
 * grid with the image's aspect ratio. The listener holds the view holder, the item's ContentData
 * and the adapter whose activity starts the preview, and reads all three only inside onClick.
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

public final class PreviewClickListener implements View.OnClickListener
{
    public final TemplateListAdapter.CoversTwoViewHolder holder;
    public final ContentData contentData;
    public final TemplateListAdapter adapter;

    public PreviewClickListener(final TemplateListAdapter.CoversTwoViewHolder holder, final TemplateListAdapter adapter, final ContentData contentData) {
        this.holder = holder;
        this.contentData = contentData;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        final RecyclerView.ViewHolder viewHolder = holder;
        final ContentData contentData = this.contentData;
        final TemplateListAdapter adapter = this.adapter;
        final ContentData contentData2 = contentData;
        final TemplateListAdapter adapter2 = this.adapter;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(contentData2, "$contentData");
        Intrinsics.checkNotNullParameter(adapter2, "this$1");
        final Activity mActivity = adapter.activity;
        try {
            // Ignore clicks within 600 ms of the previous one.
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                // The time is stored before the position check, so a click on a holder without a
                // position still starts the 600 ms lockout.
                Constants.lastClickTime = SystemClock.elapsedRealtime();
            } else {
                return;
            }
            // Nothing opens when the holder has no position (-1).
            if (viewHolder.getBindingAdapterPosition() != -1) {
                // The row count is the post count divided by 3 using integer division, so "9"
                // gives 3 and "10" also gives 3. A non-numeric count throws NumberFormatException,
                // which is caught below, so nothing opens.
                final int int1 = Integer.parseInt(contentData2.getPost_count()) / 3;
                final Intent putExtra = new Intent(mActivity, PreviewActivity.class).putExtra("cols", 3).putExtra("row", int1);
                final Image preview_image = contentData2.getPreview_image();
                Intrinsics.checkNotNull(preview_image);
                final double double1 = preview_image.getFiles().getOriginal().getHeight();
                final Image preview_image2 = contentData2.getPreview_image();
                // The ratio is height over width in double arithmetic, for example 1350 / 1080 =
                // 1.25. A zero width with a nonzero height gives Infinity rather than an
                // exception.
                final double ratio = double1 / preview_image2.getFiles().getOriginal().getWidth();
                mActivity.startActivity(putExtra.putExtra("path", ContentUrls.imageUrl(contentData2)).putExtra("thumb", ContentUrls.thumbnailUrl(contentData2)).putExtra("ratio", ratio).putExtra("deleteFile", false));
                mActivity.overridePendingTransition(AnimationResources.fade_in_1, AnimationResources.fade_out_1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
