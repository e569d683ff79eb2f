/*
 * Applies paged content load results to a ContentsFragment's list. Each emitted Resource is
 * handled by type. On success the pull-to-refresh spinner stops and the data reaches the
 * fragment's TemplateListAdapter, either through a delayed ViewBindTask for the first page or by
 * appending to the current list for later pages. On error the spinner stops and a
 * MultiTaskRunnable2 is posted two seconds later, and a loading state changes nothing. The
 * fragment's view model, binding, adapter and scroll listener are read directly from its fields,
 * so they must be set up before results arrive.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.dravorio.maker.instagram.post.enums.AdapterItemTypes;
import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse;
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContentsResponseObserver implements Observer<Object> {
    public final ContentsFragment fragment;

    public ContentsResponseObserver(ContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        ContentsFragment contentsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(contentsFragment, "this$0");
        if (resource instanceof Resource.Success) {
            // The spinner is stopped before the data is checked, so it stops even when the data is
            // null or the merge below fails.
            contentsFragment.mBinding.swipeRefreshLayoutCovers.setRefreshing(false);
            try {
                // A success with null data skips every list update and leaves the scroll
                // listener's loading flag as it was.
                if (resource.getData() != null) {
                    ContentViewModel contentViewModel = contentsFragment.mContentViewModel;
                    if (contentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContentViewModel");
                        throw null;
                    }
                    // A page count of 1 is treated as a first-page result and is handed to
                    // ViewBindTask instead of being appended to the current list.
                    if (contentViewModel.getMContentPageCount() == 1) {
                        FragmentContentsBinding contentsFragmentBinding = contentsFragment.mBinding;
                        if (contentsFragmentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Scroll state 0 is RecyclerView's idle state. While the list is dragging
                        // or settling, this observer does not apply the first-page result.
                        if (contentsFragmentBinding.recyclerViewCovers.getScrollState() == 0) {
                            TemplateListAdapter templateListAdapter = contentsFragment.mContentsListAdapter;
                            if (templateListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                                throw null;
                            }
                            List<ContentData> list = templateListAdapter.differ.getCurrentList();
                            Intrinsics.checkNotNullExpressionValue(list, "mContentsListAdapter.differ.currentList");
                            // id of the first item shown before the refresh, or -1 when the list is empty
                            int id;
                            if (!((Collection) list).isEmpty()) {
                                TemplateListAdapter templateListAdapter2 = contentsFragment.mContentsListAdapter;
                                if (templateListAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                                    throw null;
                                }
                                id = templateListAdapter2.differ.getCurrentList().get(0).getId();
                            } else {
                                id = -1;
                            }
                            FragmentContentsBinding contentsFragmentBinding2 = contentsFragment.mBinding;
                            if (contentsFragmentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // ViewBindTask receives the previous first item's id, the fragment and
                            // the resource. It runs 120 ms later on the RecyclerView's message
                            // queue.
                            contentsFragmentBinding2.recyclerViewCovers.postDelayed(new ViewBindTask(id, contentsFragment, resource), 120L);
                        }
                    } else {
                        // A fresh list is built because AsyncListDiffer ignores submitList when
                        // given the same list instance it already holds, so editing the current
                        // list in place would not trigger a diff.
                        ArrayList arrayList = new ArrayList<>();
                        TemplateListAdapter templateListAdapter3 = contentsFragment.mContentsListAdapter;
                        if (templateListAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                            throw null;
                        }
                        arrayList.addAll((Collection) templateListAdapter3.differ.getCurrentList());
                        // The trailing progress row is dropped before new items are appended. On
                        // an empty current list CollectionsKt.last throws NoSuchElementException,
                        // and the catch below then only clears the loading flag.
                        if (((ContentData) CollectionsKt.last(arrayList)).getViewType() == AdapterItemTypes.TYPE_PROGRESS) {
                            arrayList.remove(arrayList.size() - 1);
                        }
                        ArrayList<ContentData> data2 = ((ContentResponse) resource.getData()).getData();
                        // addAdItems runs on the new page before it is appended, so any items it
                        // adds to data2 are copied into the merged list as well.
                        contentsFragment.addAdItems(data2, true);
                        arrayList.addAll(data2);
                        TemplateListAdapter templateListAdapter4 = contentsFragment.mContentsListAdapter;
                        if (templateListAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                            throw null;
                        }
                        templateListAdapter4.differ.submitList(arrayList, null);
                        // The loading flag is cleared only after the merged list is submitted, and
                        // only when a scroll listener has been assigned to the field.
                        LoadMoreScrollListener loadMoreScrollListener = contentsFragment.mScrollListener;
                        if (loadMoreScrollListener != null) {
                            loadMoreScrollListener.setLoading(false);
                        }
                    }
                }
            } catch (Exception e10) {
                LoadMoreScrollListener loadMoreScrollListener2 = contentsFragment.mScrollListener;
                if (loadMoreScrollListener2 != null) {
                    loadMoreScrollListener2.setLoading(false);
                }
                e10.printStackTrace();
            }
        } else if (resource instanceof Resource.Error) {
            contentsFragment.mBinding.swipeRefreshLayoutCovers.setRefreshing(false);
            // new Handler() binds to the looper of the calling thread, so the MultiTaskRunnable2
            // in mode 4 runs on that thread two seconds later.
            new Handler().postDelayed(new MultiTaskRunnable2(resource, 4, contentsFragment), 2000L);
        } else {
            boolean isLoading = resource instanceof Resource.Loading;
        }
    }
}
