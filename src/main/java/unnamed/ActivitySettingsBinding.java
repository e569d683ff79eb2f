/*
 * Wraps the inflated activity_settings tree in typed fields. The inflate overloads build the tree
 * and pass its root to bind. bind finds the fourteen child views by id, one after another, and
 * hands them to the constructor. The root must be a ConstraintLayout and serves as both rootView
 * and layoutSettingsParent. Here every id that bind checks ends up in a field. The fields are
 * final, so a new inflation needs a new binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the settings screen (activity_settings).
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; the same object as layoutSettingsParent.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind passes the root view for it, so it always equals rootView.
     */
    @NonNull
    public final ConstraintLayout layoutSettingsParent;
    /**
     * This and the other ConstraintLayout fields through layoutShareApp are each found by the id
     * of the same name.
     */
    @NonNull
    public final ConstraintLayout layoutCheckUpdate;
    @NonNull
    public final ConstraintLayout layoutColorPalette;
    @NonNull
    public final ConstraintLayout layoutFAQ;
    @NonNull
    public final ConstraintLayout layoutFeedback;
    @NonNull
    public final ConstraintLayout layoutLanguage;
    @NonNull
    public final ConstraintLayout layoutNotificationPermission;
    @NonNull
    public final ConstraintLayout layoutOtherApp;
    @NonNull
    public final ConstraintLayout layoutRateApp;
    @NonNull
    public final ConstraintLayout layoutShareApp;
    /**
     * Found by id textViewLanName; each text view field carries its id's name unchanged.
     */
    @NonNull
    public final AppCompatTextView textViewLanName;
    @NonNull
    public final AppCompatTextView textViewNotificationPermissionStatus;
    @NonNull
    public final AppCompatTextView textViewPrivacyPolicy;
    @NonNull
    public final AppCompatTextView textViewVersionName;
    @NonNull
    public final Toolbar toolBarSettings;

    /**
     * Stores the arguments as given, with no null checks. Only bind guarantees every field is
     * non-null, and bind supplies the root as the first two arguments.
     */
    public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutSettingsParent, @NonNull ConstraintLayout layoutCheckUpdate, @NonNull ConstraintLayout layoutColorPalette, @NonNull ConstraintLayout layoutFAQ, @NonNull ConstraintLayout layoutFeedback, @NonNull ConstraintLayout layoutLanguage, @NonNull ConstraintLayout layoutNotificationPermission, @NonNull ConstraintLayout layoutOtherApp, @NonNull ConstraintLayout layoutRateApp, @NonNull ConstraintLayout layoutShareApp, @NonNull AppCompatTextView textViewLanName, @NonNull AppCompatTextView textViewNotificationPermissionStatus, @NonNull AppCompatTextView textViewPrivacyPolicy, @NonNull AppCompatTextView textViewVersionName, @NonNull Toolbar toolBarSettings) {
        this.rootView = rootView;
        this.layoutSettingsParent = layoutSettingsParent;
        this.layoutCheckUpdate = layoutCheckUpdate;
        this.layoutColorPalette = layoutColorPalette;
        this.layoutFAQ = layoutFAQ;
        this.layoutFeedback = layoutFeedback;
        this.layoutLanguage = layoutLanguage;
        this.layoutNotificationPermission = layoutNotificationPermission;
        this.layoutOtherApp = layoutOtherApp;
        this.layoutRateApp = layoutRateApp;
        this.layoutShareApp = layoutShareApp;
        this.textViewLanName = textViewLanName;
        this.textViewNotificationPermissionStatus = textViewNotificationPermissionStatus;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewVersionName = textViewVersionName;
        this.toolBarSettings = toolBarSettings;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller decides later where the root goes, for example as
        // an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even with a parent, so inflate returns the new root rather than
        // the parent. The parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Records the id under check at each step, so after a break it names the lookup that
        // failed.
        int id;
        // Any failed lookup breaks out of this labelled block. Falling past its end is the only
        // way to reach the throw below.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if both
            // layoutFAQ and toolBarSettings were absent, the message would name only layoutFAQ.
            id = R.id.layoutCheckUpdate;
            ConstraintLayout layoutCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckUpdate == null) {
                break missingId;
            }
            id = R.id.layoutColorPalette;
            ConstraintLayout layoutColorPalette = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorPalette == null) {
                break missingId;
            }
            id = R.id.layoutFAQ;
            ConstraintLayout layoutFAQ = ViewBindings.findChildViewById(rootView, id);
            if (layoutFAQ == null) {
                break missingId;
            }
            id = R.id.layoutFeedback;
            ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }
            id = R.id.layoutLanguage;
            ConstraintLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguage == null) {
                break missingId;
            }
            id = R.id.layoutNotificationPermission;
            ConstraintLayout layoutNotificationPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotificationPermission == null) {
                break missingId;
            }
            id = R.id.layoutOtherApp;
            ConstraintLayout layoutOtherApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherApp == null) {
                break missingId;
            }
            id = R.id.layoutRateApp;
            ConstraintLayout layoutRateApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutRateApp == null) {
                break missingId;
            }
            id = R.id.layoutShareApp;
            ConstraintLayout layoutShareApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareApp == null) {
                break missingId;
            }
            id = R.id.textViewLanName;
            AppCompatTextView textViewLanName = ViewBindings.findChildViewById(rootView, id);
            if (textViewLanName == null) {
                break missingId;
            }
            id = R.id.textViewNotificationPermissionStatus;
            AppCompatTextView textViewNotificationPermissionStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotificationPermissionStatus == null) {
                break missingId;
            }
            id = R.id.textViewPrivacyPolicy;
            AppCompatTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.textViewVersionName;
            AppCompatTextView textViewVersionName = ViewBindings.findChildViewById(rootView, id);
            if (textViewVersionName == null) {
                break missingId;
            }
            // Checked last, so it is reported only when all thirteen earlier ids were found.
            id = R.id.toolBarSettings;
            Toolbar toolBarSettings = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSettings == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout and passed twice, as rootView and
            // layoutSettingsParent; any other root type throws ClassCastException instead of the
            // missing-view error.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, layoutCheckUpdate, layoutColorPalette, layoutFAQ, layoutFeedback, layoutLanguage, layoutNotificationPermission, layoutOtherApp, layoutRateApp, layoutShareApp, textViewLanName, textViewNotificationPermissionStatus, textViewPrivacyPolicy, textViewVersionName, toolBarSettings);
        }
        // Converts the failing numeric id to its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
