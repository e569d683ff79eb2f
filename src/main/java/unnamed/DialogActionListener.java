package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.FrameItem;

/**
 * type selects the action. Values 0 and 1 need a WorkSpaceActivity target and any other value
 * needs a SavedPreviewActivity, otherwise the cast throws ClassCastException.
 */
public final class DialogActionListener
  implements DialogInterface.OnClickListener
{
  public final int type;
  public final BillingBaseActivity target;
  
  public DialogActionListener(BillingBaseActivity target, int type)
  {
    this.type = type;
    this.target = target;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int type = this.type;
    BillingBaseActivity target = this.target;
    boolean allowed = true;
    switch (type) {
      default:
        final SavedPreviewActivity savedPreviewActivity = (SavedPreviewActivity) target;
        Intrinsics.checkNotNullParameter(savedPreviewActivity, "this$0");
        if (dialogInterface != null) {
          dialogInterface.dismiss();
        }
        // This branch has no click debounce. The background task starts before the broadcasts are
        // sent and the activity finishes.
        savedPreviewActivity.new ClearSavedFilesTask().execute(new Void[0]);
        savedPreviewActivity.sendUpdateBroadcastsAndFinish();
      }
  }
}
