/*
 * Decides whether a ReferrerClient may log at debug level (Android level 3), returning true only
 * when the client's label is empty and its channel's tag is loggable at that level, after
 * initializing the channel.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class ConditionalLogger implements LogCondition {
    public final int job;
    public final Object manager;


    public ConditionalLogger(int job, Object manager) {
        this.job = job;
        this.manager = manager;
    }

    public final boolean isLoggable() {
        // The manager must be a ReferrerClient, or this cast throws ClassCastException, since the
        // int constructor accepts any Object.
        ReferrerClient client = (ReferrerClient) this.manager;
        boolean result = false;
        if (TextUtils.isEmpty(client.label)) {
            LogChannel channel = client.logChannel;
            ReferrerClient.ensureInitialized(channel);
            if (Log.isLoggable(channel.getTag(), 3)) {
                result = true;
            }
        }
        return result;
    }

    public ConditionalLogger(ReferrerClient client) {
        this.job = 3;
        this.manager = client;
    }
}
