/*
 * Handles a dialog button for one saved item: it closes the dialog, decodes the item's file into a
 * bitmap and passes it to the activity's shareToInstagram together with the cover preview progress
 * bar. When the item is not yet marked sent, a MarkSentRunnable for the same position is posted to
 * run 1.5 seconds later.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.model.SavedItem;

import java.io.File;
import java.util.ArrayList;

public final class SavedPreviewClickListener implements DialogInterface.OnClickListener {
    public final SavedPreviewActivity activity;
    public final int index;
    public SavedPreviewClickListener(SavedPreviewActivity activity, int n) {
        this.activity = activity;
        this.index = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int position = this.index;
        final SavedPreviewActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The dialog may be null, and then dismissal is skipped instead of failing.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        final ArrayList<SavedItem> arrayList = owner.getSavedItems();
        // The outer catch also absorbs an out-of-range index, so a stale position only prints a
        // stack trace and shares nothing.
        try {
            if (arrayList.get(position).getFilePath() != null) {
                File filePath = arrayList.get(position).getFilePath();
                Intrinsics.checkNotNull(filePath);
                String absolutePath = filePath.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "mStringsList[index].filePath!!.absolutePath");
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(absolutePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null bitmap, from a file that cannot be read or a decode exception, ends the
                // click silently.
                if (bitmap != null) {
                    ActivityBinding activityBinding = owner.binding;
                    if (activityBinding != null) {
                        ProgressBar progressBar = activityBinding.progressBarCoverPreview;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "mBinding.progressBarCoverPreview");
                        owner.shareToInstagram(progressBar, bitmap, arrayList.get(position).getFilePath());
                        if (!arrayList.get(position).isSent()) {
                            // Handler() binds to the calling thread's Looper, which is the main
                            // thread for dialog clicks.
                            new Handler().postDelayed(new MarkSentRunnable(owner, position), 1500L);
                            return;
                        }
                        return;
                    }
                    // A null binding throws here, but the surrounding catch turns that into a
                    // printed stack trace.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
