/*
 * Shows a loaded resource in an ImageView and, when the resource is Animatable, starts it and
 * keeps it so that lifecycle callbacks can pause and resume it. Load start, failure and clear each
 * call setResource(null), drop the animatable and show the given drawable directly; clear first
 * stops any running animation. onStart and onStop act only while an animatable is held. Subclasses
 * decide through setResource how a resource reaches the view.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewAnimatableTarget<ResourceType> extends ViewTarget<ImageView, ResourceType> implements Matcher.Criteria {
  
  /**
   * Set only by onResourceReady for an Animatable resource and null otherwise, so onStart and
   * onStop then do nothing.
   */
  public Animatable animatable;

  public ImageViewAnimatableTarget(ImageView imageView) {
    super(imageView);
  }

  public final void onLoadFailed(Drawable errorDrawable) {
    this.setResource(null);
    animatable = null;
    ((ImageView) this.view).setImageDrawable(errorDrawable);
  }

  public final void onLoadCleared(Drawable placeHolderDrawable) {
    super.onLoadCleared(placeHolderDrawable);
    // The animation is stopped before the reference is dropped; once the field is nulled, nothing
    // else could stop it.
    if (animatable != null) {
      animatable.stop();
    }
    this.setResource(null);
    animatable = null;
    ((ImageView) this.view).setImageDrawable(placeHolderDrawable);
  }

  public final void onResourceReady(ResourceType resource, Matcher<? super ResourceType> matcher) {
    // A null matcher always leads to setResource; a matcher that returns true makes this method
    // skip setResource.
    if (matcher == null || !matcher.matches(resource, this)) {
      this.setResource(resource);
    }
    // Runs whether or not setResource was called, so an Animatable the matcher accepted is still
    // started and tracked.
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
        animatable=null;
    }
  }

  public final void onLoadStarted(Drawable placeHolderDrawable) {
    this.setResource(null);
    animatable = null;
    ((ImageView) this.view).setImageDrawable(placeHolderDrawable);
  }

  public final void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  public final void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  public abstract void setResource(ResourceType resource);
}
