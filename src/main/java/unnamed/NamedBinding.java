/*
 * Holds a name with the provider and consumer it is bound to; all three are set once at
 * construction.
 */
package unnamed;

public final class NamedBinding extends BaseBinding {

    public final String name;
    public final BindingProvider provider;
    public final BindingConsumer consumer;

    public NamedBinding(String name, BindingProvider provider, BindingConsumer consumer) {
        this.name = name;
        this.provider = provider;
        this.consumer = consumer;
    }
}
