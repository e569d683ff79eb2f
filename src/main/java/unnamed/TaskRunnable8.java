/*
 * Runnable that does one UI job on a target object chosen by taskId. For 6 it builds, shows and
 * stores on the LogosActivity a brand-kit bottom sheet whose texts come from the application
 * context and whose upgrade button gets a ClickDispatcher; every other id treats the target as a
 * SearchActivity and clears its contents.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type of target depends on taskId: 0 Context, 3 SearchView, 4 BaseFragment, 5
 * StickerSearchFragment, 6 LogosActivity, 7 ProSaleActivity, any other SearchActivity. A mismatch
 * throws ClassCastException. (Modes 0 and 3, library internals, and 4, 5 and 7, which nothing posts,
 * are in TaskRunnable8LeftOutParts.java, left out of the build.)
 */
public final class TaskRunnable8 implements Runnable {
    /**
     * Selects the branch in run and so fixes the type that target must have.
     */
    public final int taskId;
    public final Object target;

    public TaskRunnable8(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;

        switch (taskId) {
            case 6:
                LogosActivity logosActivity = (LogosActivity) target;
                Intrinsics.checkNotNullParameter(logosActivity, "this$0");
                // The dialog uses the activity's getActivity() context and the TransparentDialog
                // style; the inflater comes from the same context.
                BottomSheetDialog bottomSheet = new BottomSheetDialog(logosActivity.getActivity(), R.style.TransparentDialog);
                LayoutInflater inflater = LayoutInflater.from(logosActivity.getActivity());
                // A fresh binding is inflated on each run, so every run creates a new sheet that
                // replaces the one stored before.
                BrandKitBinding dialogBinding = BrandKitBinding.inflate(inflater);
                MyApplication myApplication = MyApplication.instance;

                // Each string is fetched through the application-wide context, and checkNotNull
                // throws if appContext is still null.
                Context context1 = MyApplication.InstanceHolder.getInstance().appContext;
                Intrinsics.checkNotNull(context1);
                String title = context1.getString(StringResources.title_brand_kit);
                dialogBinding.textViewTitle.setText(title);

                Context context2 = MyApplication.InstanceHolder.getInstance().appContext;
                Intrinsics.checkNotNull(context2);
                dialogBinding.textViewPalette1.setText(context2.getString(StringResources.color_palette_1));

                Context context3 = MyApplication.InstanceHolder.getInstance().appContext;
                Intrinsics.checkNotNull(context3);
                dialogBinding.textViewPalette2.setText(context3.getString(StringResources.color_palette_2));

                Context context4 = MyApplication.InstanceHolder.getInstance().appContext;
                Intrinsics.checkNotNull(context4);
                dialogBinding.textViewPalette6.setText(context4.getString(StringResources.color_palette_6));

                Context context5 = MyApplication.InstanceHolder.getInstance().appContext;
                Intrinsics.checkNotNull(context5);
                dialogBinding.textViewPalette7.setText(context5.getString(StringResources.color_palette_7));

                Context context6 = MyApplication.InstanceHolder.getInstance().appContext;
                Intrinsics.checkNotNull(context6);
                String proLabel = context6.getString(StringResources.label_get_with_puzzlestar);
                AppCompatButton proBtn = dialogBinding.buttonUpgrade;
                proBtn.setText(proLabel);
                proBtn.setOnClickListener(new ClickDispatcher(bottomSheet, logosActivity, 0));

                bottomSheet.setContentView(dialogBinding.getRoot());
                // Order matters: in Dialog, setCanceledOnTouchOutside(true) also turns cancelable
                // back on, so after both calls the sheet can be closed by back and by an outside
                // touch; swapping them would leave it uncancelable.
                bottomSheet.setCancelable(false);
                bottomSheet.setCanceledOnTouchOutside(true);
                // With dragging off, swiping the sheet down does not close it.
                bottomSheet.getBehavior().setDraggable(false);

                bottomSheet.show();
                // The field is set only after show, so it keeps its old value if building the
                // sheet throws.
                logosActivity.bottomSheetDialog = bottomSheet;
                return;

            default:
                SearchActivity searchActivity = (SearchActivity) target;
                int i6 = SearchActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.clearContents();
                return;
        }
    }
}
