/*
 * Handles taps on the font list of WorkSpaceActivity. Each tap first posts a scroll task for the
 * tapped position to the fonts RecyclerView. It then branches on whether the tapped font is
 * already selected and how many styles it has. Fonts with several styles open the style chooser,
 * and single-style fonts hide the style panel with a slide-down animation and apply their first
 * style directly. Any exception inside the handler is caught and only printed, so a bad position
 * or an empty style list does not crash the click.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.db.FontTypeTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

//Listeners
public final class FontListClickListener implements AdapterView.OnItemClickListener {

    /*
     *   AdapterView ==> In-built Class.
     *   OnItemClick ==> In-built Interface present inside AdapterView class.
     * */

    public final WorkSpaceActivity activity;

    /**
     * The activity supplies everything the handler touches: fontList, both adapters, the cached
     * views and the showFontStyles and applyFont methods.
     */
    public FontListClickListener(WorkSpaceActivity workSpaceActivity) {
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        final WorkSpaceActivity activity = this.activity;

        // This check sits outside the try block, so a null activity throws out of onItemClick
        // instead of being printed.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The scroll is posted before the position check, so it is queued even for position -1.
        try {
            ((RecyclerView) activity.findCachedView(ViewIds.recyclerViewTextFonts)).post(new FontListScrollTask(activity, i, 0));

            // -1 is AdapterView.INVALID_POSITION; returning here avoids indexing fontList with it.
            if (i == -1) {
                return;
            }

            // A newly tapped font: mark it selected by name in the adapter, then show its styles
            // or apply it.
            if (!activity.fontList.get(i).isSelected()) {
                FontListAdapter2 fontAdapter = activity.fontAdapter;
                Intrinsics.checkNotNull(fontAdapter);
                fontAdapter.selectByName(activity.fontList.get(i).getFontName());
                // With two or more styles the user picks one, so nothing is applied yet; the
                // chooser gets the list entry's font name.
                if (activity.fontList.get(i).getFontTypesList().size() > 1) {
                    ArrayList<FontTypeTable> fontTypesList = activity.fontList.get(i).getFontTypesList();
                    activity.showFontStyles(i, activity.fontList.get(i).getFontName(), fontTypesList);
                } else {
                    androidx.appcompat.app.AppCompatActivity context = activity.getActivity();
                    LinearLayoutCompat fontStyleLayout = (LinearLayoutCompat) activity.findCachedView(ViewIds.layoutFontStyle);

                    Intrinsics.checkNotNullExpressionValue(fontStyleLayout, "layoutFontStyle");

                    // The panel is animated away only if it is showing; disabling, unclicking and
                    // unfocusing it first stops it from taking input during the slide.
                    if (fontStyleLayout.getVisibility() == View.VISIBLE) {

                        fontStyleLayout.setEnabled(false);
                        fontStyleLayout.setClickable(false);
                        fontStyleLayout.setFocusable(false);

                        Animation loadAnimation = AnimationUtils.loadAnimation(context, AnimationResources.anim_down);
                        loadAnimation.setAnimationListener(new InvisibleOnStartListener(fontStyleLayout));
                        fontStyleLayout.startAnimation(loadAnimation);
                    }
                    // Uses the style at index 0; if the font's style list is empty, get(0) throws
                    // IndexOutOfBoundsException, which the catch below prints.
                    activity.applyFont(activity.fontList.get(i).getFontName(), activity.fontList.get(i).getFontTypesList().get(0).getTypeName(), activity.fontList.get(i).getFontTypesList().get(0).getMTypeface());
                }

                UserFontAdapter userFontAdapter = activity.myFontsAdapter;
                Intrinsics.checkNotNull(userFontAdapter);
                // This runs for both sub-branches, but only when a font from this list becomes
                // newly selected.
                userFontAdapter.selectFont("");

            } else if (activity.fontList.get(i).getFontTypesList().size() <= 1) {
                // An already selected font with zero or one style: hide the panel again if visible
                // and reapply its first style.
                androidx.appcompat.app.AppCompatActivity context2 = activity.getActivity();

                LinearLayoutCompat fontStyleLayout = (LinearLayoutCompat) activity.findCachedView(ViewIds.layoutFontStyle);

                Intrinsics.checkNotNullExpressionValue(fontStyleLayout, "layoutFontStyle");

                if (fontStyleLayout.getVisibility() == View.VISIBLE) {

                    fontStyleLayout.setEnabled(false);
                    fontStyleLayout.setClickable(false);
                    fontStyleLayout.setFocusable(false);

                    Animation loadAnimation2 = AnimationUtils.loadAnimation(context2, AnimationResources.anim_down);
                    loadAnimation2.setAnimationListener(new InvisibleOnStartListener(fontStyleLayout));
                    fontStyleLayout.startAnimation(loadAnimation2);
                }
                activity.applyFont(activity.fontList.get(i).getFontName(),activity.fontList.get(i).getFontTypesList().get(0).getTypeName(),activity.fontList.get(i).getFontTypesList().get(0).getMTypeface());

            } else if (activity.mCurrentTextArtView != null) {
                // An already selected font with several styles reopens the chooser, using the font
                // name held by the current text view rather than the list entry. With no current
                // text view, the tap does nothing beyond the scroll.
                ArrayList<FontTypeTable> fontTypesList2 = activity.fontList.get(i).getFontTypesList();
                TextArtView textArtView = activity.mCurrentTextArtView;
                Intrinsics.checkNotNull(textArtView);
                String fontName = textArtView.fontName;

                Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
                activity.showFontStyles(i,fontName,fontTypesList2);
            }
        } catch (Exception e) {
            // Catches everything inside the try, including casts of cached views and list index
            // errors.
            e.printStackTrace();
        }
    }
}
