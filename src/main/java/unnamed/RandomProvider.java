/*
 * ValueProvider whose get reads RandomHolder.random, which initialises that class, and then
 * returns null.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider implements ValueProvider {
    public Object get() {
        Random random = RandomHolder.random;
        return null;
    }
}
