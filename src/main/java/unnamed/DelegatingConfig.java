/*
 * Exposes one ConfigValue as a ConfigSource, fixed at construction.
 */
package unnamed;

public final class DelegatingConfig implements ConfigSource {
    public final ConfigValue delegate;

    public DelegatingConfig(ConfigValue configValue) {
        this.delegate = configValue;
    }
}
