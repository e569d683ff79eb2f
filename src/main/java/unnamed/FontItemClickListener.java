/*
 * Applies a font variant picked from a list. The listener is bound to one font family through
 * position, and the clicked row i chooses an entry in the activity's fontTypeList. It scrolls the
 * font-style list to that row and builds a name from the family and the type. When a text element
 * is selected, it sets that element's typeface and stores the name in fontName.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.db.FontTypeTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final WorkSpaceActivity activity;
    public final int position;

    public FontItemClickListener(int i, WorkSpaceActivity workSpaceActivity) {
        this.activity = workSpaceActivity;
        this.position = i;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = WorkSpaceActivity.defaultPosition;
        WorkSpaceActivity this0 = this.activity;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        ((RecyclerView) this0.findCachedViewById(ViewIds.recyclerViewFontStyle)).smoothScrollToPosition(i != -1 ? i : 0);
        // The family name, a space and the trimmed type name are passed to PathUtils.concat. Only
        // the type name is trimmed.
        String fullFontName = PathUtils.concat(this0.fontList.get(this.position).getFontName(), " ", StringsKt.trim(this0.fontTypeList.get(i).getTypeName()).toString());
        TextArtView txtElement = this0.getSelectedTextView();
        if (txtElement != null) {
            ArrayList<FontTypeTable> arrayList = this0.fontTypeList;
            Typeface mTypeface = arrayList.get(i).getMTypeface();
            // checkNotNull throws if the chosen type has no typeface, before the text element is
            // changed.
            Intrinsics.checkNotNull(mTypeface);
            txtElement.setFont(mTypeface);
            TextArtView textArtView = this0.getSelectedTextView();
            Intrinsics.checkNotNull(textArtView);
            // The name is written after the font is set, so both describe the same variant.
            textArtView.fontName = fullFontName;
        }
    }
}
