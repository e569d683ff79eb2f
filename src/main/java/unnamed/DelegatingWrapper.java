/*
 * Forwards every ResponseInfo query to a wrapped instance. Subclasses can override only the
 * non-final methods, indexOf and uidAt, and every other query keeps the delegate's answer.
 */
package unnamed;

public class DelegatingWrapper extends ResponseInfo {
    public final ResponseInfo delegate;

    /**
     * The delegate is stored as given, so a null delegate fails with NullPointerException on the
     * first forwarded call.
     */
    public DelegatingWrapper(ResponseInfo responseInfo) {
        this.delegate = responseInfo;
    }

    @Override
    public int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override
    public final int windowCount() {
        return this.delegate.windowCount();
    }

    @Override
    public final int periodCount() {
        return this.delegate.periodCount();
    }

    @Override
    public Object uidAt(int i) {
        return this.delegate.uidAt(i);
    }

    @Override
    public final int lastIndex(boolean z) {
        return this.delegate.lastIndex(z);
    }

    @Override
    public final int firstIndex(boolean z) {
        return this.delegate.firstIndex(z);
    }

    @Override
    public final int nextIndex(int i, int i2, boolean z) {
        return this.delegate.nextIndex(i, i2, z);
    }

    @Override
    public final int adjustIndex(int i) {
        return this.delegate.adjustIndex(i);
    }
}
