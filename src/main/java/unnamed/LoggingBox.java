/*
 * Box subclass that writes each message to Android's debug log under isoparser, prefixed by its
 * tag and a colon.
 */
package unnamed;

import android.util.Log;

public final class LoggingBox extends Box {
    public final String tag;

    public LoggingBox(String tag) {
        super(11);
        this.tag = tag;
    }

    @Override
    public final void log(String message) {
        String tag = this.tag;
        Log.d("isoparser", tag + ":" + message);
    }
}
