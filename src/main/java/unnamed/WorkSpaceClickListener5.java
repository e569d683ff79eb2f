/*
 * Click listener for WorkSpaceActivity buttons with two behaviours chosen by mode. Mode 0 acts on
 * the current selection. For a text element it either raises the text shadow's horizontal offset
 * by one or moves the text in direction 2, and for anything else it nudges the selected sticker.
 * Any other mode delegates to handleToolAction.
 */
package unnamed;

import android.view.View;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

public final class WorkSpaceClickListener5 implements View.OnClickListener {
    public final int mode;
    public final WorkSpaceActivity activity;

    public WorkSpaceClickListener5(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                WorkSpaceActivity workSpaceActivity = this.activity;
                Intrinsics.f("this$0", workSpaceActivity);
                // elementType decides between the text view and the sticker. If the view for the
                // chosen branch is null, the click does nothing.
                if (workSpaceActivity.elementType == ElementType.TX) {
                    TextArtView textArtView = workSpaceActivity.textArtView;
                    if (textArtView != null) {
                        if (workSpaceActivity.subPanelType == SubPanelType.SHADOW) {
                            // In the shadow sub-panel the click edits the shadow instead of moving
                            // the text. A shadowDx of 3 becomes 4, and updateShadowValues then
                            // receives 4 and the unchanged shadowDy, both read back from the view.
                            textArtView.setShadowDx(textArtView.shadowDx + 1);
                            TextArtView textArtView2 = workSpaceActivity.textArtView;
                            Intrinsics.c(textArtView2);
                            float f10 = textArtView2.shadowDx;
                            TextArtView textArtView3 = workSpaceActivity.textArtView;
                            Intrinsics.c(textArtView3);
                            workSpaceActivity.updateShadowValues(f10, textArtView3.shadowDy);
                            return;
                        }
                        textArtView.moveByDirection(2);
                        return;
                    }
                    return;
                }
                StickerView stickerView = workSpaceActivity.stickerView;
                if (stickerView != null) {
                    // The sticker is nudged with only the third boolean argument set to true.
                    StickerView.nudge$default(stickerView, false, false, true, false, 11);
                    return;
                }
                return;
            default:
                WorkSpaceActivity workSpaceActivity2 = this.activity;
                Intrinsics.f("this$0", workSpaceActivity2);
                workSpaceActivity2.handleToolAction();
                return;
        }
    }
}
