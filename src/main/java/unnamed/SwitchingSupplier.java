/*
 * Returns a value chosen by id. Id 0 wraps the delegate supplier's signal data, and 1 builds
 * client info from a context and a request identifier. Ids 2 to 4 wrap a set supplier's set in a
 * listener, observer or callback group. Any other id returns the value held by a ValueHolder.
 */
package unnamed;

public final class SwitchingSupplier implements SupplierFactory {
    public final int id;
    public final Object delegate;

    public SwitchingSupplier(final int id, final Object delegate) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        final int id = this.id;
        final Object delegate = this.delegate;
        // The delegate's type must match the id, or the casts throw ClassCastException; for
        // example, id 7 needs a ValueHolder.
        switch (id) {
            case 0: {
                return new SignalDataHolder((SignalData) ((Supplier)delegate).get());
            }
            case 1: {
                return new ClientInfoHolder(new ClientInfo(((AppContextSupplier) ((ClientInfoFactory) ((Supplier)delegate)).contextSource).getContext(), ((RequestInfoSupplier) ((ClientInfoFactory) ((Supplier)delegate)).infoSource).getInfo().identifier));
            }
            case 2: {
                return new ListenerGroup(((SetSupplier) ((Supplier)delegate)).get());
            }
            case 3: {
                return new ObserverGroup(((SetSupplier) ((Supplier)delegate)).get());
            }
            case 4: {
                return new CallbackGroup(((SetSupplier) ((Supplier)delegate)).get());
            }
            default: {
                return ((ValueHolder) delegate).value;
            }
        }
    }
}
