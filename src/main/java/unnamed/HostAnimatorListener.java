package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for an {@link AnimationHost}.
 */
public final class HostAnimatorListener extends AnimatorListenerAdapter
{
  public final AnimationHost host;

  /**
   * @param host The {@link AnimationHost} associated to this listener.
   */
  public HostAnimatorListener(AnimationHost host)
  {
    this.host = host;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    AnimationHost host = this.host;
    // Finishes the host before the callback runs, so the callback sees the finished state.
    host.finishAnimation();

    AnimationCallback callback = host.callback;
    // A null callback is allowed and skipped.
    if (callback != null)
      callback.onComplete((AnimationTarget)host.state);
  }
}
