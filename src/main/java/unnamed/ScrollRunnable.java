package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.db.FontTypeTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

/**
 * Updates the filter list or the font list, depending on mode, at a given position.
 */
public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;
    public final int position;

    /**
     * The arguments come in the order reference, position, mode, which differs from the field
     * order.
     */
    public ScrollRunnable(WorkSpaceActivity reference, int position, int mode) {
        this.mode = mode;
        this.activity = reference;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final int position = this.position;
        WorkSpaceActivity this$0 = this.activity;

        switch (mode) {
            case 0: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                NullChecks.checkParameter("this$0", this$0);
                ((RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewImageFilters)).c0(position);
                return;
            }
            default: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                NullChecks.checkParameter("this$0", this$0);
                ((RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewTextFonts)).c0(position==-1?0:position);
                if(position!=-1){
                    // Position must be a valid fontList index. A font with more than one type
                    // opens the style chooser and returns, even when no text view is selected.
                    if(this$0.fontList.get(position).getFontTypesList().size()>1) {
                        if(this$0.mCurrentTextArtView!=null){
                            ArrayList<FontTypeTable> fontTypesList = this$0.fontList.get(position).getFontTypesList();
                            TextArtView textArtView = this$0.mCurrentTextArtView;
                            NullChecks.checkNotNull(textArtView);
                            String fontName = textArtView.fontName;
                            NullChecks.checkExpression("mCurrentTextArtView!!.fontName", fontName);
                            this$0.showFontStyles(position,fontName,fontTypesList);
                        }
                        return;
                    }
                }

                AppCompatActivity mActivity= this$0.getActivity();
                LinearLayoutCompat layoutFontStyle = (LinearLayoutCompat) this$0.findCachedViewById(ViewIds.layoutFontStyle);
                NullChecks.checkExpression("layoutFontStyle", layoutFontStyle);
                // 0 is View.VISIBLE. The panel is disabled before it slides down, so it takes no
                // taps during the animation.
                if (layoutFontStyle.getVisibility() == 0) {

                    layoutFontStyle.setEnabled(false);
                    layoutFontStyle.setClickable(false);
                    layoutFontStyle.setFocusable(false);

                    Animation animVerticalSlideBottom = AnimationUtils.loadAnimation(mActivity,
                            AnimationResources.anim_down);
                    animVerticalSlideBottom.setAnimationListener(new InvisibleOnStartListener(layoutFontStyle));

                    layoutFontStyle.startAnimation(animVerticalSlideBottom);
                }
                return;
            }
        }
    }
}
