/*
 * Interface that hands out shared app components and an Android Context, one getter each.
 */
package unnamed;

import android.content.Context;

public interface ComponentProvider {
    Diagnostics getPrefs();

    AnalyticsLogger getAnalytics();

    AccountProvider getNetwork();

    Logger3 getCore();

    Context getContext();
}
