/*
 * Callback for a load: a failure gets a GlideException and a success gets the resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface LoadCallback2<R> {
    void onFailure(final GlideException exception);

    void onSuccess(final Object resource);
}
