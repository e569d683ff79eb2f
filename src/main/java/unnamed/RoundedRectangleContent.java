/*
 * Builds the outline of an animated rounded rectangle for a Lottie shape layer. The position, size
 * and roundness animations are registered with the layer and report changes to onAnimationUpdate.
 * That callback marks the cached path stale and invalidates the drawable, and getPath rebuilds the
 * path only when it is stale. setContents collects simultaneous trim paths and a corner radius
 * animation from earlier contents, and addValueCallback routes property callbacks to the matching
 * animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectangleContent implements AnimatedValue.Listener, PathSource, KeyPathTarget {
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    /**
     * path and rect are reused on every rebuild rather than reallocated, so getPath hands out the
     * same Path object each time.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final PathTrimmer trimPaths = new PathTrimmer(0);
    /**
     * False whenever an animation or a listened trim has changed since the last rebuild; getPath
     * sets it back to true.
     */
    public boolean pathValid;
    public final AnimatedValue<?, PointF> position;
    public final AnimatedValue<?, PointF> size;
    public final RoundnessAnimation roundness;

    public RoundedRectangleContent(LottieDrawable drawable, BaseLayer layer, RectShapeData rectShapeModel) {
        name = rectShapeModel.name;
        hidden = rectShapeModel.hidden;
        this.drawable = drawable;
        position = rectShapeModel.position.createAnimation();
        size = rectShapeModel.size.createAnimation();
        roundness = (RoundnessAnimation) rectShapeModel.roundness.createAnimation();
        
        layer.d(position);
        layer.d(size);
        layer.d(roundness);
        
        position.addListener(this);
        size.addListener(this);
        roundness.addListener(this);
    }
    
    /**
     * Consulted only when roundness evaluates to 0; it holds the last CornerRadiusContent found in
     * setContents.
     */
    public AnimatedValue<Float, Float> cornerRadius = null;

    @Override
    public final void onAnimationUpdate() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Layer2> contentsBefore, List<Layer2> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Layer2 content = contentsBefore.get(i);
            // Only trims of type SIMULTANEOUSLY are applied here; other trim contents are neither
            // collected nor listened to.
            if (content instanceof TrimContent
                    && ((TrimContent) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimContent trimPath = (TrimContent) content;
                ((List) trimPaths.contents).add(trimPath);
                // Listening to the trim makes its changes invalidate the cached path as well.
                trimPath.addListener(this);
            } else if (content instanceof CornerRadiusContent) {
                this.cornerRadius = ((CornerRadiusContent) content).radiusAnimation;
            }
        }
    }

    @Override
    public final void addValueCallback(PropertyCallback callback, Object property) {
        if (property == PropertyKeys.SIZE) {
            size.setCallback(callback);
        } else if (property == PropertyKeys.POSITION) {
            position.setCallback(callback);
        } else if (property == PropertyKeys.CORNER_RADIUS) {
            // The corner radius key drives the roundness animation, not the cornerRadius field.
            roundness.setCallback(callback);
        }
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, which is cached like any other result.
        if (hidden) {
            pathValid = true;
            return path;
        }
        PointF size = this.size.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        
        float radius = roundness == null ? 0f : roundness.getFloat();
        if (radius == 0f && cornerRadius != null) {
            // Both this fallback and any roundness value end up capped at half the smaller side.
            // Example: size 100 x 40 gives halves 50 and 20, so a roundness of 30 is cut to 20 and
            // the short sides become full semicircles.
            radius = Math.min(cornerRadius.getValue(), Math.min(halfWidth, halfHeight));
        }
        
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF position = this.position.getValue();
        // The outline starts on the right edge just below the top-right corner and runs down, then
        // along the bottom, up the left side and back across the top; each corner is a 90-degree
        // arc inside a 2r square.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        // With radius 0 the arcs are skipped and the lines meet at the corners, giving a sharp
        // rectangle.
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius, position.x + halfWidth, position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius, position.x - halfWidth + 2 * radius, position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();
        // Trims are applied to the finished path before it is cached, so the cached path already
        // reflects them.
        trimPaths.apply(path);

        pathValid = true;
        return path;
    }
    
    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void resolveKeyPath(ContentKeyPath keyPath, int depth, ArrayList accumulator, ContentKeyPath currentPartialKeyPath) {
        PointUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
