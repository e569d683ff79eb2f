/*
 * Binds a ContentData item to a card's image, favourite and badge views. A static table maps view
 * ids to slots 4 to 8 of the view array, and the constructor casts that array into typed views,
 * passing slots 0 to 3 and 8 to the superclass. Pending work is kept in the dirtyFlags bit set,
 * guarded by the instance lock. setContentData sets bit 1 and f() sets the value to 2. b() takes
 * and clears the flags, then reruns the three BindingAdapterModel calls when either bit is set,
 * while d() reports whether any flag is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravorio.maker.instagram.post.viewmodels.BindingAdapterModel;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

public final class ContentItemBinding extends BaseContentItemBinding {
  /**
   * Maps each layout view id to its index in the array that the constructor reads; slot 8 lands in
   * the superclass as the fourth image view.
   */
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags;

  public ContentItemBinding(View view, BindingComponent component) {
    this(view, component, ViewDataBinding.i(view, viewIdMap));
  }

  private ContentItemBinding(View view, BindingComponent component, Object[] os) {
    super(component, view,
        (CardView)os[0],
        (AppCompatImageView)os[1],
        (AppCompatImageView)os[2],
        (AppCompatImageView)os[8],
        (AppCompatImageView)os[3]);

    ConstraintLayout layoutCardItem = (ConstraintLayout)os[5];
    ConstraintLayout layoutContents = (ConstraintLayout)os[4];
    ConstraintLayout layoutContents1 = (ConstraintLayout)os[7];
    LottieAnimationView progressBarPrivacy = (LottieAnimationView)os[6];
    // Setting -1 turns on every bit, so the binding starts with all changes pending; the f() call
    // below then replaces it with 2, which still passes the mask test in b().
    dirtyFlags = -1L;
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.favoriteView.setTag(null);
    this.badgeView.setTag(null);
    // Stores this binding as the root view's tag under DataBindingIds.dataBinding.
    view.setTag(DataBindingIds.dataBinding, this);
    f();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.layoutContents, 4);
    viewIdMap.put(ViewIds.layoutCardItem, 5);
    viewIdMap.put(ViewIds.progressBarPrivacy, 6);
    viewIdMap.put(ViewIds.layoutContents1, 7);
    viewIdMap.put(ViewIds.imageViewPreviewCover, 8);
  }

  @Override
  public final void b() {
    long dirty;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a setContentData arriving while the
      // adapters run sets a new flag instead of being wiped.
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }
    ContentData data = contentData;
    // Mask 3 covers bit 1 from setContentData and bit 2 from f(); for example, dirty 2 after
    // construction still runs all three adapter calls with the current contentData.
    if ((dirty & 3L) != 0) {
      BindingAdapterModel.loadImage(imageView, data);
      BindingAdapterModel.isFavorite(favoriteView, data);
      BindingAdapterModel.setVisible(badgeView, data);
    }
  }

  @Override
  public final boolean d() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void f() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    j();
  }

  @Override
  public final void setContentData(ContentData data) {
    // The data is stored before the flag is raised, so a b() that sees bit 1 reads the new item.
    contentData = data;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(1);
    j();
  }
}
