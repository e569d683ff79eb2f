/*
 * Abstract holder whose subclasses supply a DataSource4 and an AdFuture.
 */
package unnamed;

public abstract class ConfigHolder {

    public abstract DataSource4 getPrimary();

    public abstract AdFuture getSecondary();
}
