/*
 * Runs one of two tasks chosen by kind, using three untyped arguments. Kind 0 passes them to
 * GaugeManager.c. Any other kind treats them as an ItemAdapter, a LogosActivity and a
 * LayoutBinding and refreshes the logo screen.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.dravorio.maker.instagram.post.main.LogosActivity;

import java.util.ArrayList;

public final class DispatchRunnable5 implements Runnable
{
  public final int kind;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public DispatchRunnable5(int kind, Object arg1, Object arg2, Object arg3)
  {
    this.kind = kind;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public final void run()
  {
    switch (kind) {
      case 0:
        GaugeManager.c((GaugeManager) arg1, (String) arg2, (ApplicationProcessState) arg3);
        return;
      default: {
        // The casts throw ClassCastException if the arguments do not match the kind they were
        // created with.
        RecyclerView.e adapter = (ItemAdapter) arg1;
        LogosActivity activity = (LogosActivity) arg2;
        LayoutBinding binding = (LayoutBinding) arg3;
        NullChecks.checkParameter("$this_apply", adapter);
        NullChecks.checkParameter("this$0", activity);
        NullChecks.checkParameter("$this_apply$1", binding);
        adapter.f();

        ArrayList<Object> logoItems = activity.logoItems;
        int count = logoItems.size();
        // For example, three logos pass true to AppBarExpandRunnable and none passes false. The
        // runnable is posted to the UI thread, not run here.
        activity.runOnUiThread(new AppBarExpandRunnable(activity, count > 0));

        View layoutLogoEmpty = binding.layoutLogoEmpty;
        NullChecks.checkValue("layoutLogoEmpty", layoutLogoEmpty);
        // Show the empty-state layout only when there are no logos.
        layoutLogoEmpty.setVisibility(logoItems.size() == 0 ? 0 : 8);
        // Posted after the visibility change, always with 0.
        activity.runOnUiThread(new AppBarCollapseRunnable(activity, 0));
        return;
      }
    }
  }

 }
