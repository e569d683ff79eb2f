/*
 * Item with a string ID whose method receives two lists of items.
 */
package unnamed;

import java.util.List;

public interface Dependable {
    void collectDependencies(List<Dependable> list, List<Dependable> list2);

    String getId();
}
