/*
 * List type that also offers a plain list view, positional raw elements and a mutable copy.
 */
package unnamed;

import java.util.List;

public interface ProtoList extends List {

    List asList();

    Object elementAt(int index);

    ProtoList mutableCopy();
}
