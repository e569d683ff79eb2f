/*
 * Observes Resource updates for one of three activities, chosen by kind at construction: 0 treats
 * target as MainActivity, 1 as SearchActivity, and any other value as SettingsActivity. On the
 * main screen, any update just sends a broadcast. For search, a Success fills or extends the
 * results list page by page. An Error logs a failed search on the first page and schedules a
 * follow-up, and Loading does nothing. For settings, only a Success acts, by calling checkData.
 * Each branch casts target, which throws ClassCastException if kind and the activity type do not
 * match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.facebook.appevents.AppEventsLogger;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes;
import com.dravorio.maker.instagram.post.main.MainActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.main.SettingsActivity;
import com.dravorio.maker.instagram.post.utils.CONTENT_TYPES;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ResourceObserver implements Observer {

    /**
     * Selects the onChanged branch, so it must agree with the runtime type of target.
     */
    public final int kind;
    public final BillingBaseActivity target;

    public ResourceObserver(BillingBaseActivity target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onChanged(Object resource) {
        switch (kind) {
            // Every update, whatever its state, sends a broadcast with Constants.broadcastAction;
            // the Resource itself is not read.
            case 0:
                MainActivity activity = (MainActivity) target;
                Resource resource2 = (Resource) resource;
                int i = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent();
                intent.setAction(Constants.broadcastAction);
                activity.sendBroadcast(intent);
                return;
            case 1:
                SearchActivity activity2 = (SearchActivity) target;
                Resource resource3 = (Resource) resource;
                int i2 = SearchActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Success first hides the refresh indicator, then branches on whether this is the
                // first page of results.
                if (resource3 instanceof Resource.Success) {
                    activity2.showRefreshing(false);
                    try {
                        if (resource3.getData() != null) {
                            int contentPageCount = activity2.mContentViewModel.getMSearchContentPageCount();
                            // Page 1 hands the result to a SearchResultRunnable posted on the list
                            // after 120 ms. The runnable is given the id of the item currently
                            // shown first, the activity and the resource.
                            if (contentPageCount == 1) {
                                SearchActivityBinding searchActivityBinding = activity2.mBinding;
                                if (searchActivityBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // Only refresh the first page while the list is not scrolling.
                                if (searchActivityBinding.recyclerViewCovers.getScrollState() == 0) {
                                    TemplateListAdapter sortListAdapter = activity2.contentsListAdapter;
                                    if (sortListAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                                        throw null;
                                    }
                                    List<ContentData> list = sortListAdapter.differ.getCurrentList();
                                    Intrinsics.checkNotNullExpressionValue(list, "contentsListAdapter.differ.currentList");
                                    boolean hasItems = !list.isEmpty();
                                    // Stays -1 when the adapter list is empty; otherwise it is the
                                    // id of item 0.
                                    int firstItemId = -1;
                                    if (hasItems) {
                                        TemplateListAdapter sortListAdapter2 = activity2.contentsListAdapter;
                                        if (sortListAdapter2 != null) {
                                            int id = sortListAdapter2.differ.getCurrentList().get(0).getId();
                                            firstItemId = id;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                                            throw null;
                                        }
                                    }
                                    SearchActivityBinding searchActivityBinding2 = activity2.mBinding;
                                    if (searchActivityBinding2 != null) {
                                        searchActivityBinding2.recyclerViewCovers.postDelayed(new SearchResultRunnable(firstItemId, activity2, resource3), 120L);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                }
                            } else {
                                // Later pages are merged into a copy of the current list instead
                                // of replacing it. For example, a list [A, B, progress] and a new
                                // page [C, D] give [A, B] followed by the page as modified by
                                // addAdSlots. That combined list is then submitted to the differ.
                                List arrayList = new ArrayList<ContentData>();
                                TemplateListAdapter sortListAdapter3 = activity2.contentsListAdapter;
                                if (sortListAdapter3 != null) {
                                    // If the current list is empty, CollectionsKt.last on the next
                                    // line throws NoSuchElementException, which the catch below
                                    // handles.
                                    arrayList.addAll(sortListAdapter3.differ.getCurrentList());
                                    // Drop the trailing progress item before appending the next page.
                                    if (((ContentData) CollectionsKt.last(arrayList)).getViewType() == AdapterItemTypes.TYPE_PROGRESS) {
                                        arrayList.remove(arrayList.size() - 1);
                                    }
                                    ArrayList<ContentData> data = ((ContentResponse) resource3.getData()).getData();
                                    // addAdSlots receives the page list itself before it is
                                    // appended, so anything it inserts there is submitted too.
                                    activity2.addAdSlots(data, true);
                                    arrayList.addAll(data);
                                    TemplateListAdapter sortListAdapter4 = activity2.contentsListAdapter;
                                    if (sortListAdapter4 != null) {
                                        sortListAdapter4.differ.submitList(arrayList, null);
                                        LoadMoreScrollListener loadMoreScrollListener = activity2.scrollListener;
                                        if (loadMoreScrollListener != null) {
                                            // The scroll listener's loading flag is cleared only
                                            // after the merged list has been submitted.
                                            loadMoreScrollListener.setLoading(false);
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                                    throw null;
                                }
                            }
                        } else if (activity2.mContentViewModel.getMSearchContentPageCount() == 1) {
                            ContainerBinding containerBinding = activity2.getProgressHelper();
                            MyApplication myApplication = MyApplication.instance;
                            Context context = MyApplication.InstanceHolder.getInstance().appContext;
                            Intrinsics.checkNotNull(context);
                            String string = context.getString(R.string.search_empty_message);
                            Intrinsics.checkNotNullExpressionValue(string, "MyApplication.instance.\u2026ing.search_empty_message)");
                            activity2.bindWarningView(containerBinding, true, string, "");
                        }
                    } catch (Exception e) {
                        LoadMoreScrollListener loadMoreScrollListener2 = activity2.scrollListener;
                        if (loadMoreScrollListener2 != null) {
                            loadMoreScrollListener2.setLoading(false);
                        }
                        e.printStackTrace();
                    }
                } else {
                    if (resource3 instanceof Resource.Error) {
                        // Only a failure on the first page is logged, as an app event carrying the
                        // content type, the search word and fb_success 0. Logging errors are
                        // printed and otherwise ignored.
                        if (activity2.mContentViewModel.getMSearchContentPageCount() == 1) {
                            AppCompatActivity activity4 = activity2.getActivity();
                            String name = CONTENT_TYPES.TYPE_CONTENT.name();
                            String str = activity2.getSearchWord();
                            Intrinsics.checkNotNullParameter(name, "contentType");
                            Intrinsics.checkNotNullParameter(str, "searchWord");
                            try {
                                AppEventsLogger eventLogger = AppEventsLogger.newLogger(activity4);
                                Bundle bundle = new Bundle();
                                bundle.putString("fb_content_type", name);
                                bundle.putString("fb_search_string", str);
                                bundle.putInt("fb_success", 0);
                                eventLogger.logEvent("fb_mobile_search", bundle);
                                // flush asks the logger to send queued events now instead of
                                // waiting for its own schedule.
                                eventLogger.flush();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // On any page, an error hides the refresh indicator and, after 2000 ms,
                        // runs a DispatchRunnable built from the resource, the value 7 and the
                        // activity.
                        activity2.showRefreshing(false);
                        new Handler().postDelayed(new DispatchRunnable(resource3, 7, activity2), 2000L);
                    } else {
                        // Loading changes nothing in this observer.
                        boolean loading = resource3 instanceof Resource.Loading;
                    }
                }
                return;
            default:
                // Settings screen: a Success calls checkData, while Error and Loading leave the
                // screen as it is.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Resource resource4 = (Resource) resource;
                int i4 = SettingsActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (resource4 instanceof Resource.Success) {
                    settingsActivity.checkData();
                } else {
                    if (resource4 instanceof Resource.Error) {
                    } else {
                        boolean loading = resource4 instanceof Resource.Loading;
                    }
                }
                return;
        }
    }
}
