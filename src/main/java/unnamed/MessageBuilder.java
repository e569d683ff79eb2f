/*
 * Builder whose two constructors both pass the result of
 * com.google.android.gms.internal.measurement.e.w() to MessageBuilderBase.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase implements MessageBuilderInterface {
    public MessageBuilder() {
        super(com.google.android.gms.internal.measurement.e.w());
    }

    public MessageBuilder(int i) {
        super(com.google.android.gms.internal.measurement.e.w());
    }
}
