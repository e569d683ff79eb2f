/*
 * Both constructors pass the result of c.t() to the superclass; the int argument of the second
 * constructor is ignored.
 */
package unnamed;

public final class MessageBuilderDefault extends e47 implements MessageBuilderInterface {
    public MessageBuilderDefault() {
        super(com.google.android.gms.internal.measurement.c.t());
    }

    public MessageBuilderDefault(int i) {
        super(com.google.android.gms.internal.measurement.c.t());
    }
}
