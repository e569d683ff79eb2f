/*
 * Lets a sized-array pool handle byte arrays: it creates them at a requested length, measures them
 * by length and returns a constant 1 from size().
 */
package unnamed;

public final class ByteArrayPoolAdapter implements SizedArrayCodec<byte[]> {
    @Override
    public final String getName() {
        return "ByteArrayPool";
    }

    @Override
    public final Object newArray(int i) {
        return new byte[i];
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final int size() {
        return 1;
    }

}
