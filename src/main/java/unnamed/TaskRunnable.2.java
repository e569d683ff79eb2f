package unnamed;

import android.animation.AnimatorSet;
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

import kotlin.collections.EmptyList;

/**
 * Runs one of several small tasks picked by taskId against target. The target must have the type
 * that case casts to, or ClassCastException is thrown.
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
            case 4:
                // Switches the fragment to load mode 1 and schedules the alternate timeout task
                // 7000 ms (7 seconds) later.
                ImagesFragment imagesFragment = (ImagesFragment) obj;
                int stateFlag = ImagesFragment.stateFlag;
                NullChecks.checkParameter("this$0", imagesFragment);
                TextView progressText = (AppCompatTextView) imagesFragment.findViewCached(ViewIds.textViewProgressMessage);

                MyApplication myApplication = MyApplication.instance;

                Context context = MyApplication.InstanceHolder.getInstance().appContext;

                NullChecks.checkNotNull(context);
                progressText.setText(context.getString(StringResources.photos_taking_long_time));
                imagesFragment.loadMode = 1;
                imagesFragment.handler.postDelayed(imagesFragment.loadTimeoutTaskAlt, 7000L);
                return;
            case 5:
                ColorPaletteDisplayActivity colorPaletteDisplayActivity = (ColorPaletteDisplayActivity) obj;
                int zeroValue = ColorPaletteDisplayActivity.ZERO_VALUE;
                NullChecks.checkParameter("this$0", colorPaletteDisplayActivity);
                PaletteBinding paletteBinding = colorPaletteDisplayActivity.binding;
                // Posting to the recycler view runs the work after its pending layout. A null
                // binding ends in the uninitialized-binding error.
                if (paletteBinding != null) {
                    ((RecyclerView) paletteBinding.recyclerView).post(new BindingTaskRunnable(9, paletteBinding));
                    return;
                } else {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
            case 6:
                LogosActivity logosActivity = (LogosActivity) obj;
                int initialFlag = LogosActivity.initialFlag;
                NullChecks.checkParameter("this$0", logosActivity);
                Intent intent = logosActivity.getIntent();
                BaseBundle extras;
                // Only the presence of the "forUpdate" key matters; its value is never read. A
                // missing intent or missing extras leaves the flag as it was.
                if (!(intent == null || (extras = intent.getExtras()) == null)) {
                    logosActivity.purchaseChanged = extras.containsKey("forUpdate");
                }
                LayoutBinding logosBinding = logosActivity.binding;
                if (logosBinding != null) {
                    // The toolbar becomes the action bar before the action bar is fetched, and the
                    // title is set to an empty string.
                    logosActivity.J(logosBinding.toolbar);
                    ActionBar actionBar = logosActivity.I();
                    if (actionBar != null) {
                        actionBar.p("");
                        actionBar.o();
                    }
                    FloatingActionButton floatingActionButton = logosBinding.fab;
                    floatingActionButton.h();
                    floatingActionButton.setOnClickListener(new FabClickListener(floatingActionButton, 1, logosBinding));
                    logosBinding.closeButton.setOnClickListener(new ActivityClickListener(logosActivity, 1));

                    logosActivity.runOnUiThread(new ActivityTaskRunnable(9, logosActivity));
                    return;
                }

                NullChecks.throwUninitialized("mBinding");
                throw null;
            case 7:
                ProSaleActivity proSaleActivity = (ProSaleActivity) obj;
                int launchFlag = ProSaleActivity.launchFlag;
                NullChecks.checkParameter("this$0", proSaleActivity);
                // The snackbar is built only once, on the first run, and then reused on later
                // runs.
                if (proSaleActivity.snackbar == null) {
                    ProSaleBinding proSaleBinding = proSaleActivity.binding;

                    if (proSaleBinding != null) {
                        View rootView = proSaleBinding.rootLayout;

                        MyApplication myApplication2 = MyApplication.instance;

                        Context context2 = MyApplication.InstanceHolder.getInstance().appContext;

                        NullChecks.checkNotNull(context2);
                        String string = context2.getString(StringResources.no_internet);
                        (proSaleActivity.snackbar = Snackbar.make(rootView, string, -2)).l(-256);
                        Snackbar snackbar2 = proSaleActivity.snackbar;

                        NullChecks.checkNotNull(snackbar2);

                        Context context3 = MyApplication.InstanceHolder.getInstance().appContext;

                        NullChecks.checkNotNull(context3);
                        snackbar2.k(context3.getString(StringResources.label_retry), new ProSaleClickListener());
                        Snackbar snackbar3 = proSaleActivity.snackbar;

                        NullChecks.checkNotNull(snackbar3);
                        snackbar3.a(new SnackbarActionCallback(proSaleActivity));
                        Snackbar snackbar4 = proSaleActivity.snackbar;

                        NullChecks.checkNotNull(snackbar4);
                        View snackbarView = snackbar4.i_2;
                        NullChecks.checkExpression("snackBar!!.view", snackbarView);
                        ((TextView) snackbarView.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                        ViewInsetsHelper.Impl.setOnApplyInsetsListener(snackbarView, new ProSaleCallbacks());
                    } else {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                }
                // Reached both on the first run and on every later run, whether or not this run
                // built the snackbar.
                Snackbar snackbar5 = proSaleActivity.snackbar;

                NullChecks.checkNotNull(snackbar5);
                if (!snackbar5.i()) {
                    Snackbar snackbar6 = proSaleActivity.snackbar;

                    NullChecks.checkNotNull(snackbar6);
                    snackbar6.m();
                    return;
                }
                return;
            case 8:
                BillingBaseActivity billingBaseActivity = (SavedPreviewActivity) obj;
                int defaultIndex = SavedPreviewActivity.defaultIndex;
                NullChecks.checkParameter("this$0", billingBaseActivity);
                billingBaseActivity.requestInAppReview();
                return;
            default:
                // Only an EditText gets its caret moved to the end of its text; a plain TextView
                // is left unchanged.
                TextView textView = (TextView) obj;
                NullChecks.checkParameter("$textView", textView);
                if (textView instanceof EditText) {
                    ((EditText) textView).setSelection(textView.getText().toString().length());
                    return;
                }
                return;
        }
    }
}
