/*
 * Adapts a RemoteAd to ShowableAd, forwarding calls across the remote boundary and reusing one
 * FullScreenCallbackProxy for every show.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class RemoteLifecycleWrapper extends ShowableAd {
	public final RemoteAd remote;
	public final FullScreenCallbackProxy listener = new FullScreenCallbackProxy();

	public RemoteLifecycleWrapper(RemoteAd remote) {
		this.remote = remote;
	}

	@Override
	public final AdResponseInfo getResponseInfo() {
		RemoteResponseInfo responseInfo = null;
		try {
			responseInfo = this.remote.getResponseInfo();
		} catch (RemoteException re) {
			VersionData.logWarning("#007 Could not call remote method.", re);
		}
		return new AdResponseInfo(responseInfo);
	}

	@Override
	public final void show(Activity activity) {
		try {
			this.remote.show(new ContextHolder2<>(activity), this.listener);
		} catch (RemoteException re) {
			VersionData.logWarning("#007 Could not call remote method.", re);
		}
	}
}
