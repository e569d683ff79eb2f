/*
 * Creates a ValueAdapter for the type named by the given key, using the registry.
 */
package unnamed;

public interface DispatcherFactory {
    <T> ValueAdapter<T> create(AdapterRegistry registry, TypeKey<T> typeKey);
}
