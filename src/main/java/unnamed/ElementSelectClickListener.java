/*
 * Handles taps on a workspace image element and makes that element the selection in
 * WorkSpaceActivity. Mode 0 treats the view as a BGImageView with type BG, and any other mode
 * treats it as an ObjImageView with type OBJ. Both paths clear all other selected views and move
 * the selection border onto the tapped view. They then set bottom panel items 3 to 6 from the
 * view's position among mergedLayout's children and from the current style item, and finally
 * refresh the adapter. The shared state is the activity's selection fields, so the steps must run
 * in order: clear, assign, then update.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;
import com.dravorio.maker.instagram.post.model.ElementStyleItem;
import com.dravorio.maker.instagram.post.views.BGImageView;
import com.dravorio.maker.instagram.post.views.ObjImageView;

import java.util.ArrayList;

import org.json.JSONException;

public final class ElementSelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the background-image path. Every other value selects the object path.
     */
    public final int mode;
    public final WorkSpaceActivity activity;
    /**
     * Cast at click time to BGImageView or ObjImageView according to mode, so the caller must pass
     * the matching subclass or a ClassCastException is thrown.
     */
    public final AppCompatImageView imageView;

    public ElementSelectClickListener(WorkSpaceActivity workSpaceActivity, AppCompatImageView bGImageView, int i) {
        this.mode = i;
        this.activity = workSpaceActivity;
        this.imageView = bGImageView;
    }

    @Override
    public final void onClick(View view) {

        int i = this.mode;
        WorkSpaceActivity this0 = this.activity;
        AppCompatImageView imageView = this.imageView;
        switch (i) {
            case 0:
                BGImageView bGImageView = (BGImageView) imageView;
                int i2 = WorkSpaceActivity.defaultPosition;
                Intrinsics.f("this$0", this0);
                Intrinsics.f("$imageView", bGImageView);
                View imageView2 = this0.selectedBgView;
                // A tap on the view that is already selected (same tag) does nothing, so repeated
                // taps do not rebuild the panels.
                if ((imageView2 != null && Intrinsics.a(imageView2.getTag(), view.getTag()))) {
                    return;
                }
                ElementType previousType = this0.selectedElementType;
                ElementType elementType = ElementType.BG;
                // z records whether BG was already the selected type before clearSelection runs.
                // It decides whether the color selection and bottom panel are rebuilt.
                boolean z = previousType == elementType;
                // Every selection field is nulled so that only one element stays selected.
                // selectedBgView is set again just below.
                this0.clearSelection();
                this0.selectedTextView = null;
                this0.selectedStickerView = null;
                this0.selectedBgView = null;
                this0.selectedDrawView = null;
                this0.selectedBackgroundView = null;
                this0.selectedObjView = null;
                this0.selectedStrokeView = null;
                // Only when switching in from another element type is the color selection reset
                // and the bottom panel rebuilt. z is false inside this block, so updateBottomPanel
                // always receives false here.
                if (!z) {
                    WorkSpaceActivity.updateColorSelection(this0, -1, false, 6);
                    // Set before updateBottomPanel runs, and set again after the block, so BG is
                    // the selected type on both paths.
                    this0.selectedElementType = elementType;
                    WorkSpaceActivity.updateBottomPanel(this0, 2, z, false, 28);
                }
                this0.selectedElementType = elementType;
                this0.selectedBgView = bGImageView;
                this0.updateSelectionControls();
                ((RelativeLayout) this0.findCachedViewById(ViewIds.selectedBorder)).setLayoutParams(this0.selectedBgView.getLayoutParams());
                ((RelativeLayout) this0.findCachedViewById(ViewIds.selectedBorder)).setVisibility(0);
                // If the adapter field is null, all panel item updates are skipped and the method
                // ends at Intrinsics.l with the field name, followed by a throw.
                BottomPanelAdapter bottomPanelAdapter = this0.bottomPanelAdapter;
                if (bottomPanelAdapter != null) {
                    bottomPanelAdapter.setSelectedPosition(1);
                    boolean colorPanelShown = this0.isSubPanelShown(SubPanelType.COLOR);
                    // An open color sub-panel is closed first and its follow-up task is posted 120
                    // ms later on the sub-panel layout. Otherwise the element panel opens at once.
                    if (colorPanelShown) {
                        this0.closeSubPanel(false);
                        ((ConstraintLayout) this0.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new FilterLayoutRunnable(5, this0), 120);
                    } else {
                        this0.showElementPanel();
                    }
                    // Items 3 and 4 start at -1 and get 0 only when the view is at an end of the
                    // child order.
                    ArrayList<BottomPanelItem> list = this0.bottomPanelItems;
                    list.get(3).setBringSelection(-1);
                    list.get(4).setBringSelection(-1);
                    int indexOfChild = ((RelativeLayout) this0.findCachedViewById(ViewIds.mergedLayout)).indexOfChild(this0.selectedBgView);
                    // Example: with 4 children, a view at index 3 sets item 3 to 0, and one at
                    // index 0 sets item 4 to 0. At index 1 both stay -1. A single child at index 0
                    // sets both to 0.
                    if (indexOfChild >= ((RelativeLayout) this0.findCachedViewById(ViewIds.mergedLayout)).getChildCount() - 1) {
                        list.get(3).setBringSelection(0);
                    }
                    if (indexOfChild <= 0) {
                        list.get(4).setBringSelection(0);
                    }
                    list.get(5).setBringSelection(-1);
                    list.get(6).setBringSelection(0);
                    ElementStyleItem elementStyleItem = this0.currentStyleItem;
                    // Item 6 returns to -1 when a stored style item exists for one of the listed
                    // types but carries a different element tag than the tapped view.
                    // view.getTag() must be non-null here, or toString throws.
                    if (elementStyleItem != null && (elementStyleItem.getElementType() == ElementType.BACKGROUND || this0.currentStyleItem.getElementType() == elementType || this0.currentStyleItem.getElementType() == ElementType.DRAW || this0.currentStyleItem.getElementType() == ElementType.STRO || this0.currentStyleItem.getElementType() == ElementType.OBJ) && !Intrinsics.a(this0.currentStyleItem.getElementTag(), view.getTag().toString())) {
                        list.get(6).setBringSelection(-1);
                    }
                    // The field is read again so the null check below covers both the skipped and
                    // the updated case.
                    bottomPanelAdapter = this0.bottomPanelAdapter;
                }
                if (bottomPanelAdapter != null) {
                    // Runs only after all item states above have been set.
                    bottomPanelAdapter.f();
                    return;
                } else {
                    Intrinsics.l("bottomPanelAdapter");
                    throw null;
                }
            default:
                ObjImageView objImageView = (ObjImageView) imageView;
                int i3 = WorkSpaceActivity.defaultPosition;
                Intrinsics.f("this$0", this0);
                Intrinsics.f("$imageView", objImageView);
                // A JSONException from any call in this block stops the rest of the update. This
                // can happen after the selection fields have already been changed.
                try {
                    View imageView3 = this0.selectedObjView;
                    if (imageView3 != null && Intrinsics.a(imageView3.getTag(), view.getTag())) {
                        return;
                    }
                    ElementType previousType2 = this0.selectedElementType;
                    ElementType elementType2 = ElementType.OBJ;
                    // z2 records whether OBJ was already selected. Unlike the BG path, the bottom
                    // panel and color selection are updated on every tap, and z2 is passed through
                    // to updateBottomPanel.
                    boolean z2 = previousType2 == elementType2;
                    // selectedObjView is not nulled here because it is assigned right after.
                    this0.clearSelection();
                    this0.selectedTextView = null;
                    this0.selectedStickerView = null;
                    this0.selectedBgView = null;
                    this0.selectedDrawView = null;
                    this0.selectedBackgroundView = null;
                    this0.selectedStrokeView = null;
                    this0.selectedElementType = elementType2;
                    this0.selectedObjView = objImageView;
                    this0.prepareObjSelection();
                    this0.updateSelectionControls();
                    WorkSpaceActivity.updateBottomPanel(this0, 2, z2, false, 28);
                    WorkSpaceActivity.updateColorSelection(this0, -1, false, 6);
                    ((RelativeLayout) this0.findCachedViewById(ViewIds.selectedBorder)).setLayoutParams(this0.selectedObjView.getLayoutParams());
                    ((RelativeLayout) this0.findCachedViewById(ViewIds.selectedBorder)).setVisibility(0);
                    BottomPanelAdapter bottomPanelAdapter2 = this0.bottomPanelAdapter;
                    if (bottomPanelAdapter2 != null) {
                        bottomPanelAdapter2.setSelectedPosition(1);
                        // Unlike the BG path, showElementPanel runs even when the color sub-panel
                        // was open. The delayed task is posted as well.
                        if (this0.isSubPanelShown(SubPanelType.COLOR)) {
                            this0.closeSubPanel(false);
                            ((ConstraintLayout) this0.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new WorkSpaceTask(5, this0), 120);
                        }
                        this0.showElementPanel();
                        ArrayList<BottomPanelItem> list2 = this0.bottomPanelItems;
                        list2.get(3).setBringSelection(-1);
                        list2.get(4).setBringSelection(-1);
                        // Same ordering rule as the BG path, applied to selectedObjView: the last
                        // child sets item 3 to 0, and index 0 sets item 4 to 0.
                        int indexOfChild2 = ((RelativeLayout) this0.findCachedViewById(ViewIds.mergedLayout)).indexOfChild(this0.selectedObjView);
                        if (indexOfChild2 >= ((RelativeLayout) this0.findCachedViewById(ViewIds.mergedLayout)).getChildCount() - 1) {
                            list2.get(3).setBringSelection(0);
                        }
                        if (indexOfChild2 <= 0) {
                            list2.get(4).setBringSelection(0);
                        }
                        list2.get(5).setBringSelection(-1);
                        list2.get(6).setBringSelection(0);
                        ElementStyleItem elementStyleItem2 = this0.currentStyleItem;
                        // Same check as the BG path, with the same five types; view.getTag() must
                        // again be non-null.
                        if (elementStyleItem2 != null && (elementStyleItem2.getElementType() == ElementType.BACKGROUND || this0.currentStyleItem.getElementType() == ElementType.BG || this0.currentStyleItem.getElementType() == ElementType.DRAW || this0.currentStyleItem.getElementType() == ElementType.STRO || this0.currentStyleItem.getElementType() == elementType2) && !Intrinsics.a(this0.currentStyleItem.getElementTag(), view.getTag().toString())) {
                            list2.get(6).setBringSelection(-1);
                        }
                        bottomPanelAdapter2 = this0.bottomPanelAdapter;
                    }
                    if (bottomPanelAdapter2 != null) {
                        bottomPanelAdapter2.f();
                        return;
                    } else {
                        Intrinsics.l("bottomPanelAdapter");
                        throw null;
                    }
                } catch (Exception e) {
                    // only JSON errors are swallowed
                    if (!(e instanceof JSONException)) {
                        // Any other exception still reaches the caller.
                        throw e;
                    }
                    e.printStackTrace();
                    return;
                }
        }
    }
}
