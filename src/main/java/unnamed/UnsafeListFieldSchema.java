/*
 * Merges and freezes list fields reached by raw memory offset inside message objects.
 */
package unnamed;

public final class UnsafeListFieldSchema extends ListFieldSchema {
    @Override
    public final void makeImmutableListAt(long offset, Object obj) {
        ((ProtoList) UnsafeAccess.getObject(offset, obj)).makeImmutable();
    }

    @Override
    public final void mergeListsAt(long offset, Object obj, Object obj2) {
        ProtoList target = (ProtoList) UnsafeAccess.getObject(offset, obj);
        ProtoList source = (ProtoList) UnsafeAccess.getObject(offset, obj2);
        int size = target.size();
        int size2 = source.size();
        // Traced cases: a target of 2 items and a source of 3 give one list of 5 stored in obj. A
        // target of 0 stores obj2's own list in obj. A source of 0 leaves obj's list in place. A
        // non-modifiable target is first copied with room for both.
        if (size > 0 && size2 > 0) {
            if (!target.isModifiable()) {
                target = target.mutableCopyWithCapacity(size2 + size);
            }
            target.addAll(source);
        }
        if (size > 0) {
            source = target;
        }
        UnsafeAccess.putObject(offset, obj, source);
    }
}
