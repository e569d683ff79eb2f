/*
 * Callback that returns a new ArrayList holding the given ListEntry list's elements in order,
 * without the null entries. The input list is only read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NonNullFilter implements Callback {

    public static final NonNullFilter INSTANCE = new NonNullFilter();

    @Override
    public final Object apply(Object obj) {
        List<ListEntry> items = (List<ListEntry>) obj;
        List<ListEntry> list = new ArrayList<ListEntry>();
        for (ListEntry entry : items) {
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }
}
