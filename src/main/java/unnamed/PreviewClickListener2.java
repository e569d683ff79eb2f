/*
 * Click handler for a template card shown three per row: after the debounce and position checks it
 * opens PreviewActivity with the column count, row count, image and thumbnail URLs and the
 * preview's aspect ratio. Everything runs inside one try block, so any failure only prints a stack
 * trace and no screen opens.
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

public final class PreviewClickListener2 implements View.OnClickListener {
    public final TemplateListAdapter.Covers3x1ViewHolder holder;
    public final ContentData contentData;
    public final TemplateListAdapter adapter;

    public PreviewClickListener2(TemplateListAdapter.Covers3x1ViewHolder covers3x1ViewHolder, TemplateListAdapter templateListAdapter, ContentData contentData) {
        this.holder = covers3x1ViewHolder;
        this.contentData = contentData;
        this.adapter = templateListAdapter;
    }

    /**
     * Opens a 3-column preview. Clicks within 600 ms of the last accepted click are dropped, and
     * so are clicks when the holder has no position (-1).
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateListAdapter.Covers3x1ViewHolder this$0 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ContentData contentData = this.contentData;
        Intrinsics.checkNotNullParameter(contentData, "$contentData");
        TemplateListAdapter this$1 = this.adapter;
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Activity activity = this$1.activity;
        boolean z = false;
        try {
            // The last click time lives in the shared Constants field, so the debounce applies
            // across all code that reads it.
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                // The shared timestamp is updated before the position check, so a click on a
                // holder with no position still restarts the 600 ms window.
                Constants.lastClickTime = SystemClock.elapsedRealtime();
                z = true;
            }
            if (z && this$0.getBindingAdapterPosition() != -1) {
                String post_count = contentData.getPost_count();
                // Rows are the post count divided by three with integer division: "9" gives 3 and
                // "10" also gives 3; a non-numeric count throws and is caught below.
                int parseInt = Integer.parseInt(post_count) / 3;
                Image preview_image = contentData.getPreview_image();
                Intrinsics.checkNotNull(preview_image);
                // The height is cast to double before dividing, so a 1080-wide, 1350-high original
                // gives 1.25 rather than 1.
                double height = (double) preview_image.getFiles().getOriginal().getHeight() / contentData.getPreview_image().getFiles().getOriginal().getWidth();
                Intent intent = new Intent(activity, PreviewActivity.class);
                intent.putExtra("cols", 3);
                intent.putExtra("row", parseInt);
                intent.putExtra("path", ContentUrls.imageUrl(contentData));
                intent.putExtra("thumb", ContentUrls.thumbnailUrl(contentData));
                intent.putExtra("ratio", height);
                intent.putExtra("deleteFile", false);
                activity.startActivity(intent);
                // The fade animations replace the default activity transition, which is why this
                // call comes right after startActivity.
                activity.overridePendingTransition(AnimationResources.fade_in_1, AnimationResources.fade_out_1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
