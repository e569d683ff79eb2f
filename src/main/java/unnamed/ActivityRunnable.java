/*
 * Runnable that runs one of two MainActivity actions, picked by the code fixed at construction:
 * code 0 opens a blank template of the type currently in Constants.blankTemplateType, and any
 * other code sends a broadcast carrying Constants.refreshAction.
 */
package unnamed;

import android.content.Intent;

import com.dravorio.maker.instagram.post.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public ActivityRunnable(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        // Only 0 is matched; every other code, negative ones included, falls to the broadcast
        // branch.
        switch (i) {
            case 0:
                int i2 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The template type is read when run executes, not when the runnable is built.
                int i3 = Constants.blankTemplateType;
                mainActivity.openBlankTemplate(i3);
                return;
            default:
                int i4 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent();
                intent.setAction(Constants.refreshAction);
                mainActivity.sendBroadcast(intent);
                return;
        }
    }
}
