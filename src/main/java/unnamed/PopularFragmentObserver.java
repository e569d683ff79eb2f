/*
 * Reacts to each Resource emitted for popular content. A successful, non-empty response stores its
 * first item as JSON under the featured-item key and passes that item to the fragment. Error
 * responses and empty or failed-status successes make the fragment check its featured position
 * instead. Loading emissions change nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.fragments.PopularFragment;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse;
import com.dravorio.maker.instagram.post.viewmodels.ContentResponseData;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

public final class PopularFragmentObserver implements Observer {
   public final PopularFragment fragment;

   public PopularFragmentObserver(PopularFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      Resource resource = (Resource)value;
      int state = PopularFragment.DEFAULT_STATE;
      PopularFragment fragment = this.fragment;
      // Throws if the captured fragment is null, before any branch runs.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (resource instanceof Resource.Success) {
         try {
            // A Success with null data falls through without notifying the fragment.
            if (resource.getData() != null) {
               if (((ContentResponse)resource.getData()).getStatus()) {
                  // A false status and an empty list both fall back to checkFeaturedPosition.
                  if (!((ContentResponse)resource.getData()).getData().isEmpty()) {
                     // Persist the first item as the featured item before showing it.
                     String featuredItemString = FaqHelper.createGson().toJson(((ContentResponse)resource.getData()).getData().get(0));
                     MyApplication application = MyApplication.instance;
                     ContentResponseData data = MyApplication.Companion.getInstance().getContentResponseData();
                     String key = Constants.FEATURED_ITEM_KEY;
                     Intrinsics.checkNotNullExpressionValue(featuredItemString, "featuredItemString");
                     data.setString(key, featuredItemString);
                     // The item is read from the list again after saving and must not be null
                     // before it is handed to the fragment.
                     Object first = ((ContentResponse)resource.getData()).getData().get(0);
                     Intrinsics.checkNotNullExpressionValue(first, "it.data.data[0]");
                     fragment.updateFeaturedContent((ContentData)first);
                  } else {
                     fragment.checkFeaturedPosition();
                  }
               } else {
                  fragment.checkFeaturedPosition();
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if (resource instanceof Resource.Error) {
         fragment.checkFeaturedPosition();
      } else {
         // Loading, or any other state, takes no action.
         boolean loading = resource instanceof Resource.Loading;
      }
   }
}
