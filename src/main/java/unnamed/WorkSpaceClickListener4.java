/*
 * Applies one of three editor actions to a WorkSpaceActivity, chosen by the action code fixed at
 * construction, reading and writing the activity's fields directly. Action 0 nudges the current
 * selection: the text's shadow when the SHADOW sub-panel is open, otherwise the text itself, or
 * the selected sticker when the element type is not TX. Action 1 parses a new text item from the
 * activity's JSON template, then sizes, centres and styles it before passing it to addTextItem.
 * Any other code clears the selection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ContentItem;
import com.dravorio.maker.instagram.post.views.StickerView;

public final class WorkSpaceClickListener4 implements View.OnClickListener {
    /**
     * Codes 0 and 1 pick their own branches; every other value, negatives included, clears the
     * selection.
     */
    public final int action;
    public final WorkSpaceActivity activity;

    public WorkSpaceClickListener4(int i2, WorkSpaceActivity workSpaceActivity) {
        this.action = i2;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (i2) {
            case 0:
                int i4 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // A null selectedElementType also takes the sticker branch. In the text branch, a
                // missing mCurrentTextArtView makes the tap a no-op.
                if (workSpaceActivity.selectedElementType == ElementType.TX) {
                    TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                    if (textArtView != null) {
                        if (workSpaceActivity.selectedSubPanel == SubPanelType.SHADOW) {
                            // The new shadowDy is read back from the view before
                            // updateShadowOffset runs. Example: dy 4 becomes 5, and the call gets
                            // (dx, 5).
                            textArtView.setShadowDy(textArtView.shadowDy + 1);
                            TextArtView textArtView2 = workSpaceActivity.mCurrentTextArtView;
                            Intrinsics.checkNotNull(textArtView2);
                            float f3 = textArtView2.shadowDx;
                            TextArtView textArtView3 = workSpaceActivity.mCurrentTextArtView;
                            Intrinsics.checkNotNull(textArtView3);
                            workSpaceActivity.updateShadowOffset(f3, textArtView3.shadowDy);
                        } else {
                            textArtView.moveByDirection(3);
                        }
                    } else {
                        return;
                    }
                } else {
                    StickerView stickerView = workSpaceActivity.selectedSticker;
                    if (stickerView != null) {
                        // With no selected sticker the tap does nothing; otherwise nudge gets the
                        // fixed arguments false, false, false, true and 7.
                        StickerView.nudge(stickerView, false, false, false, true, 7);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i5 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Proceeds only when the loading overlay is GONE (8). VISIBLE (0) and INVISIBLE
                // (4) both stop the tap, as does a null from createGson.
                if (((FrameLayout) workSpaceActivity.findCachedView(R.id.layoutLoadingWorkSpace)).getVisibility() == 0 || ((FrameLayout) workSpaceActivity.findCachedView(R.id.layoutLoadingWorkSpace)).getVisibility() == 4 || FaqHelper.createGson() == null) {
                    return;
                }
                // The parsed item is stored in currentContentItem first. Each later step reads
                // that field again, and checkNotNull throws if the parse gave null.
                ContentItem contentItem = (ContentItem) FaqHelper.createGson().fromJson(workSpaceActivity.getTextItemTemplateJson(), ContentItem.class);
                workSpaceActivity.currentContentItem = contentItem;
                // contentItem and currentContentItem are one object here, so each branch adds to
                // the parsed height: ratio 1 adds 0.34, ratio 2 adds 0.11, ratio 3 adds 0.04, and
                // other ratios keep it. Example: height 0.1 with ratio 2 becomes 0.21.
                int i3 = workSpaceActivity.ratioType;
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 3) {
                            Intrinsics.checkNotNull(contentItem);
                            ContentItem contentItem2 = workSpaceActivity.currentContentItem;
                            Intrinsics.checkNotNull(contentItem2);
                            contentItem.setH(contentItem2.getH() + 0.04d);
                        }
                    } else {
                        Intrinsics.checkNotNull(contentItem);
                        ContentItem contentItem3 = workSpaceActivity.currentContentItem;
                        Intrinsics.checkNotNull(contentItem3);
                        contentItem.setH(contentItem3.getH() + 0.11d);
                    }
                } else {
                    Intrinsics.checkNotNull(contentItem);
                    ContentItem contentItem4 = workSpaceActivity.currentContentItem;
                    Intrinsics.checkNotNull(contentItem4);
                    contentItem.setH(contentItem4.getH() + 0.34d);
                }
                ContentItem contentItem5 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem5);
                double d2 = ImageFileUtils.screenWidth;
                ContentItem contentItem6 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem6);
                // (d2 / 2) / d2 is 0.5 for any non-zero screenWidth, so X = 0.5 − W/2 centres the
                // item on a 0..1 scale. Example: width 0.6 gives X 0.2. A zero screenWidth makes X
                // NaN.
                contentItem5.setX((d2 / 2.0d) / d2 - (contentItem6.getW() / 2.0d));
                ContentItem contentItem7 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem7);
                double d3 = ImageFileUtils.screenHeight;
                ContentItem contentItem8 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem8);
                // Uses the height from the ratio step, so that step must run first. Example:
                // height 0.21 gives Y = 0.5 − 0.105 = 0.395.
                contentItem7.setY((d3 / 2.0d) / d3 - (contentItem8.getH() / 2.0d));
                ContentItem contentItem9 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem9);
                // The template text is replaced by the double_tap string. setAgl, setLh and setLs
                // then get 0, setClr gets "#000000" and setAln gets "C".
                String string = workSpaceActivity.getString(R.string.double_tap);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.double_tap)");
                contentItem9.setTxt(string);
                ContentItem contentItem10 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem10);
                contentItem10.setAgl(0.0d);
                ContentItem contentItem11 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem11);
                contentItem11.setClr("#000000");
                ContentItem contentItem12 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem12);
                contentItem12.setAln("C");
                ContentItem contentItem13 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem13);
                contentItem13.setLh(0.0d);
                ContentItem contentItem14 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem14);
                contentItem14.setLs(0.0d);
                ContentItem contentItem15 = workSpaceActivity.currentContentItem;
                Intrinsics.checkNotNull(contentItem15);
                workSpaceActivity.addTextItem(contentItem15, true, -1);
                return;
            default:
                int i6 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // ImageFileUtils.selectedPosition is static, so -1 clears it for all code reading
                // that field, not only this activity.
                ImageFileUtils.selectedPosition = -1;
                workSpaceActivity.selectedView = null;
                return;
        }
    }
}
