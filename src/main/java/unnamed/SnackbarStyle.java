package unnamed;

import android.view.View;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stateless callbacks shared by several screens; the mode picks the role. Mode 3 is the splash
 * screen's keep-on-screen condition (SplashActivity), mode 4 the insets listener put on snackbar
 * views so they sit flush with the bottom edge.
 */
public final class SnackbarStyle implements OnApplyWindowInsetsListener, SplashScreen.KeepOnScreenCondition {
    public final int mode;

    public SnackbarStyle(int mode) {
        this.mode = mode;
    }

    /**
     * Only the bottom padding is cleared. The insets are returned unchanged so that children still
     * receive them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        return insets;
    }

    /**
     * The system splash screen is never held: SplashActivity holds its own first frame with a
     * pre-draw listener until its setup has finished.
     */
    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }
}
