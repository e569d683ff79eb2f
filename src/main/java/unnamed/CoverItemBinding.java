/*
 * Data binding for a cover list item. The constructor resolves the item's views into an array,
 * tags the root view with this binding and marks everything dirty. setItem stores a ContentData
 * and sets a dirty bit. b later clears the flags and pushes the item into three image views
 * through BindingAdapterModel. Every access to dirtyFlags synchronizes on this binding, so a
 * setter racing a bind pass cannot lose its change.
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

public final class CoverItemBinding extends CoverItemBindingBase {

    /**
     * Maps layout view ids to indexes in the views array that the constructor casts from; for
     * example, imageViewPreviewCover maps to index 8.
     */
    public static final SparseIntArray VIEWS
            = new SparseIntArray();

    static {
        VIEWS.put(ViewIds.layoutContents, 4);
        VIEWS.put(ViewIds.layoutCardItem, 5);
        VIEWS.put(ViewIds.progressBarPrivacy, 6);
        VIEWS.put(ViewIds.layoutContents1, 7);
        VIEWS.put(ViewIds.imageViewPreviewCover, 8);
    }

    /**
     * Bit value 1 marks a changed item and bit value 2 is set by f, and b rebinds when either bit
     * is set (mask 3). The field starts as -1, so every bit reads dirty until f runs.
     */
    public long dirtyFlags = -1;

    public CoverItemBinding(View view, BindingComponent parentBinding) {
        this(view, parentBinding, ViewDataBinding.i(view, VIEWS));
    }

    private CoverItemBinding(View view, BindingComponent parentBinding, Object[] views) {
        super(parentBinding, view,
                (CardView) views[0],
                (AppCompatImageView) views[1],
                (AppCompatImageView) views[2],
                (AppCompatImageView) views[8],
                (AppCompatImageView) views[3]);
        ConstraintLayout layoutCardItem = (ConstraintLayout) views[5];
        ConstraintLayout layoutContents = (ConstraintLayout) views[4];
        ConstraintLayout layoutContents1 = (ConstraintLayout) views[7];
        LottieAnimationView progressBarPrivacy = (LottieAnimationView) views[6];
        cardViewItem.setTag(null);
        imageViewItem.setTag(null);
        imageViewFavorite.setTag(null);
        imageViewStatus.setTag(null);


        view.setTag(DataBindingIds.dataBinding, this);

        f();
    }

    @Override
    public final void b() {
        // Flags are copied and zeroed in one synchronized block, so a setItem that arrives during
        // the bind sets a fresh bit and is bound on the next pass.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ContentData item = this.item;
        if ((dirtyFlagsLocal & 3) != 0) {

            BindingAdapterModel.loadImage(this.imageViewItem, item);
            BindingAdapterModel.isFavorite(this.imageViewFavorite, item);
            BindingAdapterModel.setVisible(this.imageViewStatus, item);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        j();
    }

    @Override
    public final void setItem(ContentData item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.j();
    }

}
