/*
 * Builds a new object on each get() call by invoking the stored constructor with no arguments,
 * turning reflection failures into unchecked errors.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorSupplier implements InstanceFactory<Object> {
    public final Constructor constructor;

    public ConstructorSupplier(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object get() {
        Constructor constructor = this.constructor;
        try {
            // A null varargs array means zero arguments, so the stored constructor must take none.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor becomes the cause, so callers see the
            // real failure rather than the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // An inaccessible constructor is treated as a programming error rather than a
            // recoverable failure.
            throw new AssertionError(e);
        }
    }
}
