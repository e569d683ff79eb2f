package unnamed;

/**
 * Wraps a task built from the given string into a future.
 */
public final class StringToFutureFunction implements RequestHandler2 {
    public static final StringToFutureFunction INSTANCE = new StringToFutureFunction();

    @Override
    public final AdFuture apply(Object o) {
        // Input must be a String; any other argument throws ClassCastException here.
        String input = (String) o;
        return com.google.android.gms.internal.ads.n1.m(new ChatSearchFragment(0, input));
    }
}
