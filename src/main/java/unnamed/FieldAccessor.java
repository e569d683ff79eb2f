/*
 * Abstract operations on a list field found at an offset inside a message: fetch it, freeze it, or
 * merge in a source's list; two shared implementations are exposed.
 */
package unnamed;

import java.util.List;

public abstract class FieldAccessor {
    public static final ArrayListAccessor LIST_ACCESSOR = new ArrayListAccessor();
    public static final RepeatedListCodec IMMUTABLE_ACCESSOR = new RepeatedListCodec();

    public abstract List getList(long offset, Object message);

    public abstract void makeImmutableList(long offset, Object message);

    public abstract void mergeLists(long offset, Object message, Object source);
}
