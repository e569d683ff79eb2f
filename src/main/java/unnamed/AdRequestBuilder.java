/*
 * Collects ad request settings in mutable public fields and turns them into a zzl in one build
 * call; any field left untouched keeps its default, such as -1 for requestAgent and requestType or
 * 60000 for timeoutMillis.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzl;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {

	public Bundle extras = new Bundle();

	public List contentUrls = new ArrayList();

	public boolean testMode = false;

	public int requestAgent = -1;

	public final Bundle customTargeting = new Bundle();

	public final Bundle publisherExtras = new Bundle();

	public final ArrayList categoryExclusions = new ArrayList();
	public int requestType = -1;
	public String pageUrl = null;

	public final ArrayList testDeviceIds = new ArrayList();

	public int timeoutMillis = 60000;

	/**
	 * Each call makes a new zzl from the current field values, and the slots with no field behind
	 * them get fixed constants (8, -1, false or null).
	 */
	public final zzl build() {
		return new zzl(8, -1L, extras, -1, contentUrls, testMode, requestAgent, false,
			null, null, null, null, customTargeting, publisherExtras, categoryExclusions,
			null, null, false, null, requestType,
			pageUrl, testDeviceIds, timeoutMillis, null);
	}
}
