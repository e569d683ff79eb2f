/*
 * Memoizes delegate.get() with double-checked locking. The volatile field lets later calls skip
 * the lock, and the second check inside the lock limits the delegate to one call.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider<Object> {

	public volatile Object instance;
	public final ValueProvider delegate;

	public SingletonProvider(ValueProvider delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object get() {
		Object result = this.instance;
		if (result == null) {
			synchronized (this) {
				result = this.instance;
				if (result == null) {
					result = this.delegate.get();
					Analytics.checkNotNull(result);
					this.instance = result;
				}
			}
		}
		return result;
	}
}
