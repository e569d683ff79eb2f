// Stand-in for com.facebook.internal.instrument.crashshield.CrashShieldHandler of the Facebook SDK, which the build
// leaves out: it sends nothing.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Guards SDK calls: a Throwable handed in marks its object as crashing (kept in memory, no report is sent),
 * and callers skip guarded calls on a crashing object from then on.
 */
public final class CrashShieldHandler {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private CrashShieldHandler() {}

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        crashingObjects.add(o);
    }
}
