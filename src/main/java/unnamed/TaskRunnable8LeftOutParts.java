// Modes of TaskRunnable8.java that the build leaves out (pom exclusion list): 0 and 3 are androidx
// AppCompat (app-locale storage) and material SearchView internals that R8 merged into the app's
// runnable; 4 (a view-stub fragment that inflates its layout late) and 5 (a delayed sticker search
// load) and 7 (a pro sale offer task) are posted by nothing in the sources and need members or
// runnables that are not there.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import com.google.android.material.search.SearchView;

import com.dravorio.maker.instagram.post.main.ProSaleActivity;

import java.lang.ref.WeakReference;

/**
 * Runs the task chosen by taskId on target, cast to the type that task needs.
 */
final class TaskRunnable8LeftOutParts implements Runnable {
    public final int taskId;
    public final Object target;

    TaskRunnable8LeftOutParts(int taskId, Object target) {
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
                // Below API 33 no locale work is done; the flag d.A is set and the task ends.
                if (Build.VERSION.SDK_INT < 33) {
                    androidx.appcompat.app.d.A = true;
                    return;
                }

                Context appContext = context;
                ComponentName componentName = new ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                PackageManager packageManager = appContext.getPackageManager();

                // State 1 is COMPONENT_ENABLED_STATE_ENABLED; once the component is enabled,
                // including by the last step of this task, later runs stop here, so the locale
                // sync below runs only while it is not yet enabled.
                if (packageManager.getComponentEnabledSetting(componentName) == 1) {
                    androidx.appcompat.app.d.A = true;
                    return;
                }

                AppLocaleList appLocales;
                if (SdkChecks.isAtLeastT()) {
                    // Read the locales from the first delegate that still has a context
                    Object systemService = null;
                    // The loop stops at the first live delegate with a non-null context and uses
                    // its "locale" system service; when none is found the list stays empty.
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
                    if (systemService != null) {
                        appLocales = new AppLocaleList(new PlatformLocaleList(androidx.appcompat.app.d.b.a(systemService)));
                    } else {
                        appLocales = AppLocaleList.empty;
                    }
                } else {
                    // Without the newer API check, the cached d.x list is used, or an empty list
                    // when it is null.
                    appLocales = androidx.appcompat.app.d.x;
                    if (appLocales == null) {
                        appLocales = AppLocaleList.empty;
                    }
                }

                // Only an empty result leads to a write to the locale service, so locales already
                // present are left as they are; the value written is built from what e.b returns
                // for the application context.
                if (appLocales.isEmpty()) {
                    String appLang = androidx.appcompat.app.e.b(appContext);
                    Object localeService = appContext.getSystemService("locale");
                    if (localeService != null) {
                        androidx.appcompat.app.d.b.b(localeService, androidx.appcompat.app.d.a.a(appLang));
                    }
                }

                // The component is then enabled (state 1) with flag 1, DONT_KILL_APP, so the
                // change does not stop the app.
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
                // Task 4 marks the fragment ready first, even when there is no stub or it was
                // already inflated.
                baseFragment.isReady = true;
                ViewStub viewStub = baseFragment.viewStub;
                // isStubInflated keeps the stub from being inflated twice; ViewStub.inflate works
                // only once and throws if called again after the stub has left its parent.
                if (viewStub != null && !baseFragment.isStubInflated) {
                    View inflated = viewStub.inflate();
                    ProgressBar bar = (ProgressBar) baseFragment.findCachedViewById(ViewIds.inflateProgressbar);
                    // 0 and 8 are View.VISIBLE and View.GONE, so the progress bar shows only when
                    // showProgress is true.
                    bar.setVisibility(baseFragment.showProgress ? 0 : 8);
                    ux0.e("inflatedView", inflated);
                    baseFragment.onStubInflated(inflated);
                    View container = baseFragment.c0;
                    baseFragment.isStubInflated = true;
                    if (container != null) {
                        ((ProgressBar) container.findViewById(ViewIds.inflateProgressbar)).setVisibility(8);
                    }
                }
                return;

            case 5:
                StickerSearchFragment fragment = (StickerSearchFragment) target;
                int i2 = StickerSearchFragment.INITIAL_PAGE;
                ux0.f("this$0", fragment);
                try {
                    FragmentBinding fragmentBinding = fragment.binding;
                    if (fragmentBinding != null) {
                        // Task 5 posts GraphicsLoaderRunnable(1) on the root container 120 ms
                        // later, and only while the fragment still has a binding; any exception is
                        // printed and dropped.
                        fragmentBinding.rootContainer.postDelayed(new GraphicsLoaderRunnable(fragment, 1), 120L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 7:
                ProSaleActivity activity = (ProSaleActivity) target;
                int i5 = ProSaleActivity.DEFAULT_RESULT_CODE;
                ux0.f("this$0", activity);
                ProSaleBinding binding = activity.binding;
                // A null binding ends in throw null, which raises NullPointerException after ux0.l
                // is called with "mBinding".
                if (binding == null) {
                    ux0.l("mBinding");
                    throw null;
                }
                // Otherwise RunnableTask2(7) is posted to the offer view and runs after its
                // pending work.
                binding.offerView.post(new RunnableTask2(7, activity));
                return;
            // Ids 1, 2 and 6 and any other value fall here and do nothing.
            default:
                return;
        }
    }
}
