/*
 * Sends a JSON view hierarchy to matching ad sessions, but only when it differs from the last one
 * sent. doInBackground compares json with payload.lastJson and returns null if they are equal.
 * Otherwise it records json and returns its text, and onPostExecute passes that result to
 * processHierarchy. For a non-empty string, each registered session that qualifies gets state 2
 * and a setNativeViewHierarchy call. A session qualifies if its id is in sessionIds and its bridge
 * was last updated no later than timestamp.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchySender extends HierarchyTask {
    public ViewHierarchySender(Payload2 payload, HashSet sessionIds, JSONObject json, long timestamp) {
        super(payload, sessionIds, json, timestamp);
    }


    @Override
    public final void processHierarchy(String str) {
        if (!TextUtils.isEmpty(str)) {
            AdSessionRegistry registry = AdSessionRegistry.instance;
            if (registry != null) {
                for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
                    AdSession container = (AdSession) iterator.next();
                    // Only sessions of this task whose state is not newer than this task get the hierarchy.
                    if (sessionIds.contains(container.id)) {
                        SessionBridge bridge = container.bridge;
                        if (timestamp >= bridge.lastUpdateTime) {
                            bridge.state = 2;
                            ScriptInvoker.call(bridge.getView(), "setNativeViewHierarchy", str);
                        }
                    }
                }
            }
        }
        super.processHierarchy(str);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        JSONObject previous = (JSONObject) payload.lastJson;
        JSONObject current = json;
        // Returning null makes processHierarchy skip the sessions.
        if (JsonUtils.areEqual(current, previous)) {
            return null;
        }
        payload.lastJson = current;
        return current.toString();
    }

    @Override
    public final void onPostExecute(Object str) {
        processHierarchy((String) str);
    }
}
