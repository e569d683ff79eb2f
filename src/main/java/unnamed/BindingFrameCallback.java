/*
 * Runs the binding's pending rebind runnable on the next Choreographer frame, ignoring the frame
 * time it receives.
 */
package unnamed;

import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

public final class BindingFrameCallback implements Choreographer.FrameCallback {
    public final ViewDataBinding binding;

    public BindingFrameCallback(final ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void doFrame(final long n) {
        this.binding.mRebindRunnable.run();
    }
}
