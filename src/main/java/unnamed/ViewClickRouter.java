package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.hashone.commons.contactus.ContactUsActivity;
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity;
import com.dravorio.maker.instagram.post.main.ProSaleSuccessActivity;
import com.dravorio.maker.instagram.post.main.SettingsActivity;
import com.dravorio.maker.instagram.post.views.progressview.CircleProgressView;

import java.util.Arrays;

/**
 * Click handler shared by several screens. The mode selects both the behaviour and the cast
 * applied to target, so a mismatched pair throws ClassCastException.
 */
public final class ViewClickRouter implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickRouter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // clicks within 600 ms of the previous accepted click are ignored
        boolean clickAllowed = true;
        switch (this.mode) {
            case 0:
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.target;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // This mode is gated by canClick instead of the shared 600 ms check used by the
                // other debounced modes.
                if (DisplayUtilsKt.canClick()) {
                    // Clears the first attachment and resets its preview. The thumbnail is shown
                    // (0 is VISIBLE) and the delete icon is hidden (8 is GONE), and then the
                    // attachments are refreshed.
                    contactUsActivity.firstAttachment = null;
                    ContactUsBinding contactUsBinding = contactUsActivity.binding;
                    if (contactUsBinding != null) {
                        contactUsBinding.imageViewPreview1.setImageBitmap(null);
                        ContactUsBinding contactUsBinding2 = contactUsActivity.binding;
                        if (contactUsBinding2 != null) {
                            View imageView = contactUsBinding2.imageViewThumb1;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageViewThumb1");
                            imageView.setVisibility(0);
                            ContactUsBinding contactUsBinding3 = contactUsActivity.binding;
                            if (contactUsBinding3 != null) {
                                View imageView2 = contactUsBinding3.imageViewDelete1;
                                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imageViewDelete1");
                                imageView2.setVisibility(8);
                                contactUsActivity.refreshAttachments();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                BillingBaseActivity billingBaseActivity = (BillingBaseActivity) this.target;
                Intrinsics.checkNotNullParameter(billingBaseActivity, "this$0");
                // lastClickTime is static and shared by every mode that uses this check, so an
                // accepted click on one screen blocks the others for 600 ms. Rejected clicks do
                // not update it. For example, a click at 1000 ms is accepted, one at 1400 ms is
                // rejected, and one at 1600 ms is accepted.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    // The countdown is cancelled before the dialog is dismissed and the broadcast
                    // is sent. loadingDialog must be non-null here.
                    CountDownTimer countDownTimer = billingBaseActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    LoadingDialog loadingDialog = billingBaseActivity.loadingDialog;
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Constants.broadcastAction);
                    billingBaseActivity.sendBroadcast(intent);
                    return;
                }
                return;
            case 2:
                CoverDetailsFragment coverDetailsFragment = (CoverDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(coverDetailsFragment, "this$0");
                // Any exception while cancelling the download is logged, and the click then does
                // nothing more.
                try {
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                    } else {
                        clickAllowed = false;
                    }
                    if (clickAllowed) {
                        ZipDownloader zipDownloader = coverDetailsFragment.zipDownloader;
                        if (zipDownloader != null) {
                            // Only acts when a downloader exists. After cancelling, downloading is
                            // re-enabled, progress is reset to 0, the download card is shown and
                            // the progress card is hidden, and then the UI state is refreshed.
                            zipDownloader.cancel();
                            coverDetailsFragment.setDownloadEnabled(true);
                            ScreenBinding screenBinding = coverDetailsFragment.mBinding;
                            if (screenBinding != null) {
                                ((CircleProgressView) screenBinding.progressView).setProgress(0.0f);
                                ScreenBinding screenBinding2 = coverDetailsFragment.mBinding;
                                if (screenBinding2 != null) {
                                    ((CardView) screenBinding2.downloadCard).setVisibility(0);
                                    ScreenBinding screenBinding3 = coverDetailsFragment.mBinding;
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
                com.google.android.material.bottomsheet.b bottomSheet = (com.google.android.material.bottomsheet.b) this.target;
                Intrinsics.checkNotNullParameter(bottomSheet, "$this_apply");
                // Dismisses the bottom sheet only while it is showing. This mode has no debounce.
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
                    // The single stored preference value is substituted into the URL format, and
                    // the result is opened with an ACTION_VIEW intent.
                    String format = String.format(Constants.urlFormat, Arrays.copyOf(new Object[]{proSaleSuccessActivity.getPreferences().getString(Constants.urlKey)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    Uri parse = Uri.parse(format);
                    proSaleSuccessActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                }
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    androidx.appcompat.app.c context = settingsActivity.getActivityContext();
                    // Opens the colour palette screen using the activity context.
                    settingsActivity.startActivity(new Intent(context, ColorPaletteActivity.class));
                    return;
                }
                return;
        }
    }
}
