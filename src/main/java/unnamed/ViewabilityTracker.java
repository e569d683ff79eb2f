/*
 * Walks a view hierarchy and records, for each tracked view, a JSON state object nested under its
 * parent's childViews array. One shared instance and static main-looper handlers serve all
 * callers; startTicker begins the periodic tasks once. traverseView consumes per-view entries from
 * the shared ViewCache: a view carrying an ad session id is tagged and not descended into, a
 * friendly obstruction is tagged with its details, and otherwise the walk continues into its
 * children with the root and obstruction flags passed down.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewabilityTracker implements ViewWalker {
    public static final ViewabilityTracker instance = new ViewabilityTracker();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until startTicker runs; its non-null value is what stops later calls from
     * starting the ticker twice.
     */
    public static Handler timerHandler = null;
    public static final TickTask tickRunnable = new TickTask();
    public static final DelayedTickTask delayedTickRunnable = new DelayedTickTask();

    public final ArrayList entries = new ArrayList();

    public final ArrayList pendingEntries = new ArrayList();

    public final ViewCache viewCache = new ViewCache();

    public final ProgressItemBinding itemBinding = new ProgressItemBinding(5);

    public final AsyncRunner asyncRunner = new AsyncRunner(new AsyncQueue());
    public long lastTimestamp;

    public static void startTicker() {
        if (timerHandler == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            timerHandler = handler;
            // The tick task is posted at once and the delayed task 200 ms later, both on the main
            // looper.
            handler.post(tickRunnable);
            timerHandler.postDelayed(delayedTickRunnable, 200L);
        }
    }

    public final void traverseView(View view, ViewProcessor processor, JSONObject parentState, boolean isObstructed) {
        // A view with any skip reason from ViewChecker is ignored along with its whole subtree.
        if (ViewChecker.getSkipReason(view) == null) {
            ViewCache viewCache = this.viewCache;
            // 1: root view, 2: inside an ad session, 3: untracked
            int viewType = viewCache.rootViews.contains(view) ? 1 : viewCache.hasSessionView ? 2 : 3;
            // Untracked views add no state and stop the descent.
            if (viewType == 3) {
                return;
            }
            JSONObject state = processor.getState(view);
            WindowManager windowManager = WindowUtils.windowManager;
            try {
                // The childViews array is created on the parent's first recorded child and
                // appended to afterwards, keeping children in traversal order.
                JSONArray childViews = parentState.optJSONArray("childViews");
                if (childViews == null) {
                    childViews = new JSONArray();
                    parentState.put("childViews", childViews);
                }
                childViews.put(state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap adSessionIds = viewCache.adSessionIds;
            String adSessionId;
            if (adSessionIds.size() == 0) {
                adSessionId = null;
            } else {
                // Removing the id after reading it means a view's session id is written at most
                // once.
                adSessionId = (String) adSessionIds.get(view);
                if (adSessionId != null) {
                    adSessionIds.remove(view);
                }
            }
            boolean hasWindowFocus = false;
            if (adSessionId != null) {
                try {
                    state.put("adSessionId", adSessionId);
                } catch (JSONException e) {
                    ColorUtils2.logError("Error with setting ad session id", e);
                }
                WeakHashMap trackedViews = viewCache.trackedViews;
                // A view already in trackedViews is marked TRUE there and reported with
                // hasWindowFocus false; a view absent from it is reported with hasWindowFocus
                // true.
                if (trackedViews.containsKey(view)) {
                    trackedViews.put(view, Boolean.TRUE);
                } else {
                    hasWindowFocus = true;
                }
                try {
                    state.put("hasWindowFocus", Boolean.valueOf(hasWindowFocus));
                } catch (JSONException e) {
                    ColorUtils2.logError("Error with setting not visible reason", e);
                }
                // Setting hasSessionView makes every later non-root view classify as type 2
                // instead of 3; returning here skips this view's children.
                viewCache.hasSessionView = true;
                return;
            }
            HashMap obstructions = viewCache.obstructions;
            ObstructionEntry entry = (ObstructionEntry) obstructions.get(view);
            if (entry != null) {
                // Like session ids, obstruction entries are consumed on first use.
                obstructions.remove(view);
            }
            boolean isFriendlyObstruction = false;
            if (entry != null) {
                FriendlyObstruction obstruction = entry.obstruction;
                JSONArray sessionIdArray = new JSONArray();
                ArrayList sessionIds = entry.sessionIds;
                int size = sessionIds.size();
                for (int index = 0; index < size; index++) {
                    sessionIdArray.put((String) sessionIds.get(index));
                }
                try {
                    state.put("isFriendlyObstructionFor", sessionIdArray);
                    state.put("friendlyObstructionClass", obstruction.obstructionClass);
                    state.put("friendlyObstructionPurpose", obstruction.purpose);
                    state.put("friendlyObstructionReason", obstruction.reason);
                } catch (JSONException e) {
                    ColorUtils2.logError("Error with setting friendly obstruction", e);
                }
                isFriendlyObstruction = true;
            }
            // The obstruction flag passed on is the parent's flag OR this view's friendly status,
            // so through calls to this method it can only widen going down.
            processor.iterateChildren(view, state, this, viewType == 1, isObstructed || isFriendlyObstruction);
        }
    }
}
