/*
 * Deprecated contract for objects that report a String through getKey.
 */
package unnamed;

@Deprecated
public interface StringSupplier {
    String getKey();
}
