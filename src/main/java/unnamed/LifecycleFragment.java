/*
 * Fragment that holds named LifecycleCallback objects and forwards its own lifecycle events to
 * each of them. Each event method sets lifecycleState to a step number, then loops over the
 * callbacks. Saved state is split per callback: L writes each callback's Bundle into outState
 * under its map key, and D later hands each callback the sub-bundle under that same key.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleListener {
    /**
     * The key names both the callback and its sub-bundle in saved state.
     * Collections.synchronizedMap synchronizes single get and put calls.
     */
    public final Map<String, LifecycleCallback> lifecycleCallbacks = Collections.synchronizedMap(new SafeStorage<>());
    /**
     * Kept from the most recent D call; it may be null.
     */
    public Bundle savedInstanceState;
    /**
     * 0 until D runs; then D sets 1, M sets 2, K sets 3, N sets 4 and F sets 5.
     */
    public int lifecycleState = 0;

    static {
        new WeakHashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs the superclass handling first, then passes the same request code, result code and
        // data to every callback.
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        lifecycleState = 1;
        this.savedInstanceState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : lifecycleCallbacks.entrySet()) {
            // For key "x" the callback receives savedInstanceState.getBundle("x"), which is null
            // if nothing was saved under "x"; with no saved state at all, each callback receives
            // null.
            entry.getValue().c(savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public final void F() {
        a0 = true;
        lifecycleState = 5;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.getClass();
        }
    }

    @Override
    public final void K() {
        a0 = true;
        lifecycleState = 3;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.d();
        }
    }

    @Override
    public final void L(Bundle outState) {
        for (Map.Entry<String, LifecycleCallback> entry : lifecycleCallbacks.entrySet()) {
            // Each callback gets a fresh Bundle, so no callback can overwrite another callback's
            // entries.
            Bundle bundle = new Bundle();
            LifecycleCallback callback = entry.getValue();
            callback.e(bundle);
            outState.putBundle(entry.getKey(), bundle);
        }
    }

    @Override
    public final void M() {
        a0 = true;
        lifecycleState = 2;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.f();
        }
    }

    @Override
    public final void N() {
        a0 = true;
        lifecycleState = 4;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.g();
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.dump(prefix, fd, writer, args);
        }
    }
}
