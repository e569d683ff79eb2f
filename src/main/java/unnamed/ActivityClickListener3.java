/*
 * Routes one click to a screen action chosen by the mode fixed at construction. Modes 1, 2 and the
 * default first pass a 600 ms debounce kept in the static Constants.lastClickTime, so every
 * instance of this class shares one window. Mode 1 cancels a running cover download and restores
 * that screen's views. Modes 2 and the default pass the click to the activity's back-press
 * dispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dravorio.maker.instagram.post.main.CoverDownloadActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.ProSaleSuccessActivity;
import com.dravorio.maker.instagram.post.main.SettingsActivity;

/**
 * Click handler whose mode picks the host activity type. Mode 1 needs a
 * CoverDownloadActivity, 0 a ProSaleActivity, 2 a ProSaleSuccessActivity, anything else a SettingsActivity. A mismatch
 * throws ClassCastException. (Another version's mode 0, the commons library's ContactUsActivity, is
 * in ActivityClickListener3LibraryParts.java, left out of the build.)
 */
public final class ActivityClickListener3 implements View.OnClickListener {
    /**
     * Cast again on every click. Pairing the wrong activity with a mode still constructs without
     * error and only fails when the view is tapped.
     */
    public final AppCompatActivity context;
    public final int mode;

    public ActivityClickListener3(AppCompatActivity hostActivity, int i2) {
        this.mode = i2;
        this.context = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.mode;
        boolean z = true;
        AppCompatActivity hostActivity = this.context;
        switch (i2) {
            // Mode 0 has no debounce, so each tap calls selectPlan(2) again, however quick the
            // taps are.
            case 0:
                // This version's mode 0: the sale screen's lifetime row, selected as
                // BottomPanelClickListener and PanelToggleClickListener select plans 0 and 1.
                ((ProSaleActivity) hostActivity).selectPlan(2);
                return;
            case 1:
                CoverDownloadActivity coverDownloadActivity = (CoverDownloadActivity) hostActivity;
                int i6 = CoverDownloadActivity.INIT_MARKER;
                // Throws if the held activity is null, before any other work in this branch.
                Intrinsics.checkNotNullParameter(coverDownloadActivity, "this$0");
                // Any Exception in the block is printed and swallowed, and the steps after the one
                // that threw are skipped; a failing cancel leaves the views untouched.
                try {
                    // Ignore clicks within 600 ms of the previous one
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                        z = false;
                    } else {
                        // Only accepted clicks move lastClickTime. Example: with the last accepted
                        // click at 10,000 ms, a tap at 10,300 is dropped and the mark stays
                        // 10,000; a tap at 10,650 passes (650 ≥ 600) and becomes the new mark.
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                    }
                    if (z) {
                        ZipDownloader downloader = coverDownloadActivity.getLoadingListener();
                        if (downloader != null) {
                            downloader.cancel();
                            // Each binding access is checked again. A null binding raises an
                            // exception naming mBinding, which the catch below prints, and any
                            // earlier steps stay applied.
                            CoverDownloadBinding binding = coverDownloadActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // Reset order: hide layoutTrans (8 is View.GONE), zero the progress
                            // bar, show cardViewDownloadCover (0 is View.VISIBLE), then hide
                            // cardViewDownloadCoverUI.
                            binding.layoutTrans.setVisibility(8);
                            CoverDownloadBinding binding2 = coverDownloadActivity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding2.progressBarDownloadCover.setProgress(0.0F);
                            CoverDownloadBinding binding3 = coverDownloadActivity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding3.cardViewDownloadCover.setVisibility(0);
                            CoverDownloadBinding binding4 = coverDownloadActivity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding4.cardViewDownloadCoverUI.setVisibility(8);
                            // Runs last, after the cancel and the view changes, so it reads the
                            // screen as already reset.
                            coverDownloadActivity.updateButtonState();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 2:
                ProSaleSuccessActivity proSaleSuccessActivity = (ProSaleSuccessActivity) hostActivity;
                int i4 = ProSaleSuccessActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(proSaleSuccessActivity, "this$0");
                // Same rule and same static time as mode 1, so a mode 1 click followed 200 ms
                // later by a mode 2 click drops the second.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (z) {
                    // The AndroidX dispatcher runs the most recently added enabled back callback,
                    // or the activity's default back handling when none is enabled.
                    proSaleSuccessActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            default:
                // Every mode other than 0, 1 and 2 lands here, negative values included.
                SettingsActivity settingsActivity = (SettingsActivity) hostActivity;
                int i5 = SettingsActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (z) {
                    settingsActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
        }
    }
}
