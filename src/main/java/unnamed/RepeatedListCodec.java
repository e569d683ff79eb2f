/*
 * Accesses repeated-field lists inside messages at a raw field offset. Lists are copied to mutable
 * form on demand, and merges store the result back into the target message.
 */
package unnamed;

import java.util.List;

public final class RepeatedListCodec extends FieldAccessor {
    @Override
    public final List getList(long offset, Object message) {
        ProtoList list = (ProtoList) UnsafeAccess.getObject(offset, message);
        if (!list.isMutable()) {
            int size = list.size();
            // An immutable list is swapped for a mutable copy: capacity 10 when empty, otherwise
            // double the size, so size 3 gives capacity 6. The copy is written back so later calls
            // find it already mutable.
            int newCapacity = size == 0 ? 10 : size + size;
            ProtoList mutableCopy = list.mutableCopyWithCapacity(newCapacity);
            UnsafeAccess.putObject(offset, message, mutableCopy);
            return mutableCopy;
        }
        return list;
    }

    @Override
    public final void makeImmutableList(long offset, Object message) {
        ProtoList list = (ProtoList) UnsafeAccess.getObject(offset, message);
        list.makeImmutable();
    }

    @Override
    public final void mergeLists(long offset, Object target, Object source) {
        ProtoList targetList = (ProtoList) UnsafeAccess.getObject(offset, target);
        ProtoList sourceList = (ProtoList) UnsafeAccess.getObject(offset, source);
        int targetSize = targetList.size();
        int sourceSize = sourceList.size();
        // Appending happens only when both lists are non-empty. An immutable target is first
        // copied with room for both; for example, sizes 3 and 2 give a capacity of 5.
        if (targetSize > 0 && sourceSize > 0) {
            if (!targetList.isMutable()) {
                targetList = targetList.mutableCopyWithCapacity(sourceSize + targetSize);
            }
            targetList.addAll(sourceList);
        }
        // An empty target takes the source list object itself, so both messages then share one
        // list. A non-empty target keeps its own list.
        Object temp = targetSize > 0 ? targetList : sourceList;
        UnsafeAccess.putObject(offset, target, temp);
    }
}
