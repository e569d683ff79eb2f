/*
 * Runnable that carries one of two deferred UI updates, picked by kind at construction: binding a
 * sub-category row to its list entry, or applying a loaded sticker search result. Each constructor
 * fixes kind and stores the matching target and payload, which run casts back to those types, so
 * kind must stay in step with what was stored. The sticker path submits a copied list to the
 * adapter's differ, clears the scroll listener's loading flag and sets the banner's visibility. A
 * missing adapter ends in the uninitialized-property exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.StickersActivity;
import com.dravorio.maker.instagram.post.model.SubCatItem;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import java.util.ArrayList;
import java.util.List;

public final class BindingTask implements Runnable {
    /**
     * 0 means the row-binding constructor was used and any other value the search-result one; run
     * dispatches on it.
     */
    public final int kind;
    public final int position;
    public final Object target;
    public final Object payload;

    public BindingTask(int i, SubCategoryAdapter.SubCatViewHolder subCatViewHolder, SubCategoryAdapter subCategoryAdapter) {
        this.kind = 0;
        this.position = i;
        this.target = subCategoryAdapter;
        this.payload = subCatViewHolder;
    }

    public BindingTask(int i, StickerSearchFragment stickerSearchFragment, Resource resource) {
        this.kind = 1;
        this.target = stickerSearchFragment;
        this.payload = resource;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.position;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SubCategoryAdapter subCategoryAdapter = (SubCategoryAdapter) obj2;
                SubCategoryAdapter.SubCatViewHolder subCatViewHolder = (SubCategoryAdapter.SubCatViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(subCategoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(subCatViewHolder, "$itemViewHolder");
                // -1 is taken as no position, so the row is left untouched.
                if (i2 != -1) {
                    ArrayList<SubCatItem> list = subCategoryAdapter.getStringsList();
                    // A position past the end of the current list, e.g. 5 when it has 5 items, is
                    // ignored instead of throwing.
                    if (i2 < list.size()) {
                        int i3 = ViewIds.textViewSubCategoryPanel;
                        View view = subCatViewHolder.itemView;
                        ((AppCompatTextView) view.findViewById(i3)).setText(list.get(i2).getName());
                        ((AppCompatTextView) view.findViewById(ViewIds.textViewSubCategoryPanel)).setSelected(list.get(i2).isSelected());
                        // The listener gets the same position and holder, so a click acts on the
                        // row as it was bound here.
                        view.setOnClickListener(new SubCategoryClickListener(i2, subCatViewHolder, subCategoryAdapter));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) obj2;
                Resource resource = (Resource) obj;
                int i4 = StickerSearchFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(stickerSearchFragment, "this$0");
                ArrayList<ContentData> arrayList = new ArrayList<>();
                // The response's items go into a new ArrayList, so the adapter is handed its own
                // list object rather than the response's.
                arrayList.addAll(((ContentResponse) resource.getData()).getData());
                StickersAdapter stickersAdapter = stickerSearchFragment.mGraphicsListAdapter;
                if (stickersAdapter != null) {
                    // Once the list is in, it goes back to the top when its first row is not the one
                    // that was first before (i2, -1 for an empty list).
                    stickersAdapter.getDiffer().submitList(arrayList, () -> {
                        if (!arrayList.isEmpty() && arrayList.get(0).getId() != i2) {
                            stickerSearchFragment.mBinding.recyclerView.scrollToPosition(0);
                        }
                    });
                    // The loading flag is cleared once the result has been handed to the differ; a
                    // null listener is skipped.
                    LoadMoreScrollListener loadMoreScrollListener = stickerSearchFragment.getScrollListener();
                    if (loadMoreScrollListener != null) {
                        loadMoreScrollListener.setLoading(false);
                    }
                    View view2 = ((StickersActivity) stickerSearchFragment.getMActivity()).getMBinding().layoutBannerAd;
                    Intrinsics.checkNotNullExpressionValue(view2, "mActivity as StickersAct\u2026).mBinding.layoutBannerAd");
                    stickersAdapter = stickerSearchFragment.mGraphicsListAdapter;
                    if (stickersAdapter != null) {
                        List<ContentData> currentList = stickersAdapter.getDiffer().getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList, "mGraphicsListAdapter.mDiffer.currentList");
                        // The banner shows only for a non-empty list while setup is not done
                        boolean showBanner = !currentList.isEmpty() && !MyApplication.Companion.getInstance().isSetupDone();
                        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden banner takes no
                        // layout space.
                        int i6 = showBanner ? 0 : 8;
                        view2.setVisibility(i6);
                        return;
                    }
                    // Both throw paths match a Kotlin lateinit read: an unset mGraphicsListAdapter
                    // raises the uninitialized-property exception, and the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mGraphicsListAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mGraphicsListAdapter");
                throw null;
        }
    }
}
