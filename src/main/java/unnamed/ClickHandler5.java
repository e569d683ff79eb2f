/*
 * Click listener that runs one of three actions, chosen by the action code, on two captured
 * objects. Action 0 forwards a template grid tap to the adapter's item listener. Action 1 closes a
 * fonts bottom sheet and opens an upgrade screen. Any other code selects a drawable image view on
 * the workspace canvas and rebuilds the bottom panel state. Actions 0 and 1 share one static
 * last-click timestamp in Constants.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;
import com.dravorio.maker.instagram.post.model.ElementStyleItem;
import com.dravorio.maker.instagram.post.views.DrawableImageView;

import java.util.ArrayList;

public final class ClickHandler5 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int action;

    /**
     * The action code is the middle argument, between the two objects it acts on.
     */
    public ClickHandler5(Object obj, int i, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    public final void onClick(View view) {
        boolean z;
        ElementStyleItem elementStyleItem;
        // What first and second hold depends on the action, and each case casts them, so a
        // mismatch throws ClassCastException.
        switch (this.action) {
            case 0:
                TemplateListAdapter.Covers3x3ViewHolder covers3x3ViewHolder = (TemplateListAdapter.Covers3x3ViewHolder) this.first;
                TemplateListAdapter templateListAdapter = (TemplateListAdapter) this.second;
                Intrinsics.checkNotNullParameter(covers3x3ViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(templateListAdapter, "this$1");
                // Ignore clicks that follow the previous one within 600 ms
                long elapsedRealtime = SystemClock.elapsedRealtime() - Constants.lastClickTime;
                if (elapsedRealtime < 600) {
                    z = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    z = true;
                }
                // getBindingAdapterPosition returns -1 when the holder is not bound to an adapter
                // position, so such taps are dropped even after passing the debounce.
                if (z && covers3x3ViewHolder.getBindingAdapterPosition() != -1) {
                    AdapterView.OnItemClickListener onItemClickListener = templateListAdapter.onItemClickListener;
                    // The adapter's onItemClickListener must be set before taps arrive, or
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(onItemClickListener);
                    // The AdapterView argument is null, so the listener can rely only on the view,
                    // position and id.
                    onItemClickListener.onItemClick(null, view, covers3x3ViewHolder.getBindingAdapterPosition(), templateListAdapter.getItemId(covers3x3ViewHolder.getBindingAdapterPosition()));
                    return;
                }
                return;
            case 1:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.first;
                FontsActivity fontsActivity = (FontsActivity) this.second;
                int i2 = FontsActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(fontsActivity, "this$0");
                try {
                    // The dialog is dismissed before the debounce check, so even a blocked tap
                    // still closes the sheet.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Constants.lastClickTime is static and shared with the other cases, so a tap
                    // on another screen within 600 ms also blocks this one.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                        z = false;
                    } else {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                        z = true;
                    }
                    if (z) {
                        androidx.appcompat.app.AppCompatActivity context = fontsActivity.getActivity();
                        MyApplication application = MyApplication.instance;
                        // ProSaleActivity is chosen when hideSaleIfExcluded() returns true,
                        // otherwise ProActivity.
                        Class activityClass = MyApplication.instance.hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class;
                        fontsActivity.startActivity(new Intent(context, activityClass).putExtra("fromTag", "button_user_fonts")
                                .putExtra("fromValue", "User Fonts"));
                        // This runs after startActivity, so a missing event name throws only here
                        // and the catch below skips the analytics call, while the screen has still
                        // opened.
                        String eventName = fontsActivity.getMStoreUserData().getString(Constants.KEY_PRO_EVENT);
                        Intrinsics.checkNotNull(eventName);
                        Analytics.logEvent(eventName, "User Fonts");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) this.first;
                DrawableImageView drawableImageView = (DrawableImageView) this.second;
                int i = WorkSpaceActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                Intrinsics.checkNotNullParameter(drawableImageView, "$imageView");
                View view2 = workSpaceActivity.selectedView;
                // z2 is true when nothing is selected or the tapped view's tag differs from the
                // selected view's tag, so tapping the already-selected view does nothing; two null
                // tags count as equal.
                boolean z2 = view2 == null || !Intrinsics.areEqual(view2.getTag(), view.getTag());
                if (z2) {
                    ElementType currentType = workSpaceActivity.selectedElementType;
                    ElementType elementType = ElementType.DRAW;
                    // z3 records whether DRAW was already active before the selection is cleared;
                    // if it was, the panels are left untouched.
                    boolean z3 = currentType == elementType;
                    // Every selection field is cleared so that only the drawable view stays
                    // selected afterwards.
                    workSpaceActivity.clearCurrentSelection();
                    workSpaceActivity.selectedLayerView = null;
                    workSpaceActivity.selectedSticker = null;
                    workSpaceActivity.setSelectedTextView(null);
                    workSpaceActivity.selectedView = null;
                    workSpaceActivity.selectedImageView = null;
                    workSpaceActivity.selectedShapeView = null;
                    workSpaceActivity.selectedFrameView = null;
                    if (!z3) {
                        WorkSpaceActivity.selectPanelDefault(workSpaceActivity, -1, false, 6);
                        workSpaceActivity.selectedElementType = elementType;
                        // z3 is always false inside this branch.
                        WorkSpaceActivity.showPanelDefault(workSpaceActivity, 2, z3, false, 28);
                    }
                    // The element type is set again here because the branch above is skipped when
                    // DRAW was already active.
                    workSpaceActivity.selectedView = drawableImageView;
                    workSpaceActivity.selectedElementType = elementType;
                    workSpaceActivity.refreshSelection();
                    // The border copies the selected view's layout params so that it covers the
                    // same area; visibility 0 is View.VISIBLE.
                    View selectedBorder = (RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.selectedBorder);
                    View view3 = workSpaceActivity.selectedView;
                    Intrinsics.checkNotNull(view3);
                    selectedBorder.setLayoutParams(view3.getLayoutParams());
                    ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.selectedBorder)).setVisibility(0);
                    BottomPanelAdapter bottomPanelAdapter = workSpaceActivity.bottomPanelAdapter;
                    if (bottomPanelAdapter == null) {
                        // This is the uninitialised-lateinit error path; bottomPanelAdapter must
                        // be assigned before any drawable is tapped.
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                    bottomPanelAdapter.setSelectedPosition(1);
                    // An open colour sub-panel is hidden at once, and WorkSpacePanelRunnable is
                    // posted to run after 120 ms.
                    if (workSpaceActivity.isSubPanelShown(SubPanelType.COLOR)) {
                        workSpaceActivity.setSubPanelShown(false);
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new WorkSpacePanelRunnable(4, workSpaceActivity), 120);
                    }
                    workSpaceActivity.refreshBottomPanel();
                    // bottomPanelItems needs at least seven entries, because indexes 3 to 6 are
                    // read. Items 3 and 4 are reset to -1 before being checked against the view's
                    // stacking position.
                    ArrayList arrayList = workSpaceActivity.bottomPanelItems;
                    ((BottomPanelItem) arrayList.get(3)).setBringSelection(-1);
                    ((BottomPanelItem) arrayList.get(4)).setBringSelection(-1);
                    int indexOfChild = ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.mergedLayout)).indexOfChild(workSpaceActivity.selectedView);
                    // For example, with 5 children and the view at index 4, item 3 is set to 0.
                    // With the view at index 0, item 4 is set to 0. An index of -1, meaning the
                    // view is not a child, also sets item 4.
                    if (indexOfChild >= ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.mergedLayout)).getChildCount() - 1) {
                        ((BottomPanelItem) arrayList.get(3)).setBringSelection(0);
                    }
                    if (indexOfChild <= 0) {
                        ((BottomPanelItem) arrayList.get(4)).setBringSelection(0);
                    }
                    ((BottomPanelItem) arrayList.get(5)).setBringSelection(-1);
                    ((BottomPanelItem) arrayList.get(6)).setBringSelection(0);
                    // Item 6 stays at 0 unless a style item of one of the listed types is selected
                    // and its tag differs from the tapped view's tag.
                    elementStyleItem = workSpaceActivity.selectedStyleItem;
                    if (elementStyleItem != null && (elementStyleItem.getElementType() == ElementType.BACKGROUND || elementStyleItem.getElementType() == ElementType.BG || elementStyleItem.getElementType() == ElementType.DRAW || elementStyleItem.getElementType() == ElementType.STRO || elementStyleItem.getElementType() == ElementType.OBJ)) {
                        elementStyleItem = workSpaceActivity.selectedStyleItem;
                        Intrinsics.checkNotNull(elementStyleItem);
                        // The tapped view must have a non-null tag here, because toString is
                        // called on it.
                        if (!Intrinsics.areEqual(elementStyleItem.getElementTag(), view.getTag().toString())) {
                            ((BottomPanelItem) arrayList.get(6)).setBringSelection(-1);
                        }
                    }
                    BottomPanelAdapter bottomPanelAdapter2 = workSpaceActivity.bottomPanelAdapter;
                    if (bottomPanelAdapter2 != null) {
                        // Every bottom panel item may have changed, so the whole list is redrawn.
                        bottomPanelAdapter2.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                }
                return;
        }
    }
}
