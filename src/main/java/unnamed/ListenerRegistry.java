/*
 * Holds a shared listener set, published through a volatile static instance.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet listeners = new HashSet();
    public static volatile ListenerRegistry instance;
}
