// Tasks of TaskRunnable.java that nothing in the sources posts and that need members or runnables
// their hosts do not have: 5 (the palette list of ColorPaletteDisplayActivity) and 7 (the "no
// internet" snackbar of ProSaleActivity). Left out of the build (pom exclusion list); the library
// modes 0 to 3 are in TaskRunnableLibraryParts.java.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two host actions, chosen by taskId, on the target given at construction. The target
 * is cast to the host of that case, so a mismatched pair throws ClassCastException, and any other
 * id does nothing.
 */
final class TaskRunnableLeftOutParts implements Runnable {
    /**
     * Picks the branch in run; only 5 and 7 have behaviour.
     */
    public final int taskId;
    public final Object target;

    TaskRunnableLeftOutParts(int taskId, Object obj) {
        this.taskId = taskId;
        this.target = obj;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object obj = this.target;
        switch (taskId) {
            case 5:
                ColorPaletteDisplayActivity colorPaletteDisplayActivity = (ColorPaletteDisplayActivity) obj;
                // A null target fails this Kotlin null check with NullPointerException before any
                // field is read.
                Intrinsics.checkNotNullParameter(colorPaletteDisplayActivity, "this$0");
                PaletteBinding paletteBinding = colorPaletteDisplayActivity.binding;
                // Posting queues the BindingTaskRunnable on the recycler view's message queue, so
                // it runs later on the UI thread rather than inside this run.
                if (paletteBinding != null) {
                    ((RecyclerView) paletteBinding.recyclerView).post(new BindingTaskRunnable(9, paletteBinding));
                    return;
                } else {
                    // A null binding means the lateinit property was never set. This call throws
                    // UninitializedPropertyAccessException, so the throw null below is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 7:
                ProSaleActivity proSaleActivity = (ProSaleActivity) obj;
                Intrinsics.checkNotNullParameter(proSaleActivity, "this$0");
                // The snackbar is built once and kept on the activity; later runs skip straight to
                // showing it.
                if (proSaleActivity.getSnackbar() == null) {
                    ProSaleBinding proSaleBinding = proSaleActivity.binding;

                    if (proSaleBinding != null) {
                        View rootView = proSaleBinding.rootLayout;

                        MyApplication myApplication2 = MyApplication.instance;

                        Context context2 = MyApplication.InstanceHolder.getInstance().getAppContext();

                        Intrinsics.checkNotNull(context2);
                        String string = context2.getString(StringResources.no_internet);
                        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is
                        // dismissed.
                        proSaleActivity.setSnackbar(Snackbar.make(rootView, string, -2));
                        proSaleActivity.getSnackbar().setActionTextColor(-256);
                        Snackbar snackbar2 = proSaleActivity.getSnackbar();

                        Intrinsics.checkNotNull(snackbar2);

                        Context context3 = MyApplication.InstanceHolder.getInstance().getAppContext();

                        Intrinsics.checkNotNull(context3);
                        snackbar2.setAction(context3.getString(StringResources.label_retry), new ProSaleClickListener());
                        Snackbar snackbar3 = proSaleActivity.getSnackbar();

                        Intrinsics.checkNotNull(snackbar3);
                        snackbar3.addCallback(new SnackbarActionCallback(proSaleActivity));
                        Snackbar snackbar4 = proSaleActivity.getSnackbar();

                        Intrinsics.checkNotNull(snackbar4);
                        View snackbarView = snackbar4.getView();
                        // setPadding takes pixels, so the text gets 32 px at the sides and 16 px
                        // above and below whatever the screen density.
                        Intrinsics.checkNotNullExpressionValue(snackbarView, "snackBar!!.view");
                        ((TextView) snackbarView.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                        // Setting this listener replaces the snackbar view's own handling of
                        // window insets with ProSaleCallbacks.
                        ViewCompat.setOnApplyWindowInsetsListener(snackbarView, new ProSaleCallbacks());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                Snackbar snackbar5 = proSaleActivity.getSnackbar();

                Intrinsics.checkNotNull(snackbar5);
                // Only a hidden snackbar is shown, so a run while it is already on screen leaves
                // it as it is.
                if (!snackbar5.isShown()) {
                    Snackbar snackbar6 = proSaleActivity.getSnackbar();

                    Intrinsics.checkNotNull(snackbar6);
                    snackbar6.show();
                    return;
                }
                return;
            // Ids other than 5 and 7 fall through here and do nothing.
            default:
                return;
        }
    }
}
