/*
 * Orders strings by their position in KeyOrder.keys; strings missing from the list get index -1
 * and sort before every listed one.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class IndexComparator implements Comparator<String> {
    public static final IndexComparator INSTANCE = new IndexComparator();

    @Override
    public final int compare(String str, String str2) {
        List<String> list = KeyOrder.keys;
        return list.indexOf(str) - list.indexOf(str2);
    }
}
