/*
 * Interface that builds a Dependable from a LottieDrawable, an ErrorLogger and a layer argument.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public interface LayerFactory {
    Dependable createLayer(LottieDrawable lottieDrawable,
                           ErrorLogger compositionLayer,
                           com.airbnb.lottie.model.layer.a layer);
}
