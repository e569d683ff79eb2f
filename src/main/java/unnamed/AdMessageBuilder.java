/*
 * Builds a message on a BaseTask base: both constructors pass BaseTask the result of d0.A() and
 * ignore any int. Each setter calls ensureMutable before handing instance and its argument to a
 * static d0 method.
 */
package unnamed;

public final class AdMessageBuilder extends BaseTask implements TaskMarker {
	public AdMessageBuilder() {
		super(com.google.android.gms.internal.ads.d0.A());
	}

	public AdMessageBuilder(int unused) {
		super(com.google.android.gms.internal.ads.d0.A());
	}

	public final void setPayloadBuilder(PayloadBuilder payloadBuilder) {
		ensureMutable();
		com.google.android.gms.internal.ads.d0.F((com.google.android.gms.internal.ads.d0) instance,
				(com.google.android.gms.internal.ads.b0) payloadBuilder.build());
	}

	public final void setPayload(com.google.android.gms.internal.ads.w payload) {
		ensureMutable();
		com.google.android.gms.internal.ads.d0.J((com.google.android.gms.internal.ads.d0) instance, payload);
	}
}
