/*
 * Message builder initialised with the instance returned by b0.u().
 */
package unnamed;

public final class MeasurementClient extends LiteMessageBuilder implements MessageBuilderInterface {
    public MeasurementClient() {
        super(com.google.android.gms.internal.measurement.b0.u());
    }
}
