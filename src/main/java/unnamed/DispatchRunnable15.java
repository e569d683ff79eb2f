/*
 * Runs deferred actions. The constructor stores kind, target and argument, and run later casts
 * target and argument according to kind and makes that kind's calls. Kinds 4 to 7 cover ad
 * loading, sharing, the drafts list and sticker search. The kind never changes after construction,
 * so an instance always takes the same branch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.view.View;

import com.dravorio.maker.instagram.post.fragments.DraftsFragment;
import com.dravorio.maker.instagram.post.main.StickersActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

/**
 * Runs one of several deferred actions chosen by kind. target and argument must have the types
 * cast in that case, or run throws ClassCastException. (Kinds 0 to 3, WorkManager, Facebook and
 * Firebase Performance internals, are in DispatchRunnable15LibraryParts.java, left out of the build.)
 * Any other kind runs the editor's pending task.
 */
public final class DispatchRunnable15 implements Runnable {
    public final int kind;

    public final Object target;
    public final Object argument;

    /**
     * The parameter order differs from the field order: target comes first, then kind, then
     * argument.
     */
    public DispatchRunnable15(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                AdsManager adsManager = (AdsManager) target;
                String str = (String) argument;

                // checkNotNullParameter throws on null, so a null manager or ad id fails before
                // loadInterstitial runs.
                Intrinsics.checkNotNullParameter(adsManager, "this$0");
                Intrinsics.checkNotNullParameter(str, "$admobAdId");
                adsManager.loadInterstitial(str);
                break;
            case 5:
                Activity activity = (Activity) target;
                DialogCallback dialogCallback = (DialogCallback) argument;

                Intrinsics.checkNotNullParameter(activity, "$this_shareApp");
                // Shares with null as the second argument; the callback is optional and, when
                // given, is told of the dismissal only after the share call returns.
                AppUtilsKt.shareImageToChooser(activity, null);
                if (dialogCallback != null) {
                    dialogCallback.onDialogDismissed();
                }
                break;
            case 6:
                DraftsFragment draftsFragment = (DraftsFragment) target;
                ArrayList arrayList = (ArrayList) argument;

                Intrinsics.checkNotNullParameter(draftsFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$localList");
                FavoritesBinding favoritesBinding = draftsFragment.mBinding;
                // An unset mBinding throws the uninitialized property exception, so the throw null
                // after it is never reached.
                if (favoritesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                EventTaskRunnable eventTaskRunnable = new EventTaskRunnable(draftsFragment, 2, arrayList);
                // The list goes to EventTaskRunnable kind 2, which runs 120 ms later through the
                // binding root view's message queue.
                favoritesBinding.getRoot().postDelayed(eventTaskRunnable, 120);
                break;
            case 7:
                ActivityStickersBinding activityStickersBinding = (ActivityStickersBinding) target;
                StickersActivity stickersActivity = (StickersActivity) argument;

                Intrinsics.checkNotNullParameter(activityStickersBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(stickersActivity, "this$0");
                // The scroll-to-top button is hidden first. The search text is then trimmed, so "
                // cat " becomes "cat", and passed to startSearch.
                activityStickersBinding.fabToTheTop.hide();
                String query = StringsKt.trim((CharSequence) String.valueOf(activityStickersBinding.editTextSearchSticker.getText())).toString();
                int i4 = StickersActivity.DEFAULT_STATE;
                stickersActivity.startSearch(query);
                break;
            default:
                WorkSpaceActivity.PendingTask pendingTask = (WorkSpaceActivity.PendingTask) target;
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) argument;

                // The pending task runs through the static PendingTask.run, with the activity
                // supplied as argument.
                WorkSpaceActivity.PendingTask.run(pendingTask, workSpaceActivity);
                break;
        }
    }
}
