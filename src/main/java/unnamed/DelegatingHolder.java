/*
 * Wraps a ReferrerClient behind the ComponentProvider interface. The working operation shown is
 * release(), which takes the client's account provider, passes it to ReferrerClient.checkReady and
 * then releases it.
 */
package unnamed;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

public class DelegatingHolder implements ComponentProvider {
    public final ReferrerClient client;

    public DelegatingHolder(ReferrerClient client) {
        // Checked with Checks.notNull before being stored.
        Checks.notNull(client);
        this.client = client;
    }

    @Override // unnamed.ComponentProvider
    @Pure
    public final Diagnostics getDiagnostics() {
        throw null;
    }

    @Override // unnamed.ComponentProvider
    @Pure
    public final CoreComponent getCore() {
        throw null;
    }

    @Override // unnamed.ComponentProvider
    @Pure
    public final AccountProvider getAccountProvider() {
        throw null;
    }

    @Override // unnamed.ComponentProvider
    @Pure
    public final AnalyticsLogger getAnalytics() {
        throw null;
    }

    public void release() {
        AccountProvider accountProvider = client.accountProvider;
        // The provider's release is reached only after ReferrerClient.checkReady returns normally.
        ReferrerClient.checkReady(accountProvider);
        accountProvider.release();
    }

    @Override // unnamed.ComponentProvider
    @Pure
    public final Context getContext() {
        throw null;
    }
}
