package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ProgressBar;

import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.model.SavedItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Dialog button handler that shares the saved item at the index given at construction.
 */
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
        int defaultIndex = SavedPreviewActivity.defaultIndex;
        final SavedPreviewActivity owner = this.activity;
        ux0.f("this$0", owner);
        // Dismissing first closes the dialog even when sharing later fails.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        final ArrayList<SavedItem> arrayList = owner.savedItems;
        // Any failure here, such as an out-of-range index, is printed and swallowed, so the click
        // does nothing.
        try {
            if (arrayList.get(position).getFilePath() != null) {
                File filePath = arrayList.get(position).getFilePath();
                ux0.c(filePath);
                String absolutePath = filePath.getAbsolutePath();
                ux0.e("mStringsList[index].filePath!!.absolutePath", absolutePath);
                Bitmap bitmap = null;
                // An unreadable file leaves bitmap null, and then nothing is shared.
                try {
                    bitmap = BitmapFactory.decodeFile(absolutePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    ActivityBinding activityBinding = owner.binding;
                    if (activityBinding != null) {
                        ProgressBar progressBar = activityBinding.progressBarCoverPreview;
                        ux0.e("mBinding.progressBarCoverPreview", progressBar);
                        owner.shareToInstagram(progressBar, bitmap, arrayList.get(position).getFilePath());
                        // Items already marked sent are not marked again.
                        if (!arrayList.get(position).isSent()) {
                            // Marking sent waits 1500 ms. It runs on the Looper of the thread that
                            // handles the click.
                            new Handler().postDelayed(new MarkSentRunnable(owner, position), 1500L);
                            return;
                        }
                        return;
                    }
                    ux0.l("mBinding");
                    // Throwing null raises a NullPointerException, which the outer catch prints.
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
