/*
 * Click handler for the workspace screen: mode 0 saves the work and any other mode rotates the
 * current selection. Saving passes a loading-overlay check, a frame or template check and a 600 ms
 * debounce on the shared Constants.lastClickTime. It then shows a confirm dialog about unsaved
 * covers, updates the draft, or calls saveWork. Rotation acts on the selected sticker unless a
 * text element is selected, and keeps the rotate seek bar and its label in step with the new
 * angle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.FrameItem;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.Locale;

public final class WorkSpaceClickListener2 implements View.OnClickListener {
    /**
     * 0 runs the save path; any other value runs the rotate path.
     */
    public final int mode;
    public final WorkSpaceActivity activity;

    public WorkSpaceClickListener2(int mode, WorkSpaceActivity workSpaceActivity) {
        this.mode = mode;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        WorkSpaceActivity activity = this.activity;
        switch (mode) {
            case 0:
                int marker = WorkSpaceActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // View visibility 0 is VISIBLE and 4 is INVISIBLE, so saving goes on only while
                // the loading overlay is GONE.
                if (((FrameLayout) activity.findCachedViewById(ViewIds.layoutLoadingWorkSpace)).getVisibility() == 0
                        || ((FrameLayout) activity.findCachedViewById(ViewIds.layoutLoadingWorkSpace)).getVisibility() == 4) {
                    return;
                }
                FrameItem item = activity.frameItem;
                Intrinsics.checkNotNull(item);
                // checkNotNull above throws if no frame is loaded; a blank frame (getBlank() == 1)
                // skips the saved-template check, and any other frame needs its template stored
                // first.
                if (item.getBlank() != 1 && !StorageHelper.INSTANCE.isTemplateSaved(activity.getActivity(), activity.templateName)) {
                    return;
                }
                // This runs before the debounce test, so a tap rejected as too quick still
                // triggers it.
                activity.prepareForSave();
                // Same 600 ms window as the list click handler: after an accepted tap at 5000 ms,
                // taps before 5600 ms are dropped and leave the timestamp unchanged.
                boolean clickAllowed = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
                if (clickAllowed) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (clickAllowed) {
                    // An empty entry marks a cover that has not been saved yet
                    boolean hasUnsavedCover = false;
                    // When loadedCount is 0 the list is not scanned at all; otherwise the loop
                    // visits every entry without stopping early, and one empty entry is enough to
                    // set the flag.
                    if (ImageFileUtils.loadedCount != 0) {
                        int size = ImageFileUtils.pendingFiles.size();
                        for (int index = 0; index < size; index++) {
                            if (Intrinsics.areEqual(ImageFileUtils.pendingFiles.get(index), "")) {
                                hasUnsavedCover = true;
                            }
                        }
                    }
                    if (hasUnsavedCover) {
                        try {
                            MyApplication myApplication = MyApplication.instance;
                            Context context = MyApplication.InstanceHolder.getInstance().appContext;
                            Intrinsics.checkNotNull(context);
                            String string = context.getString(StringResources.unsaved_cover1);
                            Context context2 = MyApplication.InstanceHolder.getInstance().appContext;
                            Intrinsics.checkNotNull(context2);
                            String string2 = context2.getString(StringResources.unsaved_cover_content1);
                            Context context3 = MyApplication.InstanceHolder.getInstance().appContext;
                            Intrinsics.checkNotNull(context3);
                            String string3 = context3.getString(StringResources.label_no);
                            Intrinsics.checkNotNullExpressionValue(string3, "MyApplication.instance.\u2026String(R.string.label_no)");
                            // Locale.ROOT makes upper-casing the button labels independent of the
                            // device's language.
                            Locale locale = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                            String upperCase = string3.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                            Context context4 = MyApplication.InstanceHolder.getInstance().appContext;
                            Intrinsics.checkNotNull(context4);
                            String string4 = context4.getString(StringResources.label_yes);
                            Intrinsics.checkNotNullExpressionValue(string4, "MyApplication.instance.\u2026tring(R.string.label_yes)");
                            String upperCase2 = string4.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
                            DialogActionListener actionListener = new DialogActionListener(activity, 1);
                            CancelClickListener defaultListener = new CancelClickListener();
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unsaved_cover1)");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.unsaved_cover_content1)");
                            // The yes label is passed before the no label, and the
                            // CancelClickListener before the DialogActionListener; this path
                            // returns without calling updateDraft or saveWork.
                            activity.showConfirmDialog(string, string2, upperCase2, upperCase, true, defaultListener, actionListener, null);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // A draft opened in edit mode is updated; any other state, including a draft
                    // outside edit mode, goes to saveWork(11).
                    if (activity.draftItem != null && activity.isEditMode) {
                        activity.updateDraft();
                        return;
                    } else {
                        activity.saveWork(11);
                        return;
                    }
                }
                return;
            default:
                int rotateMarker = WorkSpaceActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // Any selected element type other than TX is treated as a sticker, and with no
                    // sticker selected the tap does nothing.
                    if (activity.selectedElementType != ElementType.TX) {
                        StickerView stickerView = activity.selectedSticker;
                        if (stickerView != null) {
                            stickerView.rotateBy(1.0f);
                            // The bar is set from the sticker's angle through rotationToProgress,
                            // and the label copies the bar's progress rather than the raw angle.
                            StickerView currentSticker = activity.selectedSticker;
                            Intrinsics.checkNotNull(currentSticker);
                            ((AppCompatSeekBar) activity.findCachedViewById(ViewIds.seekBarRotateView)).setProgress(WorkSpaceActivity.rotationToProgress(currentSticker.getCurrentRotation()));
                            ((AppCompatTextView) activity.findCachedViewById(ViewIds.textViewRotateValue)).setText(String.valueOf(((AppCompatSeekBar) activity.findCachedViewById(ViewIds.seekBarRotateView)).getProgress()));
                            return;
                        }
                        return;
                    }
                    if (activity.mCurrentTextArtView != null) {
                        float rotation;
                        // Negative angles are shifted up by 360 first: -30 becomes 330, and adding
                        // one then gives 331.
                        if (activity.mCurrentTextArtView.getRotation() < 0.0f) {
                            TextArtView currentView = activity.mCurrentTextArtView;
                            Intrinsics.checkNotNull(currentView);
                            rotation = 360 + currentView.getRotation();
                        } else {
                            TextArtView currentView = activity.mCurrentTextArtView;
                            Intrinsics.checkNotNull(currentView);
                            rotation = currentView.getRotation();
                        }
                        float newRotation = rotation + 1.0f;
                        // Wraps past a full turn: 359.5 + 1 = 360.5 becomes 0.5, while a result of
                        // exactly 360 stays 360.
                        if (newRotation > 360.0f) {
                            newRotation -= 360.0f;
                        }
                        TextArtView textArtView = activity.mCurrentTextArtView;
                        Intrinsics.checkNotNull(textArtView);
                        // The label and the seek bar both get the angle rounded to an int, so 45.6
                        // shows as 46.
                        textArtView.rotateView(newRotation);
                        ((AppCompatTextView) activity.findCachedViewById(ViewIds.textViewRotateValue)).setText(String.valueOf(MathKt.roundToInt(newRotation)));
                        ((AppCompatSeekBar) activity.findCachedViewById(ViewIds.seekBarRotateView)).setProgress(MathKt.roundToInt(newRotation));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
