/*
 * Describes int arrays to an array pool: a fixed pool name, an element count taken from the
 * array's length, a constant size of 4, and allocation by length.
 */
package unnamed;

public final class IntArrayPoolAdapter implements SizedArrayCodec<int[]>
{
    @Override
    public final String getName() {
        return "IntegerArrayPool";
    }

    @Override
    public final int indexOf(final Object o) {
        return ((int[])o).length;
    }

    @Override
    public final int size() {
        return 4;
    }

    @Override
    public final Object newArray(final int n) {
        return new int[n];
    }
}
