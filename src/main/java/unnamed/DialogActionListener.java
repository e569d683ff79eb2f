/*
 * Handles a dialog button press for one of two screens, with the int type choosing both the screen
 * and the action. Types 0 and 1 treat the target as a WorkSpaceActivity and dismiss the dialog.
 * They then act only if no accepted click happened in the last 600 ms, checked against the static
 * Constants.lastClickTime, and open screen 11 or apply a pending item. Any other type treats the
 * target as a SavedPreviewActivity and clears saved files. The type must match the target's class,
 * or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.FrameItem;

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
      case 0:
        final WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) target;
        Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
        if (dialogInterface != null) {
          dialogInterface.dismiss();
        }
        // The selected frame leaves edit mode and pendingItem is cleared before the click-interval
        // check, so these resets happen even when a rapid second click is ignored.
        final FrameItem frameItem = workSpaceActivity.getSelectedFrame();
        if (frameItem != null) {
          frameItem.setEdit(0);
        }
        workSpaceActivity.pendingItem = null;
        long now = SystemClock.elapsedRealtime();
        final long lastClick = Constants.lastClickTime;
        boolean doAction;
        // ignore clicks that come within 600 ms of the previous one
        if (now - lastClick >= 600L) {
          // The timestamp moves only when a click is accepted, so ignored clicks don't extend the
          // window: with clicks at 1000, 1400 and 1650 ms, the second is dropped and the third
          // passes because 1650 − 1000 = 650 ≥ 600.
          Constants.lastClickTime = SystemClock.elapsedRealtime();
          doAction = allowed;
        } else {
          doAction = false;
        }
        if (doAction) {
          workSpaceActivity.openScreen(11);
        }

        break;
      case 1:
        final WorkSpaceActivity workSpaceActivity1 = (WorkSpaceActivity) target;
        Intrinsics.checkNotNullParameter(workSpaceActivity1, "this$0");
        if (dialogInterface != null) {
          dialogInterface.dismiss();
        }
        long now2 = SystemClock.elapsedRealtime();
        final long lastClick2 = Constants.lastClickTime;
        boolean doAction2;
        if (now2 - lastClick2 >= 600L) {
          Constants.lastClickTime = SystemClock.elapsedRealtime();
          doAction2 = true;
        } else {
          doAction2 = false;
        }
        if (doAction2) {
          // The pending item is applied only when one exists and hasChanges is set; otherwise this
          // falls back to the same screen 11 that type 0 opens.
          if (workSpaceActivity1.pendingItem != null && workSpaceActivity1.hasChanges) {
            workSpaceActivity1.applyPendingItem();
          } else {
            workSpaceActivity1.openScreen(11);
          }
        }
    
        return;
      default:
        final SavedPreviewActivity savedPreviewActivity = (SavedPreviewActivity) target;
        Intrinsics.checkNotNullParameter(savedPreviewActivity, "this$0");
        if (dialogInterface != null) {
          dialogInterface.dismiss();
        }
        // Starts ClearSavedFilesTask, then sends the update broadcasts and finishes; unlike types
        // 0 and 1, this path has no click-interval check.
        savedPreviewActivity.new ClearSavedFilesTask().execute(new Void[0]);
        savedPreviewActivity.sendUpdateBroadcastsAndFinish();
      }
  }
}
