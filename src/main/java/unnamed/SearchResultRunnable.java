package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.utils.FacebookUtils$CONTENT_TYPES;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Kind 0 forwards a code and data to the installer; kind 1 applies a search result to
 * SearchActivity.
 */
public final class SearchResultRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object extra;
  public final int code;

  public SearchResultRunnable(int code, SearchActivity activity, Resource resource) {
    this.kind = 1;
    this.target = resource;
    this.extra = activity;
    this.code = code;
  }

  public SearchResultRunnable(androidx.profileinstaller.b installer, int code, Serializable data) {
    this.kind = 0;
    this.target = installer;
    this.code = code;
    this.extra = data;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object extra = this.extra;
    int code = this.code;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((androidx.profileinstaller.b) target).b.b(code, extra);
        return;
      default: {
        Resource resource = (Resource) target;
        SearchActivity activity = (SearchActivity) extra;
        int i = SearchActivity.DEFAULT_INT;
        NullChecks.checkParameter("this$0", activity);
        // A fresh list is built, so the response's own list is not handed to the adapter.
        ArrayList<ContentData> arrayList = new ArrayList<>();
        arrayList.addAll(((ContentResponse) resource.getData()).getData());
        TemplateListAdapter adapter = activity.contentsListAdapter;
        // The adapter must be set before a result arrives, or this throws.
        if (adapter == null) {
          NullChecks.throwUninitializedProperty("contentsListAdapter");
          throw null;
        }
        activity.addAdSlots(arrayList, false);
        // The callback carries the code and resource so the commit step can refer back to this
        // result.
        ListCommitCallback callback = new ListCommitCallback(code, activity, resource);
        adapter.differ.submitList(arrayList, callback);
        LoadMoreScrollListener scrollListener = activity.scrollListener;
        // Loading is cleared for empty and non-empty results alike.
        if (scrollListener != null) {
          scrollListener.loading = false;
        }
        // Emptiness is checked after addAdSlots, so any ad slots it adds count as entries.
        if (arrayList.isEmpty()) {
          ContainerBinding progressHelper = activity.progressHelper;
          MyApplication application = MyApplication.instance;
          Context context = MyApplication.InstanceHolder.getInstance().appContext;
          NullChecks.checkNotNull(context);
          String string = context.getString(StringResources.search_empty_message);
          NullChecks.checkExpressionValue("MyApplication.instance.\u2026                        )", string);

          // An empty result shows the search-empty warning and logs the search with fb_success 0.
          BillingBaseActivity.bindWarningView(activity, progressHelper, true, string, 8);
          androidx.appcompat.app.c host = activity.getActivity();
          String contentType = FacebookUtils$CONTENT_TYPES.TYPE_CONTENT.name();
          String searchWord = activity.searchWord;
          NullChecks.checkParameter("contentType", contentType);
          NullChecks.checkParameter("searchWord", searchWord);
          try {
            EventLogger logger = new EventLogger(host, null);
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", contentType);
            bundle.putString("fb_search_string", searchWord);
            bundle.putInt("fb_success", 0);
            logger.logEvent(bundle, "fb_mobile_search");
            logger.flush();
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (activity.isLoadingContents) {
          activity.isLoadingContents = false;
          androidx.appcompat.app.c host = activity.getActivity();
          String contentType = FacebookUtils$CONTENT_TYPES.TYPE_CONTENT.name();
          String searchWord = activity.searchWord;
          NullChecks.checkParameter("contentType", contentType);
          NullChecks.checkParameter("searchWord", searchWord);
          try {
            EventLogger logger = new EventLogger(host, null);
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", contentType);
            bundle.putString("fb_search_string", searchWord);
            bundle.putInt("fb_success", 1);
            logger.logEvent(bundle, "fb_mobile_search");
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
