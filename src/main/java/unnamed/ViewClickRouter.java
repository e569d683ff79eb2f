/*
 * Routes clicks for several screens through one View.OnClickListener. Modes 1, 2 and 4 and the
 * default branch debounce against Constants.lastClickTime, a single static timestamp, so an
 * accepted click on any of these screens suppresses the others for 600 ms. Mode 3 is not
 * debounced. Mode 1 closes the special-offer sheet and sends a broadcast, mode 2 cancels a cover
 * download and resets its progress UI, and mode 3 dismisses a bottom sheet. Mode 4 opens a
 * formatted link, and every other mode opens ColorPaletteActivity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dravorio.maker.instagram.post.main.ColorPaletteActivity;
import com.dravorio.maker.instagram.post.main.ProSaleSuccessActivity;
import com.dravorio.maker.instagram.post.main.SettingsActivity;

import java.util.Arrays;

/**
 * Click handler shared by several screens. The mode selects both the behaviour and the cast
 * applied to target, so a mismatched pair throws ClassCastException. (Mode 0, a handler of the
 * contact-us library screen, is in ViewClickRouterLibraryParts.java, left out of the build.)
 */
public final class ViewClickRouter implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * target must match the mode: BillingBaseActivity for 1, CoverDetailsFragment for 2,
     * BottomSheetDialog for 3, ProSaleSuccessActivity for 4, and SettingsActivity for any other
     * value.
     */
    public ViewClickRouter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // clicks within 600 ms of the previous accepted click are ignored
        boolean clickAllowed = true;
        switch (this.mode) {
            case 1:
                BillingBaseActivity billingBaseActivity = (BillingBaseActivity) this.target;
                Intrinsics.checkNotNullParameter(billingBaseActivity, "this$0");
                // A rejected click does not move lastClickTime, so the window is measured from the
                // last accepted click. If a click was accepted at 10,000 ms, one at 10,400 is
                // dropped (400 < 600) and one at 10,650 passes (650 ≥ 600).
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    // A null countdown is skipped, but getSpecialOfferDialog must return a dialog,
                    // since checkNotNull throws on null.
                    CountDownTimer countDownTimer = billingBaseActivity.getOfferCountdownTimer();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    BottomSheetDialog loadingDialog = billingBaseActivity.getSpecialOfferDialog();
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    Intent intent = new Intent();
                    // Receivers registered for Constants.broadcastAction get an intent with that
                    // action and no extras.
                    intent.setAction(Constants.broadcastAction);
                    billingBaseActivity.sendBroadcast(intent);
                    return;
                }
                return;
            case 2:
                CoverDetailsFragment coverDetailsFragment = (CoverDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(coverDetailsFragment, "this$0");
                // The try covers the whole branch, so an uninitialized binding or a failure in the
                // downloader is printed instead of crashing the click.
                try {
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                    } else {
                        clickAllowed = false;
                    }
                    if (clickAllowed) {
                        ZipDownloader zipDownloader = coverDetailsFragment.getZipDownloader();
                        // With no active downloader nothing changes. Otherwise the download is
                        // cancelled and the UI goes back to its idle layout: download enabled,
                        // progress 0, download card visible (0) and progress card gone (8),
                        // followed by updateUiState.
                        if (zipDownloader != null) {
                            zipDownloader.cancel();
                            coverDetailsFragment.setDownloadEnabled(true);
                            FragmentCoverDetailsBinding screenBinding = coverDetailsFragment.mBinding;
                            if (screenBinding != null) {
                                screenBinding.progressView.setProgress(0);
                                FragmentCoverDetailsBinding screenBinding2 = coverDetailsFragment.mBinding;
                                if (screenBinding2 != null) {
                                    ((CardView) screenBinding2.downloadCard).setVisibility(0);
                                    FragmentCoverDetailsBinding screenBinding3 = coverDetailsFragment.mBinding;
                                    if (screenBinding3 != null) {
                                        ((CardView) screenBinding3.progressCard).setVisibility(8);
                                        coverDetailsFragment.updateUiState();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        return;
                    }
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 3:
                BottomSheetDialog bottomSheet = (BottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(bottomSheet, "$this_apply");
                // Checking isShowing means dismiss is called only on an open sheet. No debounce
                // applies in this branch.
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            case 4:
                ProSaleSuccessActivity proSaleSuccessActivity = (ProSaleSuccessActivity) this.target;
                Intrinsics.checkNotNullParameter(proSaleSuccessActivity, "this$0");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    // The value stored under Constants.urlKey in the store user data is
                    // substituted into Constants.urlFormat. The result is parsed as a Uri and
                    // opened with an ACTION_VIEW intent.
                    String format = String.format(Constants.urlFormat, Arrays.copyOf(new Object[]{proSaleSuccessActivity.getMStoreUserData().getString(Constants.urlKey)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    Uri parse = Uri.parse(format);
                    proSaleSuccessActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                }
                return;
            default:
                // Every mode not matched above, including 0, lands here and needs a
                // SettingsActivity target.
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    // The intent's context comes from getActivity(), while startActivity is called
                    // on the SettingsActivity itself.
                    AppCompatActivity context = settingsActivity.getActivity();
                    settingsActivity.startActivity(new Intent(context, ColorPaletteActivity.class));
                    return;
                }
                return;
        }
    }
}
