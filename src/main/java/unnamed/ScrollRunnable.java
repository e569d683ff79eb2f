package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.db.FontTypeTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

/**
 * Updates the filter list or the font list, depending on mode, at a given position.
 * Built with a host and a mode instead (ScrollRunnable(host, mode), posted by several screens), it
 * scrolls that screen's list: 0 the colour palettes (ColorPaletteActivity) and 2 the stickers
 * (SearchStickersFragment) to the top after a change, 3 the logos (LogosActivity) to the logo just
 * added at the top, 4 the saved tiles (SavedPreviewActivity) to the last tile, which is posted
 * first, 5 the search results (SearchActivity) to the top after a search; 1 (ColorPaletteDisplayActivity,
 * after the list is built and on each scroll) lifts the app bar while the list is scrolled down.
 */
public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;
    public final int position;
    public final Object host;

    /**
     * The arguments come in the order reference, position, mode, which differs from the field
     * order.
     */
    public ScrollRunnable(WorkSpaceActivity reference, int position, int mode) {
        this.mode = mode;
        this.activity = reference;
        this.position = position;
        this.host = null;
    }

    public ScrollRunnable(Object host, int mode) {
        this.mode = mode;
        this.activity = null;
        this.position = -1;
        this.host = host;
    }

    public ScrollRunnable(int mode, Object host) {
        this(host, mode);
    }

    // The list of the host screen that the host modes act on, or null when it is not shown.
    private RecyclerView hostList(int id) {
        View view = this.host instanceof Fragment ? ((Fragment) this.host).getView() : ((Activity) this.host).findViewById(id);
        if (view != null && !(view instanceof RecyclerView)) {
            view = view.findViewById(id);
        }
        return (RecyclerView) view;
    }

    private void runHostMode() {
        RecyclerView list;
        switch (this.mode) {
            case 0:
                list = hostList(ViewIds.recyclerViewColorPalette);
                break;
            case 1: {
                list = hostList(ViewIds.recyclerViewColorPalette);
                AppBarLayout appBarLayout = ((Activity) this.host).findViewById(ViewIds.appbarLayoutColorPalette);
                if (list != null && appBarLayout != null) {
                    appBarLayout.setLifted(list.canScrollVertically(-1));
                }
                return;
            }
            case 2:
                list = hostList(ViewIds.recyclerViewStickers);
                break;
            case 3:
                list = hostList(ViewIds.recyclerViewLogos);
                break;
            case 4:
                list = hostList(ViewIds.recyclerViewSavedCover);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
                return;
            default:
                list = hostList(ViewIds.recyclerViewCovers);
                break;
        }
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final int position = this.position;
        WorkSpaceActivity this$0 = this.activity;
        if (this.host != null) {
            runHostMode();
            return;
        }

        switch (mode) {
            case 0: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewImageFilters)).smoothScrollToPosition(position);
                return;
            }
            default: {
                int state = WorkSpaceActivity.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewTextFonts)).smoothScrollToPosition(position==-1?0:position);
                if(position!=-1){
                    // Position must be a valid fontList index. A font with more than one type
                    // opens the style chooser and returns, even when no text view is selected.
                    if(this$0.fontList.get(position).getFontTypesList().size()>1) {
                        if(this$0.mCurrentTextArtView!=null){
                            ArrayList<FontTypeTable> fontTypesList = this$0.fontList.get(position).getFontTypesList();
                            TextArtView textArtView = this$0.mCurrentTextArtView;
                            Intrinsics.checkNotNull(textArtView);
                            String fontName = textArtView.fontName;
                            Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
                            this$0.showFontStyles(position,fontName,fontTypesList);
                        }
                        return;
                    }
                }

                AppCompatActivity mActivity= this$0.getActivity();
                LinearLayoutCompat layoutFontStyle = (LinearLayoutCompat) this$0.findCachedViewById(ViewIds.layoutFontStyle);
                Intrinsics.checkNotNullExpressionValue(layoutFontStyle, "layoutFontStyle");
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
