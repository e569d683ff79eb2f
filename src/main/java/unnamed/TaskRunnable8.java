package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.search.SearchView;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity;

import java.lang.ref.WeakReference;

/**
 * The type of target depends on taskId: 0 Context, 3 SearchView, 4 BaseFragment, 5
 * StickerSearchFragment, 6 LogosActivity, 7 ProSaleActivity, any other SearchActivity. A mismatch
 * throws ClassCastException.
 */
public final class TaskRunnable8 implements Runnable {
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
            case 0:
                Context context = (Context) target;
                // Below API 33 the locale steps are skipped and only d.A is set.
                if (Build.VERSION.SDK_INT < 33) {
                    androidx.appcompat.app.d.A = true;
                    return;
                }

                Context appContext = context;
                ComponentName componentName = new ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                PackageManager packageManager = appContext.getPackageManager();

                // State 1 is COMPONENT_ENABLED_STATE_ENABLED. An already enabled holder service
                // ends the task early, so the locale copy runs only while it is not enabled.
                if (packageManager.getComponentEnabledSetting(componentName) == 1) {
                    androidx.appcompat.app.d.A = true;
                    return;
                }

                AppLocaleList appLocales;
                if (SdkChecks.isAtLeastT()) {
                    // Read the locales from the first delegate that still has a context
                    Object systemService = null;
                    for (WeakReference<androidx.appcompat.app.d> weakRef : androidx.appcompat.app.d.B) {
                        androidx.appcompat.app.d delegate = weakRef.get();
                        if (delegate == null) {
                            continue;
                        }
                        Context ctx = delegate.f();
                        if (ctx == null) {
                            continue;
                        }
                        systemService = ctx.getSystemService("locale");
                        break;
                    }
                    // With no delegate still holding a context, the list is treated as empty.
                    if (systemService != null) {
                        appLocales = new AppLocaleList(new PlatformLocaleList(androidx.appcompat.app.d.b.a(systemService)));
                    } else {
                        appLocales = AppLocaleList.empty;
                    }
                } else {
                    appLocales = androidx.appcompat.app.d.x;
                    if (appLocales == null) {
                        appLocales = AppLocaleList.empty;
                    }
                }

                // Only when no locales are found is the value from e.b(appContext) handed to the
                // "locale" service.
                if (appLocales.isEmpty()) {
                    String appLang = androidx.appcompat.app.e.b(appContext);
                    Object localeService = appContext.getSystemService("locale");
                    if (localeService != null) {
                        androidx.appcompat.app.d.b.b(localeService, androidx.appcompat.app.d.a.a(appLang));
                    }
                }

                // Enabling the component with DONT_KILL_APP (flag 1) comes last, so the early
                // return above fires only after the copy step has run.
                packageManager.setComponentEnabledSetting(componentName, 1, 1);
                androidx.appcompat.app.d.A = true;
                return;

            case 3:
                ((SearchView) target).d();
                return;

            case 4:
                BaseFragment baseFragment = (BaseFragment) target;
                int i = BaseFragment.DEFAULT_FLAG;
                ux0.f("this$0", baseFragment);
                baseFragment.isReady = true;
                ViewStub viewStub = baseFragment.viewStub;
                // ViewStub.inflate() throws if called a second time, so isStubInflated guards
                // against a repeat inflate.
                if (viewStub != null && !baseFragment.isStubInflated) {
                    View inflated = viewStub.inflate();
                    ProgressBar bar = (ProgressBar) baseFragment.findCachedViewById(ViewIds.inflateProgressbar);
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    bar.setVisibility(baseFragment.showProgress ? 0 : 8);
                    ux0.e("inflatedView", inflated);
                    baseFragment.onStubInflated(inflated);
                    View container = baseFragment.c0;
                    baseFragment.isStubInflated = true;
                    // The progress bar inside c0 is hidden regardless of showProgress.
                    if (container != null) {
                        ((ProgressBar) container.findViewById(ViewIds.inflateProgressbar)).setVisibility(8);
                    }
                }
                return;

