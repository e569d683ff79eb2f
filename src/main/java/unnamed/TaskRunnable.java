package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small tasks picked by taskId against target. The target must have the type
 * that case casts to, or ClassCastException is thrown. Modes 0 to 3 were library lambdas merged
 * into this class; they are kept in the excluded TaskRunnableLibraryParts.java.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable(int taskId, Object obj) {
        this.taskId = taskId;
        this.target = obj;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object obj = this.target;
        switch (taskId) {
            case 4:
                // Switches the fragment to load mode 1 and schedules the alternate timeout task
                // 7000 ms (7 seconds) later.
                ImagesFragment imagesFragment = (ImagesFragment) obj;
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                TextView progressText = (AppCompatTextView) imagesFragment.findViewCached(ViewIds.textViewProgressMessage);

                MyApplication myApplication = MyApplication.instance;

                Context context = MyApplication.InstanceHolder.getInstance().getAppContext();

                Intrinsics.checkNotNull(context);
                progressText.setText(context.getString(StringResources.photos_taking_long_time));
                imagesFragment.loadMode = 1;
                imagesFragment.handler.postDelayed(imagesFragment.loadTimeoutTaskAlt, 7000L);
                return;
            case 5:
                ColorPaletteDisplayActivity colorPaletteDisplayActivity = (ColorPaletteDisplayActivity) obj;
                Intrinsics.checkNotNullParameter(colorPaletteDisplayActivity, "this$0");
                PaletteBinding paletteBinding = colorPaletteDisplayActivity.binding;
                // Posting to the recycler view runs the work after its pending layout. A null
                // binding ends in the uninitialized-binding error.
                if (paletteBinding != null) {
                    ((RecyclerView) paletteBinding.recyclerView).post(new BindingTaskRunnable(9, paletteBinding));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 6:
                LogosActivity logosActivity = (LogosActivity) obj;
                Intrinsics.checkNotNullParameter(logosActivity, "this$0");
                Intent intent = logosActivity.getIntent();
                BaseBundle extras;
                // Only the presence of the "forUpdate" key matters; its value is never read. A
                // missing intent or missing extras leaves the flag as it was.
                if (!(intent == null || (extras = intent.getExtras()) == null)) {
                    logosActivity.setPurchaseChanged(extras.containsKey("forUpdate"));
                }
                LayoutBinding logosBinding = logosActivity.getBinding();
                if (logosBinding != null) {
                    // The toolbar becomes the action bar before the action bar is fetched, and the
                    // title is set to an empty string.
                    logosActivity.setSupportActionBar(logosBinding.toolbar);
                    ActionBar actionBar = logosActivity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle("");
                        actionBar.show();
                    }
                    FloatingActionButton floatingActionButton = logosBinding.fab;
                    floatingActionButton.hide();
                    floatingActionButton.setOnClickListener(new FabClickListener(floatingActionButton, 1, logosBinding));
                    logosBinding.closeButton.setOnClickListener(new ActivityClickListener(logosActivity, 1));

                    logosActivity.runOnUiThread(new ActivityTaskRunnable(9, logosActivity));
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 7:
                ProSaleActivity proSaleActivity = (ProSaleActivity) obj;
                Intrinsics.checkNotNullParameter(proSaleActivity, "this$0");
                // The snackbar is built only once, on the first run, and then reused on later
                // runs.
                if (proSaleActivity.getSnackbar() == null) {
                    ProSaleBinding proSaleBinding = proSaleActivity.binding;

                    if (proSaleBinding != null) {
                        View rootView = proSaleBinding.rootLayout;

                        MyApplication myApplication2 = MyApplication.instance;

                        Context context2 = MyApplication.InstanceHolder.getInstance().getAppContext();

                        Intrinsics.checkNotNull(context2);
                        String string = context2.getString(StringResources.no_internet);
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
                        Intrinsics.checkNotNullExpressionValue(snackbarView, "snackBar!!.view");
                        ((TextView) snackbarView.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                        ViewCompat.setOnApplyWindowInsetsListener(snackbarView, new ProSaleCallbacks());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // Reached both on the first run and on every later run, whether or not this run
                // built the snackbar.
                Snackbar snackbar5 = proSaleActivity.getSnackbar();

                Intrinsics.checkNotNull(snackbar5);
                if (!snackbar5.isShown()) {
                    Snackbar snackbar6 = proSaleActivity.getSnackbar();

                    Intrinsics.checkNotNull(snackbar6);
                    snackbar6.show();
                    return;
                }
                return;
            case 8:
                BillingBaseActivity billingBaseActivity = (SavedPreviewActivity) obj;
                Intrinsics.checkNotNullParameter(billingBaseActivity, "this$0");
                billingBaseActivity.requestInAppReview();
                return;
            default:
                // Only an EditText gets its caret moved to the end of its text; a plain TextView
                // is left unchanged.
                TextView textView = (TextView) obj;
                Intrinsics.checkNotNullParameter(textView, "$textView");
                if (textView instanceof EditText) {
                    ((EditText) textView).setSelection(textView.getText().toString().length());
                    return;
                }
                return;
        }
    }
}
