/*
 * Passes the result of a0.u() to ProtoBuilder when constructed.
 */
package unnamed;

public final class DefaultAnalyticsClient extends ProtoBuilder implements MessageBuilderInterface {

   public DefaultAnalyticsClient() {
        super(com.google.android.gms.internal.measurement.a0.u());
    }
}
