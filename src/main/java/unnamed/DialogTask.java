package unnamed;

import java.util.Locale;

/**
 * Shows a message dialog on the activity's UI thread. Mode 1 (the only one the app posts, for a
 * picked file that is not a font) shows the title and message with a single OK button.
 */
public final class DialogTask implements Runnable {
    public final int mode;
    public final BillingBaseActivity activity;
    public final String title;
    public final String message;

    public DialogTask(int mode, BillingBaseActivity activity, String title, String message) {
        this.mode = mode;
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // A closing screen gets no dialog.
                if (activity.isFinishing()) {
                    return;
                }
                String ok = activity.getString(R.string.label_ok).toUpperCase(Locale.getDefault());
                activity.showConfirmDialog(title, message, ok, "", true, null, null, null);
                return;
            }
        }
    }
}
