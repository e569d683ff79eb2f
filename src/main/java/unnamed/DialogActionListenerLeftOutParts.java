package unnamed;

// Kinds 0 and 1 of DialogActionListener (the editor's leave dialog), left out of the build: nothing
// in the build posts them, and they need the editor's pending-item state that WorkSpaceActivity
// does not hold yet.
final class DialogActionListenerLeftOutParts {
  static void onClick(int type, BillingBaseActivity target, android.content.DialogInterface dialogInterface) {
    boolean allowed = true;
    switch (type) {
      case 0:
        final WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) target;
        Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
        if (dialogInterface != null) {
          dialogInterface.dismiss();
        }
        // The frame edit state and pendingItem are reset before the debounce check, so they are
        // cleared even when the click is ignored.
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
          // The timestamp is updated only for accepted clicks, so ignored clicks do not extend the
          // window. For example, with the last accepted click at 1000 ms, a click at 1500 is
          // ignored and one at 1600 is accepted.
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
          // The pending item is applied only if it exists and hasChanges is set; otherwise screen
          // 11 opens, as in case 0.
          if (workSpaceActivity1.pendingItem != null && workSpaceActivity1.hasChanges) {
            workSpaceActivity1.applyPendingItem();
          } else {
            workSpaceActivity1.openScreen(11);
          }
        }
    
        return;
    }
  }
}
