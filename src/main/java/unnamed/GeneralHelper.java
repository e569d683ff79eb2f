package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.dravorio.maker.instagram.post.views.sticker.TextStickerView;

/**
 * The rotate action of the sticker rotate icon (TextStickerView gives it to the icon): while the icon
 * is dragged, the current sticker turns around its middle point. (The library internals that the
 * decompiler merged into this class are in GeneralHelperLibraryParts.java, left out of the build.)
 */
public final class GeneralHelper implements TextStickerTouchListener {

    /**
     * Each event rotates a fresh copy of savedMatrix by the current angle minus oldRotation around
     * midPoint, so rotation does not build up across events.
     */
    @Override
    public void onTouchDown(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (textStickerView.getCurrentSticker() != null) {
            PointF midPoint = textStickerView.getMidPoint();
            float angle = TextStickerView.angleBetween(midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
            Matrix matrix = textStickerView.getTempMatrix();
            matrix.set(textStickerView.getSavedMatrix());
            float rotation = angle - textStickerView.getOldRotation();
            matrix.postRotate(rotation, midPoint.x, midPoint.y);

            CropShape sticker = textStickerView.getCurrentSticker();
            Intrinsics.checkNotNull(sticker);
            sticker.getTransformMatrix().set(matrix);
        }
    }

    @Override
    public void onTouchMove(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        onTouchDown(textStickerView, motionEvent);
    }

    @Override
    public void onTouchUp(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        textStickerView.getOnStickerOperationListener();
    }

}
