/*
 * Message builder started from the result of a measurement library factory call.
 */
package unnamed;

public final class MeasurementBuilder extends AbstractMessageLite implements MessageBuilderInterface {

    public MeasurementBuilder() {
        super(com.google.android.gms.internal.measurement.y.u());
    }
}
