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
        if (textStickerView.currentSticker != null) {
            PointF midPoint = textStickerView.midPoint;
            float angle = TextStickerView.angleBetween(midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
            Matrix matrix = textStickerView.tempMatrix;
            matrix.set(textStickerView.savedMatrix);
            float rotation = angle - textStickerView.oldRotation;
            PointF pointF = textStickerView.midPoint;
            matrix.postRotate(rotation, pointF.x, pointF.y);

            CropShape sticker = textStickerView.currentSticker;
            Intrinsics.checkNotNull(sticker);
            sticker.transformMatrix.set(matrix);
        }
    }

    @Override
    public void onTouchMove(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
    }

    @Override
    public void onTouchUp(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        textStickerView.getOnStickerOperationListener();
    }

}
