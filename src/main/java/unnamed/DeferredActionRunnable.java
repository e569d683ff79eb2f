/*
 * Runs one of two deferred actions chosen by type. Type 0 passes argument and the view held by a
 * SideSheetBehavior to that behavior's t method; any other type uses argument as an index into a
 * DownloadedStickersFragment's sticker list and either returns that sticker to the activity or
 * opens a purchase screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;

public final class DeferredActionRunnable implements Runnable {

    public final int type;

    public final Object target;

    public final int argument;

    /**
     * Argument comes first in the parameter list, ahead of type and target.
     */
    public DeferredActionRunnable(int argument, int type, Object target) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        int argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.o.get();
                // When that reference yields null the call is skipped and nothing happens.
                if (view != null) {
                    sideSheetBehavior.t(argument, view, false);
                    return;
                }
                return;
            default:
                DownloadedStickersFragment fragment = (DownloadedStickersFragment) target;
                Activity activity = fragment.f0();
                // A sticker is usable when setup is done or its paid value is 0; argument must be
                // a valid list index or get throws.
                boolean canUse = MyApplication.InstanceHolder.getInstance().isSetupDone() || fragment.stickerList.get(argument).getPaid() == 0;
                if (canUse) {
                    Intent intent = new Intent();
                    intent.putExtra("stickerPath", fragment.stickerList.get(argument).getPath());
                    intent.putExtra("isColor", fragment.stickerList.get(argument).isColor());
                    // -1 is Activity.RESULT_OK; the sticker path and color flag travel back to the
                    // caller in the result intent.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
                // Blocked stickers open ProSaleActivity when hideSaleIfExcluded returns true,
                // otherwise ProActivity; the current activity stays open.
                activity.startActivity(new Intent(activity, MyApplication.InstanceHolder.getInstance().hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class));
                return;
        }
    }
}
