/*
 * Runs, as a Runnable, one of several deferred UI steps for WorkSpaceActivity, chosen by action.
 * The steps show the sub-panel with a slide-up animation, scroll the sub-category or bottom-panel
 * lists, refresh the bottom-panel or current adapter, or hand off to
 * WorkSpaceActivity.handlePostedTask. Action 2 chains further work by posting a WorkSpaceTask3
 * after a delay. The steps expect the activity's views and adapters to exist already.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class WorkSpaceTask2 implements Runnable {

    /**
     * Every action uses it. A null activity fails the Kotlin parameter check in each branch except
     * 4, which passes it to handlePostedTask unchecked.
     */
    public final WorkSpaceActivity activity;
    /**
     * Selects the step in run: 0 to 7 have their own branches, and any other value refreshes
     * currentAdapter.
     */
    public final int action;

    public WorkSpaceTask2(int action, WorkSpaceActivity activity) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void run() {

        switch (action) {
            case 0:
                final int i = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final androidx.appcompat.app.AppCompatActivity context = activity.getActivity();
                final ConstraintLayout linearLayoutSubPanel = (ConstraintLayout) activity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(linearLayoutSubPanel, "layoutSubPanel");
                // Animates only when the panel is GONE or INVISIBLE, so a panel that is already
                // visible is not shown again. Interaction is re-enabled before the slide-up
                // animation starts.
                if (linearLayoutSubPanel.getVisibility() == View.GONE || linearLayoutSubPanel.getVisibility() == View.INVISIBLE) {
                    LayoutUtils.setInteractionEnabled(linearLayoutSubPanel, true, true,
                            true);
                    final Animation animation = AnimationUtils.loadAnimation(context, AnimationResources.anim_up);
                    TransitionRunner.start(linearLayoutSubPanel, animation, animation);
                }


                break;

            case 1:
                final int el = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                final RecyclerView recyclerViewSubCategory = (RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewSubCategory);
                // Actions 1 and 3 do the same thing: smoothly scroll the sub-category list back to
                // its first item.
                recyclerViewSubCategory.smoothScrollToPosition(0);


                break;
            case 2:
                final int hj = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Runs only while the KEY_PANEL_HINT preference is still false.
                if (!activity.getPreference().getBoolean(Constants.KEY_PANEL_HINT)) {
                    // A null selectedSticker, or one whose getImage() is not 1, skips the step.
                    // Otherwise the bottom panel scrolls to item 5, and 1200 ms later
                    // WorkSpaceTask3 with action 6 runs on that list's queue.
                    if (activity.selectedSticker != null && activity.selectedSticker.getImage() == 1) {

                        ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewBottomPanel)).smoothScrollToPosition(5);

                        ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewBottomPanel)).postDelayed(new WorkSpaceTask3(6,activity), 1200L);
                    }
                }

                break;
            case 3:

                final int e = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                final RecyclerView recycler = (RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewSubCategory);
                recycler.smoothScrollToPosition(0);

                break;
            case 4:

                WorkSpaceActivity.handlePostedTask(activity);

                break;
            case 5:

                final int sd = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final RecyclerView.Adapter adapter = activity.bottomPanelAdapter;
                // bottomPanelAdapter is a late-initialised property. If it is still null, the
                // Kotlin helper throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                if (adapter != null) {
                    adapter.notifyItemChanged(4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }

                break;
            case 6:
                final int sdf = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final RecyclerView.Adapter adapter1 = activity.bottomPanelAdapter;
                // The same refresh of bottom-panel item 4 as action 5, with the same failure when
                // the adapter is unset.
                if (adapter1 != null) {
                    adapter1.notifyItemChanged(4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }


                break;
            case 7:

                final int sdfd = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final RecyclerView recyclerViewSubCategory1 = (RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewSubCategory);
                // Scrolls the sub-category list to item 5, rather than to the top as actions 1 and
                // 3 do.
                recyclerViewSubCategory1.smoothScrollToPosition(5);

                break;
            default:
                final int sd2 = WorkSpaceActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                final RecyclerView.Adapter adapter2 = activity.currentAdapter;
                // currentAdapter must be set: checkNotNull throws NullPointerException when it is
                // null, before the full data-set refresh.
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyDataSetChanged();

                break;
        }
    }
}
