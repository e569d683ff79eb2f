/*
 * Builds a list of AdImage wrappers from a remote service's items, keeping only IBinder items that
 * convert to an ad interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class NativeAdListStub extends NativeAdInfo.Base {
	
	public final ArrayList ads = new ArrayList<>();

	public NativeAdListStub(NameItemsService nameItemsService) {
		try {
			nameItemsService.getName();
		} catch (RemoteException e) {
			AdLogger.error("", e);
		}
		// Each remote call has its own try block, so a RemoteException from the first call does
		// not stop the items from loading.
		try {
			for (Object object : nameItemsService.getItems()) {
				IBinder iBinder = (object instanceof IBinder) ? (IBinder) object : null;
				AdInfoInterface adImage = iBinder != null ? AdInfoStub.asInterface(iBinder) : null;
				if (adImage != null) {
					this.ads.add(new AdImage(adImage));
				}
			}
		} catch (RemoteException e) {
			AdLogger.error("", e);
		}
	}
}
