/*
 * Click listener that serves two screens, picking its behavior from type and casting target and
 * callback to the objects that branch expects. With type 0 it closes a bottom sheet on
 * LogosActivity and, unless the click comes within 600 ms of the last accepted one, opens a pro
 * purchase screen and logs an analytics event. With any other type it makes an ObjImageView the
 * selected element of a WorkSpaceActivity. It clears every other selection, switches panels to the
 * object type when needed, frames the view with the selection border and refreshes the bottom
 * panel items. Constants.lastClickTime is state outside this class that the type 0 branch reads
 * and writes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;
import com.dravorio.maker.instagram.post.model.ElementStyleItem;
import com.dravorio.maker.instagram.post.views.ObjImageView;

import java.util.ArrayList;

import org.json.JSONException;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * 0 selects the logo-screen branch; every other value selects the workspace branch.
     */
    public final int type;
    /**
     * A BottomSheetDialog for type 0 and a WorkSpaceActivity otherwise; a mismatched pairing fails
     * with ClassCastException inside onClick.
     */
    public final Object target;
    /**
     * A LogosActivity for type 0, otherwise the ObjImageView that becomes selected.
     */
    public final KeyEvent.Callback callback;

    public ClickDispatcher(Object target, KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Flag that starts at 1 and drops to 0 when the click should be ignored: in branch 0 when
        // it falls inside the debounce window, otherwise when the clicked view is already the
        // selected one.
        int i = 1;
        KeyEvent.Callback callback = this.callback;
        Object target = this.target;
        switch (this.type) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                LogosActivity logosActivity = (LogosActivity) callback;
                int i1 = LogosActivity.initialFlag;
                // A null dialog or activity throws NullPointerException here, before the dialog is
                // touched.
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(logosActivity, "this$0");
                try {
                    // The dialog is dismissed before the debounce check, so even an ignored click
                    // closes it.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    long minClickInterval = 600L;
                    // lastClickTime moves only on accepted clicks, so the window runs from the
                    // last accepted click; with it at 10000, a click at 10400 is ignored (400 <
                    // 600) and one at 10650 is accepted and stored.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= minClickInterval) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        androidx.appcompat.app.AppCompatActivity context = logosActivity.getActivity();
                        MyApplication myApplicationObj = MyApplication.instance;
                        boolean hideSaleIfExcluded = MyApplication.InstanceHolder.getInstance().hideSaleIfExcluded();
                        Class logo = ProActivity.class;
                        // When hideSaleIfExcluded returns true the sale screen replaces the
                        // regular pro screen.
                        if (hideSaleIfExcluded) {
                            logo = ProSaleActivity.class;
                        }
                        logosActivity.startActivity(new Intent(context, logo).putExtra("fromTag", "button_user_logo").putExtra("fromValue", "User Logo"));
                        // The screen is started before logging, so a null analytics key, which
                        // checkNotNull turns into an exception caught below, only skips the event.
                        String s = logosActivity.getMStoreUserData().getString(Constants.analyticsKey);
                        Intrinsics.checkNotNull(s);
                        Analytics.logEvent(s, "User Logo");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) target;
                ObjImageView objImageView = (ObjImageView) callback;
                int i2 = WorkSpaceActivity.initialFlag;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                Intrinsics.checkNotNullParameter(objImageView, "$imageView");
                try {
                    // Keeps the JSONException catch below legal; the callees do not declare it.
                    if (false) {
                        throw (JSONException) null;
                    }
                    View view1 = workSpaceActivity.selectedView;
                    // areEqual treats two null tags as equal, so when neither the selected view
                    // nor the clicked view has a tag the click is ignored as a repeat.
                    if (view1 != null && Intrinsics.areEqual(view1.getTag(), view.getTag())) {
                        i = 0;
                    }
                    if (i == 0) {
                        return;
                    }
                    // Read before the selection fields are cleared, so panels are switched only
                    // when the previous selection was not an object; inside that branch
                    // showBottomPanel therefore always receives false for this argument.
                    boolean typeSame = workSpaceActivity.selectedElementType == ElementType.OBJ;
                    workSpaceActivity.clearSelection();
                    workSpaceActivity.setSelectedTextView(null);
                    workSpaceActivity.selectedShapeView = null;
                    workSpaceActivity.setSelectedStickerView(null);
                    workSpaceActivity.selectedImageView = null;
                    workSpaceActivity.selectedLayerView = null;
                    workSpaceActivity.selectedView = null;
                    workSpaceActivity.selectedFrameView = null;
                    if (!typeSame) {
                        WorkSpaceActivity.hideSubPanels(workSpaceActivity, -1, false, 6);
                        workSpaceActivity.selectedElementType = ElementType.OBJ;
                        WorkSpaceActivity.showBottomPanel(workSpaceActivity, 2, typeSame, false, 28);
                    }
                    workSpaceActivity.selectedView = objImageView;
                    workSpaceActivity.selectedElementType = ElementType.OBJ;
                    workSpaceActivity.refreshControls();
                    RelativeLayout selectedBorder = (RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.selectedBorder);
                    View selectedView = workSpaceActivity.selectedView;
                    Intrinsics.checkNotNull(selectedView);
                    // The border takes the selected view's layout params so it covers the same
                    // area.
                    selectedBorder.setLayoutParams(selectedView.getLayoutParams());
                    ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.selectedBorder)).setVisibility(View.VISIBLE);
                    BottomPanelAdapter bottomPanelAdapter = workSpaceActivity.bottomPanelAdapter;
                    // An unset adapter throws instead of being skipped, ending the handler at this
                    // point.
                    if (bottomPanelAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                    bottomPanelAdapter.setSelectedPosition(1);
                    // With the color sub panel open, the panel is collapsed now and a
                    // WorkSpacePanelRunnable with code 4 is posted on the sub panel layout 120 ms
                    // later.
                    if (workSpaceActivity.isSubPanelVisible(SubPanelType.COLOR)) {
                        workSpaceActivity.toggleSubPanel(false);
                        ConstraintLayout constraintLayoutObj = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                        long timeDelay = 120L;
                        constraintLayoutObj.postDelayed(new WorkSpacePanelRunnable(4, workSpaceActivity), timeDelay);
                    }
                    workSpaceActivity.updateBottomPanel();
                    ArrayList<BottomPanelItem> arrayList = workSpaceActivity.bottomPanelItems;
                    // bottomPanelItems must hold at least seven entries, since items 3 to 6 are
                    // read. Items 3 and 4 are reset to -1 and then set to 0 when the view is
                    // already last or first among mergedLayout's children.
                    arrayList.get(3).setBringSelection(-1);
                    arrayList.get(4).setBringSelection(-1);
                    int i3 = ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.mergedLayout)).indexOfChild(workSpaceActivity.selectedView);
                    // With 5 children, index 4 sets item 3 to 0, index 0 sets item 4 to 0 and
                    // index 2 leaves both at -1; a view that is not a child gives -1 and so sets
                    // item 4.
                    if (i3 >= ((RelativeLayout) workSpaceActivity.findCachedViewById(ViewIds.mergedLayout)).getChildCount() - 1) {
                        arrayList.get(3).setBringSelection(0);
                    }
                    if (i3 <= 0) {
                        arrayList.get(4).setBringSelection(0);
                    }
                    arrayList.get(5).setBringSelection(-1);
                    arrayList.get(6).setBringSelection(0);
                    ElementStyleItem elementStyleItem = workSpaceActivity.selectedStyleItem;
                    styleCheck:
                    if (elementStyleItem != null) {
                        if (elementStyleItem.getElementType() != ElementType.BACKGROUND) {
                            ElementStyleItem elementStyleItem2 = workSpaceActivity.selectedStyleItem;
                            Intrinsics.checkNotNull(elementStyleItem2);
                            if (elementStyleItem2.getElementType() != ElementType.BG) {
                                ElementStyleItem elementStyleItem3 = workSpaceActivity.selectedStyleItem;
                                Intrinsics.checkNotNull(elementStyleItem3);
                                if (elementStyleItem3.getElementType() != ElementType.DRAW) {
                                    ElementStyleItem elementStyleItem4 = workSpaceActivity.selectedStyleItem;
                                    Intrinsics.checkNotNull(elementStyleItem4);
                                    if (elementStyleItem4.getElementType() != ElementType.STRO) {
                                        ElementStyleItem elementStyleItem5 = workSpaceActivity.selectedStyleItem;
                                        Intrinsics.checkNotNull(elementStyleItem5);
                                        if (elementStyleItem5.getElementType() != ElementType.OBJ) {
                                            break styleCheck;
                                        }
                                    }
                                }
                            }
                        }
                        ElementStyleItem elementStyleItem6 = workSpaceActivity.selectedStyleItem;
                        Intrinsics.checkNotNull(elementStyleItem6);
                        // The clicked view needs a tag here: a null tag throws
                        // NullPointerException, which the JSONException handler does not catch.
                        if (!Intrinsics.areEqual(elementStyleItem6.getElementTag(), view.getTag().toString())) {
                            arrayList.get(6).setBringSelection(-1);
                        }
                    }
                    RecyclerView.Adapter adapter = workSpaceActivity.bottomPanelAdapter;
                    if (adapter != null) {
                        // notifyDataSetChanged rebinds all items so the selection and bring states
                        // set above appear together.
                        adapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
        }
    }
}
