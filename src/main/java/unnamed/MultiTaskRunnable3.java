/*
 * Runnable that performs one of three UI actions chosen by kind, casting target and argument to
 * the types that action expects. Kind 5 opens the workspace screen for a draft. Kind 6 schedules a
 * layout action on the popular fragment's root view after 240 ms. Any other kind refreshes a font
 * list adapter and updates the fonts screen's toolbar and empty placeholder. A kind paired with
 * the wrong object types fails with ClassCastException when run.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.db.DraftTemplateTable;
import com.dravorio.maker.instagram.post.fragments.DraftsFragment;
import com.dravorio.maker.instagram.post.fragments.PopularFragment;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskRunnable3 implements Runnable {
   public final Object argument;
   public final int kind;
    public final Object target;

    /**
     * The kind must match the runtime types of target and argument, because run casts them without
     * checks.
     */
    public MultiTaskRunnable3(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int shown = 1;
        int visible = 0;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 5:
                {
                    DraftsFragment fragment = (DraftsFragment) target;
                    DraftTemplateTable table = (DraftTemplateTable) argument;
                    int defaultPosition = DraftsFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(table, "$draftTemplateTable");
                    // The draft table is sent as the item extra with isDraft set to true.
                    fragment.startActivity(new Intent(fragment.requireActivity(), WorkSpaceActivity.class).putExtra("isDraft", true)
                            .putExtra("item", table).addFlags(65536));
                    // overridePendingTransition(0, 0) shows no enter or exit animation for this
                    // switch.
                    fragment.requireActivity().overridePendingTransition(0, 0);
                    return;
                }
            case 6:
                {
                    PopularFragment fragment = (PopularFragment) target;
                    ArrayList list = (ArrayList) argument;
                    int stateFlag = PopularFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(list, "$localList");
                    FragmentPopularBinding binding = fragment.mBinding;
                    // An unset binding throws the Kotlin uninitialized-property exception, and the
                    // throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LayoutAction runnable = new LayoutAction(fragment, 3, list);
                    // The layout action runs on the root view's thread 240 ms later rather than
                    // inline.
                    binding.rootView.postDelayed(runnable, 240L);
                    return;
                }
            default:
                {
                    RecyclerView.Adapter adapter = (FontListAdapter) target;
                    FontsActivity activity = (FontsActivity) argument;
                    int zeroValue = FontsActivity.ZERO_VALUE;
                    Intrinsics.checkNotNullParameter(adapter, "$this_apply");
                    Intrinsics.checkNotNullParameter(activity, "$this_run");
                    // Refreshes every row of the font adapter, then sets the toolbar through a
                    // UI-thread task based on whether any fonts exist.
                    adapter.notifyDataSetChanged();
                    ArrayList<Object> fonts = activity.fonts;
                    boolean hasFonts = fonts.size() > 0;
                    activity.runOnUiThread(new ToolbarGravityRunnable(activity, hasFonts));
                    ActivityFontsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View emptyView = binding.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(emptyView, "mBinding.layoutFontEmpty");
                    // the empty placeholder is shown only when there are no fonts
                    emptyView.setVisibility((fonts.size() != 0 ? 0 : shown) == 0 ? 8 : visible);
                    // runOnUiThread runs a task at once when already on the UI thread and posts it
                    // otherwise, so the two follow-up tasks keep their order.
                    activity.runOnUiThread(new ActivityTaskRunnable(8, activity));
                    return;
                }
        }
    }
}
