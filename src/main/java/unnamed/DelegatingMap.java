/*
 * Implements part of Map by forwarding each call to MapWrapper's delegate map, casting this to
 * MapWrapper on every call, so only a MapWrapper instance can use these methods without a
 * ClassCastException. The other Map methods come from Box or subclasses, and containsKey and size
 * are left non-final so they can be overridden.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public abstract class DelegatingMap extends Box implements Map {
    public DelegatingMap() {
        super(6);
    }

    @Override
    public final void clear() {
        ((MapWrapper) this).delegate.clear();
    }

    @Override
    public boolean containsKey(Object obj) {
        return ((MapWrapper) this).delegate.containsKey(obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return ((MapWrapper) this).delegate.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        ((MapWrapper) this).delegate.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        return ((MapWrapper) this).delegate.remove(obj);
    }

    @Override
    public int size() {
        return ((MapWrapper) this).delegate.size();
    }

    @Override
    public final Collection values() {
        return ((MapWrapper) this).delegate.values();
    }
}
