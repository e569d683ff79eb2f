/*
 * Builds and caches an ellipse Path from animated size and position keyframes. The constructor
 * creates both animations from the shape model, hands them to the layer and registers itself as
 * their listener. Any change to them or to a trim path clears isPathValid and invalidates the
 * drawable, so the next getPath call rebuilds the path. setContents collects the simultaneous trim
 * paths, and getPath applies them after drawing four Bezier quarter arcs around the origin and
 * moving the result to the animated position.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements KeyframeAnimation.Listener, PathContent, KeyPathElementContent {
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final PointKeyframeAnimation sizeAnimation;
    public final KeyframeAnimation<?, PointF> positionAnimation;
    public final CircleShape circleShape;
    public final Path path = new Path();
    public final CompoundTrimPathContent trimPaths = new CompoundTrimPathContent(0);
    /**
     * getPath rebuilds only while this is false, and sets it back to true after each rebuild.
     */
    public boolean isPathValid;

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layerModel, CircleShape circleShape) {
        this.name = circleShape.name;
        this.lottieDrawable = lottieDrawable;
        KeyframeAnimation<PointF, PointF> size = circleShape.size.createAnimation();
        // The cast assumes the shape's size animation is a PointKeyframeAnimation; if it is not,
        // construction fails with ClassCastException.
        this.sizeAnimation = (PointKeyframeAnimation) size;
        KeyframeAnimation<?, PointF> position = circleShape.position.createAnimation();
        this.positionAnimation = position;
        this.circleShape = circleShape;
        layerModel.d(size);
        layerModel.d(position);
        size.addUpdateListener(this);
        position.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.isPathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        for (int i = 0; i < list.size(); i++) {
            Content content = (Content) list.get(i);
            // Only trim paths of type SIMULTANEOUSLY are kept, and this content listens to each
            // one so that a trim change also invalidates the cached path.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                ((List) this.trimPaths.contents).add((TrimPathContent) content);
                ((TrimPathContent) content).addListener(this);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object property) {
        // Properties other than ellipse size and position are ignored.
        if (property == AnimatableProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback(callback);
        } else if (property == AnimatableProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final Path getPath() {
        float f;
        boolean valid = this.isPathValid;
        Path path = this.path;
        if (valid) {
            return path;
        }
        path.reset();
        CircleShape shape = this.circleShape;
        // A hidden shape yields an empty path, which is still marked valid so it is not rebuilt
        // until something changes.
        if (shape.hidden) {
            this.isPathValid = true;
            return path;
        }
        PointF pointF = (PointF) this.sizeAnimation.getValue();
        float f3 = pointF.x / 2.0f;
        float f4 = pointF.y / 2.0f;
        // 0.55228 is the usual control-handle ratio for drawing a quarter circle with a cubic
        // Bezier; for example, a size of 100x60 gives radii 50 and 30 and handles of about 27.6
        // and 16.6.
        float f5 = f3 * 0.55228f;
        float f6 = 0.55228f * f4;
        path.reset();
        // Both branches start at the top point (0, -ry); the reversed path visits the left, bottom
        // and right points in turn, the other visits right, bottom and left.
        if (shape.reversed) {
            float f7 = -f4;
            path.moveTo(0.0f, f7);
            f = 0.0f - f5;
            float f8 = -f3;
            float f9 = 0.0f - f6;
            path.cubicTo(f, f7, f8, f9, f8, 0.0f);
            float f10 = f6 + 0.0f;
            path.cubicTo(f8, f10, f, f4, 0.0f, f4);
            float f11 = f5 + 0.0f;
            path.cubicTo(f11, f4, f3, f10, f3, 0.0f);
            path.cubicTo(f3, f9, f11, f7, 0.0f, f7);
        } else {
            float f12 = -f4;
            path.moveTo(0.0f, f12);
            float f13 = f5 + 0.0f;
            float f14 = 0.0f - f6;
            path.cubicTo(f13, f12, f3, f14, f3, 0.0f);
            float f15 = f6 + 0.0f;
            path.cubicTo(f3, f15, f13, f4, 0.0f, f4);
            f = 0.0f - f5;
            float f16 = -f3;
            path.cubicTo(f, f4, f16, f15, f16, 0.0f);
            path.cubicTo(f16, f14, f, f12, 0.0f, f12);
        }
        PointF pointF2 = (PointF) this.positionAnimation.getValue();
        // The ellipse is drawn centred on the origin and then shifted so its centre sits at the
        // animated position.
        path.offset(pointF2.x, pointF2.y);
        path.close();
        // The trim is applied last, so it cuts the final shifted and closed path.
        this.trimPaths.apply(path);
        this.isPathValid = true;
        return path;
    }
}