            case 5:
                StickerSearchFragment fragment = (StickerSearchFragment) target;
                int i2 = StickerSearchFragment.INITIAL_PAGE;
                ux0.f("this$0", fragment);
                // Any exception is printed and swallowed. The delayed load is posted only when the
                // binding exists, and runs 120 ms later.
                try {
                    FragmentBinding fragmentBinding = fragment.binding;
                    if (fragmentBinding != null) {
                        fragmentBinding.rootContainer.postDelayed(new GraphicsLoaderRunnable(fragment, 1), 120L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 6:
                LogosActivity logosActivity = (LogosActivity) target;
                int i3 = LogosActivity.initialFlag;
                ux0.f("this$0", logosActivity);
                // A new sheet is built on every run and stored in bottomSheetDialog, replacing the
                // earlier reference.
                com.google.android.material.bottomsheet.b bottomSheet = new com.google.android.material.bottomsheet.b(logosActivity.getActivity(), DialogThemes.TransparentDialog);
                LayoutInflater inflater = LayoutInflater.from(logosActivity.getActivity());
                BrandKitDialogBinding dialogBinding = BrandKitDialogBinding.inflate(inflater);
                MyApplication myApplication = MyApplication.instance;

                Context context1 = MyApplication.InstanceHolder.getInstance().appContext;
                ux0.c(context1);
                String title = context1.getString(StringResources.title_brand_kit);
                dialogBinding.titleText.setText(title);

                Context context2 = MyApplication.InstanceHolder.getInstance().appContext;
                ux0.c(context2);
                dialogBinding.palette1Text.setText(context2.getString(StringResources.color_palette_1));

                Context context3 = MyApplication.InstanceHolder.getInstance().appContext;
                ux0.c(context3);
                dialogBinding.palette2Text.setText(context3.getString(StringResources.color_palette_2));

                Context context4 = MyApplication.InstanceHolder.getInstance().appContext;
                ux0.c(context4);
                dialogBinding.palette6Text.setText(context4.getString(StringResources.color_palette_6));

                Context context5 = MyApplication.InstanceHolder.getInstance().appContext;
                ux0.c(context5);
                dialogBinding.palette7Text.setText(context5.getString(StringResources.color_palette_7));

                Context context6 = MyApplication.InstanceHolder.getInstance().appContext;
                ux0.c(context6);
                String proLabel = context6.getString(StringResources.label_get_with_puzzlestar);
                AppCompatTextView proBtn = dialogBinding.getProButton;
                proBtn.setText(proLabel);
                proBtn.setOnClickListener(new ClickDispatcher(bottomSheet, logosActivity, 0));

                bottomSheet.setContentView(dialogBinding.root);
                bottomSheet.setCancelable(false);
                // The platform Dialog turns cancelable back on when
                // setCanceledOnTouchOutside(true) is called, so the sheet ends up cancelable.
                // Swapping these two calls changes that.
                bottomSheet.setCanceledOnTouchOutside(true);
                bottomSheet.i().K = false;

                bottomSheet.show();
                logosActivity.bottomSheetDialog = bottomSheet;
                return;

            case 7:
                ProSaleActivity activity = (ProSaleActivity) target;
                int i5 = ProSaleActivity.DEFAULT_RESULT_CODE;
                ux0.f("this$0", activity);
                ProSaleBinding binding = activity.binding;
                // The binding must be set before this runs; otherwise ux0.l is called and the task
                // ends in an exception.
                if (binding == null) {
                    ux0.l("mBinding");
                    throw null;
                }
                // View.post queues the task until the view is attached, then runs it on the main
                // thread.
                binding.offerView.post(new RunnableTask2(7, activity));
                return;

            default:
                SearchActivity searchActivity = (SearchActivity) target;
                int i6 = SearchActivity.DEFAULT_INT;
                ux0.f("this$0", searchActivity);
                searchActivity.clearContents();
                return;
        }
    }
}
