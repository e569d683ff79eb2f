package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.db.UserFontTable;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

/**
 * Deferred workspace tasks. actionId 0 ends the pending action, and 1, 2 and the default pass 6, 4
 * and 0 to c0 on the sub-category list. 3 handles the shadow tab, 4 the font tab, and 5 calls f on
 * the list adapter.
 */
public final class WorkspaceRunnable implements Runnable {

    public final int actionId;

    public final WorkSpaceActivity activity;

    public WorkspaceRunnable(int actionId, WorkSpaceActivity workSpaceActivity) {
        this.actionId = actionId;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                MyApplication application = MyApplication.instance;
                // While the editor is busy, nothing happens: the pending action stays set and
                // progress stays shown.
                if (!MyApplication.Companion.getInstance().getEditorState().busy) {
                    MyApplication.Companion.getInstance().getEditorState().pendingAction = null;
                    workSpaceActivity.showProgress(false);
                    workSpaceActivity.selectElement(workSpaceActivity.selectedElement);
                }
                return;
            }
            case 1: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(6);
                return;
            }
            case 2: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(4);
                return;
            }
            case 3: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                // Hide every panel except the color list, then the color picker panel.
                androidx.appcompat.app.c hostActivity = workSpaceActivity.getHostActivity();
                ConstraintLayout layoutShadowRadius = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutShadowRadius);
                // Each hidePanel call returns the activity handed to the next one, so these calls
                // run in this order.
                androidx.appcompat.app.c hostActivity1 = LayoutHelper.hidePanel("layoutShadowRadius", layoutShadowRadius, hostActivity, layoutShadowRadius, workSpaceActivity);
                ConstraintLayout layoutViewNudge = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutViewNudge);
                androidx.appcompat.app.c hostActivity2 = LayoutHelper.hidePanel("layoutViewNudge", layoutViewNudge, hostActivity1, layoutViewNudge, workSpaceActivity);
                RecyclerView recyclerViewTextColors = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                ux0.e("recyclerViewTextColors", recyclerViewTextColors);
                PanelAnimator.hide(hostActivity2, recyclerViewTextColors);
                androidx.appcompat.app.c hostActivity3 = workSpaceActivity.getHostActivity();
                ConstraintLayout layoutTintOpacity = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTintOpacity);
                androidx.appcompat.app.c hostActivity4 = LayoutHelper.hidePanel("layoutTintOpacity", layoutTintOpacity, hostActivity3, layoutTintOpacity, workSpaceActivity);
                ConstraintLayout layoutMultiColors = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutMultiColors);
                androidx.appcompat.app.c hostActivity5 = LayoutHelper.hidePanel("layoutMultiColors", layoutMultiColors, hostActivity4, layoutMultiColors, workSpaceActivity);
                ConstraintLayout layoutHexCode = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutHexCode);
                androidx.appcompat.app.c hostActivity6 = LayoutHelper.hidePanel("layoutHexCode", layoutHexCode, hostActivity5, layoutHexCode, workSpaceActivity);
                ConstraintLayout layoutColorPickerPanel = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutColorPickerPanel);
                ux0.e("layoutColorPickerPanel", layoutColorPickerPanel);
                PanelAnimator.hide(hostActivity6, layoutColorPickerPanel);
                // Only a text element with a current view continues past this point.
                if (workSpaceActivity.selectedElementType == ElementType.TX) {
                    TextArtView textArtView = workSpaceActivity.currentTextArtView;
                    if (textArtView != null) {
                        // This step only turns the shadow on, never off. When the shadow is off,
                        // it is enabled, tab 1 is selected and the radius panel is shown. When it
                        // is already on, only tab 0 is selected.
                        if (!textArtView.shadowEnabled) {
                            textArtView.enableShadow();
                            TabAdapter tabAdapter = workSpaceActivity.tabAdapter;
                            ux0.c(tabAdapter);
                            tabAdapter.selectTab(1);
                            androidx.appcompat.app.c hostActivity7 = workSpaceActivity.getHostActivity();
                            ConstraintLayout shadowRadiusLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutShadowRadius);
                            ux0.e("layoutShadowRadius", shadowRadiusLayout);
                            PanelAnimator.show(hostActivity7, shadowRadiusLayout);
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new ShadowPanelTask(4, workSpaceActivity));
                        } else {
                            TabAdapter tabAdapter = workSpaceActivity.tabAdapter;
                            ux0.c(tabAdapter);
                            tabAdapter.selectTab(0);
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new ShadowResetTask(3, workSpaceActivity));
                        }
                        // The view is refreshed in both branches.
                        TextArtView currentTextArtView = workSpaceActivity.currentTextArtView;
                        ux0.c(currentTextArtView);
                        workSpaceActivity.refreshTextArtView(currentTextArtView);
                    }
                }
                return;
            }
            case 4: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                androidx.appcompat.app.c hostActivity = workSpaceActivity.getHostActivity();
                ConstraintLayout layoutSubPanel = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                ux0.e("layoutSubPanel", layoutSubPanel);
                // 8 is View.GONE and 4 is View.INVISIBLE. The panel animates in only from a hidden
                // state, so an already visible panel does not replay the animation.
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    ViewVisibility.makeVisible(layoutSubPanel, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(hostActivity, AnimationResources.anim_up);
                    AnimationStarter.start(layoutSubPanel, animation, animation);
                }
                if (workSpaceActivity.currentTextArtView != null) {
                    // Select the tab of the list that contains the current font.
                    int size = workSpaceActivity.fontList.size();
                    boolean found = false;
                    for (int index = 0; index < size; index++) {
                        TextArtView textArtView = workSpaceActivity.currentTextArtView;
                        ux0.c(textArtView);
                        String fontName = textArtView.fontName;
                        ux0.e("mCurrentTextArtView!!.fontName", fontName);
                        if (db2.p0(fontName, workSpaceActivity.fontList.get(index).getFontName(), true)) {
                            TabAdapter tabAdapter = workSpaceActivity.tabAdapter;
                            ux0.c(tabAdapter);
                            tabAdapter.selectTab(1);
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new FontListTask(6, workSpaceActivity));
                            found = true;
                            break;
                        }
                    }
                    // User fonts are searched only when no built-in font matched. With no match in
                    // either list, no tab changes.
                    if (!found) {
                        ArrayList<UserFontTable> userFonts = workSpaceActivity.userFonts;
                        int userFontCount = userFonts.size();
                        for (int index = 0; index < userFontCount; index++) {
                            TextArtView textArtView = workSpaceActivity.currentTextArtView;
                            ux0.c(textArtView);
                            String fontName = textArtView.fontName;
                            ux0.e("mCurrentTextArtView!!.fontName", fontName);
                            if (db2.p0(fontName, userFonts.get(index).getFontName(), true)) {
                                TabAdapter tabAdapter = workSpaceActivity.tabAdapter;
                                ux0.c(tabAdapter);
                                tabAdapter.selectTab(0);
                                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new UserFontListTask(4, workSpaceActivity));
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                RecyclerView.e listAdapter = workSpaceActivity.listAdapter;
                ux0.c(listAdapter);
                listAdapter.f();
                return;
            }
            // Covers actionId 6 and any other value not listed above.
            default:
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(0);
                return;
        }
    }
}
