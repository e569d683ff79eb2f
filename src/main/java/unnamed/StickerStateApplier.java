/*
 * Runnable that copies one ContentItem's saved styling onto a StickerView: filter, tint, flip
 * flags, alpha, border and gradient. The activity supplies the edit mode and the applyFlip switch,
 * which decide the alpha and whether the final flip happens.
 */
package unnamed;

import android.graphics.Color;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ContentItem;
import com.dravorio.maker.instagram.post.model.FrameItem;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.Locale;

public final class StickerStateApplier implements Runnable {
    public final StickerView stickerView;
    public final ContentItem contentItem;
    public final WorkSpaceActivity activity;


    public StickerStateApplier(final StickerView stickerView, final ContentItem contentItem, final WorkSpaceActivity activity) {
        this.stickerView = stickerView;
        this.contentItem = contentItem;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final StickerView stickerView = this.stickerView;
        final WorkSpaceActivity activity = this.activity;
        final ContentItem item = this.contentItem;
        String filterName = item.getFilterName();
        final Locale locale = Locale.ROOT;
        // Lowercasing with Locale.ROOT keeps the filter name independent of the device language.
        stickerView.setFilterName(filterName.toLowerCase(locale));
        // Tint is applied only for a non-empty colour name. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        if (item.getTintColorName().length() > 0) {
            stickerView.setTintAlpha(item.getTintAlpha());
            stickerView.setTintColorName(item.getTintColorName());
            stickerView.setTintColor(Color.parseColor(item.getTintColorName()));
            stickerView.updateTintFilter();
        }
        stickerView.setFlipX(item.getFlipX());
        stickerView.setFlipY(item.getFlipY());
        final FrameItem frameItem = activity.frameItem;
        // The saved alpha is used only when isEdit() returns 1; otherwise the sticker is fully
        // opaque at 1.0.
        stickerView.setStickerAlpha(frameItem.isEdit() == 1 ? item.getViewAlpha() : 1.0f);
        stickerView.setDrawBorder(item.getDrawBorder());
        stickerView.setBorderColor(item.getBorderColor());
        // The raw border colour string is stored above in every case, but it is parsed into a
        // colour value only when non-empty.
        if (item.getBorderColor().length() > 0) {
            stickerView.setBorderColorHEX(Color.parseColor(item.getBorderColor()));
        }
        stickerView.setBorderAlpha(item.getBorderAlpha());
        stickerView.setMBorderSize(item.getBorderSize());
        stickerView.setGradientEnabled(item.isGradient() == 1);
        stickerView.setGradientResourceName(item.getGradientResourceName());
        stickerView.applyBorderPosition(item.getBorderPosition());
        // The int flip flags drive flip() only when applyFlip is set, with 1 meaning flip on that
        // axis.
        if (activity.applyFlip) {
            stickerView.flip(item.getFlipX() == 1, item.getFlipY() == 1);
        }
    }
}
