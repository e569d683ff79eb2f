/*
 * Handles two workspace buttons, chosen by mType. Type 0 calls scaleFrame(false) or zoom(false) on
 * the current element. Any other type opens LogosActivity with a StickerResultCallback, guarded
 * against rapid repeat taps.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

public final class WorkSpaceClickListener3 implements View.OnClickListener {
    public final int mType;
    public final WorkSpaceActivity mActivity;

    public WorkSpaceClickListener3(int type, WorkSpaceActivity activity) {
        this.mType = type;
        this.mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mType) {
            case 0:
                // For text elements only the current TextArtView is scaled, and the sticker is
                // left untouched even if one is selected.
                if (this.mActivity.selectedElementType == ElementType.TX) {
                    TextArtView textArtView = this.mActivity.mCurrentTextArtView;
                    if (textArtView != null) {
                        textArtView.scaleFrame(false);
                    }
                    return;
                }
                StickerView stickerView = this.mActivity.selectedSticker;
                if (stickerView != null) {
                    stickerView.zoom(false);
                }
                return;
            default:
                // ignore clicks that come within 600 ms of the last accepted one
                boolean accepted = false;
                // Constants.lastClickTime is static, so the window is shared with any other code
                // using it, and it moves only on accepted clicks. Example: after an accept at
                // 10000 ms, a tap at 10400 ms is ignored and one at 10700 ms is accepted,
                // restarting the window.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    accepted = true;
                }
                if (accepted) {
                    Intent intent = new Intent(this.mActivity.getActivityContext(), LogosActivity.class);
                    StickerResultCallback callback = new StickerResultCallback(this.mActivity);
                    this.mActivity.getActivityLauncher().launch(intent, callback);
                }
                return;
        }
    }
}
