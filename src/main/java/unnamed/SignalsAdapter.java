/*
 * Its only constructor passes the value of d.t() to BaseMessageBuilder.
 */
package unnamed;

public final class SignalsAdapter extends BaseMessageBuilder implements MessageBuilderInterface {
    public SignalsAdapter() {
        super(com.google.android.gms.internal.measurement.d.t());
    }
}
