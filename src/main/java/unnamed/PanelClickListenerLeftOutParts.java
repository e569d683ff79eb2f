// The editor branch of PanelClickListener.java (any case id other than 0): a tap on a stroke element
// (StrokeImageView) of the workspace selects it and opens its panel. The stroke view is not in the
// sources and nothing creates a PanelClickListener for it; this file is left out of the build (pom
// exclusion list).
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;
import com.dravorio.maker.instagram.post.model.ElementStyleItem;
import com.dravorio.maker.instagram.post.views.StrokeImageView;
import java.util.ArrayList;

/**
 * A tap on a stroke element of the workspace: target is the WorkSpaceActivity and callback is the
 * tapped StrokeImageView, both cast in onClick.
 */
final class PanelClickListenerLeftOutParts implements View.OnClickListener {
    /**
     * Picks the branch of onClick; the switch has only a default branch, so every value runs the
     * stroke code.
     */
    public final int caseId;
    public final KeyEvent.Callback callback;
    public final Object target;

    PanelClickListenerLeftOutParts(Object obj, KeyEvent.Callback callback, int i) {
        this.caseId = i;
        this.target = obj;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        boolean z2 = true;
        boolean z3 = false;
        switch (this.caseId) {
            default:
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) this.target;
                StrokeImageView imageView = (StrokeImageView) this.callback;
                int i2 = WorkSpaceActivity.COMPANION;
                Intrinsics.checkNotNullParameter("this$0", workSpaceActivity);
                Intrinsics.checkNotNullParameter("$imageView", imageView);
                View view2 = workSpaceActivity.selectedView;
                // z3 becomes true unless the tapped view carries the same tag as the current
                // selection, so a second tap on the stroke that is already selected does nothing.
                if (!(view2 != null && Intrinsics.areEqual(view2.getTag(), view.getTag()))) {
                    z3 = true;
                }
                if (z3) {
                    // Records whether a stroke was selected before resetSelection runs; only when
                    // none was does the panel open, and the sub panel call then receives this
                    // false value.
                    z = workSpaceActivity.selectedElementType == ElementType.STRO;
                    workSpaceActivity.resetSelection();
                    if (!z) {
                        WorkSpaceActivity.openPanelWithDefaults(workSpaceActivity, -1, false, 6);
                        workSpaceActivity.selectedElementType = ElementType.STRO;
                        WorkSpaceActivity.showSubPanelWithDefaults(workSpaceActivity, 2, z, false, 28);
                    }
                    // Set after the reset and panel calls, so the selection ends as this stroke
                    // with type STRO.
                    workSpaceActivity.selectedView = imageView;
                    workSpaceActivity.selectedElementType = ElementType.STRO;
                    workSpaceActivity.updateSelectionUi();
                    // 0 and 8 are View.VISIBLE and View.GONE: the selection border is hidden only
                    // when it is showing.
                    if (((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.selectedBorder)).getVisibility() == 0) {
                        ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.selectedBorder)).setVisibility(8);
                    }
                    BottomPanelAdapter bottomPanelAdapter = workSpaceActivity.bottomPanelAdapter;
                    // Reading bottomPanelAdapter before it is assigned throws instead of going on
                    // with null.
                    if (bottomPanelAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                    bottomPanelAdapter.setSelectedPosition(1);
                    // When the colour sub panel is open, it is hidden, and 120 ms later a
                    // WorkSpacePanelRunnable in mode 4 runs, posted on the sub panel layout.
                    if (workSpaceActivity.isSubPanelOpen(SubPanelType.COLOR)) {
                        workSpaceActivity.hideSubPanel(false);
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new WorkSpacePanelRunnable(4, workSpaceActivity), 120L);
                    }
                    workSpaceActivity.refreshBottomPanel();
                    ArrayList<BottomPanelItem> arrayList = workSpaceActivity.bottomPanelItems;
                    // Items 3 and 4 start at -1 and are set to 0 at the ends of mergedLayout's
                    // child order: item 3 when the stroke is the last child, item 4 when it is the
                    // first. For example, with 5 children and index 4 only item 3 gets 0.
                    arrayList.get(3).setBringSelection(-1);
                    arrayList.get(4).setBringSelection(-1);
                    int indexOfChild = ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.mergedLayout)).indexOfChild(workSpaceActivity.selectedView);
                    if (indexOfChild >= ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.mergedLayout)).getChildCount() - 1) {
                        arrayList.get(3).setBringSelection(0);
                    }
                    // indexOfChild gives -1 when the view is not a child, which also meets this
                    // test.
                    if (indexOfChild <= 0) {
                        arrayList.get(4).setBringSelection(0);
                    }
                    arrayList.get(5).setBringSelection(-1);
                    // Item 6 starts at 0 and goes back to -1 only when a style item of a
                    // background, drawing, stroke or object kind is held for a different element
                    // tag than the tapped view's.
                    arrayList.get(6).setBringSelection(0);
                    ElementStyleItem elementStyleItem = workSpaceActivity.selectedStyleItem;
                    if (elementStyleItem != null) {
                        // z2 stays true only for these five element types.
                        if (!(elementStyleItem.getElementType() == ElementType.BACKGROUND || elementStyleItem.getElementType() == ElementType.BG || elementStyleItem.getElementType() == ElementType.DRAW || elementStyleItem.getElementType() == ElementType.STRO || elementStyleItem.getElementType() == ElementType.OBJ)) {
                            z2 = false;
                        }
                        if (z2 && !Intrinsics.areEqual(elementStyleItem.getElementTag(), view.getTag().toString())) {
                            arrayList.get(6).setBringSelection(-1);
                        }
                    }
                    RecyclerView.Adapter adapter = workSpaceActivity.bottomPanelAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                    // Redraws every bottom panel item so that the selection and the changed values
                    // show.
                    adapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
