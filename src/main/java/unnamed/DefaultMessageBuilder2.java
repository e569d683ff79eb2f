/*
 * Both constructors pass BaseTask the result of l3.z(), and the int argument is ignored.
 */
package unnamed;

public final class DefaultMessageBuilder2 extends BaseTask implements TaskMarker {

	public DefaultMessageBuilder2() {
		super(com.google.android.gms.internal.ads.l3.z());
	}

	public DefaultMessageBuilder2(int tag) {
		super(com.google.android.gms.internal.ads.l3.z());
	}

}
