/*
 * Supplies a fixed rectangle as a transition's epicenter.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
   public final Rect epicenter;

   public EpicenterRectCallback(Rect epicenter) {
      this.epicenter = epicenter;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      // The same Rect is returned whatever transition asks, so changes to it show in later calls.
      return this.epicenter;
   }
}
