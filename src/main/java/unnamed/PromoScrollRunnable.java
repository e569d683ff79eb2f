/*
 * Runs against a ContentsFragment. It first asks the fragment to schedule its promo check, then
 * searches the template adapter's current list for exactly one promo item. If there is no single
 * promo item, either none or more than one, it posts a DispatchRunnable of kind 8 on the
 * RecyclerView with a 120 ms delay. If exactly one exists, it does nothing more. A missing adapter
 * or binding throws through the Kotlin uninitialized-property helper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.enums.AdapterItemTypes;
import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

import java.util.List;

public final class PromoScrollRunnable implements Runnable {

    public final ContentsFragment fragment;
    public final boolean resetScroll;

    public PromoScrollRunnable(ContentsFragment contentsFragment) {
        this.fragment = contentsFragment;
        // Always true, so every run calls schedulePromoCheck.
        this.resetScroll = true;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter("this$0", this.fragment);
        if (this.resetScroll) {
            this.fragment.schedulePromoCheck();
        }
        ContentsFragment fragment = this.fragment;
        TemplateListAdapter templateListAdapter = fragment.contentsListAdapter;
        if (templateListAdapter != null) {
            List<ContentData> list = templateListAdapter.differ.currentList;
            Intrinsics.checkNotNullExpressionValue("mContentsListAdapter.differ.currentList", list);
            // Look for the single promo item; none or several give null.
            Object object = null;
            boolean found = false;
            // Worked cases: with [A, P, B] the loop ends with object P and found true; with [P,
            // Q], both promos, the second match sets object to null and breaks; with [A, B], found
            // stays false.
            for (Object next : (Iterable<? extends Object>) list) {
                ContentData contentData = (ContentData) next;
                boolean isPromo = true;
                if (!(contentData.getViewType() == AdapterItemTypes.TYPE_PROMO)) {
                    isPromo = false;
                }
                if (isPromo) {
                    if (found) {
                        object = null;
                        break;
                    }
                    object = next;
                    found = true;
                }
            }
            if (!found) {
                object = null;
            }
            // Null here covers both no promo and several promos, so either case schedules the
            // delayed runnable.
            if (((ContentData) object) == null) {
                ContentsBinding contentsBinding = fragment.binding;
                if (contentsBinding != null) {
                    RecyclerView recyclerView = contentsBinding.recyclerView;
                    DispatchRunnable runnable = new DispatchRunnable(8, this.fragment);
                    // View.postDelayed queues the runnable to run on the UI thread after at least
                    // 120 ms.
                    recyclerView.postDelayed(runnable, 120);
                    return;
                }
                // The helper throws UninitializedPropertyAccessException, so the throw null below
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
        throw null;
    }
}
