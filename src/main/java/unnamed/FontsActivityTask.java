package unnamed;

import com.dravorio.maker.instagram.post.main.FontsActivity;

/**
 * Posted on FontsActivity's list after a picked font was added at the top of it. Mode 2 (the only
 * one the app posts) scrolls the list back to its first row, so the new font is in view.
 */
public final class FontsActivityTask implements Runnable {
    public final FontsActivity activity;
    public final int mode;

    public FontsActivityTask(FontsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                ActivityFontsBinding binding = activity.binding;
                // Nothing to scroll before the screen has its views.
                if (binding == null) {
                    return;
                }
                binding.recyclerView.smoothScrollToPosition(0);
                return;
            }
        }
    }
}
