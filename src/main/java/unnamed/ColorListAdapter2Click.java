package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ColorNameItem;

import java.util.ArrayList;

/**
 * A tap on the template's hex colours (the hex code list): the colour is marked in the list, the
 * list scrolls to it, no gradient stays marked, and the selection takes the colour.
 */
public final class ColorListAdapter2Click implements AdapterView.OnItemClickListener {
    public final WorkSpaceActivity activity;
    public final int mode;

    public ColorListAdapter2Click(WorkSpaceActivity workSpaceActivity, int mode) {
        this.activity = workSpaceActivity;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<ColorNameItem> items = activity.hexColorItems;
        if (position < 0 || position >= items.size()) {
            return;
        }
        String colorCode = items.get(position).getColorCode();
        if (activity.hexColorAdapter != null) {
            activity.hexColorAdapter.selectColor(colorCode);
        }
        ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewHexCode)).smoothScrollToPosition(position);
        if (activity.gradientAdapter != null) {
            activity.gradientAdapter.selectResource("");
        }
        activity.applyColor(colorCode);
    }
}
