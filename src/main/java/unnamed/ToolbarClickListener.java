/*
 * One click listener serves two toolbar actions chosen by actionId: 0 enlarges the selected
 * element, and every other value rotates it back by one degree. The activity's selectedElementType
 * decides whether the text art view or the selected sticker is affected, and a null target makes
 * the click do nothing. Exceptions thrown while acting are printed and swallowed, so they do not
 * propagate out of onClick.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final WorkSpaceActivity activity;


    public ToolbarClickListener(final int actionId, final WorkSpaceActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int actionId = this.actionId;
        final WorkSpaceActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                try {
                    // ElementType.TX targets mCurrentTextArtView; every other type targets
                    // selectedSticker.
                    if (activity.selectedElementType == ElementType.TX) {
                        final TextArtView textArtView = activity.mCurrentTextArtView;
                        if (textArtView != null) {
                            textArtView.scaleFrame(true);
                        }
                    }
                    else {
                        final StickerView sticker = activity.selectedSticker;
                        if (sticker != null) {
                            sticker.zoom(true);
                        }
                    }
                    // This break keeps the zoom case from falling into the rotation code below.
                    break;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
            }
            default: {
                try {
                    if (activity.selectedElementType == ElementType.TX) {
                        final TextArtView textArtView = activity.mCurrentTextArtView;
                        if (textArtView != null) {
                            float rotation;
                            // Normalizes the angle into the 0 to 360 range, so a rotation of -30
                            // becomes 330.
                            if (textArtView.getRotation() < 0.0f) {
                                rotation = 360.0f + activity.mCurrentTextArtView.getRotation();
                            }
                            else {
                                rotation = activity.mCurrentTextArtView.getRotation();
                            }
                            // Rotate one degree back, wrapping negative angles around.
                            if ((rotation -= 1.0f) < 0.0f) {
                                rotation += 360.0f;
                            }
                            // The text art view gets the exact angle, while the seek bar and label
                            // show Math.round of it, so 359.5 displays as 360.
                            activity.mCurrentTextArtView.rotateView(rotation);
                            ((AppCompatTextView)activity.findCachedViewById(R.id.textViewRotateValue)).setText((CharSequence)String.valueOf(Math.round(rotation)));
                            ((AppCompatSeekBar)activity.findCachedViewById(R.id.seekBarRotateView)).setProgress(Math.round(rotation));
                        }
                    }
                    else {
                        final StickerView sticker = activity.selectedSticker;
                        if (sticker != null) {
                            // Stickers rotate relative to their current angle. The seek bar
                            // position is then recomputed from the resulting rotation through
                            // WorkSpaceActivity.rotationToProgress.
                            sticker.rotateBy(-1.0f);
                            final ProgressBar seekBar = (AppCompatSeekBar)activity.findCachedViewById(R.id.seekBarRotateView);
                            final StickerView current = activity.selectedSticker;
                            // The label is filled from the seek bar's progress after it is set, so
                            // it shows the value the bar holds rather than the raw rotation.
                            seekBar.setProgress(WorkSpaceActivity.rotationToProgress(current.getCurrentRotation()));
                            ((AppCompatTextView)activity.findCachedViewById(R.id.textViewRotateValue)).setText((CharSequence)String.valueOf(((AppCompatSeekBar)activity.findCachedViewById(R.id.seekBarRotateView)).getProgress()));
                        }
                    }
                    break;
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    break;
                }
            }
        }
    }
}
