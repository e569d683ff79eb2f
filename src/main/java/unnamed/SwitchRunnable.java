package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.fragments.PopularFragment;

import java.util.ArrayList;

/**
 * One Runnable covers several deferred actions. The kind selects the action, and target and
 * argument must have the types that branch casts to, or run throws ClassCastException. (Kinds 0 to
 * 3, library internals and a kind nothing posts, are in SwitchRunnableLeftOutParts.java, left out
 * of the build.)
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Each kind runs a different deferred action on its target and argument.
        switch (kind) {
            case 4:
                final var ArrayList = (ArrayList)target;
                final var PopularFragment = (PopularFragment)argument;
                final int defaultState = PopularFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(ArrayList, "$localList");
                Intrinsics.checkNotNullParameter(PopularFragment, "this$0");
                // Only a list with more than one item loses the item at index 1. A list of 0 or 1
                // items is left as it is and the adapter is not touched.
                if (ArrayList.size() > 1) {
                    ArrayList.remove(1);
                    final var mContentsListAdapter = PopularFragment.mContentsListAdapter;
                    if (mContentsListAdapter != null) {
                        // The same list instance, now one item shorter, is handed to the differ.
                        mContentsListAdapter.differ.submitList(ArrayList, null);
                    } else {
                        // If the adapter was never set, the call above reports it; throw null ends
                        // the branch either way.
                        Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                        throw null;
                    }
                }
                return;
            default:
                // Every kind other than 0 to 4 lands here.
                final var GraphicsListFragment = (GraphicsListFragment)target;
                final var ArrayList2 = (ArrayList)argument;
                Intrinsics.checkNotNullParameter(GraphicsListFragment, "this$0");
                Intrinsics.checkNotNullParameter(ArrayList2, "$localList");
                final var mGraphicsListAdapter = GraphicsListFragment.mGraphicsListAdapter;
                if (mGraphicsListAdapter != null) {
                    mGraphicsListAdapter.getDiffer().submitList(ArrayList2, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mGraphicsListAdapter");
                    throw null;
                }
        }
    }
}
