package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Editor animation steps that several workspace runnables share.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /**
     * Checks that the view looked up under name is there (else NullPointerException naming it),
     * fades the group out and hides it (ViewAnimations.fadeOutSecondary), and returns the
     * workspace's activity for the next step.
     */
    public static AppCompatActivity fadeOutChecked(String name, View view, AppCompatActivity context, ViewGroup group, WorkSpaceActivity activity) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        ViewAnimations.INSTANCE.fadeOutSecondary(context, group);
        return activity.getActivity();
    }

    /**
     * Checks that the view looked up under name is there (else NullPointerException naming it),
     * fades the group in (ViewAnimations.fadeInGroup), and returns the workspace's activity for
     * the next step.
     */
    public static AppCompatActivity fadeInChecked(String name, View view, AppCompatActivity context, ViewGroup group, WorkSpaceActivity activity) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        ViewAnimations.INSTANCE.fadeInGroup(context, group);
        return activity.getActivity();
    }
}
