/*
 * Runnable that scrolls the workspace font list to a given position and then either hides the font
 * style panel or opens the font types chooser. Position -1 scrolls to the top and is treated like
 * a font with no alternate types. When the chosen font has at most one type, a visible style panel
 * is disabled and animated away. Otherwise, the current text view's font name and the font's type
 * list are passed to showFontTypes.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.db.FontTypeTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

public final class ScrollToFontRunnable implements Runnable {
    public final WorkSpaceActivity activity;
    public final int position;

    /**
     * The position indexes the activity's fontsList, with -1 meaning none.
     */
    public ScrollToFontRunnable(int i, WorkSpaceActivity workSpaceActivity) {
        this.activity = workSpaceActivity;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final int i = WorkSpaceActivity.classInitMarker;
        final WorkSpaceActivity workSpaceActivity = this.activity;
        Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextFonts)).smoothScrollToPosition(this.position == -1 ? 0 : this.position);
        final int i2 = this.position;
        if (i2 == -1 || workSpaceActivity.fontsList.get(i2).getFontTypesList().size() <= 1) {
            final AppCompatActivity hostActivity = workSpaceActivity.getActivity();
            final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) workSpaceActivity.findCachedViewById(ViewIds.layoutFontStyle);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "layoutFontStyle");
            // Visibility 0 is View.VISIBLE, so a panel that is already hidden is left as it is.
            if (linearLayoutCompat.getVisibility() == 0) {
                // The panel stops taking input before the slide-down animation starts, so taps
                // during the animation have no effect.
                linearLayoutCompat.setEnabled(false);
                linearLayoutCompat.setClickable(false);
                linearLayoutCompat.setFocusable(false);
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(hostActivity, AnimationResources.anim_down);
                animationLoadAnimation.setAnimationListener(new InvisibleOnStartListener(linearLayoutCompat));
                linearLayoutCompat.startAnimation(animationLoadAnimation);
                return;
            }
            return;
        }
        final ArrayList<FontTypeTable> fontTypesList = workSpaceActivity.fontsList.get(i2).getFontTypesList();
        final TextArtView textArtView = workSpaceActivity.getCurrentTextArtView();
        // Throws if no text view is current, so this branch needs a selected text.
        Intrinsics.checkNotNull(textArtView);
        final String fontName = textArtView.fontName;
        Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
        // showFontTypes receives the position, the current font name and that font's list of
        // types.
        workSpaceActivity.showFontTypes(i2, fontName, fontTypesList);
    }
}
