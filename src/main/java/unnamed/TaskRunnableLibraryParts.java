// Library internals that R8 merged into the app's TaskRunnable lambda classes: the five-slot form
// (GMS ads signal generation, ExoPlayer media-source event forwarding) and the library modes 0 to
// 3 of the (taskId, target) form (a state controller, Room, WorkManager's alarm command handler,
// Material SearchView's show animation). The app constructs TaskRunnable only with its own
// modes, so these are kept here, out of the build (pom exclusion list).
package unnamed;

import android.animation.AnimatorSet;
import android.util.Pair;
import android.view.View;

import java.util.ArrayDeque;

import kotlin.collections.EmptyList;

final class TaskRunnableLibraryParts implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  TaskRunnableLibraryParts(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
  @Override
  public final void run() {
    int kind = this.kind;
    Object fourth = this.fourth;
    Object third = this.third;
    Object second = this.second;
    Object first = this.first;

    switch (kind) {
      // Calls c twice on the same context, first with third under "to", then with fourth under
      // "of".
      case 0:
        ((com.google.android.gms.ads.nonagon.signalgeneration.a) first).c((SignalContext) second, (ArrayDeque) third, "to");
        ((com.google.android.gms.ads.nonagon.signalgeneration.a) first).c((SignalContext) second, (ArrayDeque) fourth, "of");
        return;
      // second must be a Pair of an Integer and a PeriodId.
      default:
        ((EventForwarder) first).source.listener.onEvent((Integer) ((Pair) second).first, (PeriodId) ((Pair) second).second, (LoadInfo) third, (LoadData) fourth);
        return;
    }
  }

  static void runTask(int taskId, Object obj) {
        switch (taskId) {
            case 0:
                ((StateController) obj).setActive(false);
                return;
            case 1:
                NullChecks.checkParameter("this$0", (PaletteQueryHelper) obj);
                EmptyList emptyList = EmptyList.INSTANCE;
                throw null;
            case 2:
                androidx.work.impl.background.systemalarm.c.c((androidx.work.impl.background.systemalarm.c) obj);
                return;
            case 3:
                // Shifts the view down by its own height before starting the animator, so the
                // animation begins from that offset.
                com.google.android.material.search.e animationHelper = (com.google.android.material.search.e) obj;
                View view = animationHelper.c;
                view.setTranslationY((float) view.getHeight());
                AnimatorSet animatorSet = animationHelper.g(true);
                animatorSet.addListener(new com.google.android.material.search.c(animationHelper));
                animatorSet.start();
                return;
        }
  }
}
