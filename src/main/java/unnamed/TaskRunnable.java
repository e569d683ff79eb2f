package unnamed;

import android.util.Pair;

import java.util.ArrayDeque;

/**
 * The four slots are cast differently for each kind, so callers must pass objects of the types
 * that kind expects.
 */
public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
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
}
