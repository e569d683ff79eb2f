// androidx lifecycle, Firebase Messaging and other library internals that the decompiler merged into
// DispatchRunnable4.java. The app does not use them; this file is left out of the build (pom exclusion
// list).
package unnamed;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import com.anjlab.android.iab.v3.BillingProcessor;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.fragments.PopularFragment;
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.views.ScaleImageView;

import java.util.WeakHashMap;

/**
 * Each instance runs one job, picked in run by type, on an untyped target that must match that
 * type's cast.
 */
final class DispatchRunnable4LibraryParts implements Runnable {
    /**
     * Any type other than 0 to 3 matches no case, so run returns without doing anything.
     */
    public final int type;
    /**
     * Unchecked until run casts it for the chosen case, so a target of the wrong class fails with
     * ClassCastException at that point, not here.
     */
    public final Object target;

    DispatchRunnable4LibraryParts(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Both counter fields are read once, up front, and the ON_STOP check uses x after
                // the first block may have just set it.
                androidx.lifecycle.j owner = (androidx.lifecycle.j) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int counter = owner.w;
                androidx.lifecycle.h registry = owner.A;
                if (counter == 0) {
                    owner.x = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                // When w and h are both zero, both f calls run in this single pass: ON_PAUSE
                // first, then ON_STOP.
                if (owner.h == 0 && owner.x) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    owner.y = true;
                }
                break;
            case 1:
                TypeGuard.check(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 2:
                NoOpCallback noOpCallback = (NoOpCallback) target;
                Intrinsics.checkNotNullParameter(noOpCallback, "this$0");
                throw null;
            // The warning text is built by string concatenation, so an intent with no action is
            // logged as "null" and does not throw.
            case 3:
                AppServiceConnection.PendingRequest request = (AppServiceConnection.PendingRequest) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
                // The call runs after the warning, so the log line always comes first.
                request.taskSource.d(null);
                break;
        }
    }
}
