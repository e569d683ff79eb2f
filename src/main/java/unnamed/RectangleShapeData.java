/*
 * Value object for a Lottie shape's animatable properties: a name, position, path, opacity,
 * rotation, corner radius, size, and start and end offsets. All of them are set once in the
 * constructor and exposed as final fields, so an instance never changes after it is built.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public final class RectangleShapeData implements LayerFactory {

    public final TypedCallbackWrapper name;

    public final AnimatableValue<PointF, PointF> position;

    public final AnimatablePathValue path;
    public final AnimatableFloatValue opacity;
    public final AnimatableIntegerValue rotation;
    public final AnimatableFloatValue cornerRadius;
    public final AnimatableFloatValue size;
    public final AnimatableFloatValue startOffset;
    public final AnimatableFloatValue endOffset;

    /**
     * The no-argument constructor passes null for all nine properties, so code that reads them
     * must cope with each one being missing.
     */
    public RectangleShapeData() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final Layer2 createLayer(LottieDrawable drawable, Composition composition, com.airbnb.lottie.model.layer.a layer) {
        return null;
    }

    /**
     * Stores each argument in its field in parameter order, with no null checks and no copying, so
     * the caller's objects are shared.
     */
    public RectangleShapeData(TypedCallbackWrapper name, AnimatableValue<PointF, PointF> position, AnimatablePathValue path, AnimatableFloatValue opacity, AnimatableIntegerValue rotation, AnimatableFloatValue cornerRadius, AnimatableFloatValue size, AnimatableFloatValue startOffset, AnimatableFloatValue endOffset) {
        this.name = name;
        this.position = position;
        this.path = path;
        this.opacity = opacity;
        this.rotation = rotation;
        this.cornerRadius = cornerRadius;
        this.size = size;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

}
