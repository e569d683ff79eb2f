/*
 * Generic single-method interface that accepts one value of type T and returns nothing.
 */
package unnamed;

public interface Consumer<T> {
    void accept(T obj);
}
