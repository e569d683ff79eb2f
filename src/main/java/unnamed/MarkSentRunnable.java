package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.SavedPreviewActivity;
import com.dravorio.maker.instagram.post.model.SavedItem;

import java.util.ArrayList;

/**
 * Posted by SavedPreviewClickListener 1.5 s after a tile was handed to Instagram: the tile at
 * position is marked sent, and its cell in the tile grid is redrawn (PostCoverAdapter shows sent
 * tiles marked).
 */
public final class MarkSentRunnable implements Runnable {
    public final SavedPreviewActivity activity;
    public final int position;

    public MarkSentRunnable(SavedPreviewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            ArrayList<SavedItem> items = this.activity.getSavedItems();
            if (this.position < 0 || this.position >= items.size()) {
                return;
            }
            items.get(this.position).setSent(true);
            RecyclerView.Adapter<?> adapter = this.activity.binding.recyclerViewSavedCover.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(this.position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
