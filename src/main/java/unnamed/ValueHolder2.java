/*
 * Wraps one value together with active and closed flags and a callback list; equality and hashing
 * use only the wrapped value, never the flags or callbacks.
 */
package unnamed;

public final class ValueHolder2 {
    public boolean isActive;
    public boolean isClosed;
    public final Object value;
    public CallbackList callbacks = new CallbackList();

    public ValueHolder2(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null
                && getClass() == o.getClass()
                && value.equals(((ValueHolder2) o).value);
    }

    @Override
    public final int hashCode() {
        // Calls value.hashCode(), so a null value makes hashing throw NullPointerException.
        return value.hashCode();
    }
}
