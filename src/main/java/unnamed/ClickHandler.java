/*
 * Handles a click for one of three screens picked by mode: 1 opens a purchase screen from the
 * template list adapter's activity, 2 runs the crop fragment's crop action if one is set, and any
 * other value opens or downloads the template shown in a cover details fragment. The cover path
 * first drops rapid repeat clicks, then looks the template up in the database by title, and then
 * decides between opening it and starting the download flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment;
import com.dravorio.maker.instagram.post.db.TemplateTable;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

/**
 * Mode decides which type target is cast to. A target that does not match the mode throws
 * ClassCastException on click. (Mode 0, the commons library's ContactUsActivity, is in
 * ClickHandlerLibraryParts.java, left out of the build.)
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object object) {
        this.mode = mode;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                TemplateListAdapter templateListAdapter = (TemplateListAdapter) this.target;
                int promoType = ((TemplateListAdapter.PromoViewHolder) null).defaultType;
                Intrinsics.checkNotNullParameter(templateListAdapter, "this$0");
                Activity mActivity = templateListAdapter.activity;
                try {
                    MyApplication application = MyApplication.instance;
                    // True selects ProSaleActivity and false selects ProActivity; the new activity
                    // is started from the adapter's activity.
                    boolean showSale = MyApplication.Companion.getInstance().hideSaleIfExcluded();
                    mActivity.startActivity(new Intent(mActivity, showSale ? ProSaleActivity.class :
                            ProActivity.class).addFlags(268435456));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                ImageCropFragment imageCropFragment = (ImageCropFragment) this.target;
                int cropState = ImageCropFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageCropFragment, "this$0");
                Function0<Unit> cancelCallback = imageCropFragment.getCropAction();
                // With no crop action set, the click is ignored.
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                    return;
                }
                return;
            default:
                CoverDetailsFragment coverDetailsFragment = (CoverDetailsFragment) this.target;
                int coverState = CoverDetailsFragment.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(coverDetailsFragment, "this$0");
                // Clicks less than 600 ms after the last recorded one are dropped, and that time
                // is shared through Constants with any other code that sets it. For example, with
                // the last click at 10000, a click at 10400 returns, while one at 10700 proceeds
                // and records 10700.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    return;
                }
                Constants.lastClickTime = SystemClock.elapsedRealtime();
                ContentData contentData = coverDetailsFragment.getContentData();
                // Without content data the click does nothing beyond recording its time.
                if (contentData != null) {
                    String title = contentData.getTitle();
                    Intrinsics.checkNotNullParameter(title, "templateName");
                    TemplateTable templateTable = null;
                    // A failed query is printed and leaves templateTable null, so it falls through
                    // to the download flow just like a missing row.
                    try {
                        // Quotes are doubled so the title stays a single SQL string literal
                        templateTable = (TemplateTable) Select.from(TemplateTable.class).where(
                                "templateName='" + title.replace("'", "''") + "'").fetchSingle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (templateTable != null) {
                        // The host activity must be a BillingBaseActivity, or the cast throws.
                        BillingBaseActivity baseActivity = (BillingBaseActivity) coverDetailsFragment.requireActivity();
                        ContentData contentData2 = coverDetailsFragment.getContentData();
                        Intrinsics.checkNotNull(contentData2);
                        // An unpurchased template with app setup not done goes straight to the
                        // download flow; otherwise the saved-image check decides.
                        if (!baseActivity.isTemplatePurchased(contentData2)) {
                            MyApplication application = MyApplication.instance;
                            if (!MyApplication.Companion.getInstance().isSetupDone()) {
                                coverDetailsFragment.startDownloadFlow();
                                return;
                            }
                        }
                        Activity activity = coverDetailsFragment.requireActivity();
                        ContentData contentData3 = coverDetailsFragment.getContentData();
                        Intrinsics.checkNotNull(contentData3);
                        // Opens the template when its image is already on storage, otherwise
                        // downloads it.
                        if (StorageHelper.INSTANCE.isImageSaved(activity, contentData3)) {
                            ContentData contentData4 = coverDetailsFragment.getContentData();
                            Intrinsics.checkNotNull(contentData4);
                            coverDetailsFragment.openOrDownloadTemplate(contentData4);
                        } else {
                            coverDetailsFragment.startDownloadFlow();
                        }
                    } else {
                        coverDetailsFragment.startDownloadFlow();
                    }
                }
                return;
        }
    }
}
