/*
 * Exposes one shared DefaultObject, created once when the interface is initialized.
 */
package unnamed;

public interface DefaultHolder {
    DefaultObject defaultInstance = new DefaultObject();
}
