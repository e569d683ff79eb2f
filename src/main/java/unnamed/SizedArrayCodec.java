/*
 * Contract for a tag, a size, creating arrays and finding the index of a value.
 */
package unnamed;

public interface SizedArrayCodec<T> {

    String getTag();

    int size();

    T newArray(int size);

    int indexOf(T value);
}
