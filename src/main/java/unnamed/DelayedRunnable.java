package unnamed;

import android.content.Intent;

import com.dravorio.maker.instagram.post.main.MainActivity;
import com.dravorio.maker.instagram.post.main.SplashActivity;

/**
 * Runnables posted for later, merged into one class; the mode picks the behaviour and the cast
 * applied to host, so a mismatched pair throws ClassCastException.
 * Mode 0: FontsActivity's "to the top" button, posted after the button hides itself: the font
 * list goes back to its first row and the app bar is expanded again.
 * Mode 1: SplashActivity's timeout, posted once the splash set-up is done: the home screen
 * (MainActivity) is started and the splash screen finishes.
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final Object host;

    public DelayedRunnable(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActivityFontsBinding binding = (ActivityFontsBinding) this.host;
                binding.recyclerView.scrollToPosition(0);
                binding.appBarLayout.setExpanded(true, true);
                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) this.host;
                // Nothing is started once the splash screen is already closing.
                if (activity.isFinishing()) {
                    return;
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
        }
    }
}
