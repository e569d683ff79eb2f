/*
 * Maps an AdWrapperHolder to a WrappedAdResult built with 1 and holder.wrapped, or with null when
 * the holder is null; it has one shared instance.
 */
package unnamed;

public final class WrapperMapper implements Callback {
    public static final WrapperMapper instance = new WrapperMapper();

    @Override
    public final Object apply(Object obj) {
        AdWrapperHolder holder = (AdWrapperHolder) obj;
        return new WrappedAdResult(1, holder != null ? holder.wrapped : null);
    }
}
