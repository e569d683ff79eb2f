package unnamed;

/**
 * Told when the share flow is over (the chooser started or the image load ended), so the caller
 * can close its loading dialog and enable its button again (SettingsDialogCallback).
 */
public interface DialogCallback {
    void onDialogDismissed();
}
