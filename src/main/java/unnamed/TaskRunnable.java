/*
 * Dispatches a posted task on taskId, casting target to the type that task works on. The tasks
 * are: a fragment's slow-loading notice, the LogosActivity toolbar and button setup, an in-app
 * review request, or moving an EditText cursor to the end. Each case reads only its own target,
 * and the class holds no state besides taskId and target.
 */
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
 * into this class; they are kept in the excluded TaskRunnableLibraryParts.java. Tasks 5 and 7, which
 * nothing posts, are in the excluded TaskRunnableLeftOutParts.java.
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
                ImagesFragment imagesFragment = (ImagesFragment) obj;
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                // The progress message is replaced with the taking-long text, loadMode becomes 1,
                // and loadTimeoutTaskAlt is scheduled 7000 ms later on the fragment's handler.
                TextView progressText = (AppCompatTextView) imagesFragment.findViewCached(ViewIds.textViewProgressMessage);

                MyApplication myApplication = MyApplication.instance;

                Context context = MyApplication.InstanceHolder.getInstance().getAppContext();

                Intrinsics.checkNotNull(context);
                progressText.setText(context.getString(StringResources.photos_taking_long_time));
                imagesFragment.loadMode = 1;
                imagesFragment.handler.postDelayed(imagesFragment.loadTimeoutTaskAlt, 7000L);
                return;
            case 6:
                LogosActivity logosActivity = (LogosActivity) obj;
                Intrinsics.checkNotNullParameter(logosActivity, "this$0");
                Intent intent = logosActivity.getIntent();
                BaseBundle extras;
                // purchaseChanged is set only when both the intent and its extras exist. It
                // becomes true whenever a forUpdate key is present, even with a null value. With
                // no extras, the previous value is kept.
                if (!(intent == null || (extras = intent.getExtras()) == null)) {
                    logosActivity.setPurchaseChanged(extras.containsKey("forUpdate"));
                }
                LayoutBinding logosBinding = logosActivity.getBinding();
                // Without a binding there is nothing to wire, so the case throws
                // UninitializedPropertyAccessException for mBinding instead of returning.
                if (logosBinding != null) {
                    logosActivity.setSupportActionBar(logosBinding.toolbar);
                    ActionBar actionBar = logosActivity.getSupportActionBar();
                    if (actionBar != null) {
                        // An empty title keeps the toolbar from showing the activity label.
                        actionBar.setTitle("");
                        actionBar.show();
                    }
                    FloatingActionButton floatingActionButton = logosBinding.fab;
                    floatingActionButton.hide();
                    floatingActionButton.setOnClickListener(new FabClickListener(logosBinding, 1));
                    logosBinding.closeButton.setOnClickListener(new ActivityClickListener(1, logosActivity));

                    // Task 9 of ActivityTaskRunnable is handed to runOnUiThread only after both
                    // click listeners are attached.
                    logosActivity.runOnUiThread(new ActivityTaskRunnable(9, logosActivity));
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 8:
                // The target must be a SavedPreviewActivity, even though it is used only through
                // BillingBaseActivity's requestInAppReview.
                BillingBaseActivity billingBaseActivity = (SavedPreviewActivity) obj;
                Intrinsics.checkNotNullParameter(billingBaseActivity, "this$0");
                billingBaseActivity.requestInAppReview();
                return;
            default:
                // Every taskId other than 4, 6 and 8 lands here, so target must be a TextView. For
                // an EditText the cursor moves after the last character: the text "hello" gives
                // setSelection(5). Any other TextView is left unchanged.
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
