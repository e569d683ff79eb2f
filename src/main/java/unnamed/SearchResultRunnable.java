/*
 * Applies one page of search results to a SearchActivity when run. It copies the response data
 * into a new list, lets the activity add ad slots, submits the list to the contents adapter's
 * differ with a ListCommitCallback, and ends the scroll listener's loading state. It then does one
 * of two things. If the list is empty, it shows the empty-search warning and logs a failed search.
 * If the activity was in its loading state, it clears that state and logs a successful search.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.utils.CONTENT_TYPES;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 forwards a code and data to the installer; kind 1 applies a search result to
 * SearchActivity. (Kind 0, a library internal, is in SearchResultRunnableLibraryParts.java, left out
 * of the build.)
 */
public final class SearchResultRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object extra;
  public final int code;

  /**
   * The only constructor sets kind to 1 and run has only a default branch, so every instance built
   * here takes the search-result path.
   */
  public SearchResultRunnable(int code, SearchActivity activity, Resource resource) {
    this.kind = 1;
    this.target = resource;
    this.extra = activity;
    this.code = code;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object extra = this.extra;
    int code = this.code;
    Object target = this.target;
    switch (kind) {
      default: {
        Resource resource = (Resource) target;
        SearchActivity activity = (SearchActivity) extra;
        int i = SearchActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The list is filled from the response rather than submitting the response's own list, so
        // addAdSlots and the differ work on a copy.
        ArrayList<ContentData> arrayList = new ArrayList<>();
        arrayList.addAll(((ContentResponse) resource.getData()).getData());
        TemplateListAdapter adapter = activity.contentsListAdapter;
        // A null contentsListAdapter throws UninitializedPropertyAccessException rather than
        // silently dropping the results.
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
          throw null;
        }
        activity.addAdSlots(arrayList, false);
        ListCommitCallback callback = new ListCommitCallback(code, activity, resource);
        adapter.differ.submitList(arrayList, callback);
        // Loading is turned off on both the empty and the non-empty path, and a null listener is
        // skipped.
        LoadMoreScrollListener scrollListener = activity.scrollListener;
        if (scrollListener != null) {
          scrollListener.setLoading(false);
        }
        // Emptiness is tested after addAdSlots has had the list, so it is the submitted list that
        // must be empty for the warning to appear.
        if (arrayList.isEmpty()) {
          ContainerBinding progressHelper = activity.getProgressHelper();
          MyApplication application = MyApplication.instance;
          Context context = MyApplication.InstanceHolder.getInstance().appContext;
          Intrinsics.checkNotNull(context);
          String string = context.getString(StringResources.search_empty_message);
          Intrinsics.checkNotNullExpressionValue(string, "MyApplication.instance.\u2026                        )");

          activity.bindWarningView(progressHelper, true, string, "");
          AppCompatActivity host = activity.getActivity();
          String contentType = CONTENT_TYPES.TYPE_CONTENT.name();
          String searchWord = activity.getSearchWord();
          Intrinsics.checkNotNullParameter(contentType, "contentType");
          Intrinsics.checkNotNullParameter(searchWord, "searchWord");
          // Any exception from the logger is printed and swallowed; by this point the warning view
          // has already been bound.
          try {
            AppEventsLogger logger = AppEventsLogger.newLogger(host);
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", contentType);
            bundle.putString("fb_search_string", searchWord);
            bundle.putInt("fb_success", 0);
            logger.logEvent("fb_mobile_search", bundle);
            logger.flush();
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (activity.isLoadingContents()) {
          activity.setLoadingContents(false);
          AppCompatActivity host = activity.getActivity();
          String contentType = CONTENT_TYPES.TYPE_CONTENT.name();
          String searchWord = activity.getSearchWord();
          Intrinsics.checkNotNullParameter(contentType, "contentType");
          Intrinsics.checkNotNullParameter(searchWord, "searchWord");
          try {
            AppEventsLogger logger = AppEventsLogger.newLogger(host);
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", contentType);
            bundle.putString("fb_search_string", searchWord);
            bundle.putInt("fb_success", 1);
            logger.logEvent("fb_mobile_search", bundle);
            logger.flush();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        return;
      }
    }
  }
}
