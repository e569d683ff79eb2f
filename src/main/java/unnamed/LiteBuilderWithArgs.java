/*
 * Task type with three constructors, each passing BaseTask the result of a different ads library
 * factory, so the constructor chosen decides the starting value.
 */
package unnamed;

public final class LiteBuilderWithArgs extends BaseTask implements TaskMarker {

    public LiteBuilderWithArgs() {
        super(com.google.android.gms.internal.ads.t0.x());
    }

    public LiteBuilderWithArgs(int i) {
        super(com.google.android.gms.internal.ads.c5.x());
    }

    public LiteBuilderWithArgs(Object o) {
        super(com.google.android.gms.internal.ads.n6.x());
    }
}
