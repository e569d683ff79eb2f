/*
 * Privileged action that scans Unsafe's declared fields for one holding an Unsafe instance. It
 * returns the first instance it finds, or null if no field holds one.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    public UnsafeFinder() {
    }

    @Override
    public final Object run() throws IllegalAccessException {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        int length = declaredFields.length;
        int i = 0;
        while (true) {
            Unsafe unsafe = null;
            if (i >= length) {
                return null;
            }
            Field field = declaredFields[i];
            // Private fields would throw IllegalAccessException on get without this call.
            field.setAccessible(true);
            // get(null) reads the field's static value, and the isInstance check below skips
            // fields of any other type.
            Object obj = field.get((Object) null);
            if (Unsafe.class.isInstance(obj)) {
                unsafe = (Unsafe) Unsafe.class.cast(obj);
            }
            if (unsafe != null) {
                return unsafe;
            }
            i++;
        }
    }
}
